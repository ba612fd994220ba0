/*
 * Form screen for uploading a file that was already picked: the file path and picker URL arrive as
 * intent extras, and the user adds a course, a document type, a title and tags before submitting.
 * onCreate binds views, registers on the EventBus, requests the user's courses, builds the dialogs
 * and the clickable terms text, then restores a saved course and tag list. Course and tag choices
 * come back through onActivityResult. Submitting enqueues an upload and shows a blocking progress
 * dialog that the two onEvent handlers close, either showing an error or finishing with RESULT_OK.
 */
package com.mitevel.mitevel.Activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindColor
import butterknife.BindString
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnItemSelected
import butterknife.OnTextChanged

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.API.Callbacks.SubmitCallback
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.API.Models.Uploader.UploaderJobData
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Adapters.Documents.DocumentTagsAdapter
import com.mitevel.mitevel.Models.Documents.UploadTutorialDialog
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Fonts.MiteVelIcon
import com.mitevel.mitevel.Utils.FunctionClickableSpan
import com.mitevel.mitevel.Utils.SpanTextClickAction
import com.mitevel.mitevel.Utils.UrlOpeningSpanAction
import com.mitevel.mitevel.Utils.Views.ViewUtils
import com.rey.material.widget.Button

import com.mitevel.mitevel.API.Callbacks.Courses.GetCoursesCallback
import app.config2.DocumentUtils
import events.ScreenMessageEvent
import com.mitevel.mitevel.Utils.NoScrollMovementMethod
import app.mask.AppUtils
import app.util.CommonUtils

import java.util.ArrayList
import java.util.HashSet
import de.greenrobot.event.EventBus
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog

class UploadFilesActivity : TransitionActivity(0) {

