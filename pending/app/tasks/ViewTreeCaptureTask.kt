/*
 * Runs on a timer one of two jobs chosen by kind. Kind 0 passes an ActivityCallback's pending
 * content to its dispatch method as a string. Every other kind captures the current activity: it
 * posts a screenshot task to the parcel's handler, waits up to one second, packs the screen name,
 * screenshot and a view description into JSON, and runs a DeferredAction with that text on the
 * shared executor. Each read of parcel or settings state is skipped while
 * CrashShieldHandler.isObjectCrashing reports that class, and any throw is passed to
 * handleThrowable.
 */
package app.tasks

import analytics.ScreenshotCallable
import android.app.Activity
import android.os.Handler
import app.helpers2.AppUtils
import core.BundleParcel
import core.CaptureSettings
import crash.CrashReporter
import executors.AppContext
import executors.DeferredAction
import ui.input.TextViewUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import views.HexEncoder
import java.util.TimerTask
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class ViewTreeCaptureTask(
    val target: Any,
    val kind: Int
) : TimerTask() {

    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as ActivityCallback
                callback.dispatch(callback.pending.content.toString())
            }
            else -> {
                val parcel = target as BundleParcel
                // Any Exception while building the tree reports an error and ends the run, so
                // nothing is sent.
                val viewTree = try {
                    val activityReference =
                        if (!CrashShieldHandler.isObjectCrashing(BundleParcel::class.java)) {
                            try {
                                parcel.activityReference
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, BundleParcel::class.java)
                                null
                            }
                        } else {
                            null
                        }
                    // A collected activity, or one with no root view, ends the run without sending
                    // anything.
                    val activity = activityReference!!.get() as Activity?
                    val view = HexEncoder.rootView(activity)
                    if (activity == null || view == null) return
                    val screenName = activity.javaClass.simpleName
                    var captureEnabled = false
                    // Capture stays off unless the setting reads true; a throw while reading it is
                    // reported and counts as off.
                    if (!CrashShieldHandler.isObjectCrashing(CaptureSettings::class.java)) {
                        try {
                            captureEnabled = CaptureSettings.enabled.get()
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, CaptureSettings::class.java)
                        }
                    }
                    if (!captureEnabled) return
                    // Never set here, so the capture is not skipped
                    val skipCapture: Boolean? = null
                    if (skipCapture == true) {
                        AppUtils.debug("CaptureViewHierarchy", "")
                        return
                    }
                    // The screenshot runs on the handler's thread while this timer thread blocks
                    // in get.
                    val screenshotTask = FutureTask(ScreenshotCallable(view))
                    var handler: Handler? = null
                    if (!CrashShieldHandler.isObjectCrashing(BundleParcel::class.java)) {
                        try {
                            handler = parcel.handler
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(e, BundleParcel::class.java)
                        }
                    }
                    handler!!.post(screenshotTask)
                    var screenshot: String? = ""
                    try {
                        // On a timeout after 1 second or any failure, screenshot stays "" and the
                        // JSON is still built.
                        screenshot = screenshotTask.get(1L, TimeUnit.SECONDS) as String?
                    } catch (e: Exception) {
                        BundleParcel.onError()
                    }
                    // Gives {"screenname": simple class name, "screenshot": text, "view": [one
                    // description]}; a JSONException keeps the fields put so far.
                    val json = JSONObject()
                    try {
                        json.put("screenname", screenName)
                        json.put("screenshot", screenshot)
                        val viewArray = JSONArray()
                        viewArray.put(TextViewUtils.describe(view))
                        json.put("view", viewArray)
                    } catch (e: JSONException) {
                        BundleParcel.onError()
                    }
                    val tree = json.toString()
                    // The built text is dropped if the class or this parcel is now reported as
                    // crashing.
                    if (CrashShieldHandler.isObjectCrashing(BundleParcel::class.java)) return
                    try {
                        if (CrashShieldHandler.isObjectCrashing(parcel)) return
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, BundleParcel::class.java)
                        return
                    }
                    tree
                } catch (e: Exception) {
                    BundleParcel.onError()
                    return
                }
                // A failure to submit is reported against the parcel; if that report throws, it is
                // reported against the class instead.
                try {
                    AppContext.executor().execute(DeferredAction(7, viewTree, parcel))
                } catch (e: Throwable) {
                    try {
                        CrashShieldHandler.handleThrowable(e, parcel)
                    } catch (reportFailure: Throwable) {
                        try {
                            CrashShieldHandler.handleThrowable(reportFailure, BundleParcel::class.java)
                        } catch (e2: Exception) {
                            BundleParcel.onError()
                        }
                    }
                }
            }
        }
    }
}
