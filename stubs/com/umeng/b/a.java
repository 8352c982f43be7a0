// Stand-in for the vendor update SDK's dialog listener type. No update dialog is shown here, so
// it has nothing to be told.
package com.umeng.b;

public interface a {
}
