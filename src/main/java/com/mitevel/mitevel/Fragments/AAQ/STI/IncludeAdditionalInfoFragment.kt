/*
 * A screen for adding text, and optionally one cropped photo, to an existing question, or for
 * posting the text as a comment on the question's thread instead. A button click takes one of
 * three paths: post a comment, which ends in onEvent(QACommentEvent); upload the image, which ends
 * in onEvent(UploadedAttachmentEvent) and then addContentToQuestion; or call addContentToQuestion
 * directly. addContentToQuestion may first refetch the question info through the activity and
 * resume in onEvent(QAInfoEvent), then sends updateQuestion. The activity-scoped QAInfoViewModel
 * carries the shared state: cropped image path, question text, category, existing attachments and
 * question id. A Handler polls the question's lifecycle state every 10 seconds, and the first
 * tutor lock seen opens a dialog that can switch the screen into message mode.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Callbacks.QA.QACommentCallback
import com.mitevel.mitevel.API.Callbacks.QA.QAUpdateCallback
import com.mitevel.mitevel.API.Callbacks.QA.STI.QuestionLifeCycleStateCallback
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.QAThreadUser
import com.mitevel.mitevel.API.Models.QA.STI.QuestionLifeCycleStateResponse
import com.mitevel.mitevel.API.Models.QA.UploadedAttachment
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.Events.QAInfoEvent
import com.mitevel.mitevel.Models.Events.STI.PassbackUpdateEvent
import com.mitevel.mitevel.Models.Events.STI.QACommentEvent
import com.mitevel.mitevel.Models.Events.STI.QuestionLifeCycleStateEvent
import com.mitevel.mitevel.Models.Events.UploadedAttachmentEvent
import com.mitevel.mitevel.Models.QA.QuestionRequest
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.Views.SelectedImageView
import com.mitevel.mitevel.ViewClass.STI.SubmitAsMessageDialog
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel
import com.mitevel.mitevel.databinding.FragmentIncludeAdditionalInfoBinding
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import com.google.android.material.snackbar.Snackbar

/**
 * File-private argument keys; newInstance and onCreate write and read the same literal strings, so
 * any change to the keys must be made in all three places.
 */
private const val QUESTION_ID = "questionId"
private const val QA_THREAD_ID = "qaThreadId"

/**
 * Fragment for adding additional info to a question, or for sending the entered text
 * as a message on the question's thread instead
 */
