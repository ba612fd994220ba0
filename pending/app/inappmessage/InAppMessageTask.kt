/*
 * Runs one of three deferred jobs chosen by kind, storing every input in untyped fields that run
 * casts back to the types that job needs. Kind 0 hands the view, full view, message, context and
 * parent view to DefaultInAppMessageFullViewFactory.a. Kind 1 rebuilds the CameraBinder's session
 * from a pending G_2 config and then configures it. Any other kind fetches a URL, stores one
 * string field of the JSON reply in a shared Ref and then signals a Condition under its lock.
 */
package app.inappmessage

import android.content.Context
import android.view.View
import androidx.camera.core.impl.G_2
import androidx.camera.core.impl.R0_2
import app.camera.CameraBinder
import app.camera.SessionConfigurator
import app.dispatch.CameraSession
import app.extensions.ExtensionsRegistry
import com.braze.models.inappmessage.InAppMessageFull
import com.braze.ui.inappmessage.factories.DefaultInAppMessageFullViewFactory
import com.braze.ui.inappmessage.views.InAppMessageFullView
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

class InAppMessageTask : Runnable {
    val view: Any
    val parentView: Any
    val fullView: Any
    val message: Any
    val context: Any
    val kind: Int

    /**
     * Slot meanings depend on kind: for kind 1, view is the CameraBinder and fullView the pending
     * config; for any kind other than 0 and 1, view is the URL, fullView the JSON key, parentView
     * the result Ref, message the lock and context its Condition.
     */
    constructor(view: Any, parentView: Any, fullView: Any, message: Any, context: Any, kind: Int) {
        this.kind = kind
        this.view = view
        this.parentView = parentView
        this.fullView = fullView
        this.message = message
        this.context = context
    }

    constructor(view: View, fullView: InAppMessageFullView, message: InAppMessageFull, context: Context, parentView: View) {
        kind = 0
        this.view = view
        this.fullView = fullView
        this.message = message
        this.context = context
        this.parentView = parentView
    }

    override fun run() {
        when (kind) {
            0 -> DefaultInAppMessageFullViewFactory.a(
                view as View,
                fullView as InAppMessageFullView,
                message as InAppMessageFull,
                context as Context,
                parentView as View,
            )
            1 -> {
                val binder = view as CameraBinder
                val current = binder.cameraConfig()
                val pending = fullView as G_2
                // This is a reference check, so if the binder's config was replaced after this
                // task was built, nothing happens.
                if (pending === current) {
                    binder.session = (parentView as CameraSession).createSession(pending, true)
                    ((message as ExtensionsRegistry).get(ExtensionsRegistry.OPTION_KEY) as SessionConfigurator).configure(binder.session, context as R0_2)
                    binder.refresh()
                }
            }
            else -> {
                // Reads the key from the endpoint, then wakes the thread waiting on the condition.
                val condition = context as Condition
                val url = view as URL
                val result = parentView as Ref.ObjectRef<String>
                val key = fullView as String
                val lock = message as ReentrantLock
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val text = connection.inputStream.bufferedReader().readText()
                    connection.inputStream.close()
                    result.element = JSONObject(text)
                        .optString(key)
                } catch (exception: Exception) {
                    exception.message
                } finally {
                    // Reached on success and on failure, so the waiter is always signalled; after
                    // a failure, result.element keeps its earlier value.
                    connection.disconnect()
                    // The ReentrantLock must be held to signal its Condition.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }
        }
    }
}
