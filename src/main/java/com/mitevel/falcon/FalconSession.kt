package com.mitevel.falcon

import android.content.Context
import java.lang.ref.WeakReference

/**
 * The falcon session the app runs in: a weak reference to the context given to Falcon.initialize.
 */
class FalconSession(val contextRef: WeakReference<Context>?) {
    companion object {
        /** Null until Falcon.initialize has been given an Android context. */
        val current: FalconSession?
            get() = Falcon.androidAppContext?.let { FalconSession(WeakReference(it)) }
    }
}
