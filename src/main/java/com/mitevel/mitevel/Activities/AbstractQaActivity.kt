/*
 * Runs the shared setup and event handling for the main Q&A screen, whose concrete subclass must
 * be CameraFirstMainActivity. onCreate registers with EventBus, records whether the app's version
 * code rose since the last launch, and hands the launch intent to deep-link handling. EventBus
 * then delivers question events, logout and pending-deeplink strings, and payment results to the
 * onEvent handlers until onDestroy unregisters them. On its first call per instance,
 * onUpdateNotRequired wires sync runnables, lifecycle tracking, the rating bottom sheet and
 * view-model observers. On every call it acknowledges purchases and loads data, and it enqueues
 * server sync requests when AppSession.hasPendingItems() is true.
 */
package com.mitevel.mitevel.Activities

import analytics.ActivityTracker
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import bottomsheet.SheetStateCallback
import com.android.installreferrer.api.InstallReferrerClient
import de.greenrobot.event.EventBus
import com.appsflyer.AppsFlyerLib
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Callbacks.BrazeIdentifyCallback
import com.mitevel.mitevel.API.ConfigurableHandler
import com.mitevel.mitevel.API.Models.Deeplinks.PendingDeepLink
import com.mitevel.mitevel.API.Models.Library.LibraryDocument
import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.Core.ActivityEventHandler
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Utils.DeepLinkingUtils
import com.mitevel.mitevel.Application.SyncHandlerHolder
import com.mitevel.mitevel.Application.SyncRunnable
import com.mitevel.mitevel.Application.TalsecErrorReporter
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.BackgroundProcessing.AndroidServices.PurchaseListener
import com.mitevel.mitevel.Models.Events.SubscriptionPaymentUpdateEvent
import com.mitevel.mitevel.Models.Events.UnlockPaymentUpdateEvent
import com.mitevel.mitevel.Utils.BillingV2.BillingHelper
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.joanzapata.iconify.widget.IconTextView
import com.rey.material.widget.Button
import com.mitevel.mitevel.Utils.SessionVariables
import com.mitevel.mitevel.API.Callbacks.BonusTQsCallback
import com.mitevel.mitevel.API.Callbacks.Courses.GetCoursesCallback
import com.mitevel.mitevel.API.Callbacks.Courses.LibraryCountCallback
import com.mitevel.mitevel.Utils.TimeUtils
import app.mask.AppUtils
import app.callbacks4.DispatchLambda
import com.mitevel.mitevel.Models.Events.QAInfoEvent
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback
import com.mitevel.mitevel.API.Callbacks.BraintreeTokenCallback
import prefs.UserPrefs
import storage.DeepLinkHolder
import app.dispatch2.DocumentRepository
import app.dispatch2.RealmManager
import com.mitevel.mitevel.Utils.Views.ViewUtils
import java.util.Collections

/**
 * Subclasses must be CameraFirstMainActivity, because onUpdateNotRequired casts this to that type
 * on its first call.
 */
abstract class AbstractQaActivity : TransitionActivity(1) {
    /**
     * Starts true and is cleared by the first onUpdateNotRequired call, so the one-time block runs
     * once per activity instance; a recreated activity runs it again.
     */
    private var initialSetupPending = true
    /**
     * Set in onCreate from the stored lastVersionCode. onUpdateNotRequired consumes and resets it,
     * so the stale-marking and the changed etag happen only on the first sync after an upgrade.
     */
    private var versionUpgraded = false
    /**
     * Exists only between onCreate and onDestroy; a payment result arriving outside that window is
     * ignored by the safe call in onPurchaseProcessed.
     */
    private var purchaseListener: PurchaseListener? = null

    /** Opened here so CameraFirstMainActivity, the Hilt entry point, injects through its own component. */
    override fun inject() = super.inject()

    /**
     * Scoped to this activity through viewModels(), so it survives configuration changes.
     * onUpdateNotRequired uses it to acknowledge purchases and to observe their results.
     */
    private val viewModel: PaymentViewModel2 by viewModels()

