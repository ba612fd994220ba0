/*
 * Routes a back press to one of several screens, picked by an integer kind fixed at construction.
 * Each instance stores that kind and a target object, and handleOnBackPressed casts the target to
 * the type that kind expects, then runs that screen's back logic. Many branches first undo a local
 * state, such as edit mode, a showing dialog or a running file operation, and keep the press.
 * Other branches disable the callback and re-dispatch, so the next enabled callback or the default
 * action runs. Kind and target must agree, and a wrong pairing fails only when back is pressed.
 */
package app.ui.callbacks

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.navigation.C_2
import app.callback.MultiCallback
import app.device.PricingInfo
import broadcast.LocalBroadcaster
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.E_2
import com.braintreepayments.api.J_2
import com.braintreepayments.api.s_2
import com.braintreepayments.api.u_2
import com.braintreepayments.api.w_2
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Activities.Courses.ArchivedCoursesActivity
import com.mitevel.mitevel.Activities.Courses.CourseActivity
import com.mitevel.mitevel.Activities.Documents.CHFilePickerActivity
import com.mitevel.mitevel.Activities.Documents.FileNodeLoaderTask
import com.mitevel.mitevel.Activities.QA.BaseCreditCardActivity
import com.mitevel.mitevel.Activities.QA.PassbackActivity
import com.mitevel.mitevel.Activities.QA.QuestionsLibraryActivity
import com.mitevel.mitevel.Application.MyApplication
import com.google.android.gms.internal.measurement.p2_2
import io.filepicker.models.DisplayedNode
import storage.ContextHelper

class BackPressCallback : OnBackPressedCallback {
    /**
     * Selects the branch of handleOnBackPressed. Any value not listed there falls to the
     * file-picker branch.
     */
    val kind: Int
    /**
     * Holds the object the chosen branch casts to. A mismatched type throws ClassCastException on
     * the first back press, not at construction.
     */
    val target: Any

