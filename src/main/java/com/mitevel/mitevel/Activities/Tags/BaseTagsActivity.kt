/*
 * Lets a user tag one piece of content to courses and keeps the course picker in step with the
 * server. onCreate builds the dialogs and the course adapter first, then asks the view model for
 * tags of contentId and routes each observed state. Loaded tags refill myTags and suggestedTags in
 * place and go to the adapter. Saved and error states close the progress dialog and show a
 * snackbar. A course created in AddCourseActivity comes back through courseAddedCallback and goes
 * to the top of myTags. Subclasses supply the parent view, log tag, content type and id.
 */
package com.mitevel.mitevel.Activities.Tags

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.Activities.Content.ContentActivity
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity
import com.mitevel.mitevel.Adapters.CourseDialogAdapter
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils
import com.mitevel.mitevel.ViewModels.Tags.TagsViewModel
import com.mitevel.mitevel.ViewModels.Tags.TagState
import com.mitevel.mitevel.ViewModels.Tags.TagsError
import com.mitevel.mitevel.ViewModels.Tags.TagsLoaded
import com.mitevel.mitevel.ViewModels.Tags.TagsSaved
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
abstract class BaseTagsActivity : AppCompatActivity() {

    protected var courseDialogAdapter: CourseDialogAdapter? = null
    protected var coursesDialog: MaterialDialog? = null
    protected var noCoursesDialog: MaterialDialog? = null
    protected var taggingProgressDialog: MaterialDialog? = null
    val tagsViewModel: TagsViewModel by viewModels()
    /**
     * The adapter is handed these same list objects, so they are cleared and refilled rather than
     * replaced.
     */
    protected var myTags: MutableList<CourseTag> = mutableListOf()
    protected var suggestedTags: MutableList<CourseTag> = mutableListOf()
    abstract fun getParentView(): View
    abstract fun getLogTag(): String
    abstract val contentType: String
    abstract val contentId: Long

    protected open fun initializeCourses() {
        // Non-cancelable, so it stays up until handleState sees TagsSaved or TagsError.
        taggingProgressDialog = MaterialDialog.Builder(this)
            .content(R.string.tagging_to_course)
            .progress(true, 0)
            .cancelable(false)
            .build()

        courseDialogAdapter = CourseDialogAdapter(this).apply {
            // The adapter shares the launcher, so any result it starts also lands in
            // courseAddedCallback.
            resultLauncher = courseAddedCallback
        }
        coursesDialog = MaterialDialog.Builder(this)
            .title(R.string.select_courses)
            .adapter(courseDialogAdapter!!, null)
            .neutralText(android.R.string.cancel)
            .positiveText(android.R.string.ok)
            .onPositive { _: MaterialDialog, _: DialogAction ->
                onCourseAddedClicked()
            }
            .build()

        noCoursesDialog = MaterialDialog.Builder(this)
            .title(R.string.no_courses_title)
            .content(R.string.no_courses_message)
            .positiveText(R.string.add_a_course)
            .onPositive { _, _ ->
                courseAddedCallback.launch(Intent(this, AddCourseActivity::class.java))
            }
            .neutralText(R.string.later)
            .neutralColor(ContextCompat.getColor(this, R.color.dark_gray))
            .build()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initViewModel, because the state handlers read courseDialogAdapter and
        // taggingProgressDialog.
        initializeCourses()
        initViewModel()
    }

    private fun initViewModel() {
        // The fetch is started before observing, and the observer gets the current state once the
        // activity is active.
        tagsViewModel.fetchTagsForQuestion(contentId)
        tagsViewModel.tagsState.observe(this) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: TagState) {
        when (state) {
            is TagsLoaded -> handleLoadedState(state)
            is TagsSaved -> handleTaggedContentToCourseSuccessState()
            is TagsError -> handleTaggedContentToCourseErrorState()
        }
    }

    private fun handleLoadedState(state: TagsLoaded) {
        // A null tags object or null list becomes an empty list below, so old tags are still
        // cleared.
        val myTags = state.tags?.myTags?.map { it.toCourseTag() }
        val suggestedTags = state.tags?.suggestedTags?.map { it.toCourseTag() }
        myTags.orEmpty().let {
            this.myTags.clear()
            this.myTags.addAll(it)
        }
        suggestedTags.orEmpty().let {
            this.suggestedTags.clear()
            this.suggestedTags.addAll(it)
        }
        courseDialogAdapter?.setCourseLists(this.myTags, this.suggestedTags)
    }

    private fun handleTaggedContentToCourseSuccessState() {
        // Acts only while a save from onCourseAddedClicked is showing progress; otherwise the
        // state is ignored.
        if (taggingProgressDialog?.isShowing == true) {
            taggingProgressDialog?.dismiss()
            FormUtils.showBlueSnackbar(getParentView(), getString(R.string.tagging_success), 0)
            courseDialogAdapter?.markPendingAsAdded()
        }
    }

    private fun handleTaggedContentToCourseErrorState() {
        if (taggingProgressDialog?.isShowing == true) {
            taggingProgressDialog?.dismiss()
            FormUtils.showBlueSnackbar(getParentView(), getString(R.string.tagging_error), 0)
        }
    }

    /**
     * Registered as a property initializer so it exists before the activity starts, as the
     * Activity Result API requires.
     */
    private val courseAddedCallback: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == 42) {
            // Only result code 42 is handled. A missing or null extra adds nothing but still
            // reopens the dialog.
            val tag = result.data?.getParcelableExtra<CourseTag>("courseTag")
            // A returned course counts as a duplicate when both its name and subtitle match a tag
            // in myTags.
            val existingTag = myTags.find { it.name == tag?.name && it.subtitle == tag?.subtitle }

            if (existingTag == null) {
                // Status 1 marks the tag as selected, the same value onCourseAddedClicked filters
                // on.
                tag?.status = 1
                tag?.let {
                    myTags.add(0, it)
                }
                courseDialogAdapter?.setCourseLists(myTags, suggestedTags)
            }

            // When coursesDialog is null, isShowing is null, not false, so nothing is shown.
            if (coursesDialog?.isShowing == false) {
                coursesDialog?.show()
            }
        }
    }
    fun onCourseAddedClicked() {
        // Status 1 marks a selected course. With none selected, nothing is shown or saved.
        val courseIds = courseDialogAdapter?.getAllTags()
            ?.filter { tag -> tag.status == 1 }
            ?.map { tag -> tag.courseId }
        if (!courseIds.isNullOrEmpty()) {
            taggingProgressDialog?.show()
            val qType = if (contentType == "question") "question_landing" else "document_landing"
            // The adapter's full tag list is sent, not only the filtered courseIds.
            tagsViewModel.saveTags(contentId, courseDialogAdapter!!.getAllTags())
        }
    }
}