    /**
     * Only events whose screen is NotificationUtils or Deeplink open anything. A status exactly
     * equal to "Requires Edit" (case-sensitive) opens the tutor-interaction screen, and any other
     * status opens the full Q&A view. Both screens get the converted QA under the extra key
     * "question".
     */
    fun onEvent(refer: QAInfoEvent) {
        if (refer.screen == "NotificationUtils" || refer.screen == "Deeplink") {
            val qaInfo: QAInfo = refer.qaInfo
            if ("Requires Edit" == qaInfo.questionStatus) {
                val intent = Intent(this, StudentTutorInteractionActivity::class.java)
                intent.putExtra("question", qaInfo.toQA())
                startActivity(intent)
            } else {
                val intent = Intent(this, NewQAFullViewActivity::class.java)
                intent.putExtra("question", qaInfo.toQA())
                startActivity(intent)
            }
        }
    }

    /**
     * Plain string broadcasts; null and every string other than the two matched below are ignored.
     */
    fun onEvent(msg: String?) {
        if (msg == "Log out initiated") {
            // SessionVariables shows the logged-out dialog at most once, even when two logout
            // events arrive together.
            SessionVariables.get().showLoggedOutDialog(this)
        } else if (msg == "ExecutePendingDeeplink") {
            // Creates the holder lazily so target can be read even when nothing stored a link;
            // target is then null and nothing opens.
            if (DeepLinkHolder.instance == null) {
                DeepLinkHolder.instance = DeepLinkHolder()
            }
            val deepLink = DeepLinkHolder.instance!!.target as PendingDeepLink?
            if (deepLink != null && deepLink.contentType != null) {
                val type = deepLink.contentType
                // A document id is passed as a string with source "Other", and a question id is
                // converted to Long with source "Appsflyer". Any other type opens nothing but is
                // still cleared below.
                if (type == "document") {
                    DeepLinkingUtils.openDocumentView(this, deepLink.contentId.toString(), "Other")
                } else if (type == "question") {
                    DeepLinkingUtils.openQuestionView(this, deepLink.contentId.toLong(), "Appsflyer")
                }
            }
            if (DeepLinkHolder.instance == null) {
                DeepLinkHolder.instance = DeepLinkHolder()
            }
            // Cleared after every attempt, whether or not a view opened, so a later
            // ExecutePendingDeeplink cannot replay the same link.
            DeepLinkHolder.instance!!.target = null
        }
    }

    /**
     * Subscription and unlock results go through the same handler, so both are treated identically
     * by response code.
     */
    fun onEvent(event: SubscriptionPaymentUpdateEvent) = onPurchaseProcessed(event.responseCode, event.purchase)

    fun onEvent(event: UnlockPaymentUpdateEvent) = onPurchaseProcessed(event.responseCode, event.purchase)

    /** As RootMainActivity: the server's verdict on a purchase the listener sent it; 1 and 2 acknowledge or consume it with Play. */
    private fun onPurchaseProcessed(responseCode: Int, purchase: Purchase) {
        // -1 broadcasts a failure string to every other EventBus subscriber. Any code other than
        // -1, 1 or 2 does nothing.
        when (responseCode) {
            -1 -> EventBus.getDefault().post("paymentServerProcessingFailed")
            1, 2 -> purchaseListener?.onServerSideProcessingComplete(purchase)
        }
    }

