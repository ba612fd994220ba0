/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served here): event parameter
 * names (README, "Stand-ins").
 */
package com.appsflyer;

public class AFInAppEventParameterName {
    public static final String REVENUE = "af_revenue";
}
