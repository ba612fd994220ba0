// Stand-in for Airship's AirshipConfigOptions (Urban Airship is not served here): the app key and secret
// a notification provider is made with.
package com.urbanairship;

public class AirshipConfigOptions {
    public final String appKey;
    public final String appSecret;

    public AirshipConfigOptions(String appKey, String appSecret) {
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