    /**
     * Final, so subclasses cannot skip the one-time setup or the per-call sync that follows it.
     */
    final override fun onUpdateNotRequired() {
        if (initialSetupPending) {
            initialSetupPending = false
            val activity = this as CameraFirstMainActivity
            // Handler() with no argument binds to the calling thread's Looper, so the shared
            // handler belongs to whichever thread first runs this block.
            if (SyncHandlerHolder.instance == null) {
                val holder = SyncHandlerHolder()
                holder.handler = Handler()
                SyncHandlerHolder.instance = holder
            }
            val syncHandlerHolder = SyncHandlerHolder.instance!!
            val handler = syncHandlerHolder.handler
            // Both runnables go to the same handler, so they run after this method returns, in
            // posting order: 0 before 1.
            handler.post(SyncRunnable(syncHandlerHolder, 0))
            handler.post(SyncRunnable(syncHandlerHolder, 1))
            val application = activity.application
            // The tracker singleton is created once per process, and the application is stored
            // before the instance is published.
            if (ActivityTracker.instance == null) {
                val tracker = ActivityTracker()
                ActivityTracker.application = application
                ActivityTracker.instance = tracker
            }
            val activityTracker = ActivityTracker.instance!!
            ActivityTracker.application.registerActivityLifecycleCallbacks(activityTracker)
            // Only when pending items exist: enqueues the two user-service requests, and saves the
            // AppsFlyer UID only if the SDK returned a non-null one.
            if (AppSession.hasPendingItems()) {
                RestClient.getInstance().getUserService()
                    .braintreeToken
                    .enqueue(BraintreeTokenCallback())
                RestClient.getInstance().getUserService()
                    .externalId
                    .enqueue(BrazeIdentifyCallback())
                val iterableId =
                    AppsFlyerLib.getInstance().getAppsFlyerUID(MyApplication.appContext!!)
                if (iterableId != null) {
                    activity.configurationViewModel.saveAppsFlyerUID(iterableId)
                }
            }
            // These observers are bound to the activity's lifecycle, so they stop receiving when
            // it is destroyed.
            val abTestViewModel = activity.abTestViewModel
            abTestViewModel.bucketState.observe(activity, FunctionObserver(RatingModuleCallback(activity, 0)))
            val notificationsViewModel = activity.cameraFirstViewModel
            notificationsViewModel.newNotificationsEvent.observe(activity, FunctionObserver(RatingModuleCallback(activity, 4)))
            notificationsViewModel.refresh()
            // Rating bottom-sheet wiring, again only when pending items exist. Each view is found
            // under its own parent and kept in a field on the activity.
            if (AppSession.hasPendingItems()) {
                activity.bottomsheetparent = activity.findViewById<CoordinatorLayout>(2131361950)
                val ratingLayout: View = activity.bottomsheetparent.findViewById<ConstraintLayout>(
                    2131361952
                )
                // The sheet height is 92% of the screen height in dp, truncated, then converted to
                // pixels. For example, an 800dp screen gives 736dp.
                ratingLayout.getLayoutParams().height = ViewUtils.getPixelsFromDp(
                    (activity.resources.configuration.screenHeightDp * 0.92f).toInt())
                activity.bottomSheetBehavior = BottomSheetBehavior.from(ratingLayout)
                activity.bottomSheetBehavior!!.addBottomSheetCallback(SheetStateCallback(activity, 1))
                activity.firstWebView = activity.bottomsheetparent.findViewById(2131361907)
                activity.secondWebView = activity.bottomsheetparent.findViewById(2131362909)
                val cardView = activity.bottomsheetparent.findViewById<CardView>(2131363363)
                // The same button id is looked up under two parents, the card here and
                // doneButtonLayout later, so each lookup must start from its own container.
                val btnAcceptPrivacy = cardView.findViewById<Button>(2131361914)
                btnAcceptPrivacy.setText(activity.getString(2131952994))
                btnAcceptPrivacy.setOnClickListener(CameraFirstClickListener(activity, 4))
                val fab = activity.bottomsheetparent.findViewById<FloatingActionButton>(2131362620)
                val fabDownvote = activity.bottomsheetparent.findViewById<FloatingActionButton>(
                    2131362325
                )
                activity.mainRatingView = ratingLayout.findViewById(2131362648)
                activity.thankYouForPositiveFeedbackLayout = ratingLayout.findViewById(2131363178)
                activity.doneButtonLayout = activity.thankYouForPositiveFeedbackLayout.findViewById(2131362358)
                val btnPositiveFeedback = activity.doneButtonLayout.findViewById<Button>(2131361914)
                btnPositiveFeedback.setText(activity.getString(2131952066))
                btnPositiveFeedback.setOnClickListener(CameraFirstClickListener(activity, 0))
                activity.thankYouForFeedbackSubText =
                    activity.thankYouForPositiveFeedbackLayout.findViewById(2131362593)
                ratingLayout.findViewById<IconTextView>(2131362131)
                    .setOnClickListener(CameraFirstClickListener(activity, 1))
                fab.setOnClickListener(CameraFirstClickListener(activity, 2))
                fabDownvote.setOnClickListener(CameraFirstClickListener(activity, 3))
                activity.moreUnratedAnswersRecyclerView =
                    activity.thankYouForPositiveFeedbackLayout.findViewById(2131362717)
                // Orientation 1 is LinearLayoutManager.VERTICAL, and the list is not reversed.
                activity.moreUnratedAnswersRecyclerView.setAdapter(activity.answersAdapter)
                activity.moreUnratedAnswersRecyclerView.setLayoutManager(
                    LinearLayoutManager(
                        activity, 1, false
                    )
                )
                activity.separator = activity.findViewById(2131363034)
                activity.rateOtherAnswersTitle = activity.findViewById(2131362929)
                activity.progressBar = activity.findViewById(2131362882)
                // The sheet is expanded before the rating view model is told rating is not visible
                // and before its observers are attached.
                activity.bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_EXPANDED)
                activity.ratingViewModel.setRatingVisible(false)
                activity.ratingViewModel.unratedQuestionsLiveData
                    .observe(activity, FunctionObserver(RatingModuleCallback(activity, 1)))
                activity.ratingViewModel.unratedQuestionsLiveData
                    .observe(activity, FunctionObserver(RatingModuleCallback(activity, 2)))
                val stiViewModel = activity.stiViewModel
                stiViewModel.ratingIcon.observe(
                    activity,
                    FunctionObserver(RatingModuleCallback(activity, 3))
                )
                stiViewModel.clarifyStatus.observe(activity, FunctionObserver(RatingModuleCallback(activity, 3)))
            }
            val profileViewModel = activity.profileViewModel
            profileViewModel.getUserInformation(false)

            // Observed last in the one-time block and, like the others, bound to the activity's
            // lifecycle.
            TalsecErrorReporter.errorEvents
                .observe(activity, FunctionObserver(ActivityEventHandler(activity, 2)))
        }
        // Everything from here runs on every call, not only the first.
        viewModel.acknowledgePurchases()

