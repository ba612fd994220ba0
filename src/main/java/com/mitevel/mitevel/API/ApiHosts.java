package com.mitevel.mitevel.API;

/**
 * Base URLs of the app's API, MathPix and Symbolab, read from system properties
 * (mitevel.api.url, mitevel.mathpix.url, mitevel.symbolab.url) when a client is built, so that
 * runs and tests can point them at the local backend stand-in; each defaults to the real host.
 */
public final class ApiHosts {
    private ApiHosts() {
    }

    public static String apiUrl() {
        return System.getProperty("mitevel.api.url", "https://www.mitevel.com");
    }

    public static String mathPixUrl() {
        return System.getProperty("mitevel.mathpix.url", "https://api.mathpix.com");
    }

    public static String symbolabUrl() {
        return System.getProperty("mitevel.symbolab.url", "https://www.symbolab.com/");
    }
}
