/*
 * One BroadcastReceiver class serves many unrelated receivers. The kind fixed at construction
 * selects the behaviour, and target holds an untyped object whose expected type depends on that
 * kind. onReceive and finalize both switch on kind and cast target, so a target of the wrong type
 * fails at its cast. Kind 8 works with register: register subscribes to connectivity changes, and
 * onReceive later unregisters and clears target once the task reports ready. The companion's seed
 * and state counters are shared by every instance that runs kind 11 or the fallback branch.
 */
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.compose.ui.platform.a0_2
import androidx.lifecycle.viewModelScope
import app.crash.CrashReporter
import app.intents.IntentDispatcher
import app.localbroadcast.LocalBroadcasts
import app.net.AbstractHeaderValue
import app.sdk.DocumentState
import app.util.EventsLogger
import com.cardinalcommerce.a.s_2
import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView
import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Documents.CHFilePickerActivity
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.facebook.CustomTabActivity
import com.facebook.CustomTabMainActivity
import com.google.firebase.messaging.A_2
import com.squareup.picasso.N_2
import com.squareup.picasso.k_2
import com.squareup.picasso.m_2
import io.filepicker.Filepicker
import io.filepicker.api.FpApiClient
import io.filepicker.services.ContentService
import kotlinx.coroutines.launch

class EventReceiver : BroadcastReceiver {

    companion object {
        @JvmField
        var instance: EventReceiver? = null

        /**
         * Static counters rewritten on each broadcast, seedA and stateA by kind 11 and seedB and
         * stateB by the fallback branch; as companion fields they are shared by every instance and
         * never reset.
         */
        @JvmField
        var seedA: Int = 0

        @JvmField
        var stateA: Int = 1

        @JvmField
        var seedB: Int = 0

        @JvmField
        var stateB: Int = 1

        /**
         * Returns null without reading instance while CrashReporter flags the class as crashing;
         * any throwable is passed to CrashReporter and also yields null.
         */
        @JvmStatic
        fun getInstance(): EventReceiver? {
            if (CrashReporter.isObjectCrashing(EventReceiver::class.java)) {
                return null
            }
            try {
                return instance
            } catch (th: Throwable) {
                CrashReporter.handleThrowable(th, EventReceiver::class.java)
                return null
            }
        }
    }

    // Selects which behaviour onReceive and finalize run
    @JvmField
    val kind: Int

    /**
     * The object each kind acts on, cast in each branch to the type that kind expects; kind 8 sets
     * it to null after its one-time work, so later broadcasts do nothing.
     */
    @JvmField
    var target: Any?

