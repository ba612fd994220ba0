/*
 * Runs the moderator passback screen, where a question's text is loaded into a CKEditor web view
 * together with its issues and remaining attempts, then revised and resubmitted. onCreate reads
 * the question from the Intent, either as a parcelled QuestionModel or as a bare "questionId"
 * string. It records the id in ModeratorPassbackState and subscribes to EventBus. A PassbackEvent
 * then fills the editor, the issue list and the attempts note, and records the question in the
 * local store. Attachment picks flow back to the editor through onActivityResult or the picker
 * callback. A successful PassbackUpdateEvent ends the screen with the revised text, while
 * "calls_failed" and server-error messages tagged for this screen are shown to the user.
 */
package com.mitevel.mitevel.Activities.QA

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.webkit.ValueCallback
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.activity.result.contract.ActivityResultContracts

import app.mask.AppUtils

import app.ui.callbacks.BackPressCallback

import com.mitevel.mitevel.Utils.ImageUtils

import app.ui.listeners2.PassbackTypedCallback
import app.ui.listeners2.PassbackValueCallback

import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo
import com.mitevel.mitevel.API.Models.QA.QAInfo
import com.mitevel.mitevel.API.ModeratorPassbackState
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Models.QA.IssueItem
import com.mitevel.mitevel.Models.QA.IssueViewHolder
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.CKEditorWebView
import com.rey.material.widget.Button


import com.mitevel.mitevel.Animations.AnimationsFetcher

import java.util.ArrayList
import java.util.HashMap

import events.ScreenMessageEvent
import com.mitevel.mitevel.Models.Events.PassbackEvent

import com.mitevel.mitevel.Models.Events.STI.PassbackUpdateEvent

import app.dispatch2.RealmManager

import app.ui3.EditorInteractionListener
import de.greenrobot.event.EventBus
import com.afollestad.materialdialogs.MaterialDialog