@AndroidEntryPoint
class IncludeAdditionalInfoFragment : Hilt_IncludeAdditionalInfoFragment(), SelectedImageView.OnImageInteractionListener,
    SubmitAsMessageDialog.SubmitAsMessageDialogActionListener {

    /**
     * Read from the arguments, 0 when absent; used by polling and comment posting, while the
     * question update uses qaInfoViewModel.questionId instead.
     */
    var questionId: Long = 0
    private var qaThreadId: Long = 0
    /**
     * Set only by onContinueAsMessageClicked; while true, a click with non-blank text posts a
     * comment instead of updating the question.
     */
    var shouldSendAsMessage = false
    /**
     * Makes the submit-as-message dialog appear at most once per fragment instance, even if later
     * polls keep reporting a tutor lock.
     */
    private var hasSeenSubmitAsMessageDialog = false
    private lateinit var submitAsMessageDialog: SubmitAsMessageDialog
    /**
     * Scoped to the activity, so the cropped path written by IncludeAdditionalPhotoFragment is
     * visible here after that fragment pops.
     */
    val qaInfoViewModel: QAInfoViewModel by activityViewModels()
    private var _binding: FragmentIncludeAdditionalInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    val binding get() = _binding!!
    private lateinit var progressDialog: MaterialDialog
    var imageFilePath: String? = null
    /**
     * Last accepted lifecycle response; a new response that compares equal to it (compareTo == 0)
     * is ignored.
     */
    private var lastReceivedLifeCycleObject: QuestionLifeCycleStateResponse? = null
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * fragment.
     */
    val questionStatePoller = Handler()
    /**
     * Holds an uploaded attachment while the category is being refetched, because the retry from
     * onEvent(QAInfoEvent) calls addContentToQuestion with no argument.
     */
    private var pendingAttachment: UploadedAttachment? = null
    /**
     * Kept so onDestroy can remove exactly the listener that onCreate added.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            questionId = it.getLong("questionId", 0)
            qaThreadId = it.getLong("qaThreadId", 0)
        }
        // Picks up a photo that was cropped before this fragment was created.
        imageFilePath = qaInfoViewModel.croppedImagePath

        // Listen for back stack state changes to update cropped image
        val listener = FragmentManager.OnBackStackChangedListener {
            // Only refreshes while this fragment is shown, for example right after the photo
            // fragment pops back to it.
            if (isVisible) {
                imageFilePath = qaInfoViewModel.croppedImagePath
                toggleQuestionEditViews()
            }
        }
        backStackListener = listener
        activity?.supportFragmentManager?.addOnBackStackChangedListener(listener)

        setHasOptionsMenu(true)
        // Polling begins here, before a view exists, and is stopped in onDestroyView.
        startPollingForQAState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Events are delivered only while the view exists, because onDestroyView unregisters.
        EventBus.getDefault().register(this)
        _binding = FragmentIncludeAdditionalInfoBinding.inflate(inflater, container, false)
        binding.apply {
            toolbarLayout.standardToolbar.title = requireContext().getString(R.string.add_to_question)
            (activity as AppCompatActivity).setSupportActionBar(toolbarLayout.standardToolbar)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
            submitAsMessageDialog = SubmitAsMessageDialog(requireContext(), this@IncludeAdditionalInfoFragment)
            button.primaryButton.text = getText(R.string.add_to_question)
            button.primaryButton.setOnClickListener {
                val enteredText = questionEditView.text.toString()
                when {
                    // Message mode takes priority; in message mode, blank text falls through to
                    // the image or question-update branches.
                    shouldSendAsMessage && enteredText.isNotBlank() -> {
                        //Add the comment to the current thread
                        val comment = QAThread()
                        // The current time in milliseconds acts as a local thread id, and the same
                        // id is handed to QACommentCallback.
                        comment.setThreadId(System.currentTimeMillis())
                        comment.displayText = enteredText
                        comment.type = "comment"
                        comment.userId = CurrentUser.get().userInformation.userId
                        val user = QAThreadUser()
                        user.profilePictureUrl = CurrentUser.get().userInformation.profilePhoto
                        user.username = CurrentUser.get().userInformation.username
                        comment.setUser(user)
                        // The comment is stored locally before the network request is sent.
                        CurrentUser.get()
                            .addComment(questionId, qaThreadId, comment)
                        RestClient.get()
                            .qaService
                            .postComment(questionId, qaThreadId, enteredText)
                            .enqueue(
                                QACommentCallback(
                                    comment,
                                    comment.getThreadId(),
                                    false,
                                    false
                                )
                            )
                        // Dismissed in onEvent(QACommentEvent).
                        progressDialog.show()
                    }
                    // Uploads only when a cropped path exists and the image view is showing; the
                    // upload result then drives the question update.
                    qaInfoViewModel.croppedImagePath != null && selectedImage.visibility == View.VISIBLE -> {
                        uploadAttachment()
                    }
                    else -> {
                        addContentToQuestion()
                    }
                }
            }
            takePictureInstruction.setOnClickListener {
                showCameraOptions()
            }
            selectedImage.setImageInteractionListener(this@IncludeAdditionalInfoFragment)
        }
        // Built after the click listeners are attached but before any click can run, so it is
        // initialised when they use it.
        progressDialog = MaterialDialog.Builder(requireContext())
            .progress(true, 0)
            .cancelable(false)
            .content(R.string.adding_to_question)
            .build()

        return binding.root
    }

    /**
     * Hides two activity menu items while this screen is active.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.cancel_question_option).isVisible = false
        menu.findItem(R.id.update_library).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Handles the comment-post result: on failure the user stays on this screen, on success it
     * leaves.
     */
    fun onEvent(event: QACommentEvent) {
        progressDialog.dismiss()
        if (!event.success) {
            Toast.makeText(requireContext(), getString(R.string.could_not_send_comment), Toast.LENGTH_SHORT).show()
        } else {
            fragmentManager?.popBackStack()
        }
    }

    fun showCameraOptions() {
        MaterialDialog.Builder(requireContext())
            .title(R.string.photo_options)
            .items(R.array.add_photo_options)
            .itemsCallback { _, _, position, _ ->
                when (position) {
                    // Positions follow the order of R.array.add_photo_options: 0 opens the camera,
                    // 1 the gallery; other positions do nothing.
                    0 -> (requireActivity() as StudentTutorInteractionActivity).bringCameraToFront()
                    1 -> (requireActivity() as StudentTutorInteractionActivity).openGalleryOrRequestPermission()
                }
            }.show()
    }

    fun toggleQuestionEditViews() {
        // A null or empty path shows the photo instruction; otherwise the file is decoded into the
        // preview and the preview is shown.
        if (imageFilePath.isNullOrEmpty()) {
            binding.takePictureInstruction.visibility = View.VISIBLE
        } else {
            binding.takePictureInstruction.visibility = View.GONE
            binding.selectedImage.setBitmap(BitmapFactory.decodeFile(imageFilePath))
            binding.selectedImage.visibility = View.VISIBLE
        }
    }

    override fun onClearIconTapped() {
        // Removes the preview from its container and clears the path both here and in the shared
        // view model, so neither the back-stack listener nor the click handler sees the old image.
        binding.bottomViewsContainer.removeViewInLayout(binding.selectedImage)
        qaInfoViewModel.croppedImagePath = null
        imageFilePath = null
        toggleQuestionEditViews()
    }

    override fun onEditIconTapped() {
        if (activity is StudentTutorInteractionActivity) {
            (activity as StudentTutorInteractionActivity).showCameraFragment()
        }
    }

    /**
     * Starts an inline upload tagged with screenName, and the result comes back as an
     * UploadedAttachmentEvent; when there is no cropped path, nothing happens and no dialog
     * appears.
     */
    private fun uploadAttachment() {
        try {
            qaInfoViewModel.croppedImagePath?.let { filename ->
                ImageUtils.uploadInlineImage(filename, true, screenName)
                progressDialog.setContent(R.string.submitting_question)
                progressDialog.show()
            }
        } catch (ex: Exception) {
            progressDialog.dismiss()
            FormUtils.showBlueSnackbar(binding.parent, getString(R.string.galley_error), Snackbar.LENGTH_LONG)
        }
    }

    fun onEvent(event: UploadedAttachmentEvent) {
        // Uploads tagged with other screen names belong to other screens and are ignored.
        if (event.screen != screenName) {
            return
        }
        // A null attachmentId marks a failed upload.
        if (event.uploadedAttachment.attachmentId != null) {
            addContentToQuestion(event.uploadedAttachment)
        } else {
            progressDialog.dismiss()
            FormUtils.showBlueSnackbar(binding.parent, getString(R.string.galley_error), Snackbar.LENGTH_LONG)
        }
    }

    /**
     * Sends the whole question text plus the new text and attachment; a category of -1 first
     * triggers a refetch through the activity, and the call resumes from onEvent(QAInfoEvent).
     */
    private fun addContentToQuestion(uploadedAttachment: UploadedAttachment? = null) {
        if (qaInfoViewModel.questionText == null) {
            Toast.makeText(context, "We failed to update your question at this time, please try again later", Toast.LENGTH_SHORT).show()
            return
        }

        // -1 marks a category that is not yet known; null passes this check.
        val categoryIdIsValid = (qaInfoViewModel.categoryId == null) || (qaInfoViewModel.categoryId != -1L)
        if (!categoryIdIsValid) {
            //Need the category update
            (requireActivity() as StudentTutorInteractionActivity)
                .fetchQuestionInfo(LOG_TAG)
            // Keeps the attachment for the retry, which passes no argument.
            pendingAttachment = uploadedAttachment
            return
        }

        var addedText = binding.questionEditView.text.toString()

        // Blank text is allowed only when an attachment is being added; the dialog is dismissed
        // here and shown again below if the update goes ahead.
        if (addedText.isBlank()) {
            progressDialog.dismiss()
            if (uploadedAttachment == null && pendingAttachment == null) {
                Toast.makeText(context, "No content to add to question", Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (!progressDialog.isShowing) {
            progressDialog.show()
        }

        // Starts from the ids of the existing attachments, and the new attachment's id is appended
        // below.
        val currentAttachmentIds = qaInfoViewModel.existingAttachmentList.map { image ->
            image.attachmentId
        }.toMutableList()
        // The base text comes from the stored question text and existing attachments, passed
        // through ImageUtils.replaceExistingAttachments.
        val updatedQuestionText = ImageUtils.replaceExistingAttachments(
            qaInfoViewModel.existingAttachmentList,
            qaInfoViewModel.questionText
        )

        // A pending attachment takes precedence over the argument. For attachment id 42 and file
        // a.jpg, the snippet appended is ` <img src="/qa/attachment/42/" alt="a.jpg">`.
        pendingAttachment?.let { attachment ->
            currentAttachmentIds.add(attachment.attachmentId!!)
            val attachmentId = pendingAttachment?.attachmentId
            val imageFilename = pendingAttachment?.pictureFile?.name
            val attachmentSnippet =
                " <img src=\"/qa/attachment/$attachmentId/\" alt=\"$imageFilename\">"
            addedText += attachmentSnippet
        } ?: uploadedAttachment?.let { attachment ->
            currentAttachmentIds.add(attachment.attachmentId)
            val attachmentId = uploadedAttachment.attachmentId
            val imageFilename = uploadedAttachment.pictureFile.name
            val attachmentSnippet =
                " <img src=\"/qa/attachment/$attachmentId/\" alt=\"$imageFilename\">"
            addedText += attachmentSnippet
        }

        // Joins old and new text with " . ", for example "Solve x+1=2" and "Show steps" give
        // "Solve x+1=2 . Show steps".
        addedText = "$updatedQuestionText . $addedText"
        // Without a question id, no request is sent and the user is told the text cannot be added.
        qaInfoViewModel.questionId?.let { questionId ->
            val passbackRequest = QuestionRequest(
                questionId,
                addedText,
                qaInfoViewModel.categoryId!!,
                ArrayList(currentAttachmentIds)
            )
            RestClient.get()
                .qaService
                .updateQuestion(passbackRequest)
                .enqueue(
                    QAUpdateCallback(
                        screenName,
                        getString(R.string.submit_question_failure),
                        getString(R.string.submit_question_failure)
                    )
                )
            // Cleared once the request is queued, so a later retry does not append the same
            // attachment again.
            pendingAttachment = null
        } ?: run {
            progressDialog.dismiss()
            Toast.makeText(
                requireContext(),
                "Cannot add this text to question",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handles the question-update result: both outcomes dismiss the dialog and clear the pending
     * attachment, and only success leaves the screen; the success flag is assumed to be non-null.
     */
    fun onEvent(passbackUpdateEvent: PassbackUpdateEvent) {
        passbackUpdateEvent.success!!.let {
            if (it) {
                progressDialog.dismiss()
                Toast.makeText(context, "Updated question", Toast.LENGTH_SHORT).show()
                fragmentManager?.popBackStack()
                pendingAttachment = null
            } else {
                progressDialog.dismiss()
                Toast.makeText(context, "Update failed", Toast.LENGTH_SHORT).show()
                pendingAttachment = null
            }
        }
    }

    /**
     * Fetches immediately, then the runnable reposts itself every 10000 ms until onDestroyView
     * clears the handler; each fetch is tagged "STI_QAView".
     */
    private fun startPollingForQAState() {
        questionStatePoller.post(
            object: Runnable {
                override fun run() {
                    RestClient.get().qaService.getQuestionLifeCycleState(questionId).enqueue(
                        QuestionLifeCycleStateCallback(
                            "STI_QAView"
                        )
                    )
                    questionStatePoller.postDelayed(this, 10000L)
                }
            }
        )
    }

    fun onEvent(qaInfoEvent: QAInfoEvent) {
        // Only responds to fetches tagged with LOG_TAG, which addContentToQuestion issues when the
        // category is -1.
        if (qaInfoEvent.screen == LOG_TAG) {
            val qaInfo = qaInfoEvent.qaInfo
            qaInfoViewModel.categoryId = qaInfo!!.toQA().categoryId
            addContentToQuestion()
        }
    }

    /**
     * Shows the dialog only for state "TUTORS_REVIEWING" with a non-blank lockedByTutorSince; a
     * null state fails the equals check.
     */
    fun onEvent(event: QuestionLifeCycleStateEvent) {
        if (event.success) {
            if (event.response?.state.equals("TUTORS_REVIEWING")) {
                if (lastReceivedLifeCycleObject != null && lastReceivedLifeCycleObject!!.compareTo(event.response!!) == 0) {
                    return
                }
                lastReceivedLifeCycleObject = event.response!!
                if (event.response?.lockedByTutorSince != null && !event.response!!.lockedByTutorSince!!.isBlank()
                    && !hasSeenSubmitAsMessageDialog) {
                    submitAsMessageDialog.show()
                    hasSeenSubmitAsMessageDialog = true
                }
            }
        }
    }

    /**
     * Switches to message mode: the title and button text change, and the image is removed and
     * both paths cleared, so only text can be sent.
     */
    override fun onContinueAsMessageClicked() {
        shouldSendAsMessage = true
        binding.toolbarLayout.standardToolbar.title = requireContext().getString(R.string.send_message)
        binding.button.primaryButton.text = requireContext().getText(R.string.send_as_message)
        binding.bottomViewsContainer.removeViewInLayout(binding.selectedImage)
        qaInfoViewModel.croppedImagePath = null
        imageFilePath = null
        binding.takePictureInstruction.visibility = View.GONE
    }

    override fun onCancelClicked() {
        fragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared cropped path so the next instance starts without an image, and stops
        // polling so no request outlives the view.
        qaInfoViewModel.croppedImagePath = null
        EventBus.getDefault().unregister(this)
        questionStatePoller.removeCallbacksAndMessages(null)
        _binding = null
    }

    override fun onDestroy() {
        // Removed here rather than in onDestroyView because it was added in onCreate.
        backStackListener?.let { activity?.supportFragmentManager?.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroy()
    }

    companion object {
        /**
         * Tags upload events and the update callback so that this screen's onEvent handlers can
         * pick out their own results.
         */
        const val screenName = "Include Additional Info Fragment"
        const val LOG_TAG = "IncludeAdditionalInfoFragment"

        @JvmStatic
        fun newInstance(questionId: Long, qaThreadId: Long) = IncludeAdditionalInfoFragment().apply {
            arguments = Bundle().apply {
                putLong("questionId", questionId)
                putLong("qaThreadId", qaThreadId)
            }
        }
    }
}