    constructor() {
        // Kind 8 starts without a task, so target must be set to an A_2 before register is called.
        kind = 8
        target = null
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(
        context: Context
    ) {
        // Kind 0 keeps the application context, which finalize later passes to LocalBroadcasts to
        // unregister this receiver.
        kind = 0
        target = context.applicationContext
    }

    constructor(b: m_2) {
        kind = 9
        target = b
    }

    /**
     * Subscribes this receiver to connectivity-change broadcasts through the application context
     * of the task's d; the kind-8 branch of onReceive unregisters through the same context.
     */
    fun register() {
        Log.isLoggable("FirebaseMessaging", 3)
        val filter =
            IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        (target as A_2).d.applicationContext.registerReceiver(this, filter)
    }

    @Throws(Throwable::class)
    fun finalize() {
        // Only kind 0 releases anything: it unregisters from LocalBroadcasts, and every failure
        // goes to CrashReporter instead of leaving the finalizer.
        when (this.kind) {
            0 -> {
                if (CrashReporter.isObjectCrashing(this)) {
                    return
                }
                try {
                    if (CrashReporter.isObjectCrashing(this)) {
                        return
                    }
                    try {
                        LocalBroadcasts.getInstance(target as Context).unregisterReceiver(this)
                        return
                    } catch (th: Throwable) {
                        CrashReporter.handleThrowable(th, this)
                        return
                    }
                } catch (th2: Throwable) {
                    CrashReporter.handleThrowable(th2, this)
                    return
                }
            }

            else -> {
                // java.lang.Object.finalize() has nothing to release
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (this.kind) {
            0 -> {
                if (CrashReporter.isObjectCrashing(this)) {
                    return
                }
                try {
                    val logger = EventsLogger(context, null)
                    // The event name is the event_name extra with "bf_" appended; a missing extra
                    // or a null intent gives "nullbf_".
                    val eventName = "${intent?.getStringExtra("event_name")}bf_"
                    val bundleExtra = intent?.getBundleExtra("event_args")
                    var bundle = Bundle()
                    if (bundleExtra != null) {
                        for (key in bundleExtra.keySet()) {
                            // Characters other than letters, digits, space, underscore and hyphen
                            // become "-", then leading and trailing spaces and hyphens are cut, so
                            // "user.id " becomes "user-id". Keys that sanitize to the same string
                            // overwrite each other. A non-String value throws ClassCastException,
                            // which the catch hands to CrashReporter.
                            bundle.putString(
                                "[^0-9a-zA-Z _-]".toRegex().replace(key, "-")
                                    .replace("^[ -]*".toRegex(), "").replace("[ -]*$".toRegex(), ""),
                                bundleExtra[key] as String?
                            )
                        }
                    }
                    // Events are logged only once DocumentState is initialized; otherwise the
                    // broadcast is dropped.
                    if (DocumentState.isInitialized()) {
                        logger.logEvent(bundle, eventName)
                        return
                    }
                    return
                } catch (th: Throwable) {
                    CrashReporter.handleThrowable(th, this)
                    return
                }
            }

            // Forwards non-null intents to the dispatcher held as target.
            1 -> {
                if (intent != null) {
                    (target as IntentDispatcher).handleIntent(intent)
                }
                return
            }

            2 -> {
                val fp = target as Filepicker
                // The flag makes the back action one-shot: it is cleared before onBackPressed, so
                // a repeated broadcast does not go back twice.
                if (fp.f) {
                    fp.f = false
                    fp.onBackPressed()
                }

                return
            }

            3 -> {
                (target as CustomTabActivity).finish()
                return
            }

            4 -> {
                val cm = target as CustomTabMainActivity
                // Relaunches CustomTabMainActivity with action i and copies the extra stored under
                // key g from the incoming intent, which must be non-null.
                val newIntent = Intent(cm, CustomTabMainActivity::class.java)
                newIntent.action = CustomTabMainActivity.i
                val extraKey = CustomTabMainActivity.g
                newIntent.putExtra(extraKey, intent!!.getStringExtra(extraKey))
                newIntent.addFlags(603979776)
                cm.startActivity(newIntent)
                return
            }

            5 -> {
                val contentProperties = target as ContentService
                // Flag b makes the cancellation run once: it cancels c, cancels all FpApiClient
                // calls, then counts e down until its count is zero.
                if (!contentProperties.b) {
                    contentProperties.b = true

                    if (contentProperties.c != null) {
                        contentProperties.c!!.cancel()
                    }

                    FpApiClient.cancelAll()

                    if (contentProperties.e != null) {
                        while (contentProperties.e!!.count > 0)
                            contentProperties.e!!.countDown()
                    }
                }

                return
            }

            6 -> {

                val cameraFirstMainActivity = target as CameraFirstMainActivity
                cameraFirstMainActivity.badgeDrawable.setVisible(true)
                val notificationsViewModel =
                    cameraFirstMainActivity.cameraFirstViewModel.value as NotificationsViewModel
                // The refresh runs in the view model's scope, so it is cancelled if the view model
                // is cleared.
                notificationsViewModel.viewModelScope.launch {
                    notificationsViewModel.refreshNotifications()
                }

                return;
            }

            7 -> {
                val fp = target as CHFilePickerActivity
                // As in kind 2, closePending is cleared first, so only the first broadcast reaches
                // the dispatcher call.
                if (fp.closePending) {
                    fp.closePending = false
                    fp.onBackPressedDispatcher.c()
                }

                return
            }

            8 -> {
                // Acts only once the task's a() returns true. It enqueues the task with no delay,
                // unregisters this receiver from the context register used, and then clears
                // target; the clearing comes last because the lines before it read target.
                val task = target as A_2?
                if (task != null && task.a()) {
                    Log.isLoggable("FirebaseMessaging", 3)
                    (target as A_2).d.enqueueTaskWithDelaySeconds(target as A_2, 0)
                    (target as A_2).d.applicationContext.unregisterReceiver(this)
                    target = null
                }
                return
            }

            9 -> {
                if (intent != null) {
                    val action = intent.action
                    // An airplane-mode broadcast with a state extra sends message 10, with arg1
                    // set to 1 when the extra is true and 0 otherwise. A connectivity broadcast
                    // sends message 9 carrying the active NetworkInfo, which may be null. Other
                    // actions are ignored.
                    val state = "android.intent.action.AIRPLANE_MODE" == action
                    val networkUtilities = target as m_2
                    if (state) {
                        if (intent.hasExtra("state")) {
                            val value = if (intent.getBooleanExtra("state", false)) 1 else 0
                            val handler = networkUtilities.i as k_2
                            handler.sendMessage(handler.obtainMessage(10, value, 0))
                        }
                    } else if (ConnectivityManager.CONNECTIVITY_ACTION == action) {
                        N_2.a

                        val networkInfo =
                            (context.getSystemService("connectivity") as ConnectivityManager).activeNetworkInfo
                        val handler = networkUtilities.i as k_2
                        handler.sendMessage(handler.obtainMessage(9, networkInfo))
                    }
                }
                return
            }

            // Resets the header value held as target on every broadcast.
            10 -> {
                (target as AbstractHeaderValue).reset()

                return;
            }

            11 -> {
                val next = seedA + 25
                stateA = next % 128
                if (next % 2 == 0) {
                    intent!!.action!!.equals("finish_activity")
                    throw NullPointerException()
                }
                // The action must be non-null. The two checks are independent: "finish_activity"
                // calls s_2 with the app context and finishes, "challenge_timeout_activity" sets
                // result 0 and finishes, and any other action only updates the counters.
                val action = intent!!.action!!
                val isFinish = action.equals("finish_activity")
                val challengeView = this.target as ChallengeHTMLView
                if (isFinish) {
                    s_2.b(challengeView.applicationContext)
                    s_2.f()
                    challengeView.finish()
                    val seed = seedA
                    val xored = seed xor 0x55
                    val carry = (seed and 0x55) shl 1
                    stateA = (((xored or carry) shl 1) - (carry xor xored)) % 128
                }
                if (action.equals("challenge_timeout_activity")) {
                    val seed = seedA
                    stateA = a0_2.y((seed and 0x37.inv()) or (seed.inv() and 0x37), ((seed and 0x37) shl 1).inv(), 1, 128)
                    challengeView.setResult(0)
                    challengeView.finish()
                    val state = stateA
                    val xored = state xor 0x4b
                    val carry = -(-((state and 0x4b) shl 1))
                    seedA = (((xored or carry) shl 1) - (carry xor xored)) % 128
                }
                val state = stateA
                val sum = (state and 0x40) + (state or 0x40)
                val mixed = sum.inv() + (sum shl 1)
                seedA = mixed % 128
                if (mixed % 2 != 0) {
                    val trap = 74 / 0
                }
                return;
            }

            else -> {
                // Every kind not matched above lands here and expects a ChallengeNativeView
                // target; it handles the same two actions as kind 11 but updates seedB and stateB.
                stateB = (seedB + 53) % 128

                val action = intent!!.action!!
                val isFinish = action.equals("finish_activity")
                val challengeView = this.target as ChallengeNativeView
                if (isFinish) {
                    val seed = seedB
                    val sum = (seed xor 0x6c) + ((seed and 0x6c) shl 1)
                    stateB = (sum.inv() + (sum shl 1)) % 128
                    s_2.b(challengeView.applicationContext)
                    s_2.f()
                    challengeView.finish()
                    val state = stateB
                    seedB = (((state or 0x27) shl 1) - (state xor 0x27)) % 128
                }
                if (action.equals("challenge_timeout_activity")) {
                    // For a timeout with the initial seedB of 0, stateB is 53 here, so seedB
                    // becomes 88 until it is recomputed after finish.
                    seedB = (stateB + 35) % 128

                    challengeView.setResult(0)
                    challengeView.finish()
                    val state = stateB
                    seedB = ((state xor 0xb) + ((state and 0xb) shl 1)) % 128
                }
                val seed = seedB
                val masked = seed and 0x79
                val combined = -(-((seed xor 0x79) or masked))
                val mixed = ((masked or combined) shl 1) - (combined xor masked)
                stateB = mixed % 128
                if (mixed % 2 == 0) {
                    throw NullPointerException()
                }
                return;
            }
        }
    }
}
