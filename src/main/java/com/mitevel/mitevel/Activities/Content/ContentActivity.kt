/*
 * Base for screens that show one content item, adding course tagging and sharing over
 * TransitionActivity. initializeCourses builds the dialogs and adapter, getSuggestedCourses asks
 * the server for tags, and the answer comes back through onEvent, which refills the adapter when
 * its contentId matches. A tag picked in another screen returns via onActivityResult and is put
 * first in the list unless its name and subtitle already appear. The menu opens the tag dialog, or
 * an explanation when there are no tags, and share starts a chooser built by createShareIntent.
 */
package com.mitevel.mitevel.Activities.Content

import android.content.Intent
import android.os.Parcelable
import android.view.MenuItem
import android.view.View

import butterknife.BindString
import butterknife.BindView

import com.mitevel.mitevel.API.Callbacks.Courses.GetSuggestedCoursesCallback
import com.mitevel.mitevel.API.Models.Courses.CourseTag
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.Core.TransitionActivity
import com.mitevel.mitevel.Adapters.CourseDialogAdapter
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.FormUtils


import com.mitevel.mitevel.Models.Events.CourseTagsEvent
import com.afollestad.materialdialogs.MaterialDialog

abstract class ContentActivity : TransitionActivity {
    // A plain field, so that no getter clashes with Activity.getParent()
    @BindView(R.id.parent)
    @JvmField
    var parent: View? = null

    /**
     * The three dialogs and the adapter are set only by initializeCourses; touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var saveTagsDialog: MaterialDialog
    lateinit var explainAboutTagsDialog: MaterialDialog
    lateinit var addTagDialog: MaterialDialog

    @BindString(R.string.tagging_success)
    lateinit var taggingSuccess: String

    lateinit var contentType: String
    lateinit var tags: List<CourseTag>
    lateinit var suggestedTags: List<CourseTag>

    lateinit var adapter: CourseDialogAdapter

    // The screen name the tagging callbacks post their snackbar events under
    lateinit var logTag: String

    // Set just before starting a screen that should slide in from the top; used once
    @JvmField
    var overrideTheTransition = false

    constructor(mode: Int) : super(mode)

    /**
     * Builds the tagging progress dialog, the course adapter and its dialogs over empty tag lists.
     * contentType and logTag must be set first.
     */
    fun initializeCourses() {
        tags = ArrayList()
        suggestedTags = ArrayList()
        // Indeterminate and not cancelable, so the user waits while tags save; it is handed to the
        // courses dialog.
        saveTagsDialog = MaterialDialog.Builder(this).content(R.string.tagging_to_course).progress(true, 0).cancelable(false).build()
        adapter = CourseDialogAdapter(this)
        addTagDialog = FormUtils.getCoursesDialog(this, logTag, adapter, contentType, contentId, saveTagsDialog)
        // Shown instead of the courses dialog when both tag lists are empty.
        explainAboutTagsDialog = FormUtils.getNoCoursesDialog(this)
    }

    /** Asks for the content's course tags; the answer comes back as a CourseTagsEvent. */
    fun getSuggestedCourses() {
        // The courses dialog tags the id it was built with, so it follows the content shown now
        if (!addTagDialog.isShowing) {
            addTagDialog = FormUtils.getCoursesDialog(this, logTag, adapter, contentType, contentId, saveTagsDialog)
        }
        // The callback is given the same contentId, the value onEvent compares against.
        RestClient.get().coursesService.getSuggestedCourses(CurrentUser.get().userInformation.userId, contentType, contentId)
            .enqueue(GetSuggestedCoursesCallback(contentId, contentType))
    }

    /** Logs that a deep link opened this content, e.g. ("Document", "123", "Push"). */
    fun trackContentViewFromDeeplink(contentName: String, id: String?, source: String?) {
        val properties = HashMap<String, String?>()
        properties["Content Type"] = contentName
        properties["Content ID"] = id
        properties["Source"] = source
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Content Viewed", properties)
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        // Runs after TransitionActivity's own transition in mode 0, so slide_top_out replaces it
        // as the enter animation; the flag is cleared so only the next launch slides from the top.
        if (overrideTheTransition) {
            overridePendingTransition(R.anim.slide_top_out, 0)
            overrideTheTransition = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 42 carries a CourseTag under "courseTag"; other codes change nothing here.
        if (resultCode == 42) {

            val tag = data!!.getParcelableExtra<Parcelable>("courseTag") as CourseTag

            var alreadyAdded = false
            // Duplicates are matched on name and subtitle together: with ("Math", "A") listed,
            // ("Math", "A") is skipped but ("Math", "B") is added.
            for (t in tags) {
                if (t.name == tag.name && t.subtitle == tag.subtitle) {
                    alreadyAdded = true
                    break
                }
            }

            if (!alreadyAdded) {
                // A new tag is given status 1 and inserted at index 0, so it shows first.
                tag.status = 1
                (tags as MutableList<CourseTag>).add(0, tag)
                adapter.setCourseLists(tags, suggestedTags)
            }

            // The courses dialog reopens whether or not the tag was new.
            if (!addTagDialog.isShowing) {
                addTagDialog.show()
            }
        }
    }

    fun onEvent(event: CourseTagsEvent) {
        // Only events for the content shown here update the tag lists
        if (event.contentId == contentId) {
            // The lists are replaced by the event's, not merged.
            tags = event.myTags
            suggestedTags = event.suggestedTags
            adapter.setCourseLists(tags, suggestedTags)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_add -> {
                // Both lists empty shows the explanation; one non-empty list is enough for the
                // courses dialog.
                if (tags!!.isEmpty() && suggestedTags!!.isEmpty()) {
                    explainAboutTagsDialog.show()
                } else {
                    addTagDialog!!.show()
                }
                true
            }

            R.id.action_share -> {
                // Share passes an empty slug, so a question link has no slug part.
                startActivity(contentType?.let {
                    createShareIntent(
                        contentId,
                        it, ""
                    )
                })
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        @JvmStatic
        fun createShareIntent(contentId: Long, contentType: String, slug: String): Intent {

            // Only "document" and "question" get a Content Type property; the Content ID is always
            // logged.
            val analyticsProperties = HashMap<String, String?>()
            when (contentType) {
                "document" -> analyticsProperties["Content Type"] = "Document"
                "question" -> analyticsProperties["Content Type"] = "Question"
            }
            analyticsProperties["Content ID"] = contentId.toString()

            MyApplication.analyticsManager!!
                .logEvent("Share - Initial", analyticsProperties)

            val appContext = MyApplication.appContext!!
            var shareMessage = ""

            // Any other contentType leaves the message empty, yet the share intent is still built.
            when (contentType) {
                "document" -> {
                    shareMessage = appContext.getString(R.string.share_document_message)
                    shareMessage += "https://www.studysite.example/file/$contentId/"
                }

                "question" -> {
                    shareMessage = appContext.getString(R.string.share_question_message)

                    shareMessage += "https://www.studysite.example/tutors-problems/"
                    shareMessage += slug
                    // A question with slug "x" and id 7 ends with "x/7/" after its base link.
                    shareMessage += "/${contentId}/"
                }
            }

            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, appContext.getString(R.string.share_subject))
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)

            return Intent.createChooser(sendIntent, appContext.getString(R.string.chooser_title))
        }
    }
}
