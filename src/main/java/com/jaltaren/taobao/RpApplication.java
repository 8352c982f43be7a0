/*
 * Application subclass whose onCreate only defers to its superclass.
 */
package com.jaltaren.taobao;

import com.a.b.a_2;

public class RpApplication extends a_2 {

    @Override
    public void onCreate() {
        super.onCreate();
    }
    
}
