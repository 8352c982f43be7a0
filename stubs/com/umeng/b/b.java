// Stand-in for the vendor update SDK's download listener: start, progress in percent, and the end
// with a result code and the downloaded file's path.
package com.umeng.b;

public interface b {

	void a();

	void a(int progress);

	void a(int code, String path);

}
