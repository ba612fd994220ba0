/*
 * Runs the tagging step of the ask-a-question flow: it shows the typed question and optional
 * cropped image, lets the user pick subject, school and course through the hosting activity, then
 * submits the question with those tags. Submission can go two ways. With an image, it uploads the
 * image first, and the resulting UploadedAttachmentEvent triggers submitQuestion. Without one, it
 * calls submitQuestion directly. Results come back as EventBus events filtered by screen tag, and
 * as TagQuestionViewModel states that drive payment, the privacy quiz or retry. Tag values live in
 * tagViewModel, which onResume reads to fill the labels and enable submit.
 */
package com.mitevel.mitevel.Fragments.AAQ

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Callbacks.QA.QACreateCallback
import com.mitevel.mitevel.Activities.AAQ.AskQuestionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.Events.QAPaymentEvent
import com.mitevel.mitevel.Models.Events.QASubmittedEvent
import com.mitevel.mitevel.Models.Events.QAWaitTimeEvent
import com.mitevel.mitevel.Models.Events.SnackbarEvent
import com.mitevel.mitevel.Models.Events.UploadedAttachmentEvent
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Fonts.ChIcons
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.mitevel.mitevel.Utils.setArrayLinkSpannableText
import com.mitevel.mitevel.Utils.showTooltipMessageOnSpannable
import com.mitevel.mitevel.ViewModels.TagQuestionViewModel
import com.mitevel.mitevel.databinding.FragmentEnterTagsPageBinding
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.google.android.material.snackbar.Snackbar
import de.greenrobot.event.EventBus

/** Class to handle the tags aaq flow for questions */
class TagQuestionFragment : BaseAAQFragment() {
    private var _binding: FragmentEnterTagsPageBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView; event handlers that may
     * run without a view use _binding?.let instead.
     */
    private val binding get() = _binding!!
    /**
     * Starts as the argument from newInstance, but setUpUI replaces it with the shared view
     * model's cropped image path. That later value decides whether initiateQuestionSubmit uploads
     * an attachment.
     */
    private var filePath: String? = null
    private var mode: String? = null

    /**
     * Drives the dunning bottom sheet. It starts hidden, initiateQuestionSubmit sets it to true,
     * and the sheet's dismissRequest sets it back to false.
     */
    private val _showDunningStateMutableLiveData = MutableLiveData(false)
    private val showDunningStateLiveData: LiveData<Boolean> = _showDunningStateMutableLiveData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy, so events are delivered for the whole
        // fragment lifetime, including while no view exists.
        EventBus.getDefault().register(this)
        // The payment handler filters QAPaymentEvent on PARENT_LOG_TAG, so this assignment must
        // happen before any payment event can arrive.
        PARENT_LOG_TAG = Companion.LOG_TAG
        arguments?.let {
            filePath = it.getString("croppedImageFilePath")
            mode = it.getString("mode")
        }

        // Observation starts in onCreate with the fragment itself as lifecycle owner, before any
        // view exists.
        setUpViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        screenName = "Tag QA Form"

        _binding = FragmentEnterTagsPageBinding.inflate(layoutInflater, container, false)

