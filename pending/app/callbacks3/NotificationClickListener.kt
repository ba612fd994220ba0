/*
 * Handles a tap on one row of the notifications list. The listener holds the adapter, the tapped
 * notification, its position and a type code, and onClick sends every type code to the same
 * branch. That branch first marks an unread notification as read in the adapter and in the
 * fragment's view model and asks the view model to acknowledge it. It then switches on the
 * notification's type string to open an activity, a deep link, a dialog or a bottom-navigation
 * tab. All navigation goes through the NotificationsFragment reached from the adapter's listener,
 * so the fragment must still be attached, because requireActivity and requireContext throw when it
 * is not.
 */
package app.callbacks3

import android.content.Intent
import android.net.Uri
import android.view.View
import com.braze.enums.Channel
import com.braze.ui.BrazeDeeplinkHandler
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Content.RatingActivity
import com.mitevel.mitevel.Activities.Courses.AddCourseActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Documents.MyDocumentsActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Fragments.NotificationsFragment
import com.mitevel.mitevel.ViewModels.CameraFirst.NotificationsViewModel
import com.afollestad.materialdialogs.MaterialDialog.Builder as AlertDialogBuilder
import app.mask.AppUtils
import app.notifications.NotificationsAdapter
import app.notifications2.CHNotification
import com.mitevel.mitevel.ui.openTextBookSolutions

// a notification tapped in the list (types 0 and 1, an attachment tapped in the second-copy
// AnswerViewHolder's answer, wait in NotificationClickListenerMerged.kt).
class NotificationClickListener : View.OnClickListener {
    /**
     * Owner is the adapter and payload the notification.
     */
    @JvmField val owner: Any?
    @JvmField val payload: Any?
    @JvmField val index: Int
    /**
     * Selects the branch in onClick; every value in this file, 0 and 1 included, reaches the
     * notification handling.
     */
    @JvmField val type: Int

    /**
     * Stores the four values unchecked; the casts in onClick decide what owner and payload must
     * actually be.
     */
    constructor(owner: Any?, payload: Any?, index: Int, type: Int) {
        this.type = type
        this.owner = owner
        this.payload = payload
        this.index = index
    }

