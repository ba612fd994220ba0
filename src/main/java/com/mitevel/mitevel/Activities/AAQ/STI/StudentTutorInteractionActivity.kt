/*
 * Shows one question and its tutor interaction by placing StudentTutorInteractionFragment in the
 * qa_frame_layout container. The question model comes from a "question" parcel, is fetched by
 * "questionId", or is built from an "id" string extra. Fetched models arrive later through
 * EventBus onEvent handlers, which add the fragment only if it is missing. The activity also
 * builds the course-tag dialogs and routes camera, gallery and answer-option results by request
 * code. It stays registered on the default EventBus from onCreate to onDestroy, and the toolbar
 * menu hides saving for closed multi-answer questions.
 */
package com.mitevel.mitevel.Activities.AAQ.STI

import prefs.UserPrefs
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction

import com.mitevel.mitevel.API.Callbacks.Courses.GetSuggestedCoursesCallback

import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.API.Models.QA.QAInfoCallback
import com.mitevel.mitevel.Activities.Content.ContentActivity
import com.mitevel.mitevel.Activities.QA.SelectQAOptionActivity
import com.mitevel.mitevel.Adapters.CourseDialogAdapter
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalPhotoFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.AnswerRatingDetailsFragment
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.ViewModels.STI.QAInfoViewModel
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.ContentTaggingCallback
import com.mitevel.mitevel.ViewModels.STI.AnswerFeedbackViewModel

import dagger.hilt.android.AndroidEntryPoint

import com.afollestad.materialdialogs.MaterialDialog

import de.greenrobot.event.EventBus

import events.ScreenMessageEvent
import com.mitevel.mitevel.Models.Events.QAInfoEvent

import com.mitevel.mitevel.Utils.PermissionUtils
import app.dispatch2.RealmManager

import com.mitevel.mitevel.Persistence.PreferencesManager

import app.mask.AppUtils

@AndroidEntryPoint
class StudentTutorInteractionActivity : ContentActivity(0) {
    /**
     * Stays null until a model is known; each matching onEvent replaces it, but the fragment keeps
     * the model it was first given.
     */
    var qaItem: QuestionModel? = null
    /**
     * Set once by addQuestionFragmentIfMissing; while it is non-null, later models never add a
     * second fragment.
     */
    var qaFragment: StudentTutorInteractionFragment? = null
    /**
     * Compared with the id on incoming events, so replies for other questions are ignored.
     */
    var questionId: Long? = null

