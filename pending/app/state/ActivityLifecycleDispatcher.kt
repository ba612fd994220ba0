/*
 * Routes each Android activity lifecycle callback to one of four behaviours chosen by mode, with
 * target holding the state that behaviour works on. In mode 0 the callbacks reach the
 * MeasurementService behind a MeasurementLifecycle. They update its screen service's current
 * activity and resumed/paused flags under that service's lock, and post referrer, screen, exposure
 * and session tasks to the service scheduler instead of doing that work inside the callback. Mode
 * 1 pairs the activity with a b_2 state and hands it to target.i. Mode 2 keeps a weak set of
 * intents so each intent's analytics data is handled once while it stays in the set, and any other
 * mode compares the time between pause and resume with a timeout.
 */
package app.state

import analytics.AnalyticsBridge
import analytics.AnalyticsBridgeImpl
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.BaseBundle
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import appcore.CoreApp
import com.amplitude.android.utilities.a_2
import com.amplitude.android.utilities.b_2
import com.google.android.gms.internal.measurement.V_2
import com.google.android.gms.internal.measurement.f0_2
import com.google.android.gms.internal.measurement.l3_2
import com.google.android.gms.internal.measurement.m3_2
import com.google.firebase.sessions.x_2
import kotlinx.coroutines.channels.f_2
import kotlinx.coroutines.channels.r_2
import messaging.NotificationEvents
import origins.OriginRules
import timespan.SpanUnit
import timespan.TimeSpan
import timespan.TimeSpans
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.WeakHashMap

// mode 0: measurement screen tracking, 1: lifecycle event channel,
// 2: notification open tracking, any other: session restart tracking
class ActivityLifecycleDispatcher : Application.ActivityLifecycleCallbacks {
    /**
     * Holds what the mode needs: a MeasurementLifecycle for mode 0, an f_2 for mode 1, a set of
     * intents for mode 2 and an x_2 for other modes; every callback casts it for its mode, so a
     * mismatched pair fails with ClassCastException.
     */
    val target: Any
    val mode: Int

    /**
     * For modes whose target is created elsewhere, since the other constructor only builds a weak
     * set or the result of r_2.a.
     */
    constructor(target: Any, mode: Int) {
        this.mode = mode
        this.target = target
    }

