/*
 * Stand-in for the Amplitude Kotlin SDK (com.amplitude:analytics-android, not served here): the
 * autocapture option the app sets (README, "Stand-ins").
 */
package com.amplitude.android;

public enum AutocaptureOption {
    APP_LIFECYCLES
}
