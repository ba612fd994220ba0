/*
 * Holds a static instance and the Handler that SyncRunnable reposts itself on.
 */
package com.mitevel.mitevel.Application;

import android.os.Handler;

public final class SyncHandlerHolder {
    public static SyncHandlerHolder instance;
    public Handler handler;
}
