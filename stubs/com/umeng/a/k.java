// Stand-in for the vendor analytics SDK's settings: the switch a_2.a(boolean) sets.
package com.umeng.a;

public class k {

	public static boolean e = false;

}
