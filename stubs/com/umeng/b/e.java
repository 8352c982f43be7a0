// Stand-in for the vendor update SDK's result listener: told the status of a check (0 an update,
// 1 none, 2 no wifi, 3 timeout) and the update found, if any.
package com.umeng.b;

public interface e {

	void a(int status, f response);

}