    @BindView(R.id.name)
    lateinit var name: TextView
    @BindView(R.id.course_subtitle)
    lateinit var subtitle: TextView
    @BindView(R.id.upload_form)
    lateinit var uploadForm: View
    @BindView(R.id.document_details)
    lateinit var documentDetails: View
    @BindView(R.id.course_selector)
    lateinit var courseSelector: View
    @BindView(R.id.subtitle_container)
    lateinit var subtitleContainer: View
    @BindView(R.id.submit_document)
    lateinit var submitDocument: Button
    @BindView(R.id.clear_title)
    lateinit var clearTitle: View
    @BindView(R.id.tags_list)
    lateinit var tagsList: RecyclerView
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.document_title)
    lateinit var documentTitle: EditText
    // A plain field, so that no getter clashes with Activity.getParent()
    @BindView(R.id.parent)
    @JvmField
    var parent: View? = null
    @BindView(R.id.user_terms)
    lateinit var userTerms: TextView
    @BindView(R.id.type_spinner)
    lateinit var typeSpinner: Spinner
    /**
     * Text colors for the submit button: white when the title and type look complete, invalidWhite
     * otherwise. This is only a visual cue; the button stays clickable, and submitDocumentClicked
     * does its own validation.
     */
    @BindColor(R.color.white)
    @JvmField
    var white: Int = 0
    @BindColor(R.color.invalid_white)
    @JvmField
    var invalidWhite: Int = 0
    /**
     * Passed as both error-message arguments of SubmitCallback.
     */
    @BindString(R.string.upload_failed_message)
    lateinit var uploadErrorMsg: String

    /**
     * Indeterminate and not cancelable by back or an outside touch; it is shown on submit and
     * dismissed only by the onEvent handlers.
     */
    lateinit var progressDialog: MaterialDialog
    lateinit var tutorialDialog: UploadTutorialDialog
    /**
     * Read from the intent in onCreate; also the source of the default title in
     * populateCourseDetails.
     */
    var filePath: String? = null
    var pickerUrl: String? = null
    /**
     * Null until a course is chosen or restored; submission is refused while it is null.
     */
    var selectedCourse: CourseTag? = null
    lateinit var tagsAdapter: DocumentTagsAdapter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenName = "Upload Files"
        setContentView(R.layout.upload_files)
        ButterKnife.bind(this)
        // Registration lets the onEvent methods receive upload results; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault()
                .register(this)

        onBackPressedDispatcher.addCallback(this, BackPressCallback(this, 2))

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        filePath = intent.getStringExtra(pickerFilenameKey)
        pickerUrl = intent.getStringExtra(pickerUrlKey)

        userTerms.movementMethod = LinkMovementMethod.getInstance()
        // Course list request whose response is handled by GetCoursesCallback, not by this
        // activity.
        RestClient.get()
                .getCoursesService()
                .getMyCourses(
                    CurrentUser.get().userInformation.userId, 0, 1, 25, CommonUtils.getCoursesSyncedTimeText()
                )
                .enqueue(GetCoursesCallback(0))

        // progress(true, 0) makes the dialog indeterminate; with both cancel options off, it can
        // only be closed in code.
        val progressBuilder = MaterialDialog.Builder(this)
        progressBuilder.content(R.string.message_wait)
        progressBuilder.progress(true, 0)
        progressBuilder.cancelable(false)
        progressBuilder.canceledOnTouchOutside(false)
        progressDialog = progressBuilder.build()

        tutorialDialog = UploadTutorialDialog(this, NoOpDismissListener())

        // Position 0 of this array acts as the no-type-chosen entry: validation rejects it, and
        // real positions map to ApiConstants.documentTypes shifted by one.
        val adapter = ArrayAdapter(this,
                android.R.layout.simple_spinner_item,
                resources.getStringArray(R.array.document_type_spinner_vals))
        adapter.setDropDownViewResource(R.layout.spinner_drop_down)
        typeSpinner.adapter = adapter

        // The entries below mark two link phrases and two ⓘ icons in this text. The second ⓘ entry
        // carries the first ⓘ's index so that the search skips past it.
        val copyrightText = userTerms.context.getString(R.string.copyright_ack)
        // Each entry: text to mark, offset hint for repeated text, click action
        val spans = listOf(
            Triple(
                "Honor Code", 0,
                UrlOpeningSpanAction(
                    userTerms,
                    0
                )
            ),
            Triple(
                "Copyright Policy", 0,
                UrlOpeningSpanAction(
                    userTerms,
                    1
                )
            ),
            Triple(
                "ⓘ", 0,
                SpanTextClickAction(
                    userTerms, parent!!,
                    0
                )
            ),
            Triple(
                "ⓘ", copyrightText.indexOf("ⓘ"),
                SpanTextClickAction(
                    userTerms, parent!!,
                    1
                )
            )
        )

        val spannable = SpannableString(copyrightText)
        for ((spanText, occurrence, action) in spans) {
            // For a nonzero hint, the search starts one text length past it. With the first ⓘ at
            // index 40 and a length of 1, it begins at 41 and finds the second ⓘ; a zero hint
            // takes the first match.
            val start = if (occurrence > 0) {
                copyrightText.indexOf(spanText, spanText.length + occurrence)
            } else {
                copyrightText.indexOf(spanText)
            }
            val end = spanText.length + start
            // Every marked range gets the link color; the clickable span is added only when an
            // action is present.
            if (action != null) {
                spannable.setSpan(FunctionClickableSpan(action, false, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(userTerms.context, R.color.link_color)),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        userTerms.setOnTouchListener(NoScrollMovementMethod())
        // A transparent highlight stops a tapped link from showing the default selection color.
        userTerms.highlightColor = Color.TRANSPARENT
        userTerms.text = spannable

        tagsList.layoutManager = ChipsLayoutManager.newBuilder(this).build()
        tagsAdapter = DocumentTagsAdapter()
        // Starts empty; the restore below and onActivityResult refill this same list instance and
        // then notify the adapter.
        tagsAdapter.tags = ArrayList()
        tagsAdapter.activity = this
        tagsList.adapter = tagsAdapter

        // onSaveInstanceState always writes categoryTags, so the !! holds for bundles saved by
        // this activity. The course is optional and repopulates the details only when present.
        if (savedInstanceState != null) {
            val savedTags = savedInstanceState.getStringArrayList("categoryTags")
            val tags = tagsAdapter.tags
            tags.clear()
            tags.addAll(savedTags!!)
            tagsAdapter.notifyDataSetChanged()
            selectedCourse = savedInstanceState.getParcelable("courseTag")
            if (selectedCourse != null)
                populateCourseDetails()
        }
    }

    /**
     * Moves focus to the form before every launch, including the course picker.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        uploadForm.requestFocus()
        super.startActivityForResult(intent, requestCode)
    }

    fun showExitConfirmation() {
        val exitBuilder = MaterialDialog.Builder(this)
        exitBuilder.title(R.string.title_exit_activity)
        exitBuilder.content(R.string.message_exit_unsaved_document)
        exitBuilder.contentLineSpacing(1.618f)
        exitBuilder.positiveText(R.string.button_exit)
        exitBuilder.negativeText(android.R.string.cancel)
        // Only the positive button finishes; cancel just closes the dialog and keeps the form.
        exitBuilder.onPositive(MaterialDialog.SingleButtonCallback { _, _ -> finish() })
        exitBuilder.show()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                tutorialDialog.showDialog()
                return true
            }
            // The toolbar Up arrow asks for confirmation instead of leaving directly.
            android.R.id.home -> {
                showExitConfirmation()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    @OnItemSelected(R.id.type_spinner)
    fun onTypeSelected(position: Int) {
        uploadForm.requestFocus()
        AppUtils.hideKeyboard(this)
        // trim { it <= ' ' } strips spaces and control characters, so a title of "   " counts as
        // empty. Course selection is not part of this color check.
        val shouldEnableSubmit = !documentTitle.text.toString().trim { it <= ' ' }.isEmpty() && position != 0
        submitDocument.setTextColor(if (shouldEnableSubmit) white else invalidWhite)
    }

    @OnClick(R.id.submit_document)
    fun submitDocumentClicked() {
        var snackbarMessage: String? = null
        uploadForm.requestFocus()
        AppUtils.hideKeyboard(this)
        val context: Context = MyApplication.appContext!!

        // Checks run in the order course, type, title, and only the first failure is reported;
        // with no course and no title, only the course error shows.
        if (selectedCourse == null) {
            snackbarMessage = context.getString(R.string.error_no_course_selected)
        } else if (typeSpinner.selectedItemPosition == 0) {
            snackbarMessage = context.getString(R.string.error_no_doc_type_chosen)
        } else if (documentTitle.text.toString().trim { it <= ' ' }.isEmpty()) {
            snackbarMessage = context.getString(R.string.error_no_title)
        }

        if (snackbarMessage != null) {
            AppUtils.showErrorSnackbar(parent!!, snackbarMessage)
        } else {
            progressDialog.show()
            val title = documentTitle.text.toString().trim { it <= ' ' }
            val documentTypes = ApiConstants.documentTypes
            val selectedType = typeSpinner.selectedItemPosition
            // The spinner position minus one selects the type: position 3 picks documentTypes[2].
            // Position 0 cannot reach here because of the check above.
            val documentType = documentTypes[selectedType - 1]
            val docInfo = DocumentUtils.buildDocumentInfo(title, selectedCourse!!, tagsAdapter.tags, documentType)
            MyApplication.analyticsManager!!.logEvent("Document Submitted - Initiate", docInfo)

            // The progress dialog stays up after this call; it closes when onEvent receives the
            // success string or a ScreenMessageEvent for this screen.
            RestClient
                    .get()
                    .getDocumentService()
                    .uploadDocument(filePath, pickerUrl, "filepicker",
                            UploaderJobData(selectedCourse!!.courseId, title, documentType, tagsAdapter.tags))
                    .enqueue(
                        SubmitCallback(
                            "Upload Files",
                            uploadErrorMsg,
                            uploadErrorMsg,
                            0
                        )
                    )
        }
    }

    @OnClick(R.id.clear_title)
    fun clearTitle() {
        // Clearing fires onDocumentTitleChanged, which hides this button and greys the submit
        // text.
        documentTitle.setText("")
    }

    @OnClick(R.id.select_course)
    fun selectCourse() {
        val selectCourseIntent = Intent(this, SelectCourseActivity::class.java)
        startActivityForResult(selectCourseIntent, SELECT_COURSE_REQUEST)
    }

    @OnTextChanged(value = [R.id.document_title], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun onDocumentTitleChanged(s: CharSequence) {
        val hasText = !s.toString().trim { it <= ' ' }.isEmpty()
        val documentTypeSelected = typeSpinner.selectedItemPosition != 0
        submitDocument.setTextColor(if (hasText && documentTypeSelected) white else invalidWhite)
        // The clear button is shown only while the trimmed title is non-empty.
        clearTitle.visibility = if (hasText) View.VISIBLE else View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed picker leaves the form unchanged.
        if (resultCode != RESULT_OK)
            return

        when (requestCode) {
            SELECT_COURSE_REQUEST -> {
                selectedCourse = data!!.getParcelableExtra("courseTag")
                populateCourseDetails()
            }

            SELECT_TAG_REQUEST -> {
                // Replaces the adapter's current tags in place with the returned list; the !!
                // expects the extra on an OK result.
                val resultTags = data!!.getStringArrayListExtra("categoryTags")
                val tags = tagsAdapter.tags
                tags.clear()
                tags.addAll(resultTags!!)
                tagsAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Name and subtitle always update. The rest runs only while the details section is GONE, so a
     * later course change keeps the user's title.
     */
    private fun populateCourseDetails() {
        name.text = selectedCourse!!.name
        subtitle.text = selectedCourse!!.subtitle

        if (documentDetails.visibility == View.GONE) {
            courseSelector.visibility = View.GONE
            name.visibility = View.VISIBLE
            subtitleContainer.visibility = View.VISIBLE
            // The default title is the path minus its last extension: "notes.v2.pdf" becomes
            // "notes.v2", while ".hidden" has its dot at index 0 and stays whole.
            var inferred: String = filePath as String
            val lastDotIndex = inferred.lastIndexOf(".")
            if (lastDotIndex > 0) {
                inferred = inferred.substring(0, lastDotIndex)
            }
            documentTitle.setText(inferred)
            documentDetails.visibility = View.VISIBLE
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_upload, menu)
        ViewUtils.loadMenuIcon(menu, R.id.action_info, MiteVelIcon.ch_information_circle)
        return true
    }

    public override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The course is stored only when set, matching the optional read in onCreate; tags are
        // always stored.
        if (selectedCourse != null)
            outState.putParcelable("courseTag", selectedCourse)
        outState.putStringArrayList("categoryTags", tagsAdapter.tags)
    }

    override fun onDestroy() {
        // Unregistering before super stops the bus from delivering events to the destroyed
        // activity.
        EventBus.getDefault()
                .unregister(this)
        super.onDestroy()
    }

    fun onEvent(event: ScreenMessageEvent) {
        // Matches the screen name this activity sets and passes to SubmitCallback; messages for
        // other screens are ignored.
        if (event.screen.equals("Upload Files")) {
            progressDialog.dismiss()
            AppUtils.showErrorSnackbar(parent!!, event.message)
        }
    }

    fun onEvent(event: String?) {
        // Kotlin's nullable equals returns false for null, so a null event is ignored.
        if (event.equals("UPLOAD_SUCCESS")) {
            // Analytics data is rebuilt from the current form, mirroring the initiate event in
            // submitDocumentClicked.
            val title = documentTitle.text.toString().trim { it <= ' ' }
            val documentTypes = ApiConstants.documentTypes
            val selectedType = typeSpinner.selectedItemPosition
            val documentType = documentTypes[selectedType - 1]
            val docInfo = DocumentUtils.buildDocumentInfo(title, selectedCourse!!, tagsAdapter.tags, documentType)
            MyApplication.analyticsManager!!.logEvent("Document Submitted - Complete", docInfo)
            progressDialog.dismiss()

            setResult(RESULT_OK)
            finish()
        }
    }

    companion object {

        /**
         * Request codes that tell the course picker apart from the tag picker in onActivityResult.
         */
        private val SELECT_COURSE_REQUEST = 1
        private val SELECT_TAG_REQUEST = 2

        @JvmField
        val pickerSources = HashSet(listOf("GALLERY", "CAMERA"))
        /**
         * Intent extra keys that onCreate reads for the file name and the picker URL.
         */
        const val pickerFilenameKey = "pickerFilename"
        const val pickerUrlKey = "pickerUrl"
    }

}