    /**
     * Starts enabled, so it intercepts back presses as soon as it is added to a dispatcher.
     */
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
     * The dispatcher calls this only while the callback is enabled. Branches set isEnabled to
     * false before calling onBackPressed because the dispatcher would otherwise hand the same
     * press straight back here. With the callback disabled, the press reaches the next enabled
     * callback or the activity's default action.
     */
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                val archivedCoursesActivity = target as ArchivedCoursesActivity
                val libraryFragment = archivedCoursesActivity.libraryFragment
                val adapter = libraryFragment.adapter
                // In edit mode the press only calls updateActionBar(false), and the callback stays
                // enabled, so a later press is handled here again.
                if (adapter.editMode) {
                    libraryFragment.updateActionBar(false)
                } else { 
                    isEnabled = false
                    archivedCoursesActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> {
                val courseActivity = target as CourseActivity
                // Edit mode is left on the activity and on each pager fragment's adapter. Either
                // fragment may be null, and a null fragment is skipped.
                if (courseActivity.editMode) {
                    courseActivity.exitEditMode()
                    val pagerAdapter = courseActivity.pagerAdapter
                    val documentsFragment = pagerAdapter.documentsFragment
                    if (documentsFragment != null) {
                        documentsFragment.adapter.setEditMode(false)
                    }
                    val questionsFragment = pagerAdapter.questionsFragment
                    if (questionsFragment != null) {
                        questionsFragment.adapter.setEditMode(false)
                    }
                } else {
                    isEnabled = false
                    courseActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> {
                // Logs the page name under the key "Page" before leaving. The analytics object
                // must be non-null, or the !! throws.
                val hashMap = HashMap<String, Any?>()
                (target as BaseCreditCardActivity).run {
                    hashMap["Page"] = pageName
                    MyApplication.analytics!!.logEvent("Close Button Tapped", hashMap)
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            3 -> {
                val passbackActivity = target as PassbackActivity
                // With the progress dialog showing, the press dismisses it and finishes the
                // activity directly, without re-dispatching.
                if (passbackActivity.progressDialog.isShowing) {
                    passbackActivity.progressDialog.dismiss()
                    passbackActivity.finish()
                } else { 
                    isEnabled = false
                    passbackActivity.onBackPressedDispatcher.onBackPressed()
                }
            }
            4 -> {
                (target as QuestionsLibraryActivity).run {
                    // Bundle.getBoolean returns false for a missing key, so RESULT_OK (-1) is set
                    // unless the extra is true. With no extras at all, no result is set.
                    intent.extras?.getBoolean("questionSubmitted")?.let { if (!it) setResult(-1) }
                    isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            // The function receives this callback, so it can disable or remove itself.
            5 -> {
                (target as (BackPressCallback) -> Unit).invoke(this) 
            }
            6 -> {
                (target as FragmentManager).run {
                    x(true)
                    if (h.a) P() 
                    else g.c()
                }
            }
            7 -> {
                (target as C_2).s()
            }
            8 -> {
                (target as com.braintreepayments.api.c_2).run {
                    parentFragmentManager.O()
                    // remove() detaches this callback from its dispatcher, so later presses skip
                    // it for good.
                    this@BackPressCallback.remove()
                }
            }
            9 -> {
                (target as s_2).run {
                    val pagerHost = f.host as s_2?
                    var pageType: w_2? = null
                    if (pagerHost != null) {
                        val currentItem = pagerHost.b.currentItem
                        pageType = (f.pages as PricingInfo).items[currentItem] as w_2?
                    }

                    if (pageType != null) {
                        when (pageType.ordinal) {
                            0 -> l(com.braintreepayments.api.r_2(this@BackPressCallback))
                            1 -> {
                                val currentHost = f.host as s_2?
                                if (currentHost != null) {
                                    val viewPager = currentHost.b
                                    (f.animator as E_2).d(viewPager, 0, MultiCallback(22, f, viewPager))
                                }
                            }
                        }
                    }
                }
            }
            10 -> {
                (target as J_2).run {
                    parentFragmentManager.O()
                    // Same pattern as kind 8: after the call on the parent fragment manager, the
                    // callback removes itself permanently.
                    this@BackPressCallback.remove()
                }
            }
            11 -> {
                (target as DropInActivity).e.run { b.j(u_2.HIDE_REQUESTED) }
            }
            12 -> {
                val mStudentTutorInteractionActivity = target as StudentTutorInteractionActivity
                if (mStudentTutorInteractionActivity.supportFragmentManager.d?.size ?: 0 > 1) {
                    mStudentTutorInteractionActivity.supportFragmentManager.O()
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
            else -> {
                (target as CHFilePickerActivity).run {
                    // While an operation runs, the first press only requests cancellation by local
                    // broadcast and marks terminating. While terminating is true, later presses
                    // match neither branch and do nothing.
                    if (operationRunning) {
                        operationRunning = false
                        terminating = true
                        val cancelIntent = Intent("io.filepicker.services.action.cancel_operation")
                        LocalBroadcaster.getInstance(applicationContext).sendBroadcast(cancelIntent)
                        statusText.text = "Terminating Operations..."
                    } else if (!terminating) {
                        resetViews()
                        // A null or empty stack leaves nothing to step back to, so the picker
                        // resets currentNode and hands the press on.
                        if (navigationStack.isNullOrEmpty()) {
                            currentNode = DisplayedNode(null, "")
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        } else {
                            val lastNode = (p2_2.d(1, navigationStack)) as DisplayedNode
                            // If the node in the entry from p2_2.d is null, only the stack's final
                            // element is dropped. Otherwise the cached local file for currentNode
                            // is deleted, and currentNode is removed from the stack.
                            if (lastNode.node == null) {
                                navigationStack.removeAt(navigationStack.size - 1)
                            } else {
                                val file = ContextHelper.getLocalFile(this, currentNode.node.deslashedPath())
                                if (file.exists()) file.delete()
                                navigationStack.remove(currentNode)
                            }
                            if (navigationStack.isEmpty()) {
                                // Once the stack is empty, a single root leaves the picker, while
                                // several roots return to the root list under rootTitle.
                                if (rootNodes.size == 1) {
                                    currentNode = DisplayedNode(null, "")
                                    isEnabled = false
                                    onBackPressedDispatcher.onBackPressed()
                                } else {
                                    currentNode = DisplayedNode(null, "")
                                    updateTitle(CHFilePickerActivity.rootTitle)
                                    showRootNodes()
                                }
                            } else {
                                // The new currentNode is loaded from its local file through
                                // FileNodeLoaderTask when that file exists, and through loadNode
                                // otherwise.
                                currentNode = p2_2.d(1, navigationStack) as DisplayedNode
                                updateTitle(currentNode.node.displayName)
                                CHFilePickerActivity.mimeTypes
                                val linkPath = currentNode.node.linkPath
                                val localFile = ContextHelper.getLocalFile(
                                    this,
                                    currentNode.node.deslashedPath()
                                )
                                if (localFile.exists()) {
                                    FileNodeLoaderTask(this, 0).execute(localFile)
                                } else loadNode(currentNode, true)
                            }
                        }
                    }
                }
            }
        }
    }
}
