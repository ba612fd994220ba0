/*
 * Shows one asked question as a scrolling conversation between the student and tutors, rebuilt
 * from server data as it changes. A poller requests the question's full view every 10 seconds.
 * Each handled QAFullViewEvent then requests the lifecycle state, and each
 * QuestionLifeCycleStateEvent runs processQuestionState, which maps the derived status and last
 * seen lifecycle state onto updateView. updateView and the convert* methods add, replace or remove
 * cells in the messages list shared with STIAdapter, matching cells by id, and they show or hide
 * the input bar, rating container and banners. Events arrive through EventBus, registered in
 * onCreateView and unregistered in onDestroyView, where every pending handler callback is also
 * removed.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent.ACTION_DOWN
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.QA.GetAttachmentDLInfoCallback
import com.mitevel.mitevel.API.Callbacks.QA.QACommentCallback
import com.mitevel.mitevel.API.Callbacks.QA.QAFullViewCallback
import com.mitevel.mitevel.API.Callbacks.QA.STI.QuestionLifeCycleStateCallback
import com.mitevel.mitevel.API.Callbacks.QA.STI.ViewedByExpertCallback
import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.QAThreadUser
import com.mitevel.mitevel.API.Models.QA.QuestionData
import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Activities.QA.QAAttachmentViewActivity
import com.mitevel.mitevel.Adapters.QA.STI.CustomLinearLayoutManager
import com.mitevel.mitevel.Adapters.QA.STI.STIAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Intefaces.STI.STICellInterface
import com.mitevel.mitevel.Models.AAQ.STI.ATDDocInfo
import com.mitevel.mitevel.Models.AAQ.STI.STIMessage
import com.mitevel.mitevel.Models.AAQ.STI.STIQuestionAnswer
import com.mitevel.mitevel.Models.Events.ContentRatingEvent
import com.mitevel.mitevel.Models.Events.QAAttachmentDLEvent
import com.mitevel.mitevel.Models.Events.ReplaceAnswerEvent
import com.mitevel.mitevel.Models.Events.STI.ClarifyOrResolveQuestionEvent
import com.mitevel.mitevel.Models.Events.STI.QACommentEvent
import com.mitevel.mitevel.Models.Events.STI.QAFullViewEvent
import com.mitevel.mitevel.Models.Events.STI.QuestionLifeCycleStateEvent
import com.mitevel.mitevel.Models.Events.STI.ViewedByExpertEvent
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Utils.Views.SingleLineEditText
import com.mitevel.mitevel.ViewClass.STI.AddToMyQuestionCell
import com.mitevel.mitevel.ViewClass.STI.QuestionCellView
import com.mitevel.mitevel.ViewClass.STI.QuestionWaitCollapsedView
import com.mitevel.mitevel.ViewClass.STI.RatingContainerView
import com.mitevel.mitevel.ViewClass.SystemOrTutorMessageCell
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel
import com.google.android.material.appbar.AppBarLayout
import com.radaee.pdf.Global
import com.rey.material.widget.Button
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import java.io.InputStream
import kotlin.text.Charsets
import kotlin.jvm.JvmStatic
import com.mitevel.mitevel.Utils.NavigationUtils.RequestCodes

@AndroidEntryPoint
class StudentTutorInteractionFragment :
    HiltBaseDialogFragment(0),
    RatingContainerView.RatingOptionClicked,
    QuestionCellView.QuestionAnswerCellInteractionListener,
    AddToMyQuestionCell.CellInteractionListener,
    SystemOrTutorMessageCell.InteractionListener,
    SingleLineEditText.OnBackPressedListener {
    /**
     * Matched against the screen of QAAttachmentDLEvent and SnackbarEvent and handed to
     * GetAttachmentDLInfoCallback. It differs from LOG_TAG, which tags full-view requests.
     */
    private val logTag: String = "Student Tutor Interaction"
    /**
     * Read from the arguments in onCreate, then swapped for the cached full question in
     * processQAItem and on each handled full-view event. Most methods dereference it with !!, so
     * it must be set before the view is built.
     */
    var qaItem: QuestionModel? = null
    /**
     * Set by attachmentClicked and read along the whole download-and-open path. A full-view event
     * that is neither from polling nor an initial load resumes the download while this is
     * non-null.
     */
    private var currentlyClickedAttachment: QAAttachment? = null
    private var currentlyClickedThreadId: Long = 0

    /**
     * Id of the last "answer" thread walked in convertQAInfoForRendering, and 0 until one is
     * walked. Comments sent while the status is "Answered" are posted to it, and rating uses it.
     */
    private var answerThreadId: Long = 0
    /**
     * Taken from the question thread. insertIncludeAdditionalInfoSystemMessage and
     * insertTutorsHaveTroubleAnsweringCell dereference it with !!, so the question thread must be
     * rendered before they run.
     */
    private var questionAskedDate: String? = null
    /**
     * Empty until the first lifecycle response arrives. It drives the resubmission test and is the
     * fallback target passed to updateView.
     */
    private var lastSeenLifeCycleState: String = ""
    /**
     * Runs the 10-second full-view polling loop. killAllHandlers empties it, which is the only
     * thing that stops the loop.
     */
    private val questionStatePoller: Handler = Handler()
    /**
     * Starts from the arguments and is overwritten by each handled full-view event.
     * processQuestionState reacts to "Requires Edit", "Cancelled", "Answered", "Asked" and
     * "Closed".
     */
    var derivedQuestionStatus: String? = null
    private lateinit var progressHeaderViewObject: QuestionWaitCollapsedView
    private lateinit var adapter: STIAdapter
    /**
     * The same list object is given to STIAdapter, so each change made here must be followed by
     * the matching adapter notify call. Cells are found again through adapter.getItemPositionById.
     */
    lateinit var messages: MutableList<STICellInterface>
    lateinit var stiRecyclerView: RecyclerView
    private lateinit var progressHeaderView: ConstraintLayout
    private lateinit var toolbar: Toolbar
    private lateinit var sendButton: TextView
    /**
     * Used both as the failure message given to the download callback and as the text that
     * identifies a download failure in onEvent(SnackbarEvent).
     */
    private lateinit var loadAttachmentFail: String
    lateinit var sendMessageEditText: SingleLineEditText

    /**
     * Kept so that each new response can be compared with the previous one. onCreateView clears
     * both fields, so the first responses after the view is rebuilt always count as newer.
     */
    private var lastReceivedQuestionDataObject: QuestionData? = null
    private var lastReceivedLifeCycleObject: QuestionLifeCycleStateResponse? = null
    private lateinit var sendMessageEditTextContainerLayout: LinearLayout
    lateinit var rateTheAnswerView: ConstraintLayout
    private lateinit var reviewIssuesContainerLayout: CardView
    private lateinit var reviewIssuesButton: Button
    lateinit var resubmittedBanner: LinearLayout
    private lateinit var needsRevisionBanner: LinearLayout

    private val rateTheAnswerVisibilityHandler = Handler()
    /**
     * Also serves as the end height when the container is expanded again after the keyboard
     * closes.
     */
    private var rateTheAnswerViewHeight = -1
    private val resubmittedBannerHandler = Handler()
    private lateinit var questionLoadingProgressDialog: MaterialDialog
    private lateinit var downloadProgressDialog: MaterialDialog
    private var latestAnswerThreadId: Long = 0
    private var authorIdOfLatestAnswer: String? = null
    /**
     * The focus listener only ever sets this to true. The layout listener requires it before it
     * reacts to keyboard movement.
     */
    var doesSendMessageHaveFocus: Boolean = false
    /**
     * Set on ACTION_DOWN in the input field and cleared by the layout listener when the input bar
     * next moves up.
     */
    var onSendMessageEditTextTouched = false
    private var isQuestionResubmitted: Boolean = false
    lateinit var youHave: String
    /**
     * Set by onKeyboardBackPressed and consumed by the layout listener, which expands the rating
     * container only after a back press has hidden the keyboard.
     */
    private var onBackPressed: Boolean = false
    private var isKeyboardVisible: Boolean = false
    /**
     * Recomputed at the end of each convertCommentThreadsForRendering call that has comments.
     * processQuestionState reads both flags in its "Answered" branch.
     */
    private var isClarificationRequested = false
    private var isClarificationResolved = false
    /**
     * Incremented each time updateView enters "on_screen_clarification_flow".
     */
    private var shouldInitiateClarification: Int = 0
    /**
     * Lifecycle states that come before any answer. Seeing one of them while the derived status is
     * still "Answered" is treated as a resubmitted question.
     */
    private val unAnsweredStates = arrayOf(
        "QUESTION_RECEIVED",
        "FINDING_TUTORS",
        "TUTORS_REVIEWING",
        "TUTOR_WORKING"
    )
    /**
     * Clarification comments are not counted while the rendering state is in this list. Both
     * casings appear because lifecycle states and updateView state names are both passed in as the
     * state.
     */
    private val closedStates = arrayOf("CLOSED", "Closed", "Cancelled", "Expired")
    /**
     * Serves as the duration of the rating-container animation and, halved, as its start delay. It
     * also sets the timing of the visibility changes that follow the animation.
     */
    val ANIM_DURATION: Long = 600L

    /**
     * Scoped to the activity, so the other fragments of the same activity share the question id,
     * thread id, text, attachments, status and LiveData states held here.
     */
    val qaInfoViewModel: QAInfoViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only "qaItem" is read from the arguments. When it is missing, qaItem stays null.
        if (arguments != null) {
            qaItem = requireArguments().getParcelable("qaItem")
        }
        if (qaItem != null) {
            // The id is copied into the shared view model so that sibling fragments can read it.
            qaInfoViewModel.questionId = qaItem!!.questionId
            derivedQuestionStatus = qaItem!!.derivedQuestionStatus
        }
        // Created here, before onCreateView hands the list to the adapter. It stays the same
        // object for the fragment's life and is only cleared or modified in place.
        messages = ArrayList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // From here on, EventBus delivers events to the public onEvent methods, which EventBus 2
        // finds by their name.
        EventBus.getDefault().register(this)
        val view: View = inflater.inflate(R.layout.fragment_q_a, container, false)
        // Order matters: initializeRecyclerView calls processQAItem, which may replace qaItem
        // before initializeOtherViews reads its title.
        initializeProgressHeaderView(view)
        initializeRecyclerView(view)
        initializeRatingContainer(view)
        initializeOtherViews(view)
        // Cleared so that the first full-view and lifecycle responses for this view are treated as
        // newer and get rendered.
        lastReceivedQuestionDataObject = null
        lastReceivedLifeCycleObject = null
        // Posts the first fetch right away. The result reaches onEvent(QAFullViewEvent), which
        // needs the dialogs and views created above.
        startPollingForQAFullView()
        setUpObservers()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering stops event handlers from touching the destroyed views. Clearing the
        // handlers stops polling and any pending delayed visibility changes.
        EventBus.getDefault().unregister(this)
        killAllHandlers()
    }

    private fun killAllHandlers() {
        // A null token removes every callback and message queued on that handler.
        questionStatePoller.removeCallbacksAndMessages(null)
        rateTheAnswerVisibilityHandler.removeCallbacksAndMessages(null)
        resubmittedBannerHandler.removeCallbacksAndMessages(null)
    }

    private fun initializeProgressHeaderView(view: View) {
        progressHeaderView = view.findViewById(R.id.progress_header_view)
        // The header object receives numeric states from updateView: 1 received, 2 finding tutors,
        // 3 tutor reviewing or working, 4 answer or clarification, 5 closed or cancelled.
        progressHeaderViewObject = QuestionWaitCollapsedView(progressHeaderView, requireContext())
    }

    private fun initializeRecyclerView(view: View) {
        // processQAItem runs first, so the adapter and toolbar work with the full cached question
        // whenever one exists.
        processQAItem()
        stiRecyclerView = view.findViewById(R.id.sti_recycler_view)
        stiRecyclerView.layoutManager = CustomLinearLayoutManager(context)
        // The adapter renders the shared messages list. This fragment is passed in three listener
        // slots because it implements the cell interaction interfaces.
        adapter =
            STIAdapter(
                requireContext(),
                messages,
                screenName,
                this,
                this,
                this
            )

        // Intro cell, id 1, placed at index 0. clearIconClicked removes it only when it is still
        // first.
        if (PreferencesManager.get().shouldShowSTICell()) {
            insertIntroduceFeatureSystemMessage()
        }
        stiRecyclerView.adapter = adapter
    }

    private fun initializeRatingContainer(view: View) {
        rateTheAnswerView = view.findViewById(R.id.rate_the_answer_view)
        rateTheAnswerView.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.white
            )
        )
        // The instance is not stored. It reports choices back through ratingOptionClicked on this
        // fragment.
        RatingContainerView(rateTheAnswerView, this)
    }

    private fun initializeOtherViews(view: View) {
        val appbar: AppBarLayout = view.findViewById(R.id.toolbar_layout) as AppBarLayout
        toolbar = appbar.findViewById(R.id.standard_toolbar) as Toolbar
        // Requires qaItem to be non-null at this point.
        toolbar.setTitle(qaItem!!.title)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val actionBar: ActionBar? = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        sendMessageEditTextContainerLayout =
            view.findViewById(R.id.edit_text_container) as LinearLayout
        sendMessageEditText =
            view.findViewById(R.id.send_a_message_edit_text) as SingleLineEditText
        sendMessageEditText.listener = this
        // Only afterTextChanged does anything: it grays the send button for blank text and makes
        // it navy otherwise. sendMessageClicked also ignores blank text.
        sendMessageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                sequence: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                sequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().isBlank()) {
                    sendButton.setTextColor(
                        ContextCompat.getColor(requireActivity(), R.color.qa_status_medium_gray)
                    )
                } else {
                    sendButton.setTextColor(
                        ContextCompat.getColor(requireActivity(), R.color.navy_blue)
                    )
                }
            }
        })
        sendMessageEditText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                doesSendMessageHaveFocus = hasFocus
            }
        }
        // The rating container's height is measured on a touch until one is known (a container
        // never laid out measures 0); -1 means it has not been measured yet. Only a shown
        // container collapses. The collapse animation starts after half of ANIM_DURATION (300 ms)
        // and runs for 600 ms, ending at 900 ms. That is why the view is set to GONE after
        // ANIM_DURATION * 1.5 = 900 ms.
        sendMessageEditText.setOnTouchListener { v, event ->
            if (rateTheAnswerViewHeight <= 0) {
                rateTheAnswerViewHeight = rateTheAnswerView.height
            }
            if (rateTheAnswerView.visibility == View.VISIBLE) {
                animateRatingContainerHeight(rateTheAnswerViewHeight, 0)
                rateTheAnswerVisibilityHandler.postDelayed({
                    rateTheAnswerView.visibility = View.GONE
                }, (ANIM_DURATION * 1.5).toLong())
                isKeyboardVisible = true
                Log.d("KEYBOARD_STATE", "Keyboard shown")
            }
            if (event != null && event.action == ACTION_DOWN) onSendMessageEditTextTouched = true
            // Returning false leaves the touch to the EditText, so focus and cursor placement
            // still happen as usual.
            false
        }
        // Keyboard detection: with SOFT_INPUT_ADJUST_RESIZE the window shrinks when the keyboard
        // opens, so the input bar's top and bottom both decrease. For example, top moves from 1500
        // to 900 on opening and from 900 back to 1500 on closing.
        sendMessageEditTextContainerLayout.addOnLayoutChangeListener(object :
            OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // An upward move after a touch only consumes the touch flag. The container itself
                // was already collapsed by the touch listener.
                if (top < oldTop && bottom < oldBottom && doesSendMessageHaveFocus && onSendMessageEditTextTouched) {
                    onSendMessageEditTextTouched = false
                } else if (top > oldTop && bottom > oldBottom && doesSendMessageHaveFocus) {
                    // A downward move re-expands the rating container only when a keyboard back
                    // press caused it. The animation starts at 300 ms and runs until 900 ms, while
                    // the view becomes VISIBLE at 600 ms.
                    if (onBackPressed) {
                        onBackPressed = false
                        animateRatingContainerHeight(0, rateTheAnswerViewHeight)
                        rateTheAnswerVisibilityHandler.postDelayed({
                            rateTheAnswerView.visibility = View.VISIBLE
                        }, ANIM_DURATION)
                        Log.d("KEYBOARD_STATE", "Keyboard closed")
                        isKeyboardVisible = false
                    }
                }
            }
        })
        sendButton = view.findViewById(R.id.send_button) as TextView
        // The text is read before the field is cleared. sendMessageClicked inserts a cell right
        // away, before any server reply.
        sendButton.setOnClickListener {
            sendMessageClicked(sendMessageEditText.text.toString())
            sendMessageEditText.text?.clear()
        }
        reviewIssuesContainerLayout = view.findViewById(R.id.review_issues_button_layout)
        reviewIssuesButton = reviewIssuesContainerLayout.findViewById(R.id.primary_button)
        reviewIssuesButton.text = requireContext().getText(R.string.review_issues)
        reviewIssuesButton.setOnClickListener {
            // Only the "Requires Edit" status opens the passback screen. onActivityResult handles
            // the same request code.
            if (derivedQuestionStatus.equals("Requires Edit")) {
                val i: Intent = Intent(activity as Context?, PassbackActivity::class.java)
                i.putExtra("question", qaItem)
                startActivityForResult(i, RequestCodes.MOD_PASSBACK_REQUEST_CODE)
            }
        }
        resubmittedBanner = view.findViewById(R.id.question_resubmiited_banner) as LinearLayout
        needsRevisionBanner = view.findViewById(R.id.question_needs_revision_banner) as LinearLayout
        // The loading dialog cannot be cancelled. It is dismissed by a failed full-view event or
        // after any lifecycle event, and is first shown at the end of this method.
        questionLoadingProgressDialog = MaterialDialog.Builder(requireContext())
            .content(R.string.loading_page)
            .progress(true, 0)
            .cancelable(false)
            .build()
        // A determinate 0 to 100 progress dialog. It is handed to GetAttachmentDLInfoCallback
        // during a download.
        downloadProgressDialog = MaterialDialog.Builder(requireContext())
            .title(R.string.attachment_download_progress)
            .content(R.string.please_wait).progress(false, 100, false)
            .cancelable(false).build()
        downloadProgressDialog.titleView.setLineSpacing(0f, 1.618f)
        loadAttachmentFail = getResources().getString(R.string.load_attachment_fail)
        questionLoadingProgressDialog.show()
        // Resize mode makes the input bar move when the keyboard appears, which the layout
        // listener above depends on.
        requireActivity().window.setSoftInputMode(SOFT_INPUT_ADJUST_RESIZE)
    }

    /**
     * The runnable enqueues a request and re-posts itself 10 seconds later, so a new request
     * starts every 10 seconds whether or not the last one has answered. Only killAllHandlers stops
     * the loop.
     */
    private fun startPollingForQAFullView() {
        val runnable: Runnable = object : Runnable {
            override fun run() {
                // LOG_TAG is passed here. onEvent(QAFullViewEvent) only handles question data
                // whose screen equals LOG_TAG.
                RestClient.get()
                    .getQAService()
                    .fetchQuestionFullView(qaItem!!.questionId)
                    .enqueue(
                        QAFullViewCallback(
                            qaItem,
                            true,
                            LOG_TAG,
                            false
                        )
                    )
                questionStatePoller.postDelayed(this, 10000L)
            }
        }
        questionStatePoller.post(runnable)
    }

    /**
     * Sends a single request with the same callback as polling. With doInBackground true, the
     * loading dialog is not shown. It is used after clarification changes and after a passback
     * edit.
     */
    fun fetchQuestionFullViewOnce(doInBackground: Boolean = false) {
        if (!questionLoadingProgressDialog.isShowing && !doInBackground) {
            questionLoadingProgressDialog.show()
        }
        RestClient.get()
            .getQAService()
            .fetchQuestionFullView(qaItem!!.questionId)
            .enqueue(
                QAFullViewCallback(
                    qaItem,
                    true,
                    LOG_TAG,
                    false
                )
            )
    }

    private fun animateRatingContainerHeight(startHeight: Int, endHeight: Int) {
        // With no known height there is nothing to animate; a 0 or -1 would stay in layoutParams.
        if (maxOf(startHeight, endHeight) <= 0) return
        val valueAnimator =
            ValueAnimator.ofInt(startHeight, endHeight).setDuration(ANIM_DURATION).let {
                it.addUpdateListener {
                    val layoutParams = rateTheAnswerView.layoutParams
                    val value = it.animatedValue as Int
                    // Writing layoutParams.height and then requesting layout resizes the
                    // container. The final value stays in layoutParams, so a collapse leaves
                    // height 0 even if visibility changes later.
                    layoutParams.height = value
                    rateTheAnswerView.requestLayout()
                    Log.d("ANIMATION", "Animation running")
                }
                it.startDelay = (ANIM_DURATION / 2)
                it.start()
            }
    }

    /**
     * Only replaces the model. Nothing is re-rendered until the next full-view or lifecycle event.
     */
    fun updateQAItem(qaItem: QuestionModel) {
        this.qaItem = qaItem
    }

    /**
     * Uses the cached full question only when it has threads and a type. The view is then recorded
     * and the question id stored in SessionInfo.
     */
    private fun processQAItem() {
        if (qaItem != null) {
            val fullQuestion = CurrentUser.get().getFullQuestion(qaItem)
            if (fullQuestion != null && !(fullQuestion.threadsList.isEmpty())) {
                val questionType = fullQuestion.type
                if (questionType != null) {
                    qaItem = fullQuestion
                }
            }
            CurrentUser.get().rememberQuestionView(qaItem)
            SessionInfo.get().setQaId(qaItem!!.questionId)
        }
    }

    /**
     * Nothing happens unless the full-view data or the lifecycle state is newer. Threads are
     * rendered first with the lifecycle state, then a view state is chosen. For example, status
     * "Asked" with last state "TUTOR_WORKING" and a lockedByTutorSince value requests the tutor
     * info; with a blank lockedByTutorSince it shows "FINDING_TUTORS". With last state
     * "QUESTION_RECEIVED" it calls updateView("QUESTION_RECEIVED").
     */
    private fun processQuestionState(
        derivedQuestionStatus: String,
        event: QuestionLifeCycleStateEvent,
        hasQAResponseChanged: Boolean,
        hasLifeCycleStateResponseChanged: Boolean
    ) {
        if (hasQAResponseChanged || hasLifeCycleStateResponseChanged) {
            val lifeCycleState = event.response?.state
            // Requires the response to carry a state. Rendering here also refreshes the
            // clarification flags read just below.
            convertQAInfoForRendering(lifeCycleState!!)
            when (derivedQuestionStatus) {
                "Requires Edit" -> {
                    updateView("Requires Edit")
                }

                "Cancelled" -> {
                    updateView("Cancelled")
                }

                "Answered" -> if (isClarificationRequested) {
                    updateView("user_clarification_requested")
                } else if (isClarificationResolved) {
                    updateView("user_clarification_resolved")
                } else if (lastSeenLifeCycleState == "TUTORS_REVIEWING" ||
                    lastSeenLifeCycleState == "TUTOR_WORKING"
                ) {
                    if (!event.response?.lockedByTutorSince.isNullOrBlank()) {
                        RestClient.get()
                            .getQAService()
                            .getViewedByExpertInfo(qaItem!!.questionId)
                            .enqueue(ViewedByExpertCallback(event.response?.lockedByTutorSince))
                    } else {
                        updateView("FINDING_TUTORS")
                    }
                } else {
                    updateView(lastSeenLifeCycleState)
                }

                "Asked" -> if (lastSeenLifeCycleState == "TUTORS_REVIEWING" ||
                    lastSeenLifeCycleState == "TUTOR_WORKING"
                ) {
                    if (!event.response?.lockedByTutorSince.isNullOrBlank()) {
                        RestClient.get()
                            .getQAService()
                            .getViewedByExpertInfo(qaItem!!.questionId)
                            .enqueue(ViewedByExpertCallback(event.response?.lockedByTutorSince))
                    } else {
                        updateView("FINDING_TUTORS")
                    }
                } else {
                    updateView(lastSeenLifeCycleState)
                }

                "Closed" -> updateView("Closed")
            }
        }
    }

    /**
     * Walks the threads in order. A question thread fills the view model and renders the question
     * and its comments. An answer thread renders the answer and its comments unless the state is
     * blank or the answer is being replaced. A "cancel" thread, or one with userId "0", becomes a
     * system message.
     */
    private fun convertQAInfoForRendering(state: String?) {
        for (thread: QAThread in qaItem!!.threadsList) {
            val threadType = thread.type

            // Recomputed on every thread. For example, status "Answered" with last state
            // "FINDING_TUTORS" gives true, so the answer thread with latestAnswerThreadId is
            // skipped.
            isQuestionResubmitted = unAnsweredStates.contains(lastSeenLifeCycleState) &&
                !(derivedQuestionStatus.isNullOrEmpty()) &&
                derivedQuestionStatus == "Answered"

            if ("question" == threadType) {
                qaInfoViewModel.questionThreadId = thread.getThreadId()
                qaInfoViewModel.questionText = thread.displayText
                // The attachment list is replaced only when the thread has attachments, so an
                // empty list leaves earlier ones in place. The casts require the view model list
                // to be an ArrayList.
                if (thread.QAAttachments != null && thread.QAAttachments!!.size > 0) {
                    (qaInfoViewModel.existingAttachmentList as ArrayList).clear()
                    (qaInfoViewModel.existingAttachmentList as ArrayList).addAll(thread.QAAttachments!!)
                }
                questionAskedDate = thread.dateWithTimezone
                convertQuestionThreadForRendering(thread)
                convertCommentThreadsForRendering(thread.getCommentThreads() as List<QAThread>?, state)
            } else if ("answer" == threadType) {
                // Set before the skip checks, so even a skipped answer thread becomes the comment
                // and rating target.
                answerThreadId = thread.getThreadId()
                if ("QUESTION_RECEIVED" == state || "FINDING_TUTORS" == state ||
                    (isQuestionResubmitted && thread.getThreadId() == latestAnswerThreadId)
                ) {
                    continue
                }
                convertAnswerThreadForRendering(thread, state)
                convertCommentThreadsForRendering(thread.getCommentThreads() as List<QAThread>?, state)
            } else if ("cancel" == threadType ||
                "0" == thread.userId
            ) {
                convertSystemMessageForRendering(thread)
            }
        }
    }

    /**
     * Fills the HTML template by replacing every "displayText" occurrence with the thread text. It
     * makes a type 10 cell with the thread's id and inserts it or replaces it in place.
     */
    private fun convertQuestionThreadForRendering(thread: QAThread) {
        val questionAnswer: STIQuestionAnswer = STIQuestionAnswer()
        questionAnswer.id = thread.getThreadId()
        val inputStream: InputStream = requireContext().getAssets().open("ch_formatted_content.html")
        // The buffer is sized from available() and filled by a single read call.
        val size: Int = inputStream.available()
        val buffer: ByteArray = ByteArray(size)
        inputStream.read(buffer)
        inputStream.close()
        var questionHtmlString: String? =
            String(buffer, Charsets.UTF_8).replace("displayText", thread.displayText!!)
        questionAnswer.text = questionHtmlString!!
        questionAnswer.type = 10
        questionAnswer.timeStampText = getReadableStringFromDate(thread.dateWithTimezone)
        questionAnswer.qaAttachments = thread.QAAttachments
        questionAnswer.questionSubject = qaItem!!.subject

        // A missing user or picture URL becomes an empty string, so the !! below does not throw.
        val accountProfilePictureUrl: String? =
            if (thread.getUser() != null && thread.getUser()!!.profilePictureUrl != null) {
                thread.getUser()!!.profilePictureUrl
            } else {
                ""
            }
        questionAnswer.profileUrl = accountProfilePictureUrl!!
        questionAnswer.atdDocInfo = qaInfoViewModel.atdDocInfo
        // -1 means no cell with this id is in the list yet.
        val position: Int = adapter.getItemPositionById(questionAnswer.id)
        if (position == -1) {
            addToMessagesList(questionAnswer)
            notifyItemInserted(messages.size - 1)
        } else {
            messages[position] = questionAnswer
            notifyItemChanged(position)
        }
    }

    /**
     * Chooses the template by answer format and builds a type 11 cell. In a blank state an
     * existing answer cell is removed and no new one is added. Otherwise the cell is inserted or
     * replaced. The thread's user, picture URL and username must all be non-null.
     */
    private fun convertAnswerThreadForRendering(thread: QAThread, state: String?) {
        val questionAnswer: STIQuestionAnswer = STIQuestionAnswer()
        // The answer cell keeps its default id, so it is looked up by that id
        val position: Int = adapter.getItemPositionById(questionAnswer.id)
        var htmlString: String?
        if (thread.answerFormat == "ckeditor") {
            val inputStream: InputStream = requireContext().getAssets().open("editor/ck_editor.html")
            val size: Int = inputStream.available()
            val buffer: ByteArray = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // Every literal "Answer" in the editor template is replaced by the answer text.
            htmlString = String(buffer, Charsets.UTF_8).replace("Answer", thread.displayText!!)
        } else {
            val inputStream: InputStream =
                requireContext().getAssets().open("ch_formatted_content.html")
            val size: Int = inputStream.available()
            val buffer: ByteArray = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            htmlString = String(buffer, Charsets.UTF_8).replace("displayText", thread.displayText!!)
        }
        questionAnswer.text = htmlString
        questionAnswer.type = 11
        questionAnswer.timeStampText = getReadableStringFromDate(thread.dateWithTimezone)
        questionAnswer.qaAttachments = thread.QAAttachments
        questionAnswer.answerFormat = thread.answerFormat
        questionAnswer.questionSubject = qaItem!!.subject
        questionAnswer.profileUrl = thread.getUser()!!.profilePictureUrl!!
        questionAnswer.userName = thread.getUser()!!.username!!
        // Blank states are those before any tutor has been found, when no answer should be
        // visible.
        val isBlankState = state == "QUESTION_RECEIVED" ||
            state == "FINDING_TUTORS"
        if (position == -1) {
            if (!isBlankState) {
                addToMessagesList(questionAnswer)
                notifyItemInserted(messages.size - 1)
            }
        } else {
            if (isBlankState) {
                removeItemAtPosition(position)
            } else {
                messages[position] = questionAnswer
                notifyItemChanged(position)
            }
        }
    }

    /**
     * Counts clarification comments and renders the others as type 12 (current user) or 13
     * (someone else). During resubmission it shows all comments except those by the latest
     * answer's author, though the user's own always show. Otherwise it shows the user's, the
     * latest author's, or every comment while no answer exists. For example, with author "t1":
     * normally "t2" is hidden; during resubmission "t1" is hidden.
     */
    private fun convertCommentThreadsForRendering(
        commentThreads: List<QAThread>?,
        state: String?
    ) {
        // Returning early leaves the clarification flags as they were.
        if (commentThreads == null || commentThreads.isEmpty()) {
            return
        }

        isQuestionResubmitted = unAnsweredStates.contains(lastSeenLifeCycleState) &&
            !(derivedQuestionStatus.isNullOrEmpty()) &&
            derivedQuestionStatus == "Answered"

        var numAskedForClarifications = 0
        var numResolvedClarifications = 0
        for (thread: QAThread in commentThreads) {
            val commentIsFromCurrentUser =
                thread.userId == CurrentUser.get().userInformation.userId

            if ("clarification" == thread.type) {
                // Each open request triggers updateView right away. The separator and prompt are
                // still added once, because they are inserted by id only when absent.
                if ("user_clarification_requested" ==
                    thread.action && !closedStates.contains(state)
                ) {
                    numAskedForClarifications++
                    updateView("user_clarification_requested")
                } else if ("user_clarification_resolved" ==
                    thread.action && !closedStates.contains(state)
                ) {
                    numResolvedClarifications++
                }
            } else {
                if (isQuestionResubmitted) {
                    // While the question is resubmitted, comments by the latest answer's author are skipped
                    if (commentIsFromCurrentUser || thread.userId != authorIdOfLatestAnswer) {
                        val stiMessage = STIMessage()
                        stiMessage.id = thread.getThreadId()
                        stiMessage.text = thread.displayText!!
                        stiMessage.timeStampText = getReadableStringFromDate(
                            thread.dateWithTimezone
                        )
                        stiMessage.profileImage = thread.getUser()!!.profilePictureUrl!!
                        stiMessage.type =
                            if ((thread.userId ?: thread.getUser()!!.userId) ==
                                CurrentUser.get().userInformation.userId
                            ) {
                                12
                            } else {
                                13
                            }
                        val position: Int =
                            adapter.getItemPositionById(thread.getThreadId().toLong())
                        val isBlankState = state == "QUESTION_RECEIVED" ||
                            state == "FINDING_TUTORS"
                        if (position == -1) {
                            if (!isBlankState) {
                                addToMessagesList(stiMessage)
                                notifyItemInserted(messages.size - 1)
                            }
                        } else {
                            if (isBlankState) {
                                removeItemAtPosition(position)
                            } else {
                                messages[position] = stiMessage
                                notifyItemChanged(position)
                            }
                        }
                    }
                } else if (commentIsFromCurrentUser ||
                    thread.userId == authorIdOfLatestAnswer ||
                    latestAnswerThreadId == 0L
                ) {
                    // Only show the comment if it's from the user or the tutor or answer has not yet been submitted
                    val stiMessage: STIMessage = STIMessage()
                    stiMessage.id = thread.getThreadId()
                    stiMessage.text = thread.displayText!!
                    stiMessage.timeStampText = getReadableStringFromDate(
                        thread.dateWithTimezone
                    )
                    stiMessage.profileImage = thread.getUser()!!.profilePictureUrl!!
                    stiMessage.type =
                        if ((thread.userId ?: thread.getUser()!!.userId) ==
                            CurrentUser.get().userInformation.userId
                        ) {
                            12
                        } else {
                            13
                        }

                    val position: Int =
                        adapter.getItemPositionById(thread.getThreadId().toLong())
                    val isBlankState = state == "QUESTION_RECEIVED" ||
                        state == "FINDING_TUTORS"
                    if (position == -1) {
                        if (!isBlankState) {
                            addToMessagesList(stiMessage)
                            notifyItemInserted(messages.size - 1)
                        }
                    } else {
                        if (isBlankState) {
                            removeItemAtPosition(position)
                        } else {
                            messages[position] = stiMessage
                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }

        // Each call overwrites both flags, so the last walked thread with comments decides them.
        isClarificationRequested = numAskedForClarifications > 0
        isClarificationResolved = numResolvedClarifications > 0
    }

    @Synchronized
    private fun removeItemAtPosition(position: Int) {
        // Synchronized on the fragment, like the other list mutators, and the adapter is told
        // about the exact removed index.
        messages.removeAt(position)
        adapter.notifyItemRemoved(position)
    }

    /**
     * Builds a type 14 cell keyed by the thread id and inserts it or replaces it in place.
     */
    private fun convertSystemMessageForRendering(thread: QAThread) {
        val systemMessage = STIMessage()
        systemMessage.id = thread.getThreadId()
        systemMessage.text = thread.displayText!!
        systemMessage.type = 14
        systemMessage.timeStampText = getReadableStringFromDate(thread.dateWithTimezone)
        val position: Int = adapter.getItemPositionById(systemMessage.id)
        if (position == -1) {
            addToMessagesList(systemMessage)
            notifyItemInserted(messages.size - 1)
        } else {
            messages[position] = systemMessage
            notifyItemChanged(position)
        }
    }

    /**
     * Applies a named view state. Reserved cell ids: 1 intro, 2 add-to-question, 3 additional
     * info, 4 ask-for-clarity, 5 tutor found, 6 separator, 8 trouble answering. The host must be
     * StudentTutorInteractionActivity, or the cast throws.
     */
    @Synchronized
    private fun updateView(state: String?) {
        (activity as StudentTutorInteractionActivity).invalidateOptionsMenu()
        when (state) {
            "QUESTION_RECEIVED" -> {
                // Rebuilds from scratch: the list is cleared, the threads are re-rendered with
                // this state so that answers and comments are left out, and cells 2 and 3 are
                // appended.
                clearMessages()
                notifyDataSetChanged()
                if (PreferencesManager.get().shouldShowSTICell()) {
                    insertIntroduceFeatureSystemMessage()
                }
                progressHeaderViewObject.updateState(1)
                convertQAInfoForRendering("QUESTION_RECEIVED")
                insertAddToMyQuestionCell()
                insertIncludeAdditionalInfoSystemMessage()
                notifyDataSetChanged()
            }

            "FINDING_TUTORS" -> {
                // Same rebuild as above, but it also hides the review button, revision banner,
                // rating container and input bar, and shows the progress header.
                clearMessages()
                notifyDataSetChanged()
                if (PreferencesManager.get().shouldShowSTICell()) {
                    insertIntroduceFeatureSystemMessage()
                }
                progressHeaderView.visibility = View.VISIBLE
                reviewIssuesContainerLayout.visibility = View.GONE
                needsRevisionBanner.visibility = View.GONE
                rateTheAnswerView.visibility = View.GONE

                progressHeaderViewObject.updateState(2)
                convertQAInfoForRendering("FINDING_TUTORS")
                insertAddToMyQuestionCell()
                insertIncludeAdditionalInfoSystemMessage()
                sendMessageEditTextContainerLayout.visibility = View.GONE
            }

            "question_resubmitted" -> {
                // The banner stays for 10 seconds, then hides itself. Meanwhile the view continues
                // into the "FINDING_TUTORS" rebuild.
                resubmittedBanner.visibility = View.VISIBLE
                rateTheAnswerView.visibility = View.GONE
                resubmittedBannerHandler.postDelayed(
                    {
                        resubmittedBanner.visibility =
                            View.GONE
                    },
                    10000L
                )
                updateView("FINDING_TUTORS")
            }

            "user_clarification_requested" -> {
                // Cells 6 and 4 are added once each. The input bar appears, and the rating
                // container appears only while the keyboard is hidden.
                insertDottedLineSeparatorCell()
                insertAskForClaritySystemMessage()
                if (sendMessageEditTextContainerLayout.visibility == View.GONE) {
                    sendMessageEditTextContainerLayout.visibility = View.VISIBLE
                }
                if (rateTheAnswerView.visibility == View.GONE && !isKeyboardVisible) {
                    rateTheAnswerView.visibility = View.VISIBLE
                }
                progressHeaderViewObject.updateState(4)
            }

            "Requires Edit" -> {
                // Swaps the waiting cells 2 and 3 for the "trouble answering" cell 8 and shows the
                // revision controls.
                progressHeaderView.visibility = View.GONE
                reviewIssuesContainerLayout.visibility = View.VISIBLE
                needsRevisionBanner.visibility = View.VISIBLE
                adapter.removeItemByIdAndNotify(2L)
                adapter.removeItemByIdAndNotify(3L)
                insertTutorsHaveTroubleAnsweringCell()
            }

            "TUTOR_WORKING" -> {
                // Removes the waiting cells and opens the input bar while a tutor works.
                progressHeaderViewObject.updateState(3)
                adapter.removeItemByIdAndNotify(2L)
                adapter.removeItemByIdAndNotify(3L)
                sendMessageEditTextContainerLayout.visibility = View.VISIBLE
            }

            "Closed" -> {
                // Re-renders every thread with "Closed" as the state. Since that state is in
                // closedStates, clarification comments are not counted. Every control outside the
                // list is then hidden.
                progressHeaderViewObject.updateState(5)
                clearMessages()
                notifyDataSetChanged()
                convertQAInfoForRendering("Closed")
                hideAllExternalViews()
            }

            "Cancelled" -> {
                progressHeaderViewObject.updateState(5)
                clearMessages()
                notifyDataSetChanged()
                convertQAInfoForRendering("Cancelled")
                hideAllExternalViews()
            }

            "on_screen_clarification_flow" -> {
                // Uses custom text for cell 4. If a cell 4 is already present, its text stays
                // unchanged.
                progressHeaderViewObject.updateState(4)
                insertDottedLineSeparatorCell()
                insertAskForClaritySystemMessage(getString(R.string.on_screen_request_clarification_system_message))
                if (sendMessageEditTextContainerLayout.visibility == View.GONE) {
                    sendMessageEditTextContainerLayout.visibility = View.VISIBLE
                }
                if (!isKeyboardVisible) {
                    rateTheAnswerView.visibility = View.VISIBLE
                }
                shouldInitiateClarification++
            }

            "RATE_ANSWER" -> {
                // The rating container appears only when this answer is unrated and the keyboard
                // is hidden. The input bar is always hidden.
                adapter.removeItemByIdAndNotify(2L)
                adapter.removeItemByIdAndNotify(3L)
                progressHeaderViewObject.updateState(4)
                if (!(hasRatedAnswer() || isKeyboardVisible)) rateTheAnswerView.visibility =
                    View.VISIBLE
                sendMessageEditTextContainerLayout.visibility = View.GONE
            }

            "TUTORS_REVIEWING" -> {
                progressHeaderViewObject.updateState(3)
                adapter.removeItemByIdAndNotify(2L)
                adapter.removeItemByIdAndNotify(3L)
                sendMessageEditTextContainerLayout.visibility = View.VISIBLE
            }

            "user_clarification_resolved" -> {
                // Re-renders with this name as the state. It is neither blank nor closed, so
                // answers and clarifications are processed. Cells 6 and 4 are then removed.
                convertQAInfoForRendering("user_clarification_resolved")
                adapter.removeItemByIdAndNotify(6L)
                adapter.removeItemByIdAndNotify(4L)
                sendMessageEditTextContainerLayout.visibility = View.GONE
                rateTheAnswerView.visibility = View.GONE
                progressHeaderViewObject.updateState(4)
            }

            "close_interaction" -> {
                // Removes the same cells as a resolved clarification but without re-rendering the
                // threads.
                progressHeaderViewObject.updateState(4)
                adapter.removeItemByIdAndNotify(6L)
                adapter.removeItemByIdAndNotify(4L)
                sendMessageEditTextContainerLayout.visibility = View.GONE
                rateTheAnswerView.visibility = View.GONE
            }
        }
    }

    private fun hideAllExternalViews() {
        sendMessageEditTextContainerLayout.visibility = View.GONE
        rateTheAnswerView.visibility = View.GONE
        resubmittedBanner.visibility = View.GONE
        needsRevisionBanner.visibility = View.GONE
        reviewIssuesContainerLayout.visibility = View.GONE
    }

    /**
     * Clears the whole list first, so only the intro cell remains. The position passed to
     * notifyItemInserted is size - 1, which is 0 here.
     */
    private fun insertIntroduceFeatureSystemMessage() {
        val introduceFeatureSystemMessage = STIMessage()
        introduceFeatureSystemMessage.type = 14
        introduceFeatureSystemMessage.text =
            requireContext().getString(R.string.introduce_feature_to_users_message)
        introduceFeatureSystemMessage.id = 1L
        clearMessages()
        synchronized(this) {
            messages.add(0, introduceFeatureSystemMessage)
        }
        notifyItemInserted(messages.size - 1)
    }

    /**
     * Added once and only when absent. Its timestamp needs questionAskedDate.
     */
    private fun insertIncludeAdditionalInfoSystemMessage() {
        val includeAdditionalInfoSystemMessage = STIMessage()
        includeAdditionalInfoSystemMessage.id = 3L
        includeAdditionalInfoSystemMessage.type = 14
        includeAdditionalInfoSystemMessage.text =
            requireContext().getString(R.string.include_additional_info_system_message)
        includeAdditionalInfoSystemMessage.timeStampText =
            getReadableStringFromDate(questionAskedDate!!)
        if (adapter.getItemPositionById(3L) ==
            -1
        ) {
            addToMessagesList(includeAdditionalInfoSystemMessage)
            notifyItemInserted(messages.size - 1)
            stiRecyclerView.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * Type 15 cell with no text. It is added once and opens the additional-info screen when
     * clicked.
     */
    private fun insertAddToMyQuestionCell() {
        val addToMyQuestionCell = STIMessage()
        addToMyQuestionCell.id = 2L
        addToMyQuestionCell.type = 15
        if (adapter.getItemPositionById(2L) == -1) {
            addToMessagesList(addToMyQuestionCell)
            notifyItemInserted(messages.size - 1)
            stiRecyclerView.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * Type 17 cell, added once.
     */
    private fun insertDottedLineSeparatorCell() {
        val separatorCell = STIMessage()
        separatorCell.id = 6L
        separatorCell.type = 17
        if (adapter.getItemPositionById(6L) == -1) {
            addToMessagesList(separatorCell)
            notifyItemInserted(messages.size - 1)
            stiRecyclerView.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * When no text is given, the string resource is used. The cell is added only when no cell 4
     * exists.
     */
    private fun insertAskForClaritySystemMessage(messageText: String? = null) {
        val askForClarityCell = STIMessage()
        askForClarityCell.id = 4L
        askForClarityCell.type = 14
        messageText?.let {
            askForClarityCell.text = messageText
        }
            ?: run {
                askForClarityCell.text = requireContext().getString(R.string.ask_for_clarity_system_message)
            }

        if (adapter.getItemPositionById(4L) == -1) {
            addToMessagesList(askForClarityCell)
            notifyItemInserted(messages.size - 1)
            stiRecyclerView.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * Always appends a type 12 cell and returns its index. A thread without a date shows
     * "Sending...", as the one built in sendMessageClicked does, until onEvent(QACommentEvent)
     * replaces the cell.
     */
    fun insertUserCommentCell(qaThread: QAThread): Int {
        val commentCell = STIMessage()
        commentCell.id = qaThread.getThreadId()
        commentCell.text = qaThread.displayText!!
        if (qaThread.dateWithTimezone != null) {
            commentCell.timeStampText =
                getReadableStringFromDate(qaThread.dateWithTimezone)
        } else {
            commentCell.timeStampText = "Sending..."
        }
        commentCell.profileImage = qaThread.getUser()!!.profilePictureUrl!!
        commentCell.type = 12
        addToMessagesList(commentCell)
        val position: Int = messages.size - 1
        notifyItemInserted(position)
        stiRecyclerView.scrollToPosition(position)
        return position
    }

    /**
     * Added once, with a timestamp taken from questionAskedDate.
     */
    private fun insertTutorsHaveTroubleAnsweringCell() {
        val tutorsHaveTroubleAnsweringSystemMessage = STIMessage()
        tutorsHaveTroubleAnsweringSystemMessage.id = 8L
        tutorsHaveTroubleAnsweringSystemMessage.type = 14
        tutorsHaveTroubleAnsweringSystemMessage.text =
            requireContext().getString(R.string.tutors_have_trouble_answering)
        tutorsHaveTroubleAnsweringSystemMessage.timeStampText =
            getReadableStringFromDate(questionAskedDate!!)
        if (adapter.getItemPositionById(8L) ==
            -1
        ) {
            addToMessagesList(tutorsHaveTroubleAnsweringSystemMessage)
            notifyItemInserted(messages.size - 1)
            stiRecyclerView.scrollToPosition(messages.size - 1)
        }
    }

    /**
     * A failure closes the loading dialog and shows a toast only while the dialog is up. A success
     * for LOG_TAG stores document info and status, refreshes qaItem and the latest answer's
     * author, may resume a pending download, and then requests the lifecycle state.
     */
    fun onEvent(event: QAFullViewEvent) {
        if (questionLoadingProgressDialog.isShowing && !event.success) {
            questionLoadingProgressDialog.dismiss()
            Toast.makeText(requireContext(), "Failed to load question", Toast.LENGTH_SHORT)
                .show()
        }
        if (event.success) {
            if (event.questionData!!.screen == LOG_TAG) {
                val atdDocInfoResponse = event.questionData!!.atdDocInfoResponse
                if (null != atdDocInfoResponse) {
                    val atdDocInfo =
                        ATDDocInfo(
                            atdDocInfoResponse.dbFilename,
                            atdDocInfoResponse.documentTitle!!,
                            atdDocInfoResponse.documentUrl!!,
                            atdDocInfoResponse.pageNum
                        )
                    qaInfoViewModel.atdDocInfo = atdDocInfo
                }
                derivedQuestionStatus = event.questionData!!.question.derivedQuestionStatus
                qaInfoViewModel.questionStatus = derivedQuestionStatus
                var isNewerQuestionData = false
                // Inside this branch the screen already equals LOG_TAG, so the block runs for
                // every handled event.
                if (event.questionData!!.screen == LOG_TAG || event.questionData!!.isFromPolling) {
                    if (event.questionData!!.questionId == qaItem!!.questionId) {
                        val qa = CurrentUser.get().getFullQuestion(qaItem)
                        if (null != qa && false == qa.threadsList.isEmpty()) {
                            qaItem = qa
                            if (qaInfoViewModel.questionId != null &&
                                qaInfoViewModel.questionId!! == -1L
                            ) {
                                qaInfoViewModel.questionId = qaItem!!.questionId
                            }
                            latestAnswerThreadId = qaItem!!.answerThreadId
                            findAuthorOfLatestAnswerThreadId(latestAnswerThreadId)
                        }
                        // The download resumes only after an explicit refresh that is not an
                        // initial load and while an attachment is pending.
                        if (!event.questionData!!.isFromPolling &&
                            event.questionData!!.questionId == qaItem!!.questionId &&
                            null != currentlyClickedAttachment &&
                            !event.questionData!!.isInitialLoad
                        ) {
                            downloadAttachmentAction()
                        }
                    }
                }

                // The data counts as newer when there is no previous object or the previous
                // compares lower. For example, compareTo returns -1 gives true, and 0 gives false.
                isNewerQuestionData = if (null != lastReceivedQuestionDataObject) {
                    var returnValue = false
                    val comparableResult =
                        lastReceivedQuestionDataObject!!.compareTo(event.questionData!!)
                    if (comparableResult < 0) returnValue = true
                    returnValue
                } else {
                    true
                }
                lastReceivedQuestionDataObject = event.questionData
                qaInfoViewModel.questionCategoryId = (
                    event.questionData!!.amplitudeEventProperties.questionCategoryId
                )
                qaInfoViewModel.questionCategoryName = (
                    event.questionData!!.amplitudeEventProperties.questionCategoryName
                )
                // The newness flag computed above is handed to the lifecycle callback along with
                // screenName.
                RestClient.get()
                    .getQAService()
                    .getQuestionLifeCycleState(qaItem!!.questionId)
                    .enqueue(
                        QuestionLifeCycleStateCallback(
                            screenName,
                            isNewerQuestionData
                        )
                    )
            }
        }
    }

    /**
     * The blocking dialog appears only on entering WAIT_FOR_CLARIFICATION, because the previous
     * response is compared and a null previous response counts as an entry. Its OK button finishes
     * the activity.
     */
    fun onEvent(event: QuestionLifeCycleStateEvent) {
        if (event.success) {
            if (event.response?.mainState == "WAIT_FOR_CLARIFICATION" &&
                lastReceivedLifeCycleObject?.mainState != "WAIT_FOR_CLARIFICATION"
            ) {
                MaterialDialog.Builder(requireContext())
                    .title(R.string.wait_for_clarification_status_message_title)
                    .content(R.string.wait_for_clarification_status_message_content)
                    .positiveText(android.R.string.ok)
                    .onPositive { dialog, which ->
                        requireActivity().finish()
                        dialog.dismiss()
                    }.cancelable(false).show()
            }

            // The state is treated as newer unless the previous response compares equal or higher.
            var isNewerLifeCycleState = true
            if (null != lastReceivedLifeCycleObject) {
                val comparableResult = lastReceivedLifeCycleObject!!.compareTo(
                    event.response!!
                )
                if (comparableResult >= 0) isNewerLifeCycleState = false
            }
            lastReceivedLifeCycleObject = event.response!!
            // Requires the response to carry a state.
            lastSeenLifeCycleState = event.response!!.state!!
            qaInfoViewModel.lastSeenLifeCycleState = lastSeenLifeCycleState
            // The author is refreshed before rendering, because the comment filters compare
            // against authorIdOfLatestAnswer.
            findAuthorOfLatestAnswerThreadId(latestAnswerThreadId)
            // Requires a derived status, either from the arguments or from a full-view event.
            processQuestionState(
                derivedQuestionStatus!!,
                event,
                event.hasQAResponseChanged,
                isNewerLifeCycleState
            )
        }
        // Dismissed whether or not the request succeeded.
        if (questionLoadingProgressDialog.isShowing) {
            questionLoadingProgressDialog.dismiss()
        }
    }

    /**
     * On success, the cell found by event.id is replaced with a type 12 cell built from the server
     * thread. If no cell has that id, nothing is replaced. Answer comments are also reported to
     * analytics. On failure, the cell's timestamp becomes "Failed to send."
     */
    fun onEvent(event: QACommentEvent) {
        if (event.success) {
            val temp = STIMessage()
            temp.text = event.thread!!.displayText!!
            temp.type = 12
            temp.id = event.thread!!.getThreadId()
            temp.timeStampText = getReadableStringFromDate(
                event.thread!!.dateWithTimezone
            )
            temp.profileImage = event.thread!!.getUser()!!.profilePictureUrl!!
            val position: Int = adapter.getItemPositionById(event.id)
            if (position != -1) {
                messages[position] = temp
                notifyItemChanged(position)
            }
            if (event.isCommentForAnswer) {
                // Track Amplitude Event
                val properties: MutableMap<String, String> = HashMap()
                properties["Question Id"] = lastReceivedQuestionDataObject?.questionId.toString()
                properties["content_id"] = event.thread?.getThreadId().toString()
                properties["questionCategoryId"] =
                    lastReceivedQuestionDataObject?.amplitudeEventProperties?.questionCategoryId.toString()
                properties["questionCategoryName"] =
                    lastReceivedQuestionDataObject?.amplitudeEventProperties?.questionCategoryName.toString()
                properties["Question Type"] = "UQ-Non ATD"
                properties["Clarification Requested"] =
                    event.doesCommentInitiateClarityRequest.toString()
                MyApplication.getAnalyticsTracker()
                    .trackAmplitudeEvent("Question Commented", properties)
            }
        } else {
            val position: Int = adapter.getItemPositionById(event.id)
            if (position != -1) {
                // Requires the cell at that index to be an STIMessage.
                val commentCell = messages[position] as STIMessage
                commentCell.timeStampText = "Failed to send."
                notifyItemChanged(position)
            }
        }
    }

    /**
     * With a tutor name, cell 5 (type 16) is inserted or replaced and the last seen state is
     * shown. In every other case the view falls back to "FINDING_TUTORS", and the default "Tutor"
     * text is never inserted.
     */
    fun onEvent(event: ViewedByExpertEvent) {
        val tutorFoundCell: STIMessage = STIMessage()
        tutorFoundCell.text = "Tutor"
        tutorFoundCell.id = 5L
        tutorFoundCell.type = 16
        if (event.success) {
            if (!event.tutorName.isNullOrBlank()) {
                tutorFoundCell.text = event.tutorName!!
                if (false == (event.lockedByTutorSince.isNullOrBlank())) {
                    tutorFoundCell.timeStampText = getReadableStringFromDate(
                        event.lockedByTutorSince
                    )
                }

                val position: Int =
                    adapter.getItemPositionById(5L)
                if (position == -1) {
                    addToMessagesList(tutorFoundCell)
                    notifyItemInserted(messages.size - 1)
                } else {
                    messages[position] = tutorFoundCell
                    notifyItemChanged(position)
                }
                updateView(lastSeenLifeCycleState)
                return
            }
        }

        updateView("FINDING_TUTORS")
    }

    /**
     * Refreshes the question with the loading dialog, then applies the matching clarification
     * view. Any other action only triggers the refresh.
     */
    fun onEvent(event: ClarifyOrResolveQuestionEvent) {
        if (event.success) {
            fetchQuestionFullViewOnce()

            if (event.actionRequested == "user_clarification_requested") {
                updateView("user_clarification_requested")
            } else if (event.actionRequested == "user_clarification_resolved") {
                updateView("user_clarification_resolved")
            }
        }
    }

    /**
     * Binds the shared LiveData states to this view's lifecycle. Only LOADING_COMPLETE acts,
     * except for auto-clarification, which also handles LOADING_ERROR.
     */
    private fun setUpObservers() {
        qaInfoViewModel.userClarificationStateLiveData
            .observe(viewLifecycleOwner, Observer {
                if (it == qaInfoViewModel.LOADING_COMPLETE) {
                    fetchQuestionFullViewOnce()
                    updateView("user_clarification_requested")
                }
            })

        qaInfoViewModel.closeStudentTutorInteractionStateLiveData
            .observe(viewLifecycleOwner, Observer {
                if (it == qaInfoViewModel.LOADING_COMPLETE) {
                    fetchQuestionFullViewOnce(true)
                    updateView("close_interaction")
                }
            })

        // The pair holds a loading state and the rating direction. On completion the activity
        // finishes with RESULT_OK and "isRatingPositive".
        qaInfoViewModel.returnToRatingModel.observe(viewLifecycleOwner, Observer {
            if (it.first == qaInfoViewModel.LOADING_COMPLETE) {
                val activity = requireActivity()
                val returnIntent = Intent()
                val bundle = Bundle()
                bundle.putBoolean(
                    "isRatingPositive",
                    it.second
                )
                returnIntent.putExtras(bundle)
                activity.setResult(Activity.RESULT_OK, returnIntent)
                activity.finish()
            }
        })

        qaInfoViewModel.autoClarificationStateLiveData
            .observe(viewLifecycleOwner, Observer {
                if (it == qaInfoViewModel.LOADING_COMPLETE) {
                    fetchQuestionFullViewOnce(true)
                    updateView("user_clarification_requested")
                    // Reset after handling, because LiveData gives a new observer its last value
                    // and would otherwise repeat this action.
                    qaInfoViewModel.autoClarificationStateLiveData.value =
                        qaInfoViewModel.LOADING_NOT_STARTED
                } else if (it == qaInfoViewModel.LOADING_ERROR) {
                    updateView("RATE_ANSWER")
                    qaInfoViewModel.autoClarificationStateLiveData.value =
                        qaInfoViewModel.LOADING_NOT_STARTED
                }
            })
    }

    /**
     * Raw string events only open the input bar, and only for "askForClarityClicked".
     */
    fun onEvent(event: String) {
        if (event == "askForClarityClicked") {
            sendMessageEditTextContainerLayout.visibility = View.VISIBLE
        }
    }

    fun onEvent(event: ReplaceAnswerEvent) {
        if (event.submitted) {
            updateView("question_resubmitted")
        }
    }

    /**
     * Only downloads started from this screen are handled. The salt is stored before the
     * attachment is opened.
     */
    fun onEvent(event: QAAttachmentDLEvent) {
        if (event.screen == logTag) {
            CurrentUser.get().addSaltToAttachment(
                qaItem,
                currentlyClickedThreadId,
                currentlyClickedAttachment
            )
            downloadProgressDialog.dismiss()
            openAttachment()
        }
    }

    /**
     * A failure message equal to loadAttachmentFail offers to open the question URL in an external
     * viewer.
     */
    fun onEvent(event: SnackbarEvent) {
        if (event.screen == logTag) {
            if (downloadProgressDialog.isShowing) {
                downloadProgressDialog.dismiss()
            }
            if (event.message == loadAttachmentFail) {
                MaterialDialog.Builder(requireContext())
                    .content(R.string.attachment_fail_popup)
                    .contentLineSpacing(1.618f).positiveText(R.string.take_me_there)
                    .negativeText(R.string.no_im_good)
                    .onPositive { dialog, which ->
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(QAUtils.getQuestionUrl(qaItem))
                            )
                        )
                    }
                    .show()
            }
        }
    }

    /**
     * A successful rating hides the container for good, until some later updateView shows it
     * again.
     */
    fun onEvent(event: ContentRatingEvent) {
        if (event.success) {
            rateTheAnswerView.visibility = View.GONE
        }
    }

    /**
     * Rebinds the clicked cell so the adapter can redraw it.
     */
    override fun cellClicked(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Example: "doc?focusQaId=123&x" matches "focusQaId=123", whose trailing digits "123" go into
     * the intent. "focusQaId=" with no digits matches the first pattern but not the second, so the
     * error toast appears.
     */
    override fun onDocumentSourceLinkClicked(
        documentId: Long,
        documentUrl: String,
        pageNum: Int
    ) {
        val focusQaFindingRegex = Regex("focusQaId=[0-9]*")
        val focusQaFinding =
            focusQaFindingRegex.find(documentUrl)
        if (null != focusQaFinding && focusQaFinding.groups.isNotEmpty()) {
            val focusQaIdRegex = Regex("[0-9]+\$")
            val qaFocusId = focusQaIdRegex.find(focusQaFinding.groups[0]!!.value)
            if (null != qaFocusId && qaFocusId.groups.isNotEmpty()) {
                val qaIdToFocus: String? = qaFocusId.groups[0]!!.value
                val focusQADocumentId: String? =
                    if (qaIdToFocus.isNullOrBlank()) qaItem?.questionId.toString() else qaIdToFocus
                val intent =
                    Intent(requireContext(), DocumentActivity::class.java)
                intent.putExtra("documentId", documentId.toString())
                intent.putExtra("focusQAId", focusQADocumentId)
                intent.putExtra("pageNum", pageNum)

                startActivity(intent)
                return
            }
        }

        showUnableToOpenATDDocSourceError()
    }

    private fun showUnableToOpenATDDocSourceError() {
        Toast.makeText(
            requireContext(),
            "Unable to open the source at the moment, please try again later",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Targets the question thread, or the answer thread once the status is "Answered". The time in
     * milliseconds serves as a temporary thread id, which comes back as event.id and finds the
     * cell to replace.
     */
    private fun sendMessageClicked(commentText: String) {
        if (commentText.isBlank()) {
            return
        }

        var questionId = qaItem!!.questionId
        // Requires the question thread to have been rendered, since only convertQAInfoForRendering
        // sets this id.
        var threadId = qaInfoViewModel.questionThreadId!!
        var isAnswerComment = false

        if (derivedQuestionStatus == "Answered") {
            threadId = answerThreadId
            isAnswerComment = true
        }

        val userThread = QAThread()
        // Temporary id shared by the cell, the cached comment and the callback.
        userThread.setThreadId(System.currentTimeMillis())
        userThread.displayText = commentText
        userThread.type = "comment"
        userThread.userId = CurrentUser.get().userInformation.userId

        val user = QAThreadUser()
        user.profilePictureUrl = CurrentUser.get().userInformation.profilePhoto
        user.username = CurrentUser.get().userInformation.username
        userThread.setUser(user)

        insertUserCommentCell(userThread)
        CurrentUser.get().addComment(questionId, threadId, userThread)
        RestClient.get()
            .getQAService()
            .postComment(questionId, threadId, commentText)
            .enqueue(QACommentCallback(userThread, userThread.getThreadId(), isAnswerComment, false))
    }

    /**
     * The click is always recorded, but the download starts only when the user may view the
     * question.
     */
    override fun attachmentClicked(attachment: QAAttachment, threadId: Long) {
        currentlyClickedAttachment = attachment
        currentlyClickedThreadId = threadId
        if (CurrentUser.get().canViewQuestion(qaItem)) {
            downloadAttachmentAction()
        }
    }

    override fun addToMyQuestionCellClicked() {
        // Only acts when hosted by StudentTutorInteractionActivity. Both view model ids must
        // already be set.
        if (activity is StudentTutorInteractionActivity) {
            (activity as StudentTutorInteractionActivity)
                .showIncludeAdditionalInfoFragment(
                    qaInfoViewModel.questionId!!,
                    qaInfoViewModel.questionThreadId!!
                )
        }
    }

    /**
     * Removes the first cell only when it is the intro cell with id 1, and stores the choice so
     * the intro is not added again.
     */
    override fun clearIconClicked() {
        val item: STICellInterface = messages[0]
        if (item.itemId == 1L) {
            messages.remove(item)
            adapter.notifyItemRemoved(0)
            PreferencesManager.get().setShouldShowIntroStiCell(false)
        }
    }

    /**
     * Passes answerThreadId, the last answer thread walked, as the rated answer.
     */
    override fun ratingOptionClicked(like: Boolean) {
        (activity as StudentTutorInteractionActivity).showAnswerRatingDetailViewFragment(
            like,
            qaItem!!.questionId,
            answerThreadId
        )
    }

    /**
     * A downloaded attachment with a salt opens directly. Without a salt, the stored salt is
     * looked up: an empty result means download again, otherwise the salt is attached and the file
     * opened. An attachment not yet downloaded is always fetched.
     */
    protected fun downloadAttachmentAction() {
        if (CurrentUser.get().hasDownloadedQAAttachment(currentlyClickedAttachment)) {
            if (currentlyClickedAttachment!!.salt != null &&
                currentlyClickedAttachment!!.salt.length != 0
            ) {
                openAttachment()
            } else {
                val attachmentSalt = CurrentUser.get().getAttachmentSalt(
                    qaItem,
                    currentlyClickedThreadId,
                    currentlyClickedAttachment
                )
                if (attachmentSalt!!.length == 0) {
                    startAttachmentDownload()
                } else {
                    currentlyClickedAttachment!!.salt = attachmentSalt
                    openAttachment()
                }
            }
        } else {
            startAttachmentDownload()
        }
    }

    /**
     * Deletes any local copy, shows the progress dialog and requests download info. The outcome
     * returns as QAAttachmentDLEvent or SnackbarEvent tagged with logTag.
     */
    private fun startAttachmentDownload() {
        QAUtils.deleteAttachment(currentlyClickedAttachment)
        downloadProgressDialog.setContent(R.string.loading_attachment)
        if (!downloadProgressDialog.isShowing) {
            downloadProgressDialog.show()
        }

        val callback =
            GetAttachmentDLInfoCallback(
                logTag,
                loadAttachmentFail,
                loadAttachmentFail,
                currentlyClickedAttachment,
                downloadProgressDialog
            )
        RestClient.get()
            .getQAService()
            .getAttachmentDownloadInfo(currentlyClickedAttachment?.attachmentId.toString())
            .enqueue(callback)
    }

    /**
     * The id is stored in the session and the PDF library initialised before the viewer opens. The
     * path and password come from QAUtils for this attachment.
     */
    private fun openAttachment() {
        SessionInfo.get().setQaAttachmentId(currentlyClickedAttachment!!.attachmentId)
        // init the pdf lib
        Global.Init(ContextWrapper(requireContext()))
        val intent =
            Intent(activity as Context?, QAAttachmentViewActivity::class.java)
        val path = QAUtils.getAttachmentPath(currentlyClickedAttachment)
        intent.putExtra("id", qaItem!!.questionId)
        intent.putExtra("PDFPath", path)
        intent.putExtra("PDFPswd", QAUtils.generateAttachmentPassword(currentlyClickedAttachment))
        intent.putExtra(
            "attachment_name",
            currentlyClickedAttachment!!.filename
        )
        startActivity(intent)
        MyApplication.getAnalyticsTracker().trackScreenView(
            screenName,
            currentlyClickedAttachment!!.attachmentId
        )
    }

    /**
     * Also scrolls to the inserted index, so new cells come into view.
     */
    @Synchronized
    private fun notifyItemInserted(position: Int) {
        adapter.notifyItemInserted(position)
        stiRecyclerView.scrollToPosition(position)
    }

    @Synchronized
    fun notifyItemChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }

    @Synchronized
    private fun notifyDataSetChanged() {
        adapter.notifyDataSetChanged()
    }

    @Synchronized
    private fun clearMessages() {
        messages.clear()
    }

    @Synchronized
    private fun addToMessagesList(systemMessage: STICellInterface) {
        messages.add(systemMessage)
    }

    /**
     * A null timestamp gives an empty string instead of a formatted relative time.
     */
    private fun getReadableStringFromDate(timestamp: String?): String {
        return timestamp?.let {
            TimeUtils.formatRelativeDateTime(TimeUtils.getDate(it)).toString()
        } ?: ""
    }

    /**
     * True when any answer thread holds a rating whose typeId equals latestAnswerThreadId.
     */
    private fun hasRatedAnswer(): Boolean {
        for (thread: QAThread in qaItem!!.threadsList) {
            if (thread.type == "answer" &&
                thread.answerRatings != null &&
                !thread.answerRatings!!.ratingInfoList.isNullOrEmpty()
            ) {
                for (rating in thread.answerRatings!!.ratingInfoList!!) {
                    if (rating.typeId != null && rating.typeId == latestAnswerThreadId) return true
                }
            }
        }
        return false
    }

    /**
     * The last matching answer thread wins. With no match, the previous author id is kept.
     */
    private fun findAuthorOfLatestAnswerThreadId(latestAnswerThreadId: Long) {
        for (thread: QAThread in qaItem!!.threadsList) {
            if (thread.type == "answer" && thread.getThreadId() == latestAnswerThreadId) {
                authorIdOfLatestAnswer = thread.userId
            }
        }
    }

    /**
     * A successful passback must carry a "questionText" string. It becomes the toolbar title, and
     * the question is fetched again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == RequestCodes.MOD_PASSBACK_REQUEST_CODE &&
            resultCode == Activity.RESULT_OK
        ) {
            val questionText: String = data?.extras?.get("questionText") as String
            toolbar.title = questionText
            fetchQuestionFullViewOnce()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Consumed by the layout listener on the next downward move of the input bar.
     */
    override fun onKeyboardBackPressed() {
        onBackPressed = true
    }

    companion object {
        /**
         * LOG_TAG tags full-view requests. screenName goes to the adapter, the lifecycle callback
         * and screen tracking.
         */
        const val LOG_TAG = "STI_QA_Fragment"
        const val screenName = "STI_QAView"

        /**
         * @param qaItem The QA model to use for the view
         */
        @JvmStatic
        fun newInstance(qaItem: QuestionModel, lifeCycleState: String): StudentTutorInteractionFragment {
            // onCreate reads qaItem back under the key "qaItem".
            val fragment = StudentTutorInteractionFragment()
            val args = Bundle()
            args.putParcelable("qaItem", qaItem)
            args.putString("lifeCycleState", lifeCycleState)
            fragment.arguments = args
            return fragment
        }
    }
}
