/*
 * Holds a process-wide switch, true by default, that the splash-ad setting reads each time it is
 * called.
 */
package com.prinotro.dtsyb;

public class AdSdkUtil {
    // 是否显示开屏广告
    public static boolean showSplashAd = true;
}
