/*
 * Guesses from Build's fingerprint, model, hardware and product strings whether the app runs on an
 * emulator, using case-sensitive prefix and substring tests.
 */
package com.mitevel.mitevel.Utils.Analytics;

import android.os.Build;

public class AnalyticsUtils {
    /**
     * True on an emulator image (generic or SDK builds, goldfish/ranchu hardware).
     */
    public static boolean isEmulator() {
        // A single match is enough, so a product string that merely contains "sdk" counts as an
        // emulator.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
    }
}
