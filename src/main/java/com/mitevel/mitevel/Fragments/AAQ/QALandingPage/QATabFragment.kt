/*
 * Renders one question page tab entirely from states pushed by a view model shared with the host
 * activity. onCreateView inflates the binding, builds two reusable progress dialogs, mounts a
 * Compose billing-problem sheet and starts observing the view model. handleUIState sends each
 * state to a handler. The handlers that draw the page call showQuestion, then the answer
 * renderers, then configureBottomView, so each handler's own click listeners replace those set
 * earlier. User actions go back to the view model (attachment taps, unlocks) or launch activities;
 * an OK result from those activities asks the view model to refresh or finish login. The binding
 * is null between views, and every view write is guarded by binding?.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.app.Activity.RESULT_OK
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Activities.QA.QAAttachmentViewActivity
import com.mitevel.mitevel.Activities.QA.QALandingPage.NewQAFullViewActivity
import com.mitevel.mitevel.Adapters.QA.QALandingPage.CommentsAdapter
import com.mitevel.mitevel.Adapters.QA.QALandingPage.OtherAnswersAdapter
import com.mitevel.mitevel.Adapters.QA.QALandingPage.PreviewAttachmentsAdapter
import com.mitevel.mitevel.Fragments.ReportContentFragment
import com.mitevel.mitevel.Models.QA.QAThreadObject
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTabModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.Utils.Content.QAUtils
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.Views.DashedLineItemDecorator
import com.mitevel.mitevel.Utils.Views.ExtraSpaceItemDecorator
import com.mitevel.mitevel.Utils.loadBlurText
import com.mitevel.mitevel.Utils.loadHTMLText
import com.mitevel.mitevel.Utils.normalizeForLatexTextView
import com.mitevel.mitevel.Utils.setLinkSpannableText
import com.mitevel.mitevel.Utils.showErrorMessage
import com.mitevel.mitevel.Utils.showTooltipMessage
import textutils.ellipsize
import com.mitevel.mitevel.ViewModels.QALandingViewModel
import com.mitevel.mitevel.ViewModels.QALandingViewModel.QATabViewState
import com.mitevel.mitevel.ViewModels.ReportContentViewModel
import com.mitevel.mitevel.databinding.FragmentQaTabBinding
import com.mitevel.mitevel.ui.openCourseActivity
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.radaee.pdf.Global

class QATabFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Handlers reach views through binding?.let,
     * so a state that arrives while no view exists changes no views.
     */
    private var binding: FragmentQaTabBinding? = null
    /**
     * Scoped to the activity, so the same instance and its last state outlive this fragment's
     * views.
     */
    private val qaLandingViewModel: QALandingViewModel by activityViewModels()
    /**
     * Indeterminate and reused for several messages through setContent (preview, unlocking,
     * attachment loading). Only state handlers dismiss it.
     */
    private var progressDialog: MaterialDialog? = null
    /**
     * Determinate bar that UpdateAttachmentProgressState values are written into directly.
     */
    private var downloadProgressDialog: MaterialDialog? = null
    /**
     * Drives the DunningStateBottomSheet. launchSubscription sets it to true, and the sheet's
     * dismiss callback resets it to false. The sheet only gets the read-only view below.
     */
    private val _showDunningStateMutableLiveData = MutableLiveData<Boolean>(false)
    private val showDunningStateLiveData: LiveData<Boolean> = _showDunningStateMutableLiveData

    /**
     * The launchers are field initializers so they are registered before the fragment is created.
     * An OK result from the premium purchase screen reloads the tab. Any other result leaves the
     * current state on screen.
     */
    private val subscriptionResultCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                qaLandingViewModel.refreshQATab()
            }
        }
    /**
     * Same contract as the subscription launcher, for the unlock purchase screen opened by
     * showPurchaseScreen.
     */
    private val purchaseUnlocksResultCallback: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                qaLandingViewModel.refreshQATab()
            }
        }
    /**
     * A successful login is reported to the view model as a login event rather than a plain
     * refresh.
     */
    private val loginActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                qaLandingViewModel.onLoginResultOK()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered in onCreateView against the view's lifecycle, so each new
        // view receives the latest state. Handlers that touch views still go through binding?.
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQaTabBinding.inflate(inflater, container, false)
        // Runs on every new view. It replaces the previous dialogs and needs an attached context.
        initDialogs()
        binding?.dunningStateView?.apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when the
            // view is destroyed, not merely detached from its window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MiteVelAppTheme {
                    // The sheet reads the flag LiveData. The dismiss lambda is remembered with the
                    // fragment as key, so recompositions keep passing the same callback instance.
                    DunningStateBottomSheet(
                        "Question",
                        getString(R.string.subscription_starts_after_update_unlock_question),
                        showDunningStateLiveData,
                        remember(this@QATabFragment) { { _showDunningStateMutableLiveData.value = false } }
                    )
                }
            }
        }
        // Observation starts only after the binding exists, so every delivered state finds
        // inflated views.
        setUpViewModel()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //Clear binding when fragment is detached from screen
        binding = null
        // The dialog is dropped along with the view because initDialogs builds a fresh one for the
        // next view.
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun initDialogs() {
        // progress(true, 0) makes it a spinner. cancelable(false) keeps back and outside taps from
        // closing it, so it stays up until a result state arrives.
        progressDialog = MaterialDialog.Builder(requireContext())
            .content(R.string.loading_preview)
            .progress(true, 0)
            .cancelable(false)
            .build()
        // progress(false, 100, false) makes a bar with a maximum of 100. It starts at 0 in
        // handleStartAttachmentDownloadState.
        downloadProgressDialog = MaterialDialog.Builder(requireContext())
            .title(R.string.attachment_download_progress)
            .content(R.string.please_wait)
            .progress(false, 100, false)
            .cancelable(false)
            .build()
    }

    private fun setUpViewModel() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a later view
        // registers a new one.
        qaLandingViewModel.qaTabViewStateLiveData.observe(viewLifecycleOwner) {
            handleUIState(it)
        }
    }

    private fun handleUIState(state: QATabViewState) {
        // Five states (subscribe for full access, ask, subscribe to view, unlock, purchase) draw a
        // locked or empty page, and one draws the unlocked answer. The rest drive dialogs,
        // snackbars or navigation. Data-carrying states are matched with is and singleton states
        // by equality.
        when (state) {
            is QATabViewState.SubscribeForFullAccessState -> handleSubscribeForFullAccessState(state)
            is QATabViewState.LoadedAskANewQuestionState -> handleLoadedAskANewQuestionState(state)
            is QATabViewState.SubscribeToViewAnswerState -> handleSubscribeToViewAnswerState(state)
            is QATabViewState.UnlockToViewAnswerState -> handleUnlockToViewAnswerState(state)
            is QATabViewState.PurchaseUnlocksState -> handlePurchaseUnlocksState(state)

            is QATabViewState.LoadedUnlockedAnswerState -> handleLoadedUnlockedAnswerState(state)
            is QATabViewState.OpenAttachmentState -> handleOpenAttachment(state)
            is QATabViewState.OpenFileOnWebState -> handleOpenFileOnWeb(state)

            QATabViewState.LoadingDialogState -> handleLoadingDialogState()
            QATabViewState.FailedLoadQuestionDataErrorState -> handleFailedLoadQuestionDataErrorState()
            QATabViewState.StartDownloadAttachmentState -> handleStartAttachmentDownloadState()
            is QATabViewState.UpdateAttachmentProgressState -> handleUpdateAttachmentProgressState(
                state
            )

            QATabViewState.FailedDownloadAttachmentErrorState -> handleFailedDownloadAttachmentErrorState()
            QATabViewState.UnlockFailErrorState -> handleUnlockFailErrorState()
            is QATabViewState.OpenSubscribePage -> {
                // This state always passes isUserLoggedIn = true, so it can only end in the
                // dunning sheet or the purchase screen, never the login screen.
                launchSubscription(
                    isUserLoggedIn = true,
                    isSubscriptionInDunningState = state.isSubscriptionInDunningState
                )
            }
        }
    }

    /**
     * The question is shown with no answer area. The no-answer unlock button, the question flag
     * and the bottom bar all lead to launchSubscription with the state's login and dunning flags.
     */
    private fun handleSubscribeForFullAccessState(state: QATabViewState.SubscribeForFullAccessState) {
        showQuestion(state.questionTabModel, state.questionThread, state.canViewQuestion)
        binding?.let { binding ->
            binding.layoutMainAnswer.greenLine.visibility = View.GONE
            binding.layoutMainAnswer.clAnswer.visibility = View.GONE
            binding.layoutMainAnswer.clNoAnswer.visibility = View.VISIBLE
            binding.layoutMainAnswer.cvAsk.visibility = View.GONE
            binding.layoutMainAnswer.studentReview.visibility = View.GONE
            binding.layoutMainAnswer.noAnswerLayoutUnlock.btnUnlock.text =
                getString(R.string.subscribe_full_access)
            binding.layoutMainAnswer.noAnswerLayoutUnlock.btnUnlock.setOnClickListener {
                launchSubscription(
                    state.isUserLoggedIn,
                    state.isSubscriptionInDunningState
                )
            }
            // This replaces the report-content listener that showQuestion just set on the same
            // chip. That is why showQuestion must run first.
            binding.chFlag.setOnClickListener {
                launchSubscription(
                    state.isUserLoggedIn,
                    state.isSubscriptionInDunningState
                )
            }
        }
        configureBottomView(
            R.string.bottom_view_subscribe_button,
            R.string.bottom_view_subscribe_description
        ) {
            launchSubscription(
                state.isUserLoggedIn,
                state.isSubscriptionInDunningState
            )
        }
    }

    /**
     * No answer exists yet. The ask card is shown, the unlock overlay is hidden, and both the card
     * button and the bottom bar open the ask page with the same source tag.
     */
    private fun handleLoadedAskANewQuestionState(state: QATabViewState.LoadedAskANewQuestionState) {
        showQuestion(state.questionTabModel, state.questionThread, state.canViewQuestion)
        binding?.let { binding ->
            binding.layoutMainAnswer.greenLine.visibility = View.GONE
            binding.layoutMainAnswer.clAnswer.visibility = View.GONE
            binding.layoutMainAnswer.clNoAnswer.visibility = View.VISIBLE
            binding.layoutMainAnswer.cvAsk.visibility = View.VISIBLE
            binding.layoutMainAnswer.studentReview.visibility = View.GONE
            binding.layoutMainAnswer.noAnswerLayoutUnlock.root.visibility = View.GONE
            binding.layoutMainAnswer.btnAsk.setOnClickListener {
                FormUtils.openAskQAPage(requireActivity(), "Scan")
            }
        }
        configureBottomView(
            R.string.bottom_view_ask_button,
            R.string.bottom_view_ask_description
        ) {
            FormUtils.openAskQAPage(requireActivity(), "Scan")
        }
    }

    private fun handleLoadedUnlockedAnswerState(state: QATabViewState.LoadedUnlockedAnswerState) {
        // This state can follow unlockQuestion, which left the progress dialog showing.
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        // Everything is drawn as viewable. The bottom bar and unlock overlay are hidden afterwards
        // because an earlier locked state may have shown them.
        showQuestion(state.questionTabModel, state.questionThread, true)
        showFirstAnswerThread(state.questionTabModel.questionDataObject, state.firstAnswerThread, true)
        showOtherAnswerThreads(state.questionTabModel.questionDataObject, state.answerThreads, true)
        binding?.let { binding ->
            binding.bottomView.root.visibility = View.GONE
            binding.layoutMainAnswer.answerLayoutUnlock.root.visibility = View.GONE
        }
    }

    /**
     * Answers are drawn in their locked form. The other-answers list gets a subscribe message and
     * callback for its locked rows, and the overlay, flag and bottom buttons all go to
     * launchSubscription.
     */
    private fun handleSubscribeToViewAnswerState(state: QATabViewState.SubscribeToViewAnswerState) {
        showQuestion(state.questionTabModel, state.questionThread, false)
        showFirstAnswerThread(state.questionTabModel.questionDataObject, state.firstAnswerThread, false)
        showOtherAnswerThreads(
            state.questionTabModel.questionDataObject, state.answerThreads, false,
            getString(R.string.subscribe_to_view_answer)
        ) {
            launchSubscription(
                state.isUserLoggedIn,
                state.isSubscriptionInDunningState
            )
        }
        binding?.let { binding ->
            binding.layoutMainAnswer.clNoAnswer.visibility = View.GONE
            binding.layoutMainAnswer.clAnswer.visibility = View.VISIBLE
            binding.layoutMainAnswer.cvAsk.visibility = View.GONE
            binding.layoutMainAnswer.answerLayoutUnlock.btnUnlock.text =
                getString(R.string.subscribe_to_view_answer)
            binding.layoutMainAnswer.answerLayoutUnlock.btnUnlock.setOnClickListener {
                launchSubscription(
                    state.isUserLoggedIn,
                    state.isSubscriptionInDunningState
                )
            }
            // As in the full-access state, this overrides the report listener that showQuestion
            // attached to the question flag.
            binding.chFlag.setOnClickListener {
                launchSubscription(
                    state.isUserLoggedIn,
                    state.isSubscriptionInDunningState
                )
            }
        }
        configureBottomView(
            R.string.bottom_view_subscribe_button,
            R.string.bottom_view_subscribe_description
        ) {
            launchSubscription(
                state.isUserLoggedIn,
                state.isSubscriptionInDunningState
            )
        }
    }

    /**
     * The locked list rows, the overlay button and the bottom bar all call unlockQuestion with the
     * same question id.
     */
    private fun handleUnlockToViewAnswerState(state: QATabViewState.UnlockToViewAnswerState) {
        showQuestion(state.questionTabModel, state.questionThread, false)
        showFirstAnswerThread(state.questionTabModel.questionDataObject, state.firstAnswerThread, false)
        showOtherAnswerThreads(
            state.questionTabModel.questionDataObject,
            state.answerThreads,
            false,
            getString(R.string.unlock_to_view_answer)
        ) { unlockQuestion(state.questionTabModel.questionDataObject.questionId) }
        showUnlockButton(state.questionTabModel.questionDataObject.questionId)
        configureBottomView(
            R.string.bottom_view_unlock_button,
            R.string.bottom_view_unlock_description
        ) {
            unlockQuestion(state.questionTabModel.questionDataObject.questionId)
        }
    }

    /**
     * The user has no unlocks left to spend. Every locked control here opens the unlock purchase
     * screen, whose OK result refreshes the tab.
     */
    private fun handlePurchaseUnlocksState(state: QATabViewState.PurchaseUnlocksState) {
        showQuestion(state.questionTabModel, state.questionThread, false)
        showFirstAnswerThread(state.questionTabModel.questionDataObject, state.firstAnswerThread, false)
        showOtherAnswerThreads(
            state.questionTabModel.questionDataObject,
            state.answerThreads,
            false,
            getString(R.string.purchase_unlocks_to_view_answer)
        ) { showPurchaseScreen() }
        showPurchaseButton()
        configureBottomView(
            R.string.bottom_view_purchase_unlock_button,
            R.string.bottom_view_purchase_unlock_description
        ) {
            showPurchaseScreen()
        }
    }

    /**
     * The host activity must be a NewQAFullViewActivity, otherwise the cast throws
     * ClassCastException. A null questionThread renders empty HTML, reports with thread id 0, and
     * skips attachments and comments. The other-answers unlock overlay is hidden here, and later
     * handlers re-show what they need.
     */
    private fun showQuestion(
        qaTabModel: QuestionTabModel,
        questionThread: QAThreadObject?,
        canViewQuestion: Boolean
    ) {
        binding?.let {
            val questionDataObject = qaTabModel.questionDataObject
            (requireActivity() as NewQAFullViewActivity).supportActionBar
                ?.setTitle(CHTextUtils.formatHTMLText(questionDataObject.title))
            it.layoutMainAnswer.otherAnswerLayoutUnlock.root.visibility = View.GONE
            it.groupQuestion.visibility = View.VISIBLE
            it.tvSubject.text = questionDataObject.subject
            it.wvQuestion.loadHTMLText(questionThread?.displayText ?: "")
            it.chFlag.setOnClickListener {
                openReportContentView(
                    questionThread?.threadId ?: 0L,
                    questionDataObject.resourceUrl ?: "",
                    ReportContentViewModel.Companion.Type.QUESTION
                )
            }
            showQuestionTaxonomy(qaTabModel)
            // Any non-null list, even an empty one, makes the attachment group visible. The !!
            // inside the click lambda relies on this block running only when questionThread was
            // non-null.
            questionThread?.attachments?.let { attachments ->
                it.groupAttachments.visibility = View.VISIBLE
                it.rvPreviewAttachments.apply {
                    adapter =
                        PreviewAttachmentsAdapter(canSeeQuestion = canViewQuestion) { attachment ->
                            qaLandingViewModel.onAttachmentClicked(
                                questionDataObject = questionDataObject,
                                threadId = questionThread!!.threadId,
                                attachment = attachment
                            )
                        }.apply {
                            setData(attachments)
                        }
                }
            }
            // Comments show only when the list is non-empty and the question is viewable.
            // Otherwise the comment layout keeps whatever visibility it already had.
            questionThread?.comments?.takeIf { it.isNotEmpty() }?.let { comments ->
                if (canViewQuestion) {
                    it.layoutQuestionComments.root.visibility = View.VISIBLE
                    it.layoutQuestionComments.tvToggleText.text =
                        requireContext().getString(R.string.show_comments, comments.size)
                    // The toggle reads the list's current visibility. Collapsed shows the
                    // show-comments text with the count (for example 3 comments gives the string
                    // formatted with 3) and rotates the icon 180 degrees. Expanded shows the hide
                    // text at 0 degrees.
                    it.layoutQuestionComments.llToggle.setOnClickListener {
                        if (binding!!.layoutQuestionComments.rvComments.visibility == View.VISIBLE) {
                            binding!!.layoutQuestionComments.rvComments.visibility = View.GONE
                            binding!!.layoutQuestionComments.tvToggleText.text =
                                requireContext().getString(R.string.show_comments, comments.size)
                            binding!!.layoutQuestionComments.ivTooltipIcon.rotation = 180f
                        } else {
                            binding!!.layoutQuestionComments.rvComments.visibility = View.VISIBLE
                            binding!!.layoutQuestionComments.tvToggleText.text =
                                requireContext().getString(R.string.hide_comments)
                            binding!!.layoutQuestionComments.ivTooltipIcon.rotation = 0f
                        }
                    }
                    it.layoutQuestionComments.rvComments.apply {
                        // Handlers can run many times against the same view, so the spacing
                        // decoration is added only once; otherwise the gaps would stack.
                        if (itemDecorationCount == 0) addItemDecoration(
                            ExtraSpaceItemDecorator(binding!!.root.context)
                        )
                        // A new adapter each time discards any list from a previous state.
                        adapter = CommentsAdapter().apply {
                            setData(comments)
                        }
                    }
                }
            }
        }
    }

    private fun showQuestionTaxonomy(qaTabModel: QuestionTabModel) {
        binding?.let {
            val taxonomyObject = qaTabModel.taxonomyObject
            // An empty breadcrumb hides the tags. Otherwise the course code is passed to
            // ellipsize with a limit of 8 before being linked.
            if (taxonomyObject.breadcrumb.isEmpty()) it.tvTags.visibility = View.GONE
            else
                it.tvTags.setLinkSpannableText(
                    taxonomyObject.breadcrumb,
                    ellipsize(8, taxonomyObject.courseCode),
                    R.color.navy_blue
                ) {
                    // Tapping the linked part of the tags opens the course using the taxonomy's
                    // school and course ids.
                    openCourseActivity(
                        requireContext(),
                        taxonomyObject.schoolId,
                        taxonomyObject.courseId,
                        "\u201CQA Page\u201D"
                    )
                }
        }
    }

    /**
     * There are three outcomes. A logged-out user goes to the login screen. A logged-in user whose
     * subscription is in a dunning state gets the in-fragment bottom sheet and no activity is
     * launched. Everyone else goes to the premium purchase screen with trigger "question", and an
     * OK result from it refreshes the tab.
     */
    private fun launchSubscription(
        isUserLoggedIn: Boolean,
        isSubscriptionInDunningState: Boolean
    ) {
        if (isUserLoggedIn) {
            if (isSubscriptionInDunningState) {
                _showDunningStateMutableLiveData.value = true
            } else {
                val intent = Intent(activity, BuyPremierActivity::class.java)
                intent.putExtra("trigger", "question")
                subscriptionResultCallback.launch(intent)
            }
        } else {
            val intent = Intent(activity, LoginSignUpActivity::class.java)
            loginActivityResult.launch(intent)
        }
    }

    /**
     * Reveals the answer area with the unlock overlay instead of the no-answer layout. Each call
     * replaces the button's previous listener.
     */
    private fun showUnlockButton(
        questionId: Long
    ) {
        binding?.let { binding ->
            binding.layoutMainAnswer.answerLayoutUnlock.root.visibility = View.VISIBLE
            binding.layoutMainAnswer.clAnswer.visibility = View.VISIBLE
            binding.layoutMainAnswer.clNoAnswer.visibility = View.GONE
            binding.layoutMainAnswer.answerLayoutUnlock.btnUnlock.text =
                getString(R.string.unlock_to_view_answer)
            binding.layoutMainAnswer.answerLayoutUnlock.btnUnlock.setOnClickListener {
                unlockQuestion(
                    questionId
                )
            }
        }
    }

    /**
     * Same layout switch as showUnlockButton, but the button opens the unlock purchase screen
     * instead of spending an unlock.
     */
    private fun showPurchaseButton() {
        binding?.let { binding ->
            binding.layoutMainAnswer.answerLayoutUnlock.root.visibility = View.VISIBLE
            binding.layoutMainAnswer.clAnswer.visibility = View.VISIBLE
            binding.layoutMainAnswer.clNoAnswer.visibility = View.GONE
            binding.layoutMainAnswer.answerLayoutUnlock.btnUnlock.text =
                getString(R.string.purchase_unlocks_to_view_answer)
            binding.layoutMainAnswer.answerLayoutUnlock.btnUnlock.setOnClickListener {
                showPurchaseScreen()
            }
        }
    }

    /**
     * Draws the first answer. canViewQuestion selects full rendering or the blurred preview for
     * the step-by-step text, the answer and its attachments, and it hides the flag and comments
     * when false.
     */
    private fun showFirstAnswerThread(
        questionDataObject: QuestionDataObject,
        answerThread: QAThreadObject,
        canViewQuestion: Boolean
    ) {
        binding?.let { binding ->
            binding.separator.visibility = View.VISIBLE
            binding.tvAnswered.visibility = View.VISIBLE
            binding.layoutMainAnswer.clAnswer.visibility = View.VISIBLE
            binding.layoutMainAnswer.clNoAnswer.visibility = View.GONE
            binding.layoutMainAnswer.ivTooltip.setOnClickListener {
                // The tooltip text is chosen when tapped, from whether the question should show
                // the AI-generated answer.
                val tooltipText =
                    if (questionDataObject.shouldSeeAIGeneratedAnswer()) R.string.bottomsheet_content_ai
                    else R.string.answer_and_explanation_tooltip_text
                it.showTooltipMessage(tooltipText, R.drawable.ic_round_close, binding.scrollQaTab)
            }
            binding.layoutMainAnswer.ivSolvedByExpertIcon.setOnClickListener {
                it.showTooltipMessage(
                    R.string.answer_and_explanation_tooltip_text,
                    R.drawable.ic_round_close,
                    binding.scrollQaTab
                )
            }
            // The helpful marker appears only when the question's author has up-voted this answer,
            // found as the first rating whose userId matches the author and isUpVote is true.
            val qaHelpfulRatingObject =
                answerThread.ratings.firstOrNull { it.userId == questionDataObject.userId && it.isUpVote }
            binding.layoutMainAnswer.groupHelpful.visibility =
                if (qaHelpfulRatingObject != null) View.VISIBLE else View.GONE

            //STEP BY STEP
            answerThread.stepByStepText?.let { stepByStepText ->
                if (canViewQuestion) {
                    // Only one of the two step-by-step views is visible. Viewable content is HTML
                    // in the web view on a #F8F8F8 background, and locked content is blurred text.
                    // A null step text leaves the whole section as it was.
                    binding.layoutMainAnswer.layoutStepBySetp.tvStepByStepContent.visibility =
                        View.GONE
                    binding.layoutMainAnswer.layoutStepBySetp.wvStepByStepContent.loadHTMLText(
                        stepByStepText,
                        "#F8F8F8"
                    )
                    binding.layoutMainAnswer.layoutStepBySetp.wvStepByStepContent.visibility =
                        View.VISIBLE
                } else {
                    binding.layoutMainAnswer.layoutStepBySetp.wvStepByStepContent.visibility =
                        View.GONE
                    binding.layoutMainAnswer.layoutStepBySetp.tvStepByStepContent.loadBlurText(
                        stepByStepText
                    )
                    binding.layoutMainAnswer.layoutStepBySetp.tvStepByStepContent.visibility =
                        View.VISIBLE
                }
                binding.layoutMainAnswer.layoutStepBySetp.root.visibility = View.VISIBLE
            }


            //ANSWER
            val answer = answerThread.answer
            if (!answer.isNullOrEmpty()) {
                if (canViewQuestion) {
                    binding.layoutMainAnswer.tvAnswer.visibility = View.GONE
                    // A viewable answer is drawn as markdown with LaTeX under a "solved by AI"
                    // label when the question should show the AI answer, and as HTML in the web
                    // view otherwise. A locked answer is blurred in the text view. A null or empty
                    // answer changes none of these views.
                    if (questionDataObject.shouldSeeAIGeneratedAnswer()) {
                        binding.layoutMainAnswer.markdownLatexTextView.visibility = View.VISIBLE
                        binding.layoutMainAnswer.wvAnswer.visibility = View.GONE
                        binding.layoutMainAnswer.tvSolvedByExpert.text =
                            getString(R.string.solved_by_ai)
                        binding.layoutMainAnswer.markdownLatexTextView.setMarkdownText(
                            normalizeForLatexTextView(answer)
                        )
                    } else {
                        binding.layoutMainAnswer.wvAnswer.visibility = View.VISIBLE
                        binding.layoutMainAnswer.wvAnswer.loadHTMLText(answer)
                    }
                } else {
                    binding.layoutMainAnswer.wvAnswer.visibility = View.GONE
                    binding.layoutMainAnswer.tvAnswer.visibility = View.VISIBLE
                    binding.layoutMainAnswer.tvAnswer.loadBlurText(answer)
                }
            }
            // Answer attachments appear only when the list is non-empty. Taps report this answer's
            // thread id, not the question's.
            answerThread.attachments
                ?.takeIf { it.isNotEmpty() }?.let { attachments ->
                    binding.layoutMainAnswer.rvAnswerAttachments.visibility = View.VISIBLE
                    binding.layoutMainAnswer.rvAnswerAttachments.apply {
                        adapter =
                            PreviewAttachmentsAdapter(canSeeQuestion = canViewQuestion) { attachment ->
                                qaLandingViewModel.onAttachmentClicked(
                                    questionDataObject = questionDataObject,
                                    threadId = answerThread.threadId,
                                    attachment = attachment
                                )
                            }.apply {
                                if (answerThread.attachments != null) {
                                    setData(answerThread.attachments!!)
                                }
                            }
                    }
                }
            // Unlike the question comments, emptiness and viewability are checked in one takeIf.
            // The toggle behaves the same way: collapsed shows the count text at 180 degrees,
            // expanded shows the hide text at 0 degrees.
            answerThread.comments?.takeIf { it.isNotEmpty() && canViewQuestion }
                ?.let { comments ->
                    binding.layoutMainAnswer.layoutAnswerComments.root.visibility = View.VISIBLE
                    binding.layoutMainAnswer.layoutAnswerComments.tvToggleText.text =
                        requireContext().getString(R.string.show_comments, comments.size)
                    binding.layoutMainAnswer.layoutAnswerComments.llToggle.setOnClickListener {
                        if (binding.layoutMainAnswer.layoutAnswerComments.rvComments.visibility == View.VISIBLE) {
                            binding.layoutMainAnswer.layoutAnswerComments.rvComments.visibility =
                                View.GONE
                            binding.layoutMainAnswer.layoutAnswerComments.tvToggleText.text =
                                requireContext().getString(R.string.show_comments, comments.size)
                            binding.layoutMainAnswer.layoutAnswerComments.ivTooltipIcon.rotation =
                                180f
                        } else {
                            binding.layoutMainAnswer.layoutAnswerComments.rvComments.visibility =
                                View.VISIBLE
                            binding.layoutMainAnswer.layoutAnswerComments.tvToggleText.text =
                                requireContext().getString(R.string.hide_comments)
                            binding.layoutMainAnswer.layoutAnswerComments.ivTooltipIcon.rotation =
                                0f
                        }
                    }
                    binding.layoutMainAnswer.layoutAnswerComments.rvComments.apply {
                        if (itemDecorationCount == 0) addItemDecoration(
                            ExtraSpaceItemDecorator(binding.root.context)
                        )
                        adapter = CommentsAdapter().apply {
                            setData(comments)
                        }
                    }
                }
            // Locked answers cannot be reported. Viewable ones open the report sheet as a THREAD
            // with this answer's id.
            binding.layoutMainAnswer.chFlag.visibility =
                if (!canViewQuestion) View.GONE else View.VISIBLE
            binding.layoutMainAnswer.chFlag.setOnClickListener {
                openReportContentView(
                    answerThread.threadId,
                    questionDataObject.resourceUrl ?: "",
                    ReportContentViewModel.Companion.Type.THREAD
                )
            }
            binding.layoutMainAnswer.studentReview.bindRatings(
                answerThread.ratings,
                questionDataObject.userId
            )
        }
    }

    /**
     * Does nothing when there are no other answers. errorMessage and errorButtonCallback default
     * to null for the unlocked state, and the locked states pass the text and action for locked
     * rows. The title shows the count, for example 2 threads gives the see-answers string
     * formatted with 2.
     */
    private fun showOtherAnswerThreads(
        questionDataObject: QuestionDataObject,
        answerThreads: List<QAThreadObject>,
        canViewQuestion: Boolean,
        errorMessage: String? = null,
        errorButtonCallback: (() -> Unit)? = null
    ) {
        binding?.let { binding ->
            if (answerThreads.isNotEmpty()) {
                binding.tvGroupTitle.text =
                    getString(R.string.qa_lan_num_see_answers, answerThreads.size)
                // Adds the dashed line and then the spacing decoration, only once per view, so
                // repeated states do not stack them.
                if (binding.rvOtherAnswers.itemDecorationCount == 0) {
                    binding.rvOtherAnswers.addItemDecoration(
                        DashedLineItemDecorator(requireContext())
                    )
                    binding.rvOtherAnswers.addItemDecoration(
                        ExtraSpaceItemDecorator(requireContext())
                    )
                }
                // The adapter reports attachment taps with the tapped thread's id to the view
                // model and opens the report sheet as a THREAD for a flagged row.
                binding.rvOtherAnswers.adapter = OtherAnswersAdapter(
                    canViewQuestion,
                    questionDataObject.userId,
                    errorMessage, errorButtonCallback,
                    { attachment, threadId ->
                        qaLandingViewModel.onAttachmentClicked(
                            questionDataObject = questionDataObject,
                            threadId = threadId,
                            attachment = attachment
                        )
                    }, { threadId ->
                        openReportContentView(
                            threadId,
                            questionDataObject.resourceUrl ?: "",
                            ReportContentViewModel.Companion.Type.THREAD
                        )
                    }
                ).apply {
                    setData(answerThreads)
                }
                binding.btnToggleOtherAnswers.visibility = View.VISIBLE
                binding.separator.visibility = View.VISIBLE
                // The toggle switches on the list's current visibility and swaps the title between
                // the see and hide strings with the same count.
                binding.btnToggleOtherAnswers.setOnClickListener {
                    if (binding.rvOtherAnswers.visibility == View.GONE) {
                        binding.rvOtherAnswers.visibility = View.VISIBLE
                        binding.tvGroupTitle.text =
                            getString(R.string.qa_lan_num_hide_answers, answerThreads.size)
                    } else {
                        binding.rvOtherAnswers.visibility = View.GONE
                        binding.tvGroupTitle.text =
                            getString(R.string.qa_lan_num_see_answers, answerThreads.size)
                    }
                }
            }
        }
    }

    /**
     * Closes the download bar, initialises the PDF library's global state with a context wrapper,
     * then starts the viewer with the local path derived from the attachment id and a password
     * produced by QAUtils from the attachment. The extras are read by key, so their string names
     * must stay in step with the receiving screen.
     */
    private fun handleOpenAttachment(state: QATabViewState.OpenAttachmentState) {
        if (downloadProgressDialog?.isShowing == true) downloadProgressDialog?.dismiss()
        Global.Init(ContextWrapper(requireContext()))
        val attachmentPath = QAUtils.getAttachmentPath(state.qaAttachment.attachmentId)
        val intent = Intent(requireActivity(), QAAttachmentViewActivity::class.java)
        intent.putExtra("id", state.questionId)
        intent.putExtra("PDFPath", attachmentPath)
        intent.putExtra("PDFPswd", QAUtils.generateAttachmentPassword(state.qaAttachment))
        intent.putExtra("attachment_name", state.qaAttachment.fileName)
        startActivity(intent)
    }

    /**
     * Offered when an attachment cannot be shown in the app. Only the positive button opens the
     * URL, through ACTION_VIEW in whatever app handles it.
     */
    private fun handleOpenFileOnWeb(state: QATabViewState.OpenFileOnWebState) {
        progressDialog?.dismiss()
        MaterialDialog.Builder(requireContext())
            .content(R.string.attachment_fail_popup)
            .contentLineSpacing(1.618f)
            .positiveText(R.string.take_me_there)
            .negativeText(R.string.no_im_good)
            .onPositive { dialog, _ ->
                startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(state.url))
                )
                dialog.dismiss()
            }
            .build()
            .show()
    }

    /**
     * The dialog is shown before the request, and the unlocked-answer or unlock-fail state later
     * dismisses it.
     */
    private fun unlockQuestion(questionId: Long) {
        progressDialog?.setContent(R.string.unlocking_question)
        progressDialog?.show()
        qaLandingViewModel.unlockQuestion(questionId)
    }

    /**
     * Reuses the spinner with attachment text. A following StartDownloadAttachmentState swaps it
     * for the progress bar.
     */
    private fun handleLoadingDialogState() {
        progressDialog?.setContent(R.string.loading_attachment)
        progressDialog?.show()
    }

    /**
     * A question that cannot load hides the whole tab content and shows only the error message.
     */
    private fun handleFailedLoadQuestionDataErrorState() {
        if (progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        binding?.root?.visibility = View.GONE
        showErrorMessage(getString(R.string.question_thumbnail_failed))
    }

    /**
     * The bar is reset to 0 before showing, so it does not start at the previous download's value.
     */
    private fun handleStartAttachmentDownloadState() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
        downloadProgressDialog?.setProgress(0)
        downloadProgressDialog?.show()
    }

    /**
     * Writes the value even if the dialog is not showing, so the next show starts from it.
     */
    private fun handleUpdateAttachmentProgressState(state: QATabViewState.UpdateAttachmentProgressState) {
        downloadProgressDialog?.setProgress(state.progress)
    }

    /**
     * Closes whichever dialog is open before reporting the failure in a snackbar on the tab's
     * root.
     */
    private fun handleFailedDownloadAttachmentErrorState() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
        if (downloadProgressDialog?.isShowing == true) downloadProgressDialog?.dismiss()
        FormUtils.showBlueSnackbar(
            binding?.root, getString(R.string.download_attachment_fail),
            BaseTransientBottomBar.LENGTH_LONG
        )
    }

    private fun showPurchaseScreen() {
        val intent = Intent(requireContext(), BuyUnlocksActivity::class.java)
        purchaseUnlocksResultCallback.launch(intent)
    }

    /**
     * Reports a failed unlock after closing the spinner that unlockQuestion showed.
     */
    private fun handleUnlockFailErrorState() {
        if (progressDialog?.isShowing == true) progressDialog?.dismiss()
        FormUtils.showBlueSnackbar(
            binding?.root, getString(R.string.unlock_question_fail),
            BaseTransientBottomBar.LENGTH_LONG
        )
    }

    /**
     * buttonText and message are string resource ids. A null callback leaves a button that does
     * nothing, and each call replaces the previous listener.
     */
    private fun configureBottomView(
        buttonText: Int,
        message: Int,
        buttonCallback: (() -> Unit)? = null
    ) {
        binding?.bottomView?.let {
            it.root.visibility = View.VISIBLE
            it.btnUnlock.text = getString(buttonText)
            it.tvTextMessage.text = getString(message)
            it.btnUnlock.setOnClickListener {
                buttonCallback?.invoke()
            }
        }
    }

    /**
     * Opens the report sheet in the child fragment manager with an empty tag. showQuestion passes
     * thread id 0 when the question has no thread.
     */
    private fun openReportContentView(
        threadId: Long = 0L,
        resourceUrl: String,
        type: ReportContentViewModel.Companion.Type
    ) {
        ReportContentFragment(threadId, resourceUrl, type).show(childFragmentManager, "")
    }
}