        binding.dunningStateView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
            // The sheet reads showDunningStateLiveData for visibility, so toggling the mutable
            // value is the only way to show or hide it.
            setContent {
                MiteVelAppTheme {
                    DunningStateBottomSheet(
                        source = "AAQ",
                        subtext = getString(R.string.subscription_starts_after_update_aaq),
                        visibilityLiveData = showDunningStateLiveData,
                        dismissRequest = {
                            _showDunningStateMutableLiveData.value = false
                        },
                    )
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Toolbar wiring depends on the host. AskQuestionActivity gets a plain up-enabled action
        // bar, while CameraFirstMainActivity ties the toolbar to the navigation controller. Any
        // other host only gets the support action bar set, with no title.
        currentActivity.setSupportActionBar(binding.toolbarLayout.standardToolbar)
        if (currentActivity is AskQuestionActivity) {
            currentActivity.supportActionBar?.title = getString(R.string.ask_a_question)

            currentActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        } else if (currentActivity is CameraFirstMainActivity) {
            val toolbar: Toolbar = binding.toolbarLayout.standardToolbar
            NavigationUI.setupWithNavController(toolbar, findNavController())
            binding.toolbarLayout.standardToolbar.title = getString(R.string.ask_a_question)
        }

        // Hands the root layout to the base fragment as parentView.
        parentView = binding.tagParentView

        setUpUI()
    }

    fun setUpUI() {
        val binding = binding

        // The question text comes from the view model shared with the earlier entry screen, not
        // from this fragment's arguments.
        binding.questionText.text = combinedEntryAAQViewModel.questionText

        // The else branches here and in the selector listeners below cast to
        // CameraFirstMainActivity. The host must therefore be that activity or
        // AskQuestionActivity, or the cast throws.
        binding.questionEditButton.setOnClickListener {
            if (currentActivity is AskQuestionActivity) {
                (currentActivity as AskQuestionActivity).popAllUntilFormFragment()
            } else {
                (currentActivity as CameraFirstMainActivity).popAllUntilTypeYourQuestionFragment()
            }
        }

        filePath = combinedEntryAAQViewModel.croppedImagePath
        if (!filePath.isNullOrEmpty()) {
            // Decodes the full file on the main thread. The image view stays in its layout
            // visibility when no path is set.
            binding.questionImageView.setImageBitmap(BitmapFactory.decodeFile(filePath))
            binding.questionImageView.visibility = View.VISIBLE
        }

        binding.chooseSubjectContainer.setOnClickListener {
            if (currentActivity is AskQuestionActivity) {
                (currentActivity as AskQuestionActivity).showSubjectFragment()
            } else {
                (currentActivity as CameraFirstMainActivity).showSubjectFragment()
            }
        }

        binding.chooseSchoolContainer.setOnClickListener {
            if (currentActivity is AskQuestionActivity) {
                (currentActivity as AskQuestionActivity).showSchoolSelect()
            } else {
                (currentActivity as CameraFirstMainActivity).showSchoolSelect()
            }
        }

        binding.chooseCourseContainer.setOnClickListener {
            // Course choice depends on a school. tagViewModel and its school must be non-null
            // here, and an empty school name shows a toast instead of opening the course picker.
            if (tagViewModel!!.school!!.schoolName.isNullOrEmpty()) {
                Toast.makeText(activity, R.string.enter_course_error, Toast.LENGTH_LONG)
                    .show()
            } else {
                if (currentActivity is AskQuestionActivity) {
                    (currentActivity as AskQuestionActivity).showCourseFragment()
                } else {
                    (currentActivity as CameraFirstMainActivity).showCourseFragment()
                }
            }
        }

        val terms = getString(R.string.terms_and_use_honor_code)

        // The view and span parameters are unused by the link handlers; they exist to match the
        // lambda shape that setArrayLinkSpannableText takes.
        val onClickedHonorCode = { view: View, span: ClickableSpan ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.honor_code_url))))
        }

        val onClickedCopyrightPolicy = { view: View, span: ClickableSpan ->
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.copyright_policy_url))))
        }

        // The two tooltip handlers differ only in message. Each anchors its tooltip to the tapped
        // span inside tagParentView.
        val onClickTooltip = { view: View, span: ClickableSpan ->
            binding.tvTerms.showTooltipMessageOnSpannable(
                R.string.terms_and_use_honor_code_first_tooltip,
                null,
                binding.tagParentView,
                span,
            )
        }

        val onClickTooltip2 = { view: View, span: ClickableSpan ->
            binding.tvTerms.showTooltipMessageOnSpannable(
                R.string.terms_and_use_honor_code_second_tooltip,
                null,
                binding.tagParentView,
                span,
            )
        }

        // Each triple pairs a piece of text in terms with an offset and a handler. The two ⓘ
        // entries share the same text and are told apart only by the offset: 0 for the first and
        // terms.indexOf("ⓘ") for the second.
        val onClickedArray = mutableListOf(
            Triple("Honor Code", 0, onClickedHonorCode),
            Triple("Copyright Policy", 0, onClickedCopyrightPolicy),
            Triple("ⓘ", 0, onClickTooltip),
            Triple("ⓘ", terms.indexOf("ⓘ"), onClickTooltip2),
        )

        binding.tvTerms.setArrayLinkSpannableText(
            terms,
            onClickedArray,
            R.color.mitevel_primary_blue,
        )

        binding.submitButtonLayout.primaryButton.setOnClickListener {
            // The same button retries after a failure. After a failed start it restarts the
            // workflow, and after a failed state fetch it refetches the state, both for the
            // current questionId. In any other state, a logged-in user submits and a guest is sent
            // to onboarding.
            when (tagQuestionViewModel.tagQuestionStateLiveData.value) {
                is TagQuestionViewModel.TagQuestionState.StartQuestionFlowErrorState -> {
                    // retry starting the question workflow
                    tagQuestionViewModel.startQuestionWorkflow(questionId)
                }
                is TagQuestionViewModel.TagQuestionState.QuestionWorkflowErrorState -> {
                    // retry fetching the question workflow state
                    tagQuestionViewModel.getQuestionWorkflowState(questionId)
                }
                else -> {
                    if (CurrentUser.get().isLoggedIn) {
                        initiateQuestionSubmit()
                    } else {
                        startOnboardingActivity()
                    }
                }
            }
        }

        // The button starts disabled in a faded color; onResume enables it and restores full color
        // once allFieldsValid passes.
        binding.submitButtonLayout.primaryButton.text = getString(R.string.submit_question)
        binding.submitButtonLayout.primaryButton.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.primary_blue_30,
            ),
        )
        binding.submitButtonLayout.primaryButton.isEnabled = false
        binding.submitButtonLayout.primaryButton.isClickable = false
    }

    /**
     * Runs again each time the user returns from the subject, school or course picker, so the
     * labels pick up the newest choices. Whenever tagViewModel is non-null, its subject, school
     * and course objects must be non-null too.
     */
    override fun onResume() {
        val binding = binding

        if (tagViewModel != null) {
            if (!tagViewModel!!.subject!!.name.isNullOrEmpty()) {
                binding.subjectText.text = tagViewModel!!.subject!!.name

                binding.editSubject.visibility = View.VISIBLE
            }
            if (!tagViewModel!!.school!!.schoolName.isNullOrEmpty()) {
                binding.schoolText.text = tagViewModel!!.school!!.schoolName

                binding.editSchool.visibility = View.VISIBLE
            }
            if (!tagViewModel!!.course!!.courseName.isNullOrEmpty()) {
                binding.courseText.text = tagViewModel!!.course!!.courseName

                binding.editCourse.visibility = View.VISIBLE
            }

            // A newly entered course overrides the course label with the department acronym and
            // number. For example, deptAcro "MATH" and courseNum "101" show as "MATH 101".
            if (tagViewModel!!.newCourse != null) {
                val newCourse = tagViewModel!!.newCourse!!
                binding.courseText.text = "${newCourse.deptAcro} ${newCourse.courseNum}"
            }
        }

        // This check never disables the button again, so once enabled it stays enabled for the
        // life of the view.
        if (tagViewModel!!.allFieldsValid()) {
            binding.submitButtonLayout.primaryButton.isEnabled = true
            binding.submitButtonLayout.primaryButton.isClickable = true
            binding.submitButtonLayout.primaryButton.setBackgroundColor(resources.getColor(R.color.mitevel_primary_blue))
            binding.submitButtonLayout.primaryButton.setTextColor(resources.getColor(R.color.white))
        }

        // Forces an opaque navy status bar on every resume, replacing any translucent status bar
        // setting left by another screen.
        val window = currentActivity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(
            currentActivity,
            R.color.navy_blue,
        )

        super.onResume()
    }

    /**
     * Both helpers need progressDialog to be non-null and only change it when its showing state
     * differs.
     */
    private fun showProgressDialog() {
        if (!(progressDialog!!.isShowing)) {
            progressDialog?.show()
        }
    }

    private fun dismissProgressDialog() {
        if (progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Shows the dunning state sheet if the subscription is in dunning state,
     * otherwise uploads the attachment (if any) or submits the question directly
     */
    override fun initiateQuestionSubmit() {
        // The dunning check comes first, so a subscription in dunning only opens the sheet and
        // neither uploads nor submits.
        if (tagQuestionViewModel.isSubscriptionInDunningState()) {
            _showDunningStateMutableLiveData.value = true
        } else {
            if (filePath?.isNotBlank() == true) {
                progressDialog?.show()

                uploadAttachment()
            } else {
                submitQuestion(null)
            }
        }
    }

    /**
     * Private method to upload the cropped question image as an attachment
     * Once the upload succeeds [onEvent](UploadedAttachmentEvent) will be called
     */
    private fun uploadAttachment() {
        try {
            // The upload reports back through UploadedAttachmentEvent tagged with screenName,
            // which is why that handler compares against screenName rather than LOG_TAG. A
            // synchronous exception here closes the dialog and shows the gallery error.
            ImageUtils.uploadInlineImage(filePath, true, screenName)
        } catch (e: Exception) {
            progressDialog?.dismiss()
            FormUtils.showBlueSnackbar(binding.tagParentView, getString(R.string.galley_error), Snackbar.LENGTH_LONG)
        }
    }

    /**
     * Shows the progress dialog and calls the createBasicQuestionWithTags Api
     * Once the question submit succeeds [onEvent](QASubmittedEvent) will be called
     */
    fun submitQuestion(attachmentId: Long?) {
        // Produces a string of the form "Android <OS release> <app version>".
        val userAgent = "Android " + Build.VERSION.RELEASE + " " + CurrentUser.get().appVersion

        // The subject's categoryId is sent both as the parent id and as the category, so it must
        // be set and convertible to a Long.
        val parentId = tagViewModel!!.subject!!.categoryId!!.toLong()

        var questionText = combinedEntryAAQViewModel.questionText
        val attachmentIdList = ArrayList<String>()

        attachmentId?.let {
            attachmentIdList.add(it.toString())
            // An attachment changes the body into HTML that embeds the image. For example, id 42
            // with text "Why?" becomes "<html> Why? <img src="/qa/attachment/42/" /> </html>", and
            // "42" is also added to the id list.
            questionText = "<html> $questionText <img src=\"/qa/attachment/$attachmentId/\" /> </html>"
        }

        showProgressDialog()

        // A new course has no courseId, so it uses the endpoint that takes only department acronym
        // and number. An existing course also sends its courseId. Both callbacks carry LOG_TAG,
        // the tag that the SnackbarEvent and QASubmittedEvent handlers filter on.
        if (tagViewModel!!.newCourse != null) {
            RestClient.get().qaService.createBasicQuestionWithTagsAndNewCourse(
                questionText,
                300,
                parentId,
                "multi-answer",
                userAgent,
                tagViewModel!!.newCourse!!.courseNum,
                tagViewModel!!.school!!.schoolId,
                tagViewModel!!.subject!!.categoryId,
                tagViewModel!!.newCourse!!.deptAcro,
                attachmentIdList,
            )
                .enqueue(
                    QACreateCallback(
                        questionText,
                        LOG_TAG,
                        tagViewModel!!.subject!!.name,
                        mode,
                    ),
                )
        } else {
            RestClient.get().qaService.createBasicQuestionWithTags(
                questionText,
                300,
                parentId,
                "multi-answer",
                userAgent,
                tagViewModel!!.course!!.courseId,
                tagViewModel!!.course!!.courseNum,
                tagViewModel!!.school!!.schoolId,
                tagViewModel!!.subject!!.categoryId,
                tagViewModel!!.course!!.deptAcro,
                attachmentIdList,
            )
                .enqueue(
                    QACreateCallback(
                        questionText,
                        LOG_TAG,
                        tagViewModel!!.subject!!.name,
                        mode,
                    ),
                )
        }
    }

    fun onEvent(event: SnackbarEvent) {
        // Only this screen's errors are handled. The binding may already be gone when the event
        // arrives, so the snackbar is skipped in that case.
        if (event.screen != LOG_TAG) return

        dismissProgressDialog()
        _binding?.let { FormUtils.showBlueSnackbar(it.tagParentView, event.message, Snackbar.LENGTH_LONG) }
    }

    /**
     * Handles the [onEvent](QASubmittedEvent) which is called after the question submit was a success
     */
    fun onEvent(event: QASubmittedEvent) {
        if (event.screen != LOG_TAG) return
        trackAmplitudeQuestionEvent("Student Question Submitted")

        // The stored questionId is used later by the workflow retries on submit, the privacy quiz
        // and the wait-time match.
        questionId = event.response.questionId

        onQuestionResponseEvent()
    }

    fun onEvent(event: UploadedAttachmentEvent) {
        if (event.screen != screenName) return

        // A finished upload without an attachment id counts as failure, so nothing is submitted.
        // Otherwise the id goes on to submitQuestion, which embeds it in the question.
        if (event.uploadedAttachment.attachmentId == null) {
            progressDialog?.dismiss()
            _binding?.let { FormUtils.showBlueSnackbar(it.tagParentView, getString(R.string.galley_error), Snackbar.LENGTH_LONG) }
            return
        } else {
            submitQuestion(event.uploadedAttachment.attachmentId)
        }
    }

    fun onEvent(paymentEvent: QAPaymentEvent) {
        // Filtered on PARENT_LOG_TAG, which onCreate set to this fragment's LOG_TAG. Only the
        // exact status "qaPaymentSuccess" records the deposit analytics event.
        if (paymentEvent.screen != PARENT_LOG_TAG) return

        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }

        onPaymentEvent(paymentEvent)
        if (paymentEvent.status == "qaPaymentSuccess") trackAmplitudeQuestionEvent("Student Question Deposited")
    }

    fun onEvent(event: QAWaitTimeEvent) {
        // Wait times are kept only from successful events for this screen that refer to the
        // question submitted here. Events for other question ids are ignored.
        if (!event.success || !event.screen.equals(LOG_TAG)) return

        val questionId = event.questionId
        if (questionId != null && questionId == this.questionId) {
            waitTimeInMinutes = event.minutes
        }
    }

    private fun trackAmplitudeQuestionEvent(event: String) {
        // Every analytics event carries the mode argument as its "Mode" property, which may be
        // null if no source was given.
        MyApplication.getAnalyticsTracker()
            .trackSingleValueAmplitudeEvent(event, "Mode", mode)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.exit_flow_menu, menu)
        // Swaps the menu item's icon for an icon-font glyph sized 14.
        ViewUtils.loadMenuIcon(menu, R.id.exit_flow, ChIcons.ch_remove, 14)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.exit_flow) {
            // Closes the whole hosting activity rather than stepping back one screen.
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregistering here, not in onDestroyView, keeps events flowing while the view is torn down.
     * That is why several handlers guard _binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding so the destroyed view is not held. The binding getter throws
        // after this.
        _binding = null
    }

    companion object {
        /**
         * Serves as the screen key for SnackbarEvent, QASubmittedEvent and QAWaitTimeEvent, and
         * becomes PARENT_LOG_TAG for payment events.
         */
        val LOG_TAG: String = "TagQAFragment"

        @JvmStatic
        fun newInstance(filePath: String?, source: String?): TagQuestionFragment {
            val fragment = TagQuestionFragment()
            val args = Bundle()
            args.putString("croppedImageFilePath", filePath)
            args.putString("mode", source)
            fragment.arguments = args
            return fragment
        }
    }

    private fun setUpViewModel() {
        // The state is asserted non-null, so the view model must never post null to this LiveData.
        tagQuestionViewModel.tagQuestionStateLiveData.observe(this) { tagQuestionState ->
            handleState(tagQuestionState!!)
        }
    }

    private fun handleState(tagQuestionState: TagQuestionViewModel.TagQuestionState) {
        // Every state first closes the progress dialog opened during submission. A normal state
        // continues to payment, a privacy state opens the quiz, and either error state only shows
        // a snackbar while the submit button handles the retry.
        dismissProgressDialog()
        when (tagQuestionState) {
            is TagQuestionViewModel.TagQuestionState.NormalState -> {
                processPayment()
            }
            is TagQuestionViewModel.TagQuestionState.ShowPrivacyQuizDialogState -> {
                handleShowPrivacyQuizDialogState()
            }
            is TagQuestionViewModel.TagQuestionState.QuestionWorkflowErrorState, TagQuestionViewModel.TagQuestionState.StartQuestionFlowErrorState -> {
                // just set a snackbar, when user clicks on submit again, workflow will be called and again checked for.
                FormUtils.showBlueSnackbar(
                    binding.tagParentView,
                    getString(R.string.submit_question_failure),
                    Snackbar.LENGTH_LONG,
                )
            }
        }
    }

    private fun handleShowPrivacyQuizDialogState() {
        // The quiz cannot be dismissed by back press or an outside tap. Its callback opens a
        // "complete later" dialog, which is also non-cancelable and whose OK sends the user to the
        // library.
        val quizDialog = FormUtils.getPrivacyPolicyQuizDialog(
            requireContext(),
            questionId,
            {
                MaterialDialog.Builder(requireContext())
                    .title(R.string.complete_later_title)
                    .content(R.string.complete_later_message)
                    .positiveText(android.R.string.ok)
                    .onPositive { dialog: MaterialDialog, _ ->
                        dialog.dismiss()
                        // The nullable activity is checked first, so requireActivity is only
                        // called once a matching host has been confirmed.
                        if (activity is AskQuestionActivity) {
                            (requireActivity() as AskQuestionActivity).goToLibrary()
                        } else if (activity is CameraFirstMainActivity) {
                            (requireActivity() as CameraFirstMainActivity).goToLibrary()
                        }
                    }
                    .canceledOnTouchOutside(false)
                    .cancelable(false)
                    .show()
            },
        )
        quizDialog.setCancelable(false)
        quizDialog.setCanceledOnTouchOutside(false)
        quizDialog.show()
    }
}