    constructor(mode: Int) {
        this.mode = mode
        // Mode 2 gets a set backed by a WeakHashMap, so an Intent no longer referenced elsewhere
        // can be reclaimed even if onActivityPaused never removes it; every other mode, including
        // 0, gets r_2.a(Int.MAX_VALUE, 6, null).
        when (mode) {
            2 -> {
                target = Collections.newSetFromMap(WeakHashMap<Intent, Boolean>())
            }

            else -> target = r_2.a(Int.MAX_VALUE, 6, null)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                val service = (target as MeasurementLifecycle).owner as MeasurementService
                try {
                    val logger = service.logger
                    MeasurementService.checkReady(logger)
                    logger.verbose.log("onActivityCreated")
                    val intent = activity.intent
                    if (intent != null) {
                        l3_2.c.b.zza() as m3_2
                        val config = service.config
                        val flag = FeatureFlags.referralUrlFallback
                        // With the feature flag off, only intent.data counts; with it on, a
                        // missing or non-hierarchical data Uri is replaced by the
                        // com.android.vending.referral_url extra when that is non-empty, and
                        // otherwise by null.
                        val referrerUri: Uri?
                        if (!config.isFeatureEnabled(null, flag)) {
                            referrerUri = intent.data
                        } else {
                            var uri: Uri? = null
                            var data = intent.data
                            if (data == null || !data.isHierarchical) {
                                // fall back to the referral url passed by the store
                                val extras: BaseBundle? = intent.extras
                                if (extras != null) {
                                    val url = extras.getString("com.android.vending.referral_url")
                                    if (!TextUtils.isEmpty(url)) {
                                        uri = Uri.parse(url)
                                    }
                                }
                                data = uri
                            }
                            referrerUri = data
                        }
                        // Only a hierarchical Uri can carry query parameters, so opaque Uris are
                        // skipped; for example, a Uri whose query is referrer=abc gives referrer
                        // abc, and a Uri with no referrer parameter gives null.
                        if (referrerUri != null && referrerUri.isHierarchical) {
                            MeasurementService.checkPresent(service.utils)
                            val referrerName = intent.getStringExtra("android.intent.extra.REFERRER_NAME")
                            // source is gs only when the referrer name equals one of the three
                            // listed values; any other name, or none at all, gives auto.
                            val source =
                                if ("android-app://com.google.android.googlequicksearchbox/https/www.google.com" != referrerName &&
                                    "https://www.google.com" != referrerName &&
                                    "android-app://com.google.appcrawler" != referrerName
                                ) "auto" else "gs"
                            val referrer = referrerUri.getQueryParameter("referrer")
                            // savedInstanceState is null only on a fresh creation, not when the
                            // activity is recreated from saved state, which ReferrerTask receives
                            // as isFirstCreate.
                            val isFirstCreate = savedInstanceState == null
                            val scheduler = service.scheduler
                            MeasurementService.checkReady(scheduler)
                            scheduler.post(ReferrerTask(this, isFirstCreate, referrerUri, source, referrer))
                        }
                    }
                } catch (e: RuntimeException) {
                    val logger = service.logger
                    MeasurementService.checkReady(logger)
                    logger.error.logWithArgument(e, "Throwable caught in onActivityCreated")
                } finally {
                    val screenService = service.screenService
                    MeasurementService.checkActive(screenService)
                    screenService.onActivityCreated(activity, savedInstanceState)
                }
            }

            1 -> {
                // Every mode 1 callback follows this pattern: the activity is held only through a
                // WeakReference, so the event alone does not keep it alive, and is paired with the
                // b_2 value for that callback.
                val amplitudeInternalLifecycleActivityLifecycleCallback =
                    a_2(WeakReference(activity), b_2.Created)
                (target as f_2).i(amplitudeInternalLifecycleActivityLifecycleCallback)
            }

            2 -> {
                val intent = activity.intent
                // add returns false for an Intent object already in the set, so an intent seen
                // before is skipped.
                if (intent != null && (target as MutableSet<Intent?>).add(intent)) {
                    var analyticsData: Bundle? = null
                    // Any RuntimeException from reading the extras is swallowed, which leaves
                    // analyticsData null so nothing is logged.
                    try {
                        val extras = intent.extras
                        if (extras != null) {
                            analyticsData = extras.getBundle("gcm.n.analytics_data")
                        }
                    } catch (e: RuntimeException) {
                    }
                    // Nothing is logged unless google.c.a.e is "1"; in that case google.c.a.tc
                    // also set to "1" records the campaign through the AnalyticsBridge, and the
                    // _no event is logged either way.
                    if (analyticsData != null && "1" == analyticsData.getString("google.c.a.e")) {
                        if ("1" == analyticsData.getString("google.c.a.tc")) {
                            val app = CoreApp.getInstance()
                            app.checkNotDeleted()
                            val bridge = app.components.get(AnalyticsBridge::class.java) as AnalyticsBridge?
                            Log.isLoggable("FirebaseMessaging", 3)
                            if (bridge != null) {
                                val campaignId = analyticsData.getString("google.c.a.c_id")
                                val bridgeImpl = bridge as AnalyticsBridgeImpl
                                // The campaign id reaches the measurement client only while "fcm"
                                // is not a blocked origin; the _cmp event with source, medium and
                                // campaign is logged in both cases.
                                if (!OriginRules.blockedOrigins.contains("fcm")) {
                                    val client = bridgeImpl.measurement.client as f0_2
                                    client.b(V_2(client, campaignId, 2))
                                }
                                val params = Bundle()
                                params.putString("source", "Firebase")
                                params.putString("medium", "notification")
                                params.putString("campaign", campaignId)
                                bridgeImpl.logEvent("fcm", "_cmp", params)
                            }
                        } else {
                            Log.isLoggable("FirebaseMessaging", 3)
                        }
                        NotificationEvents.logNotificationEvent(analyticsData, "_no")
                    }
                }
            }

            else -> Unit
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        when (mode) {
            0 -> {
                // Clears currentActivity only when it is the activity being destroyed, so
                // destroying a background activity leaves a newer foreground one in place.
                val screenService = ((target as MeasurementLifecycle).owner as MeasurementService).screenService
                MeasurementService.checkActive(screenService)
                synchronized(screenService.lock) {
                    if (activity === screenService.currentActivity) {
                        screenService.currentActivity = null
                    }
                }
                if ((screenService.owner as MeasurementService).config.isScreenTrackingEnabled()) {
                    screenService.screens.remove(activity)
                }
            }

            1 -> {
                val amplitudeInternalLifecycleActivityLifecycleCallback =
                    a_2(WeakReference(activity), b_2.Destroyed)
                (target as f_2).i(amplitudeInternalLifecycleActivityLifecycleCallback)
            }

            else -> Unit
        }
    }

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> {
                val screenService = ((target as MeasurementLifecycle).owner as MeasurementService).screenService
                MeasurementService.checkActive(screenService)
                // Both flags change inside one lock, so a reader holding the same lock sees them
                // switch together.
                synchronized(screenService.lock) {
                    screenService.resumed = false
                    screenService.paused = true
                }
                // The timestamp is taken before posting, so the task gets the pause time rather
                // than the time the scheduler runs it.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // When the screen-tracking check is false, currentScreen is cleared and a
                // TimedTask posted; otherwise the pausing activity's screen is looked up, the
                // current screen kept as previousScreen and a ScreenPauseTask posted.
                if (!(screenService.owner as MeasurementService).config.isScreenTrackingEnabled()) {
                    screenService.currentScreen = null
                    val scheduler = (screenService.owner as MeasurementService).scheduler
                    MeasurementService.checkReady(scheduler)
                    scheduler.post(TimedTask(screenService, elapsedRealtime, 1))
                } else {
                    val screen = screenService.getScreen(activity)
                    screenService.previousScreen = screenService.currentScreen
                    screenService.currentScreen = null
                    val scheduler = (screenService.owner as MeasurementService).scheduler
                    MeasurementService.checkReady(scheduler)
                    scheduler.post(ScreenPauseTask(screenService, screen, elapsedRealtime))
                }
                // The session manager hears of every pause regardless of the screen-tracking
                // setting; onActivityResumed posts the matching SessionTask with 0 where this
                // passes 1.
                val sessionManager = ((target as MeasurementLifecycle).owner as MeasurementService).sessionManager
                MeasurementService.checkActive(sessionManager)
                val pausedAt = SystemClock.elapsedRealtime()
                val scheduler = (sessionManager.owner as MeasurementService).scheduler
                MeasurementService.checkReady(scheduler)
                scheduler.post(SessionTask(sessionManager, pausedAt, 1))
            }

