/*
 * Routes a back press to one of several activities, picked by an integer kind fixed at
 * construction, with the target cast to the matching type inside handleOnBackPressed. Most
 * branches either undo a local state (edit mode, a showing progress dialog) and keep the press, or
 * disable the callback and re-dispatch, so the next enabled callback or the default action runs.
 * The lambda constructor fixes kind 5 and passes the callback itself to the function. The
 * @file:JvmName annotation sets the JVM class name that Java callers see for this file's top-level
 * declarations.
 */
@file:JvmName("BackPressCallbackKt")
package app.ui.callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Activities.Courses.ArchivedCoursesActivity
import com.mitevel.mitevel.Activities.Courses.CourseActivity
import com.mitevel.mitevel.Activities.QA.BaseCreditCardActivity
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.Application.MyApplication

class BackPressCallback : OnBackPressedCallback {
    /**
     * Only 0 to 5, 12 and 13 have a branch. Any other value matches nothing, so a press is
     * consumed with no effect while the callback stays enabled.
     */
    val kind: Int
    /**
     * A target of the wrong type for the kind throws ClassCastException only when back is pressed.
     */
    val target: Any

    constructor(target: Any, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    // The flag sets whether this callback starts enabled.
    constructor(enabled: Boolean, kind: Int, target: Any) : super(enabled) {
        this.kind = kind
        this.target = target
    }

    /**
     * Fixes kind 5 and stores the function itself as the target.
     */
    constructor(function: (BackPressCallback) -> Unit, enabled: Boolean) : super(enabled) {
        this.kind = 5
        this.target = function
    }

    /**
     * Disabling before onBackPressed keeps the dispatcher from handing the same press straight
     * back to this callback.
     */
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                val archivedCoursesActivity = target as ArchivedCoursesActivity
                val libraryFragment = archivedCoursesActivity.libraryFragment
                val adapter = libraryFragment.adapter
                // In edit mode the press only updates the action bar, and the callback stays
                // enabled for the next press.
                if (adapter.editMode) {
                    libraryFragment.updateActionBar(false)
                } else { 
                    isEnabled = false
                    archivedCoursesActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> {
                val courseActivity = target as CourseActivity
                if (courseActivity.editMode) {
                    courseActivity.exitEditMode()
                    // pagerAdapter must be non-null in edit mode, or the !! throws. Each fragment
                    // may be null, and a null fragment is skipped.
                    val pagerAdapter = courseActivity.pagerAdapter!!
                    val documentsFragment = pagerAdapter.documentsFragment
                    if (documentsFragment != null) {
                        documentsFragment.courseDocsAdapter.setSelectionMode(false)
                    }
                    val questionsFragment = pagerAdapter.qaFragment
                    if (questionsFragment != null) {
                        questionsFragment.adapter.setSelectionMode(false)
                    }
                } else {
                    isEnabled = false
                    courseActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> {
                val hashMap = HashMap<String, Any?>()
                (target as BaseCreditCardActivity).run {
                    // Logs the screen name under the key "Page" before leaving. analyticsManager
                    // must be non-null.
                    hashMap["Page"] = getScreenName()
                    MyApplication.analyticsManager!!.logEvent("Close Button Tapped", hashMap)
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            3 -> {
                val passbackActivity = target as PassbackActivity
                // progressDialog must be non-null here. A showing dialog is dismissed and the
                // activity finished without re-dispatching.
                if (passbackActivity.progressDialog!!.isShowing) {
                    passbackActivity.progressDialog!!.dismiss()
                    passbackActivity.finish()
                } else { 
                    isEnabled = false
                    passbackActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
            4 -> {
                (target as QuestionsLibraryActivity).run {
                    // Bundle.getBoolean returns false for a missing key, so RESULT_OK is set
                    // unless the extra is true. With no extras, no result is set.
                    intent.extras?.getBoolean("questionSubmitted")?.let { if (!it) setResult(Activity.RESULT_OK) }
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            5 -> {
                (target as (BackPressCallback) -> Unit).invoke(this) 
            }
            12 -> {
                val mStudentTutorInteractionActivity = target as StudentTutorInteractionActivity
                // Only with more than one back stack entry is the back stack popped; otherwise the
                // activity finishes.
                if (mStudentTutorInteractionActivity.supportFragmentManager.backStackEntryCount > 1) {
                    mStudentTutorInteractionActivity.supportFragmentManager.popBackStack()
                } else {
                    mStudentTutorInteractionActivity.finish()
                }
            }
            13 -> {
                // Disabled first, so if handleBackPressed re-dispatches back, the press goes past
                // this callback.
                isEnabled = false
                (target as AICAExperienceActivity).handleBackPressed()
            }
        }
    }
}