    @Suppress("UNCHECKED_CAST")
    override fun onClick(view: View?) {
        when(this.type) {
            else -> {
                // owner must be a NotificationsAdapter and payload a CHNotification, otherwise
                // these casts throw ClassCastException at tap time rather than at construction.
                var adapter: NotificationsAdapter = this.owner as NotificationsAdapter
                // Every later screen launch, dialog and tab switch goes through this fragment.
                var fragment: NotificationsFragment = adapter.listener
                var notification = this.payload as CHNotification
                // index is used as the position in both the adapter and the view model's list, so
                // both lists must be in the same order; for example position 3 marks the fourth
                // item of each.
                var position = this.index
                // Only an unread notification triggers the updates, so tapping an already read row
                // sends no second acknowledgement.
                if(!notification.isAcknowledged) {
                    // Mark as read in the list and in the view model, then report it in the background.
                    var notificationsAdapter: NotificationsAdapter = fragment.notificationsAdapter
                    // The flag is set on the adapter's item at that position rather than on the
                    // payload, and notifyItemChanged then rebinds just that one row so its read
                    // state redraws.
                    notificationsAdapter.getNotification(position).isAcknowledged = true
                    notificationsAdapter.notifyItemChanged(position)
                    var notificationsViewModel: NotificationsViewModel = fragment.viewModel
                    // The view model's item is flagged separately so a list rebuilt from the model
                    // keeps the read state.
                    notificationsViewModel.notifications.get(position).apply {
                        isAcknowledged = true
                    }
                    // The already flagged view-model item, not the payload, is what gets
                    // acknowledged.
                    notificationsViewModel.acknowledgeNotification(notificationsViewModel.notifications.get(position))
                }
                var notificationType: String = notification.type
                // Null when actionData or its url is null; the branches that use it with !! throw
                // NullPointerException in that case.
                var actionPath: String? = notification.actionData?.url

                // Matching is exact and case sensitive; a type not listed here does nothing beyond
                // the acknowledgement above.
                when(notificationType) {
                    "Copyright Quiz required", "Scholarship Launch" -> {
                        // The path is appended to a fixed prefix and sent as an implicit VIEW
                        // intent, so any activity registered for that scheme can receive it.
                        var uri: Uri = Uri.parse("chUrl://Study Hub:/https://www.studyhub.example" + actionPath!!)
                        fragment.startActivity(Intent("android.intent.action.VIEW", uri))
                    }
                    "web" -> {
                        // A null action, for a string the handler cannot turn into a URI action,
                        // makes the tap do nothing.
                        val action = BrazeDeeplinkHandler.getInstance().createUriActionFromUrlString(actionPath!!, null, true, Channel.PUSH)
                        if (action != null) {
                            BrazeDeeplinkHandler.getInstance().gotoUri(fragment.requireContext(), action)
                        }
                    }
                    "search" -> {
                        (fragment.requireActivity() as CameraFirstMainActivity).moveToSearchFragment(false)
                    }
                    "upload_doc" -> {
                        val intent = Intent(fragment.requireActivity(), MyDocumentsActivity::class.java)
                        intent.putExtra("uploadDocument", true)
                        // CLEAR_TOP closes any activities above an existing MyDocumentsActivity in
                        // the task and reuses it instead of stacking another.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(intent)
                    }
                    "add_a_course" -> {
                        val intent = Intent(fragment.requireActivity(), AddCourseActivity::class.java)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(intent)
                    }
                    "document" -> {
                        val intent = Intent(fragment.requireActivity(), DocumentActivity::class.java)
                        // The notification's own id is sent as the document id.
                        intent.putExtra("documentId", notification.id)
                        intent.putExtra("isFromDeeplink", false)
                        intent.putExtra("Source", "Other")
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(intent)
                    }
                    "my_unlocks" -> {
                        val intent = Intent(fragment.requireActivity(), MyDocumentsActivity::class.java)
                        // Tab 0 and tab 1 of the same activity are chosen only by this extra.
                        intent.putExtra("tabIndex", 0)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(intent)
                    }
                    "my_uploads" -> {
                        val intent = Intent(fragment.requireActivity(), MyDocumentsActivity::class.java)
                        intent.putExtra("tabIndex", 1)
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        fragment.startActivity(intent)
                    }
                    "upgrade" -> {
                        AppSession.getInstance()
                        // Premium users only raise the fragment's dialog flag; everyone
                        // else goes to the upgrade screen.
                        if (AppSession.getUserSession().premier) {
                            // Nothing is launched here; whatever observes loading must react to
                            // the value.
                            fragment.loading.setValue(true)
                        } else {
                            // Non-premium users are sent to the upgrade screen.
                            AppUtils.openUpgradeScreen(fragment.requireActivity())
                        }
                    }
                    "homework_help", "Promotional ask a question" -> {
                        (fragment.requireActivity() as CameraFirstMainActivity).openCameraSelection("Scan")
                    }
                    "math_solver" -> {
                        AppUtils.openAskQuestion(fragment.requireActivity(), "Math Solver")
                    }
                    "textbook_solutions" -> {
                        openTextBookSolutions(fragment.requireContext())
                    }
                    "Tutor flagged moderator", "Moderator posted", "Question canceled", "qa_wait", "Comment on thread",
                    "Expert Marked Question Uncomplete", "Tutor answered", "Request best answer", "Question Requires Edit",
                    "Question Comment" -> {
                        // All ten type strings above lead to the same activity, which receives
                        // only the notification id.
                        val intent = Intent(fragment.requireContext(), StudentTutorInteractionActivity::class.java)
                        intent.putExtra("id", notification.id)
                        fragment.startActivity(intent)
                    }
                    "rate_content_question", "rate_content_document" -> {
                        // Both id and targetKind are required to open the rating screen; if either
                        // is null, the message dialog is shown instead.
                        if (notification.id != null && notification.targetKind != null) {
                            val intent = Intent(fragment.requireActivity(), RatingActivity::class.java)
                            intent.putExtra("id", notification.id)
                            intent.putExtra("TYPE", notification.targetKind)
                            intent.putExtra("enablePushThumbnail", true)
                            fragment.startActivity(intent)
                        } else {
                            // Without a rateable item, fall back to showing the message text.
                            val message = notification.title
                            // If the title is null as well, the tap ends with no visible effect.
                            if (message != null) {
                                val builder = AlertDialogBuilder(fragment.requireContext())
                                builder.content(message)
                                builder.contentLineSpacing(1.618f)
                                // The button uses the platform's yes string, and no click callback
                                // is attached to it.
                                builder.positiveText(android.R.string.yes)
                                builder.show()
                            }
                        }
                    }
                    "settings" -> {
                        val activity = fragment.requireActivity() as CameraFirstMainActivity
                        // The settings type switches the main activity to its profile fragment
                        // without starting a new activity.
                        activity.moveToProfileFragment(false)
                    }
                    "Earn Unlock", "Reward Tutor Credits", "Reward Tutor Questions", "Reward Unlocks" -> {
                        (fragment.activity as CameraFirstMainActivity).bottomNav.setSelectedItemId(2131362877)
                    }
                    "Courses Added to Dashboard" -> {
                        (fragment.activity as CameraFirstMainActivity).bottomNav.setSelectedItemId(2131362612)
                    }
                }
            }
        }
    }
}