            1 -> {
                val amplitudeInternalLifecycleActivityLifecycleCallback =
                    a_2(WeakReference(activity), b_2.Paused)
                (target as f_2).i(amplitudeInternalLifecycleActivityLifecycleCallback)
            }

            2 -> {
                // A paused activity that is not finishing keeps its intent in the set, so a later
                // onActivityCreated for the same Intent object is skipped.
                if (activity.isFinishing) {
                    (target as MutableSet<Intent?>).remove(activity.intent)
                }
            }

            else -> {
                // f is the starting point that onActivityResumed subtracts from the current
                // elapsedRealtime.
                val sessions = target as x_2
                // remember when the app went to the background
                sessions.f = TimeSpans.ofLong(SystemClock.elapsedRealtime(), SpanUnit.MILLISECONDS)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> {
                // The session task is posted first, using the resume time taken here, before any
                // screen bookkeeping.
                val sessionManager = ((target as MeasurementLifecycle).owner as MeasurementService).sessionManager
                MeasurementService.checkActive(sessionManager)
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val scheduler = (sessionManager.owner as MeasurementService).scheduler
                MeasurementService.checkReady(scheduler)
                scheduler.post(SessionTask(sessionManager, elapsedRealtime, 0))
                val screenService = ((target as MeasurementLifecycle).owner as MeasurementService).screenService
                MeasurementService.checkActive(screenService)
                // resumed is set on every resume, but currentActivity, paused and the ScreenTask
                // with 1 change only when a different activity comes to the front.
                synchronized(screenService.lock) {
                    screenService.resumed = true
                    if (activity !== screenService.currentActivity) {
                        synchronized(screenService.lock) {
                            screenService.currentActivity = activity
                            screenService.paused = false
                        }
                        if ((screenService.owner as MeasurementService).config.isScreenTrackingEnabled()) {
                            screenService.lastScreen = null
                            val screenScheduler = (screenService.owner as MeasurementService).scheduler
                            MeasurementService.checkReady(screenScheduler)
                            screenScheduler.post(ScreenTask(screenService, 1))
                        }
                    }
                }
                // When the check is false, currentScreen is restored from lastScreen and a
                // ScreenTask with 0 posted; otherwise the activity's screen becomes current and
                // the exposure tracker gets a TimedTask stamped with the resume time.
                if (!(screenService.owner as MeasurementService).config.isScreenTrackingEnabled()) {
                    screenService.currentScreen = screenService.lastScreen
                    val screenScheduler = (screenService.owner as MeasurementService).scheduler
                    MeasurementService.checkReady(screenScheduler)
                    screenScheduler.post(ScreenTask(screenService, 0))
                } else {
                    screenService.setCurrentScreen(activity, screenService.getScreen(activity), false)
                    val tracker = (screenService.owner as MeasurementService).getExposureTracker()
                    val resumedAt = SystemClock.elapsedRealtime()
                    val trackerScheduler = (tracker.owner as MeasurementService).scheduler
                    MeasurementService.checkReady(trackerScheduler)
                    trackerScheduler.post(TimedTask(tracker, resumedAt, 0))
                }
            }

            1 -> {
                val amplitudeInternalLifecycleActivityLifecycleCallback =
                    a_2(WeakReference(activity), b_2.Resumed)
                (target as f_2).i(amplitudeInternalLifecycleActivityLifecycleCallback)
            }

            2 -> Unit
            else -> {
                val sessions = target as x_2
                // sincePause is now minus the value stored in f at the last pause; both readings
                // come from elapsedRealtime, which keeps counting through deep sleep, so time the
                // device slept counts too.
                val sincePause = TimeSpan.plus(
                    TimeSpans.ofLong(SystemClock.elapsedRealtime(), SpanUnit.MILLISECONDS),
                    TimeSpan.negate(sessions.f)
                )
                val settings = sessions.d
                val localConfig = settings.a.b as Bundle
                // The local value is read from the bundle in seconds; a missing key leaves
                // localTimeout null.
                val localTimeout: TimeSpan? =
                    if (localConfig.containsKey("firebase_sessions_sessions_restart_timeout")) {
                        TimeSpan(
                            TimeSpans.ofInt(
                                localConfig.getInt("firebase_sessions_sessions_restart_timeout"),
                                SpanUnit.SECONDS
                            )
                        )
                    } else {
                        null
                    }
                // local timeout first, then the remote one, then 30 minutes
                var timeout = localTimeout?.rawValue ?: 0L
                // The remote value is used when the local one is missing, zero, negative or
                // infinite; if the remote value is missing, non-positive or infinite, 30 minutes
                // is used. Example: no local key, remote 600 seconds, away 11 minutes: sincePause
                // exceeds 10 minutes, so sessions.a() runs.
                if (localTimeout == null || timeout <= 0L || TimeSpan.isInfinite(timeout)) {
                    // A null config throws UninitializedPropertyAccessException, so the remote
                    // settings have to be loaded before a resume that needs them.
                    val sessionConfigs = settings.b.c.b
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property sessionConfigs has not been initialized"
                        )
                    val remoteSeconds = sessionConfigs.c
                    var remoteTimeout: TimeSpan? = null
                    if (remoteSeconds != null) {
                        remoteTimeout = TimeSpan(TimeSpans.ofInt(remoteSeconds, SpanUnit.SECONDS))
                    }
                    if (remoteTimeout != null) {
                        timeout = remoteTimeout.rawValue
                        if (timeout <= 0L || TimeSpan.isInfinite(timeout)) {
                            timeout = TimeSpans.ofInt(30, SpanUnit.MINUTES)
                        }
                    } else {
                        timeout = TimeSpans.ofInt(30, SpanUnit.MINUTES)
                    }
                }
                // The comparison is strict: a gap exactly equal to the timeout does not call
                // sessions.a().
                if (TimeSpan.compare(sincePause, timeout) > 0) {
                    sessions.a()
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (mode) {
            0 -> {
                val screenService = ((target as MeasurementLifecycle).owner as MeasurementService).screenService
                MeasurementService.checkActive(screenService)
                if ((screenService.owner as MeasurementService).config.isScreenTrackingEnabled()) {
                    // State is saved only for an activity that has a ScreenInfo in screens, as a
                    // nested bundle of id, name and referrer_name under the screen_service key.
                    val screen = screenService.screens[activity] as ScreenInfo?
                    if (screen != null) {
                        val screenBundle = Bundle()
                        screenBundle.putLong("id", screen.id)
                        screenBundle.putString("name", screen.name)
                        screenBundle.putString("referrer_name", screen.referrerName)
                        outState.putBundle("com.google.app_measurement.screen_service", screenBundle)
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Only mode 1 reacts to start and stop; every other mode ignores these two callbacks.
     */
    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            1 -> {
                val amplitudeInternalLifecycleActivityLifecycleCallback =
                    a_2(WeakReference(activity), b_2.Started)
                (target as f_2).i(amplitudeInternalLifecycleActivityLifecycleCallback)
            }

            else -> Unit
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            1 -> {
                val amplitudeInternalLifecycleActivityLifecycleCallback =
                    a_2(WeakReference(activity), b_2.Stopped)
                (target as f_2).i(amplitudeInternalLifecycleActivityLifecycleCallback)
            }

            else -> Unit
        }
    }

}
