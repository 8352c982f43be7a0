// Stand-in for the push SDK's Application base class; it adds nothing to android.app.Application.
package com.a.b;

import android.app.Application;

public class a_2 extends Application {
}
