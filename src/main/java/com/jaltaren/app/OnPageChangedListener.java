/*
 * Callback that receives an int page position when a page change is reported to it.
 */
package com.jaltaren.app;

public interface OnPageChangedListener {
    public void onPageChanged(int position);
}
