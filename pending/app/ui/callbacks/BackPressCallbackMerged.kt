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

/**
 * Branches R8 merged into [BackPressCallback] from library code, moved here unchanged (a second
 * copy, listed in tools/second-copies.txt and the README): kind 6 is FragmentManager's own back
 * callback, 7 NavController's, 8 to 11 Braintree drop-in's (its fragments, pager and
 * DropInActivity), and the last branch filepicker's file-picker activity. The libraries register
 * their own callbacks; the app's screens use the kinds left in BackPressCallback.
 */
class BackPressCallbackMerged(val target: Any, val kind: Int) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        when (kind) {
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
                    // The callback removes itself after the call, so later back presses are no
                    // longer intercepted here.
                    this@BackPressCallback.remove()
                }
            }
            9 -> {
                (target as s_2).run {
                    val pagerHost = f.host as s_2?
                    var pageType: w_2? = null
                    // With no host, pageType stays null and the press is consumed without any
                    // effect.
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
                    this@BackPressCallback.remove()
                }
            }
            11 -> {
                (target as DropInActivity).e.run { b.j(u_2.HIDE_REQUESTED) }
            }
            else -> {
                (target as CHFilePickerActivity).run {
                    // The first press during an operation only broadcasts a cancel and marks
                    // terminating. Later presses do nothing while terminating stays true, because
                    // neither branch runs.
                    if (operationRunning) {
                        operationRunning = false
                        terminating = true
                        val cancelIntent = Intent("io.filepicker.services.action.cancel_operation")
                        LocalBroadcaster.getInstance(applicationContext).sendBroadcast(cancelIntent)
                        statusText.text = "Terminating Operations..."
                    } else if (!terminating) {
                        resetViews()
                        // A null or empty stack means nothing to go back to, so the current node
                        // is cleared and the screen is left.
                        if (navigationStack.isNullOrEmpty()) {
                            currentNode = DisplayedNode(null, "")
                            isEnabled = false
                            onBackPressedDispatcher.onBackPressed()
                        } else {
                            val lastNode = (p2_2.d(1, navigationStack)) as DisplayedNode
                            if (lastNode.node == null) {
                                navigationStack.removeAt(navigationStack.size - 1)
                            } else {
                                val file = ContextHelper.getLocalFile(this, currentNode.node.deslashedPath())
                                if (file.exists()) file.delete()
                                navigationStack.remove(currentNode)
                            }
                            if (navigationStack.isEmpty()) {
                                // With a single root node there is no root list to return to, so
                                // back exits. With several roots, the root list is shown again.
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
                                currentNode = p2_2.d(1, navigationStack) as DisplayedNode
                                updateTitle(currentNode.node.displayName)
                                CHFilePickerActivity.mimeTypes
                                val linkPath = currentNode.node.linkPath
                                val localFile = ContextHelper.getLocalFile(
                                    this,
                                    currentNode.node.deslashedPath()
                                )
                                // When a local copy of the node exists, it is loaded from disk.
                                // Otherwise loadNode is called with the node.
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
