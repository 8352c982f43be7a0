/*
 * Caches screen size and density in static fields, filled once by loadMetrics from an activity's
 * default display and then read directly by the screens.
 */
package com.jaltaren.app;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;

public class DisplayUtil {
    public static int screenHeight = 0;
    public static int screenWidth = 0;
    public static float density = 0;
    public static int dpi = 0;

    /**
     * 获取屏幕尺寸信息，分辨率和密度
     */
    public static void loadMetrics(Activity activity) {
        // Runs only while a value is still zero, so later calls keep the first readings; dpi is
        // not assigned here.
        if (density == 0 || screenWidth == 0 || screenHeight == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(dm);
            density = dm.density;
            screenHeight = dm.heightPixels;
            screenWidth = dm.widthPixels;
        }
    }

}
