// Stand-in for the vendor update SDK's update response. No update server is here, so no check
// finds an update and no response carries anything.
package com.umeng.b;

public class f {
}
