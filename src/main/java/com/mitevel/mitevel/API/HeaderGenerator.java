package com.mitevel.mitevel.API;

import com.mitevel.mitevel.Persistence.PreferencesManager;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Headers set outside the Retrofit interceptors: the user agent (ApiConstants'), the signed-in
 * user's bearer token for image loads, and the OCR endpoint's signature, an HMAC-SHA256 of the
 * expiration date sent with it. The signing key is not in the tree; it is read from the system
 * property mitevel.ocr.key, as the API hosts are (ApiHosts).
 */
public final class HeaderGenerator {
    private HeaderGenerator() {
    }

    public static String getUserAgent() {
        return ApiConstants.getUserAgent();
    }

    public static String getAuthHeader() {
        return "Bearer " + PreferencesManager.get().getAuthToken();
    }

    public static String getHmac(String expirationDate) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(System.getProperty("mitevel.ocr.key", "").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(expirationDate.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
