/*
 * Root activity that registers on the greenrobot EventBus and runs one-time setup on create: an
 * update check, a billing observer, one-time install-referrer tracking, version bookkeeping and
 * the launch deep link. On every resume it checks for an update again, and for a logged-in user it
 * refreshes the library, user info and bonus questions. The onEvent handlers route posted events.
 * QA events open a question screen, payment results go to the purchase listener, and string events
 * trigger a force update, the logout dialog or a pending deep link. onDestroy undoes the
 * registration and the billing observer.
 */
package com.mitevel.mitevel.Activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.mitevel.mitevel.API.Callbacks.BonusTQsCallback
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback
import com.mitevel.mitevel.API.Callbacks.Update.VersionUpdateCallback
import com.mitevel.mitevel.API.LibraryHandler
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.Core.BaseActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Application.SessionObjects
import com.mitevel.mitevel.BackgroundProcessing.AndroidServices.PurchaseListener
import com.mitevel.mitevel.Models.Events.QAInfoEvent
import com.mitevel.mitevel.Models.Events.SubscriptionPaymentUpdateEvent
import com.mitevel.mitevel.Models.Events.UnlockPaymentUpdateEvent
import com.mitevel.mitevel.Utils.BillingV2.BillingHelper
import com.mitevel.mitevel.Utils.DeepLinkingUtils
import com.mitevel.mitevel.Utils.SessionVariables
import com.mitevel.mitevel.Utils.TimeUtils
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch

class RootMainActivity : BaseActivity() {
    /**
     * Set during setup from CurrentUser and cleared on the first resume, so the full library
     * refetch and stale marking happen once per detected app update.
     */
    private var hasUpdatedApp = false
    /**
     * Non-null only between setup and onDestroy; payment events arriving while it is null are
     * dropped by the safe calls.
     */
    private var purchaseListener: PurchaseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration comes before setup so the onEvent handlers are live first; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this)
        performSetUpTasks()
    }

    override fun onResume() {
        super.onResume()
        // At launch this runs twice, once from performSetUpTasks and once here, since onResume
        // follows onCreate.
        checkIfUpdateNeeded()
        if (CurrentUser.get().isLoggedIn) {
            var timeOfLastLibraryUpdate = TimeUtils.getTimeOfLastLibraryUpdate()
            // After an app update, the since-date is replaced by TimeUtils.getFormattedDate(1) and
            // saved documents are marked stale before the fetch.
            if (hasUpdatedApp) {
                timeOfLastLibraryUpdate = TimeUtils.getFormattedDate(1)
                hasUpdatedApp = false
                LibraryHandler.get().markSavedDocumentsAsStale()
            }
            LibraryHandler.get().fetchLibrary("", timeOfLastLibraryUpdate)
            // These requests are enqueued and run asynchronously; their results are handled only
            // by the given callbacks.
            RestClient.get().getUserService().getUserInfo().enqueue(GetUserInfoCallback("", "", ""))
            RestClient.get().getQAService().getBonusQuestions().enqueue(
                    BonusTQsCallback()
            )
        }
    }

    private fun performSetUpTasks() {
        checkIfUpdateNeeded()
        startPurchaseListener()
        // Tracking happens once. The flag is set on success or when the feature is unsupported; a
        // failure only increments the attempt count, so a later launch tries again.
        if (!CurrentUser.get().hasTrackedReferrer()) {
            val referrerClient = InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // Codes follow the Install Referrer library: 0 OK, 1 service unavailable, 2
                    // feature not supported; any other code changes no state.
                    when (responseCode) {
                        0 -> try {
                            val referrerStr = referrerClient.installReferrer.installReferrer
                            // Example: "utm_source=x&utm_medium=y" yields utm_source to x and
                            // utm_medium to y; a part like "a=b=c" yields a to b, because only
                            // pair[1] is kept.
                            val referrerValues = referrerStr.split("&").toTypedArray()
                            val eventProperties = HashMap<String, String>()
                            for (pairStr in referrerValues) {
                                val pair = pairStr.split("=").toTypedArray()
                                // A part without '=' is skipped. If a key repeats, the last value wins.
                                if (pair.size > 1) eventProperties[pair[0]] = pair[1]
                            }
                            // Set after the loop, so it overrides any referrer key also named
                            // Parameters.
                            eventProperties["Parameters"] = referrerStr
                            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("App Install", eventProperties)
                            CurrentUser.get().setHasTrackedReferrer()
                        } catch (e: Exception) {
                            SessionInfo.get().sendReport("Referrer API: " + e.message)
                            CurrentUser.get().incrementReferrerAttempts()
                        }

                        1 -> CurrentUser.get().incrementReferrerAttempts()
                        2 -> {
                            SessionInfo.get().sendReport("Referrer API not supported")
                            CurrentUser.get().setHasTrackedReferrer()
                        }
                    }
                    // Reached after every handled code, including after a caught exception, so the
                    // connection is always closed here.
                    referrerClient.endConnection()
                }

                // A disconnect is ignored; there is no reconnect in this session.
                override fun onInstallReferrerServiceDisconnected() {}
            })
        }
        // The flag is captured before updateLastVersionCode runs and is consumed in onResume.
        hasUpdatedApp = CurrentUser.get().hasUpdatedApp()
        CurrentUser.get().updateLastVersionCode()
        // Only the intent that created the activity is processed here.
        DeepLinkingUtils.processDeepLink(this, intent)
    }

    private fun checkIfUpdateNeeded() {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            try {
                // The service response goes straight into the callback's onResponse with a null
                // call, reusing its handling outside enqueue.
                VersionUpdateCallback().onResponse(null, RestClient.get().getDeviceService()
                        .checkForForceUpdate(CurrentUser.get().appVersion))
            } catch (e: Exception) {
                // A failed check is retried on the next resume.
            }
        }
    }

    private fun startPurchaseListener() {
        purchaseListener = PurchaseListener()
        // The BillingHelper singleton observes this activity's lifecycle; removed again in
        // stopPurchaseListener.
        lifecycle.addObserver(BillingHelper.getInstance())
    }

    private fun stopPurchaseListener() {
        lifecycle.removeObserver(BillingHelper.getInstance())
        purchaseListener = null
    }

    fun onEvent(event: QAInfoEvent) {
        // Only events tagged as coming from notifications or deep links navigate; QA events from
        // any other screen are ignored.
        if (event.screen == "NotificationUtils" || event.screen == "Deeplink") {
            val question = event.qaInfo
            // "Requires Edit" opens the interaction screen; every other status opens the full
            // view.
            if (question.questionStatus == "Requires Edit") {
                val editIntent = Intent(this, StudentTutorInteractionActivity::class.java)
                editIntent.putExtra("question", question.toQA())
                startActivity(editIntent)
            } else {
                val detailIntent = Intent(this, NewQAFullViewActivity::class.java)
                detailIntent.putExtra("question", question.toQA())
                startActivity(detailIntent)
            }
        }
    }

    fun onEvent(event: SubscriptionPaymentUpdateEvent) {
        // -1 rebroadcasts a failure string to other subscribers; 1 and 2 complete the purchase;
        // any other code is ignored.
        when (event.responseCode) {
            -1 -> EventBus.getDefault().post("paymentServerProcessingFailed")
            1, 2 -> purchaseListener?.onServerSideProcessingComplete(event.purchase)
        }
    }

    /**
     * Same routing as the subscription handler, for unlock payments.
     */
    fun onEvent(event: UnlockPaymentUpdateEvent) {
        when (event.responseCode) {
            -1 -> EventBus.getDefault().post("paymentServerProcessingFailed")
            1, 2 -> purchaseListener?.onServerSideProcessingComplete(event.purchase)
        }
    }

    /**
     * Handles plain string events; a null string matches no branch.
     */
    fun onEvent(basicEvent: String?) {
        when (basicEvent) {
            "Update needed" -> {
                val i = Intent(this, ForceUpdateActivity::class.java)
                // REORDER_TO_FRONT brings an existing ForceUpdateActivity forward instead of
                // stacking a new one.
                i.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                startActivity(i)
            }
            "Log out initiated" -> {
                SessionVariables.get().showLoggedOutDialog(this)
                clearSearchFilter()
            }
            "ExecutePendingDeeplink" -> {
                DeepLinkingUtils.processPendingDeepLink(this, SessionObjects.get().getPendingDeepLink())
                // Cleared after processing so the pending link runs only once.
                SessionObjects.get().clearPendingDeepLink()
            }
        }
    }

    fun clearSearchFilter() {
        TODO("Yet to be wired")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // After this, purchaseListener is null, so later payment events do nothing.
        stopPurchaseListener()
    }
}