    val viewModel : AnswerFeedbackViewModel by viewModels()
    val qaInfoViewModel : QAInfoViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sti)
        // Registered before any fetch is enqueued, so a reply posted on the bus has a subscriber.
        EventBus.getDefault().register(this)
        qaItem = intent.getParcelableExtra("question")
        screenName = "Student Tutor Interaction Activity"
        if (qaItem == null) {
            // A missing extra yields the default 0, which selects the placeholder path below.
            questionId = intent.getLongExtra("questionId", 0)
            if (questionId == 0L) {
                qaItem = QuestionModel()
                // Example: "id" = "42" gives a placeholder with id 42 that is marked as asked by
                // this user; a missing "id" gives 0.
                val id = (if (intent?.getStringExtra("id") != null) intent.getStringExtra("id") else "0").toLong()
                qaItem!!.id = (id)
                questionId = id
                qaItem!!.askedByUser = (true)
            } else {
                // qaItem stays null here; the model arrives later through onEvent, which adds the
                // fragment.
                fetchQuestionInfo("Student Tutor Interaction Activity")
            }
        } else {
            // The parcel's model is shown at once, and its id still drives a refresh; a newer
            // model only updates qaItem because the fragment already exists.
            questionId = qaItem!!.id
            fetchQuestionInfo("Student Tutor Interaction Activity")
        }
        // Defaults to false when the intent does not say it came from the rating module.
        viewModel.clarityRequested = intent.getBooleanExtra("isFromRatingModule", false)
        // Added here when a model exists at creation time, otherwise once it arrives.
        addQuestionFragmentIfMissing()

        //initialize values
        contentId = if (qaItem == null) questionId!! else qaItem!!.id
        contentType = "question"
        tags = ArrayList()
        suggestedTags = ArrayList()

        //initialize dialog
        val progressBuilder = MaterialDialog.Builder(this)
        progressBuilder.content(R.string.adding_course_tag)
        progressBuilder.progress(true, 0)
        progressBuilder.cancelable(false)
        progressBuilder.canceledOnTouchOutside(false)
        saveTagsDialog = progressBuilder.build()
        adapter = CourseDialogAdapter(this)

        val addTagBuilder = MaterialDialog.Builder(this)
        addTagBuilder.title(R.string.add_course_tag)
        addTagBuilder.adapter(adapter, null)
        addTagBuilder.negativeText(android.R.string.cancel)
        addTagBuilder.positiveText(android.R.string.ok)
        // The callback captures contentId and contentType as they are now, so they must be set
        // before this line.
        addTagBuilder.onPositive(ContentTaggingCallback(adapter, saveTagsDialog, contentType, this, contentId))
        addTagDialog = addTagBuilder.build()

        val emptyTagsBuilder = MaterialDialog.Builder(this)
        emptyTagsBuilder.title(R.string.no_course_tags_title)
        emptyTagsBuilder.content(R.string.no_course_tags_message)
        emptyTagsBuilder.positiveText(R.string.add_course)
        // Accepting the explanation leads straight into the add-tag dialog.
        emptyTagsBuilder.onPositive(MaterialDialog.SingleButtonCallback { _, _ -> addTagDialog.show() })
        emptyTagsBuilder.negativeText(R.string.not_now)
        // Needs MyApplication.appContext to be set already, or the !! throws.
        emptyTagsBuilder.positiveColor(MyApplication.appContext!!.resources.getColor(R.color.primary))
        explainAboutTagsDialog = emptyTagsBuilder.build()

        if (AppSession.hasPendingItems()) {
            // tags was just reset to an empty list, so at this point only a non-zero contentId
            // decides whether suggestions are requested.
            if (tags.isNullOrEmpty() && contentId != 0L) {
                val codingCacheToken: String = PreferencesManager.get().getAuthToken()
                RestClient.getInstance().getCoursesService().getSuggestedCourses(codingCacheToken, contentType, contentId!!).enqueue(GetSuggestedCoursesCallback(contentId!!, contentType))
            }
        }
        // System back uses the same path as the toolbar Up action instead of the default fragment
        // pop.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    /**
     * Marks the question viewed only if a model was obtained; if no model ever arrived, nothing is
     * marked.
     */
    public override fun onDestroy() {
        super.onDestroy()
        if (qaItem != null) {
            RealmManager.getInstance().questionStore!!.markViewed(qaItem!!.id)
        }
        // de-register from events
        EventBus.getDefault().unregister(this)
    }

    /**
     * 1105 and 1110 follow the permission requests from bringCameraToFront and
     * openGalleryOrRequestPermission. 1106 is the gallery pick and 1114 is the answer-option
     * screen.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1105 -> if (PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) {
                // Records that the camera may be requested, then opens it. A denial only shows a
                // toast.
                UserPrefs.getInstance()!!.preferences.edit().putBoolean("canRequestCamera", true).apply()
                showCameraFragment()
            } else {
                Toast.makeText(this, getString(R.string.permission_camera), Toast.LENGTH_SHORT).show()
            }
            1110 -> if (PermissionUtils.isPermissionGranted(PermissionUtils.getReadImagePermission())) {
                UserPrefs.getInstance()!!.preferences.edit().putBoolean("canRequestGalleryAccess", true).apply()
                chooseFromGallery()
            } else {
                Toast.makeText(this, getString(R.string.permission_gallery), Toast.LENGTH_SHORT).show()
            }
            1106 -> if (data?.data != null) {
                // The picked image becomes the attachment IncludeAdditionalInfoFragment shows.
                qaInfoViewModel.croppedImagePath = ImageUtils.createPictureFromGallery(data.data).path
            }
            // The question view is refreshed only when the option screen reports RESULT_OK.
            1114 -> if (resultCode == RESULT_OK) {
                qaFragment?.fetchQuestionFullViewOnce(false)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Rebuilt from menu_sti on every call. Until a model with a type is loaded, every item in that
     * menu stays as inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        menuInflater.inflate(R.menu.menu_sti, menu)
        val questionItem = qaItem
        if (questionItem == null || questionItem.type == null) {
            return super.onCreateOptionsMenu(menu)
        }
        var currentQuestionStatus: String? = null
        if (questionItem.type == "multi-answer") {
            currentQuestionStatus = questionItem.derivedQuestionStatus
            // The view model's last status overrides the derived one. Example: derived "Open" with
            // lastSource "Closed" hides the save item.
            if (viewModel.lastSource != null) {
                currentQuestionStatus = viewModel.lastSource
            }
            if (currentQuestionStatus != null) {
                // Only these four status strings hide saving; any other value leaves the item
                // visible.
                when (currentQuestionStatus) {
                    "Cancelled" -> menu.findItem(R.id.menu_item_save_question).setVisible(false)
                    "Answered" -> menu.findItem(R.id.menu_item_save_question).setVisible(false)
                    "Expired" -> menu.findItem(R.id.menu_item_save_question).setVisible(false)
                    "Closed" -> menu.findItem(R.id.menu_item_save_question).setVisible(false)
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val toolbarItemId = item.itemId
        if (toolbarItemId == android.R.id.home) {
            // The question fragment is itself one back-stack entry. With an overlay on top (two
            // entries), Up pops the overlay; with only the question left, the activity finishes
            // rather than showing an empty frame.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
                AppUtils.hideKeyboard(this)
            } else {
                finish()
            }
            return true
        } else if (toolbarItemId == R.id.menu_item_save_question) {
            val answerChoiceIntent = Intent(this, SelectQAOptionActivity::class.java)
            answerChoiceIntent.putExtra("questionId", qaItem!!.id)
            // The result comes back as request code 1114, which refreshes the question.
            startActivityForResult(answerChoiceIntent, 1114)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Added over the question in the same container and put on the back stack, so back or Up
     * returns to the question.
     */
    fun showIncludeAdditionalInfoFragment(questionId: Long, qaThreadId: Long) {
        supportFragmentManager.beginTransaction()
            .add(R.id.qa_frame_layout, IncludeAdditionalInfoFragment.newInstance(questionId, qaThreadId), IncludeAdditionalInfoFragment.LOG_TAG)
            .addToBackStack(IncludeAdditionalInfoFragment.LOG_TAG).commit()
    }

    fun showAnswerRatingDetailViewFragment(isPositive: Boolean, questionId: Long, answerThreadId: Long) {
        // A bottom sheet: shown as its own dialog window, not put into the question's frame
        AnswerRatingDetailsFragment.newInstance(isPositive, questionId, answerThreadId, screenName)
            .show(supportFragmentManager, "AnswerRatingDetailsFragment")
    }

    /**
     * Stacked like the info fragment, so popping it reveals what was beneath.
     */
    fun showCameraFragment() {
        supportFragmentManager.beginTransaction()
            .add(R.id.qa_frame_layout, IncludeAdditionalPhotoFragment.newInstance(), "IncludeAdditionalPhotoFragment")
            .addToBackStack("IncludeAdditionalPhotoFragment").commit()
    }

    fun bringCameraToFront() {
        // Without the permission, the camera opens later from the 1105 result if the permission
        // has been granted by then.
        if (PermissionUtils.isPermissionGranted(Manifest.permission.CAMERA)) showCameraFragment()
        else requestPermission(Manifest.permission.CAMERA, 1105)
    }

    fun openGalleryOrRequestPermission() {
        if (PermissionUtils.isPermissionGranted(PermissionUtils.getReadImagePermission())) chooseFromGallery()
        else requestPermission(PermissionUtils.getReadImagePermission(), 1110)
    }

    private fun chooseFromGallery() {
        startActivityForResult(Intent.createChooser(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), getString(R.string.attach_picture_from)), 1106)
    }

    /**
     * Requires questionId to be non-null. The screenName passed here is matched against
     * event.screen in onEvent(QAInfoEvent).
     */
    fun fetchQuestionInfo(screenName: String) {
        // The result is delivered to onEvent(QAInfo) or onEvent(QAInfoEvent).
        RestClient.getInstance().qaService.getQuestionInfo(questionId!!).enqueue(QAInfoCallback(screenName))
    }

    /**
     * Any QAInfo for the same question id is accepted, whichever screen requested it.
     */
    fun onEvent(event: QAInfo) {
        if (questionId != null && questionId == event.questionId) {
            qaItem = event.toQA()
            // The model's syncTime is stored in the view model's lastQuestionId.
            viewModel.lastQuestionId = qaItem?.syncTime
            addQuestionFragmentIfMissing()
        }
    }

    fun onEvent(event: QAInfoEvent) {
        // onCreate passes the same string it assigns to screenName, so this activity's own
        // requests pass the screen filter.
        if (event.screen == screenName && questionId != null && questionId == event.qaInfo.questionId) {
            qaItem = event.qaInfo.toQA()
            viewModel.lastQuestionId = qaItem?.syncTime
            addQuestionFragmentIfMissing()
        }
    }

    /**
     * Safe to call repeatedly: it acts only once a model exists and no fragment has been added.
     * commitAllowingStateLoss lets it run from an event that arrives after state is saved.
     */
    private fun addQuestionFragmentIfMissing() {
        if (qaFragment != null || qaItem == null) return
        qaFragment = StudentTutorInteractionFragment()
        val args = Bundle()
        args.putParcelable("qaItem", qaItem)
        args.putString("lifeCycleState", "")
        qaFragment!!.setArguments(args)
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.qa_frame_layout, qaFragment!!, "STI_QA_Fragment")
        transaction.addToBackStack("STI_QA_Fragment").commitAllowingStateLoss()
    }

    fun onEvent(event: ScreenMessageEvent) {
        // Acts only while the progress dialog is up; tags become added only on the tagging
        // message.
        if (saveTagsDialog.isShowing) {
            saveTagsDialog.dismiss()
            // Every message is shown while the dialog is up, not only the tagging one.
            AppUtils.showSuccessSnackbar(window.decorView.rootView.findViewById(android.R.id.content), event.message)
            if (event.message == taggingSuccess) {
                adapter.markPendingAsAdded()
            }
        }
    }
}
