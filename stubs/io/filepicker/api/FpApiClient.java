// Stand-in for the Filepicker SDK's io.filepicker.api.FpApiClient (filepicker-android is not served by
// the registry here; its cloud service can't be reached): the client's calls in flight, which
// cancelAll stops. Only the device's own files can be picked, so no cloud call is ever started.
package io.filepicker.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public final class FpApiClient {
    private static final List<Future<?>> calls = new ArrayList<>();
    private static Context context;

    private FpApiClient() { }

    public static synchronized void setFpApiClient(Context ctx) { context = ctx.getApplicationContext(); }

    public static synchronized void cancelAll() {
        for (Future<?> f : calls) f.cancel(true);
        calls.clear();
    }
}