        viewModel.paymentAckResultData.asLiveData().observe(
            this,
            FunctionObserver(DispatchLambda(
                this, 11)))

        loadData()
        if (AppSession.hasPendingItems()) {
            // Normally the last library update time is used. After an upgrade, it is replaced by
            // getFormattedDate(1L) and the flag is reset.
            var lastEtag = TimeUtils.getTimeOfLastLibraryUpdate()
            if (versionUpgraded) {
                lastEtag = TimeUtils.getFormattedDate(1L)
                versionUpgraded = false

                val userDocuments: ArrayList<LibraryDocument> = ArrayList()
                ConfigurableHandler.getInstance()
                val realm = RealmManager.getInstance().documentStore!!.realm
                // Fetches the current user's non-archived document rows sorted by contentTypeId;
                // several rows can share one id.
                val userContentDOs =
                    realm.where(CourseContentDO::class.java).equalTo("contentType", "document")
                        .equalTo("archived", false)
                        .equalTo("userId", AppSession.getUserSession().getUserId())
                        .sort("contentTypeId")
                        .findAll()
                // results are sorted by contentTypeId, so only the first of each run is kept
                for (i in 0..<(userContentDOs.size)) {
                    // For sorted ids [5, 5, 7], indices 0 and 2 pass, giving two documents.
                    if (i == 0 || userContentDOs[i - 1].getContentTypeId() != (userContentDOs[i].getContentTypeId())) {
                        val lDoc: LibraryDocument = AppUtils.toLibraryDocument(userContentDOs[i])
                        userDocuments.add(lDoc)
                    }
                }
                // The distinct documents are marked stale in sorted order, and one analytics event
                // is logged for the whole batch.
                Collections.sort(userDocuments, DocumentRepository.RECENTLY_ADDED_SORTER)

                for (document in userDocuments) {
                    RealmManager.getInstance().documentStore!!
                        .setDocumentStale(document.contentTypeId, true)
                }
                MyApplication.analyticsManager!!.logSimpleEvent("Docs Marked Stale")
            }
            ConfigurableHandler.getInstance()
            val coursesSyncCallback = GetCoursesCallback(0)
            // The four requests are enqueued independently and complete asynchronously. Their
            // callbacks handle the results, so no completion order is fixed.
            RestClient.getInstance().getCoursesService()
                .getMyCourses(
                    AppSession.getUserSession().getUserId(),
                    0,
                    1,
                    25,
                    lastEtag
                )
                .enqueue(coursesSyncCallback)
            RestClient.getInstance().getCoursesService()
                .getLibraryCounts(AppSession.getUserSession().getUserId())
                .enqueue(LibraryCountCallback())
            RestClient.getInstance().getUserService()
                .getUserInfo()
                .enqueue(GetUserInfoCallback("", "", ""))
            RestClient.getInstance().getQAService()
                .getBonusQuestions()
                .enqueue(BonusTQsCallback())
        }
        // Screen tracking runs on every call, after the sync requests are enqueued.
        trackScreen()
    }

    /**
     * Registration happens after super.onCreate, so the onEvent handlers receive posts from here
     * until onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Watches the whole process lifecycle, not just this activity's; the observer is added
        // once per onCreate.
        ProcessLifecycleOwner.get().lifecycle.addObserver(StartObserver(this))
        EventBus.getDefault().register(this)
        // The paywalls' Play purchases reach the backend through this listener (RootMainActivity's start).
        purchaseListener = PurchaseListener()
        lifecycle.addObserver(BillingHelper.getInstance())

        AppSession.getInstance()
        // The referrer lookup starts only while the "referrer" preference is false, and the
        // listener is given the client it was started on.
        if (!UserPrefs.getInstance().preferences.getBoolean("referrer", false)) {
            val referrerClient =
                InstallReferrerClient.newBuilder(this).build()
            referrerClient.startConnection(InstallReferrerListener(referrerClient))
        }
        val versionCode = AppSession.getVersionCode()
        // A negative version code never counts as an upgrade. On a first install with code 3, the
        // stored default 0 is less than 3, so it counts as upgraded. The code is then stored, so a
        // later launch with the same code compares equal and gives false.
        versionUpgraded = versionCode >= 0L &&
            UserPrefs.getInstance().preferences
                .getLong("lastVersionCode", 0L) < versionCode
        UserPrefs.getInstance().preferences.edit()
            .putLong("lastVersionCode", AppSession.getVersionCode()).apply()

        // Runs after EventBus registration, so an event posted during this call can reach this
        // activity's handlers.
        DeepLinkingUtils.processDeepLink(this, getIntent())
    }

    /**
     * Undoes the registrations made in onCreate and drops the listener, so later payment results
     * are ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        lifecycle.removeObserver(BillingHelper.getInstance())
        purchaseListener = null
    }

    final override fun onResume() {
        // Cleared before super.onResume, so the base class sees false; the method is final so
        // subclasses cannot change this.
        refreshOnResume = false
        super.onResume()
    }

    final override fun onStart() {
        // Same as onResume: the flag is cleared before super.onStart runs, and the method is
        // final.
        refreshOnStart = false
        super.onStart()
    }
}
