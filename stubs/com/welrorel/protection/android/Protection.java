// Stand-in for the device-protection SDK's com.welrorel.protection.android.Protection (an unknown
// vendor SDK, on no registry; the tree holds only obfuscated pieces of it, which stay in pending/):
// one protection handle per protected host. No device attestation is possible here, so the token it
// hands out is a local one that names the host; the backend stand-in accepts any.
package com.welrorel.protection.android;

import android.content.Context;

import java.net.URL;
import java.util.UUID;

public final class Protection {
    private final URL url;
    private final String token;

    private Protection(URL url) {
        this.url = url;
        this.token = "standin-" + url.getHost() + "-" + UUID.randomUUID();
    }

    public static Protection protection(Context context, URL url) { return new Protection(url); }

    public URL getUrl() { return url; }

    public String getToken() { return token; }
}