class PassbackActivity : TransitionActivity(0), EditorInteractionListener {
    /**
     * Anchor view for every error snackbar on this screen. SubmitQuestionTask reads it as well.
     */
    @JvmField @BindView(R.id.parent) var parent: View? = null
    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.failed_to_load) lateinit var failedToLoadMsg: TextView
    @BindView(R.id.issues_view) lateinit var issuesView: TextView
    @BindView(R.id.issues_arrow) lateinit var issuesArrow: TextView
    @BindView(R.id.issues_bottom_container)lateinit var issuesBottomContainer: LinearLayout
    @BindView(R.id.ckeditor) lateinit var ckEditorWebView: CKEditorWebView
    @BindView(R.id.submit) lateinit var submitButton: Button
    @BindView(R.id.attempts_view) lateinit var attemptsView: TextView
    @BindView(R.id.animated_section) lateinit var animatedSection: RelativeLayout
    @BindView(R.id.nested_scroll) lateinit var scrollView: NestedScrollView
    @BindView(R.id.attempts_container) lateinit var attemptsContainer: View
    /**
     * Colour applied to the attempts-left part of the attempts note in onEvent(PassbackEvent).
     */
    @JvmField @BindColor(R.color.orange) var orange = 0
    /**
     * singleIssue and issuesList are format patterns. singleIssue takes the first issue's title,
     * and issuesList takes that title plus the count of the remaining issues.
     */
    @JvmField @BindString(R.string.single_issue) var singleIssue: String? = null
    @JvmField @BindString(R.string.issues_list) var issuesList: String? = null
    /**
     * attemptsLeft takes the remaining count and is used only above one. oneAttemptLeft is used
     * otherwise, including for zero.
     */
    @JvmField @BindString(R.string.attempts_left) var attemptsLeft: String? = null
    @JvmField @BindString(R.string.one_attempt_left) var oneAttemptLeft: String? = null
    /**
     * The attempts note is built as attemptsNoteOne, then the attempts text, then attemptsNoteTwo,
     * and only the middle part is coloured.
     */
    @JvmField @BindString(R.string.attempts_note_one) var attemptsNoteOne: String? = null
    @JvmField @BindString(R.string.attempts_note_two) var attemptsNoteTwo: String? = null
    @JvmField @BindString(R.string.invalid_question) var invalidQuestion: String? = null
    var stateInfo: CurrentStateInfo? = null
    var qaInfo: QAInfo? = null
    /**
     * Typed List<*>, so each element is cast to IssueItem where it is used. onEvent reads element
     * 0, so a PassbackEvent must carry at least one issue.
     */
    var issues: List<*>? = null
    /**
     * False means the issues container is collapsed. onArrowClick flips it on every tap.
     */
    var issuesExpanded = false
    /**
     * Heights used by the toggle animation. The issues container animates between 0 and
     * issuesHeight, and attemptsContainer translates between 0 and attemptsHeight.
     */
    @JvmField var issuesHeight = 0
    @JvmField var attemptsHeight = 0
    var handler: Handler? = null
    var imagePickerLauncher: ActivityResultLauncher<*>? = null
    var questionText: String? = null
    var progressDialog: MaterialDialog? = null
    var question: QuestionModel? = null
    /**
     * Format pattern with two %s placeholders. onCreate fills it once, and from then on it holds
     * the finished URI that onClick opens.
     */
    var revisionUrl: String? = "%s/tutors/homework-help/ask/?question_id=%s/#/text-check/"
    /**
     * Collects the attachments of the first thread entry from each PassbackEvent. Entries are
     * appended, never replaced.
     */
    var attachments: ArrayList<Any?>? = null
    /**
     * When true, the submit button opens revisionUrl in another app instead of querying the editor
     * state.
     */
    @JvmField var revisionAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "Moderator Passback"
        setContentView(R.layout.activity_passback)
        ButterKnife.bind(this)
        // Registers with EventBus.getDefault(). onDestroy undoes this with j(this), so the two calls must
        // stay paired.
        EventBus.getDefault().register(this)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Registration happens in onCreate because the activity result API requires it before the
        // activity starts. The returned Uri, or null on cancel, goes to the editor through
        // setAttachment.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? -> setAttachment(uri) }
        ckEditorWebView.interactionListener = this
        // A single non-cancelable, indeterminate progress dialog is built here and reused.
        // SubmitQuestionTask changes its text and shows it, and the event handlers below dismiss
        // it.
        val dialogBuilder = MaterialDialog.Builder(this)
        dialogBuilder.progress(true, 0)
        dialogBuilder.cancelable(false)
        dialogBuilder.canceledOnTouchOutside(false)
        dialogBuilder.content(R.string.submitting)
        progressDialog = dialogBuilder.build()
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 3))
        attachments = ArrayList<Any?>()
        // The parcelled QuestionModel is preferred. The "questionId" string extra is read only
        // when it is absent.
        question = getIntent().getParcelableExtra("question") as QuestionModel?
        val eventParams: MutableMap<String, String> = HashMap()
        var id: String
        if (question != null) {
            id = question!!.id.toString()
            eventParams["Question Id"] = question!!.id.toString()
            ModeratorPassbackState.getInstance().setQuestionId((question as QuestionModel).id)
            questionText = question!!.title
        } else {
            // If that extra is missing or non-numeric, id.toLong() throws, so callers must supply
            // one of the two extras.
            id = getIntent().getStringExtra("questionId")?:""
            ModeratorPassbackState.getInstance().setQuestionId(id.toLong())
            eventParams["Question Id"] = id
        }

        MyApplication.analyticsManager!!.logEvent(screenName!!, eventParams)
        handler = Handler()
        // Fills the first placeholder with a fixed prefix and the second with the question id. For
        // example, id 42 yields a URI ending in question_id=42/#/text-check/.
        revisionUrl = String.format((revisionUrl)!!, "chUrl://Revise Question:/https://www.learning-portal.example", id)
        failedToLoadMsg!!.text = getString(R.string.attachment_load_error)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any callbacks still posted to handler so none of them run after the activity is
        // gone.
        handler!!.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_questions_list, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_filter) {
            val qaOptionsIntent = Intent(this, SelectQAOptionActivity::class.java)
            // Until a PassbackEvent has set qaInfo, the filter item only consumes the click. An OK
            // result from the options screen later finishes this activity.
            qaOptionsIntent.putExtra("questionId", (qaInfo ?: return true).questionId)
            startActivityForResult(qaOptionsIntent, QUESTION_CONTROL_REQUEST)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Only the first grant result is checked, so a denial or an empty array leaves the screen
        // unchanged. The camera code opens a capture intent, and the file code reopens the picker.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            when (requestCode) {
                CAMERA_IMAGE_PERMISSION -> startActivityForResult(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                    CAMERA_IMAGE_REQUEST
                )
                // FILE_REQUEST_CODE serves both as this permission request code and as the
                // picker's activity request code.
                FILE_REQUEST_CODE -> openImagePicker()
            }
        }
    }

    fun openImagePicker() {
        // Opens a chooser over external image media. Any exception while starting it shows the
        // file-selection error snackbar instead.
        try {
            startActivityForResult(
                Intent.createChooser(
                    Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    ), this.getString(R.string.select_file)
                ), FILE_REQUEST_CODE
            )
        } catch (ex: java.lang.Exception) {
            AppUtils.showErrorSnackbar(parent!!, this.getString(R.string.file_selection_error))
        }
    }

    fun submitWithContent() {
        // Makes the same editor call as submitDraft, differing only in the callback that receives
        // the editor's value.
        ckEditorWebView.initEditor(questionText, PassbackValueCallback(this) as ValueCallback<String>)
    }

    fun submitDraft() {
        ckEditorWebView.initEditor(questionText, PassbackTypedCallback(0) as ValueCallback<String>)
    }

    fun setAttachment(uri: Uri?) {
        // The editor receives a one-element array for a pick and null for a cancel, so every
        // request it made is answered.
        if (uri != null) {
            ckEditorWebView.setAttachmentResult(arrayOf(uri))
        } else {
            ckEditorWebView.setAttachmentResult(null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // A non-OK result for any request code, including QUESTION_CONTROL_REQUEST, answers the
        // editor with null.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                FILE_REQUEST_CODE -> {
                    var uri: Uri? = null
                    // A missing intent or data string passes null, the same as a cancel.
                    if (intent != null && intent.dataString != null) {
                        uri = Uri.parse(intent.dataString)
                    }
                    setAttachment(uri)
                }
                CAMERA_IMAGE_REQUEST -> try {
                    // The capture intent returns a Bitmap in the "data" extra.
                    // ImageUtils.createPicture turns it into an object whose absolutePath forms a
                    // file: URI. Any exception on the way, such as a missing extra, answers null
                    // instead.
                    val uri =  ("file:" + ImageUtils.createPicture(intent!!.extras!!["data"] as Bitmap?)!!.absolutePath)
                    ckEditorWebView.setAttachmentResult(arrayOf(Uri.parse(uri)))
                } catch (ex: java.lang.Exception) {
                    ckEditorWebView.setAttachmentResult(null)
                    ex.printStackTrace()
                }
                QUESTION_CONTROL_REQUEST -> finish()
                else -> super.onActivityResult(requestCode, resultCode, intent)
            }
        } else {
            ckEditorWebView.setAttachmentResult(null)
        }
    }

    @OnClick(R.id.issues_toggle)
    fun onArrowClick() {
        val alphaAnimator: ObjectAnimator
        val yAnimator: ValueAnimator
        // Collapsing animates the height from issuesHeight to 0 and moves attemptsContainer back
        // to 0. Expanding does the reverse. HeightAnimatorListener receives 0 or 1 to tell the two
        // apart.
        if (issuesExpanded) {
            alphaAnimator = AnimationsFetcher.getTranslationYAnimation(attemptsContainer!!, 0L, ARROW_ANIMATION_DURATION)
            issuesArrow!!.setText(R.string.arrow_down)
            yAnimator =
                ValueAnimator.ofInt(issuesHeight, 0).setDuration(ARROW_ANIMATION_DURATION)
            yAnimator.addUpdateListener(
                HeightAnimatorListener(
                    this, 0
                )
            )
        } else {
            alphaAnimator = AnimationsFetcher.getTranslationYAnimation(
                attemptsContainer!!, attemptsHeight.toLong(), ARROW_ANIMATION_DURATION
            )
            issuesArrow!!.setText(R.string.arrow_up)
            yAnimator =
                ValueAnimator.ofInt(0, issuesHeight).setDuration(ARROW_ANIMATION_DURATION)
            yAnimator.addUpdateListener(
                HeightAnimatorListener(
                    this, 1
                )
            )
        }
        // Both animators run together for 250 ms under one interpolator. issuesExpanded flips as
        // soon as they start, so a second tap mid-animation starts the opposite animation from its
        // full starting value.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(yAnimator, alphaAnimator)
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()
        issuesExpanded = !issuesExpanded
    }

    @OnClick(R.id.submit)
    fun onClick() {
        // With a revision available, the button hands revisionUrl to ACTION_VIEW. Otherwise it
        // asks the editor for its state and shows a retry toast when that returns false.
        if (revisionAvailable) {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(revisionUrl)))
        } else {
            if (!ckEditorWebView.getCurrentState()) {
                Toast.makeText(this, "Something went wrong, please try again", Toast.LENGTH_SHORT).show()
            }
        }
    }

    //region Events
    fun onEvent(event: PassbackEvent) {
        // All three parts of the event are stored and later read through !!. The event must
        // therefore carry stateInfo, qaInfo, issues and at least one thread entry.
        stateInfo = event.currentStateInfo
        issues = event.issues
        qaInfo = event.qaInfo
        questionText = qaInfo!!.threadList[0].displayText
        // the content can only be set once the editor has loaded
        if (ckEditorWebView.editorReady) {
            ckEditorWebView.setContent(questionText!!)
        }
        // Attachments are appended on each event, so a repeated PassbackEvent adds its attachments
        // again.
        attachments!!.addAll(qaInfo!!.threadList[0].QAAttachments!!)
        val numAttemptsRemaining = stateInfo!!.numAttemptsRemaining
        // With 3 remaining, attemptsLeft is formatted with 3. With 1 or fewer, the fixed
        // oneAttemptLeft text is used.
        val attemptsLeftString =
            if ((numAttemptsRemaining > 1)) String.format((attemptsLeft)!!, numAttemptsRemaining) else oneAttemptLeft
        val attemptsNoteString =
            StringBuilder(attemptsNoteOne).append(attemptsLeftString).append(attemptsNoteTwo)
                .toString()
        val spannableAttempts: Spannable = SpannableString(attemptsNoteString)
        // The span starts right after attemptsNoteOne and covers exactly the attempts text. For
        // example, if attemptsNoteOne is 10 characters and the attempts text is 15, characters 10
        // to 25 turn orange.
        spannableAttempts.setSpan(
            ForegroundColorSpan(orange), (attemptsNoteOne)!!.length, (attemptsNoteOne)!!.length + attemptsLeftString!!.length, 0
        )
        attemptsView!!.text = spannableAttempts

        // The summary line names the first issue. With 4 issues, issuesList gets that title and 3.
        if (issues!!.size > 1) {
            issuesView!!.text = String.format((issuesList)!!, (issues!![0] as IssueItem).title, issues!!.size - 1)
        } else {
            issuesView!!.text = String.format((singleIssue)!!, (issues!![0] as IssueItem).title)
        }
        // Each issue gets its own inflated row, bound through an IssueViewHolder and added to the
        // bottom container. Rows from earlier events are not removed.
        for (c in issues!!) {
            val issue = c as IssueItem
            val issueView = layoutInflater.inflate(R.layout.li_issue, issuesBottomContainer, false)
            val issueViewHolder = IssueViewHolder()
            ButterKnife.bind(issueViewHolder, issueView)
            issueViewHolder.bindIssue(issue)
            issuesBottomContainer!!.addView(issueView)
        }
        val viewTreeObserver = issuesBottomContainer!!.viewTreeObserver
        // Adding a listener to an observer that is no longer alive throws, hence the check.
        // CollapseLayoutListener then runs against this activity once the new rows are laid out.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(CollapseLayoutListener(this))
        }
        progressDialog!!.dismiss()
        // A question passed in as an object is only marked viewed. A question known only by id is
        // marked viewed if it is already stored, and otherwise qaInfo.toQA() is added to the
        // library.
        if (question != null) {
            AppSession.getInstance()
            RealmManager.getInstance().questionStore!!.markViewed(question!!.id)
        } else {
            AppSession.getInstance()
            if (RealmManager.getInstance().questionStore!!.existsQuestion(
                    qaInfo!!.questionId
                )
            ) {
                AppSession.getInstance()
                RealmManager.getInstance().questionStore!!.markViewed(
                    qaInfo!!.questionId
                )
            } else {
                AppSession.getInstance()
                RealmManager.getInstance().questionStore!!.addToLibrary(
                    qaInfo!!.toQA()
                )
            }
        }
    }

    fun onEvent(flaggedText: PassbackUpdateEvent) {
        // The dialog is dismissed whatever the outcome. On failure the screen stays open for
        // another attempt.
        progressDialog!!.dismiss()
        // Only a stored revision ends the screen, returning its text as "questionText".
        if (flaggedText.success == true) {
            val eventParams =
                HashMap<String, String>()
            eventParams["Question Id"] = qaInfo!!.questionId.toString()
            MyApplication.analyticsManager!!
                .logEvent("Moderator Passback - Submit Complete", eventParams)
            val intent = Intent()
            intent.putExtra("questionText", flaggedText.questionText)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    fun onEvent(event: String) {
        // Any other string on the bus is ignored here. "calls_failed" shows a long toast and
        // closes the screen.
        if ((event == "calls_failed")) {
            Toast.makeText(this, R.string.question_state_error, Toast.LENGTH_LONG).show()
            finish()
        }
    }

    fun onEvent(event: ScreenMessageEvent) {
        // These events reach every registered screen, so only those tagged with this screenName are
        // handled.
        if ((event.screen == "Moderator Passback")) {
            AppUtils.showErrorSnackbar(parent!!, event.message!!)
            // Only the server-error message, matched by its text, also dismisses the progress
            // dialog and logs a submit failure. Other messages just show the snackbar.
            if ((event.message == this.getString(R.string.server_error))) {
                progressDialog!!.dismiss()
                val eventParams = HashMap<String, String>()
                eventParams["Question Id"] = qaInfo!!.questionId.toString()
                MyApplication.analyticsManager!!.logEvent(
                    "Moderator Passback - Submit Fail",
                    eventParams
                )
            }
        }
    }
    //endregion
    //region Constants
    companion object {
        /**
         * CAMERA_IMAGE_PERMISSION is a permission request code and CAMERA_IMAGE_REQUEST is an
         * activity request code. They reach different callbacks, so sharing the value 3 does not
         * mix them.
         */
        private const val CAMERA_IMAGE_PERMISSION = 3
        private const val CAMERA_IMAGE_REQUEST = 3
        private const val FILE_REQUEST_CODE = 4
        private const val QUESTION_CONTROL_REQUEST = 24
        /**
         * Duration in milliseconds for both animators in onArrowClick.
         */
        private const val ARROW_ANIMATION_DURATION = 250L
    }
    //endregion
}
