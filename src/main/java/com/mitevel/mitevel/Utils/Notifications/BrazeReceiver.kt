/*
 * Handles push broadcasts from the Braze SDK. On open, it routes the user, stamps the matching
 * stored notification with the time it was seen and resets the launcher badge. On receipt, it
 * builds a CHNotificationDO from the intent's uri and extras, saves it, clears the badge and sends
 * a package-scoped broadcast. On delete, it only logs; the open and receive branches also log.
 * getNotificationType turns the uri into a type that decides the record's category, link target
 * and reply type. The received timestamp extra is the id that links an open back to its saved
 * record.
 */
package com.mitevel.mitevel.Utils.Notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import me.leolin.shortcutbadger.ShortcutBadger
import com.braze.push.BrazeNotificationUtils
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import io.realm.Realm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import app.dispatch2.RealmManager
import com.mitevel.mitevel.Utils.TimeUtils

class BrazeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        String.format("Received intent with action %s", action)
        if (intent == null) { return }
        when {
            action == "com.braze.push.intent.NOTIFICATION_OPENED" -> {
                if (context == null) { return }
                BrazeNotificationUtils.routeUserWithNotificationOpenedIntent(context, intent)
                if (intent.extras != null) {
                    // A missing timestamp defaults to 0, so the lookup then searches for a record
                    // with id 0.
                    val timeReceived = intent.extras!!.getLong("braze_push_received_timestamp", 0L)
                    val realmInstance = RealmManager.getInstance().questionStore!!.realm
                    // Marks the stored notification as closed within a transaction
                    try {
                        realmInstance.beginTransaction()

                        // Matching on both the received timestamp and the current user's id limits
                        // the update to this user's copy of the notification.
                        val query = realmInstance.where(CHNotificationDO::class.java)
                        query.equalTo("id", timeReceived)
                        query.equalTo("userId", AppSession.getUserSession().getUserId())

                        val dbNotification = query.findFirst()
                        if (dbNotification != null) {
                            // seen holds a formatted date string, not a flag, so it records when
                            // the notification was opened.
                            dbNotification.seen = TimeUtils.getFormattedDate(System.currentTimeMillis())
                            dbNotification.title
                        }

                        realmInstance.commitTransaction()
                    } catch (e: Exception) {
                        // cancelTransaction rolls back any partial change and frees the instance
                        // for later writes; the exception is not rethrown.
                        realmInstance.cancelTransaction()
                    }
                    // The badge is set to the saved item count after the transaction has either
                    // committed or rolled back.
                    ShortcutBadger.applyCount(MyApplication.appContext!!, AppSession.getSavedItemCount())
                }
                // Extra a, also used as the record title on receipt, is the logged detail; without
                // it a fixed label is used.
                MyApplication.analyticsManager!!.logErrorEvent(
                    "Notification Opened",
                    action,
                    intent.extras?.getString("a") ?: "message opened"
                )
            }
            action == "com.braze.push.intent.NOTIFICATION_RECEIVED" -> {
                val extras = intent.extras
                val notificationRecord = CHNotificationDO()
                notificationRecord.title = extras?.getString("a")
                notificationRecord.type = getNotificationType(intent)
                // An absent timestamp extra gives 0, and an intent with no extras at all gives
                // null.
                notificationRecord.id = extras?.getLong("braze_push_received_timestamp", 0L)
                // The user's records only: the open below and the inbox find them by this id.
                notificationRecord.userId = AppSession.getUserSession().getUserId()
                // Example: a uri with host qa-wait gives type qa_wait and category qa; any type
                // not listed here, including web, falls to promotional.
                notificationRecord.category = when (notificationRecord.type) {
                    "document" -> "document_update"
                    "rate_content_document" -> "document_update"
                    "rate_content_question" -> "qa"
                    "qa_wait" -> "qa"
                    "search" -> "dashboard"
                    "upload_doc" -> "document_update"
                    "notifications" -> "dashboard"
                    "my_uploads" -> "dashboard"
                    "add_a_course" -> "dashboard"
                    "homework_help" -> "dashboard"
                    "textbook_solutions" -> "dashboard"
                    "my_unlocks" -> "dashboard"
                    "math_solver" -> "dashboard"
                    "upgrade" -> "account"
                    "home" -> "dashboard"
                    "settings" -> "account"
                    else -> "promotional"
                }
                notificationRecord.notificationDateInMillis = System.currentTimeMillis()
                val notificationType = getNotificationType(intent)
                var linkTarget: String? = intent.getStringExtra("uri")
                // For qa_wait and document the target is the first path segment, so a path of
                // /abc/def yields abc; a missing uri yields "".
                linkTarget = if (listOf("qa_wait", "document").contains(notificationType)) {
                    val uri = linkTarget?.let { Uri.parse(it) }
                    uri?.pathSegments?.firstOrNull() ?: ""
                } else if (listOf("rate_content_document", "rate_content_question").contains(notificationType)) {
                    val uri = linkTarget?.let { Uri.parse(it) }
                    // Takes the path segment before the last one. A uri with fewer than two
                    // segments yields "".
                    uri?.pathSegments?.let { it.getOrNull(it.size - 2) } ?: ""
                } else if (notificationType == "web") {
                    // Web links keep the full https url as the target, but with no reply type they
                    // never reach actionParam.
                    linkTarget
                } else {
                    null
                }
                val replyType = when (getNotificationType(intent)) {
                    "document", "rate_content_document" -> "document"
                    "rate_content_question" -> "question"
                    else -> null
                }
                // Example: type document with target abc gives {document:abc}. A missing uri still
                // gives {document:}, because the target falls back to "" and not to null.
                notificationRecord.actionParam = if (linkTarget != null && replyType != null) {
                    "{$replyType:$linkTarget}"
                } else {
                    ""
                }
                val now = TimeUtils.getFormattedDate(System.currentTimeMillis())
                notificationRecord.created = now
                notificationRecord.notificationDate = now
                // Parsing the formatted time back and dividing by 1000 stores whole seconds,
                // replacing the raw clock value assigned earlier.
                notificationRecord.notificationDateInMillis = TimeUtils.getDate(now).time / 1000
                notificationRecord.isPush = true

                // Saving and badge clearing are posted to the main dispatcher and not awaited, so
                // the record may not be saved yet when the broadcast below goes out.
                CoroutineScope(Dispatchers.Main).launch {
                    SaveNotificationCoroutine(notificationRecord)
                }

                CoroutineScope(Dispatchers.Main).launch {
                    ClearNotificationBadgeAction(context!!)()
                }

                MyApplication.analyticsManager!!.logErrorEvent(
                    "Notification Received",
                    action,
                    extras?.getString("a") ?: "message received"
                )

                val pushReceivedIntent = Intent()
                // setPackage restricts the broadcast to this app's own receivers.
                pushReceivedIntent.setPackage("com.mitevel.mitevel")
                pushReceivedIntent.action = "com.mitevel.mitevel.PUSH_NOTIFICATION_RECEIVED"
                MyApplication.appContext!!.sendBroadcast(pushReceivedIntent)
            }
            action == "com.braze.push.intent.NOTIFICATION_DELETED" -> {
                MyApplication.analyticsManager!!.logErrorEvent(
                    "Notification Deleted",
                    action,
                    intent.extras?.getString("a") ?: "message deleted"
                )
            }
            else -> Unit
        }

    }

    companion object {
        /**
         * Classifies a push by its uri extra. Any https url is web. Otherwise the host decides the
         * type, and for dashboard, rate-content and tutors the last path segment picks between two
         * types. An unknown host or a missing uri gives home. Example: host rate-content with path
         * /x/question gives rate_content_question.
         */
        fun getNotificationType(intent: Intent?) : String {
            val uri = intent?.getStringExtra("uri")?.let { Uri.parse(it) }
            // isHttpsUrl checks only for the https scheme; an http url falls through to the host
            // lookup, where an unlisted host gives home.
            if (URLUtil.isHttpsUrl(intent?.getStringExtra("uri"))) {
                return "web"
            }
            return when (uri?.host) {
                "dashboard" -> {
                    // uri cannot be null on this branch, because a null uri makes the host null
                    // and selects else.
                    when (uri!!.pathSegments.lastOrNull()) {
                        "add-a-course" -> "add_a_course"
                        else -> "home"
                    }
                }
                "file" -> "document"
                "upload" -> "upload_doc"
                "math-solver" -> "math_solver"
                "my-uploads" -> "my_uploads"
                "my-unlocks" -> "my_unlocks"
                "notifications" -> "notifications"
                "rate-content" -> {
                    when (uri!!.pathSegments.lastOrNull()) {
                        "question" -> "rate_content_question"
                        "document" -> "rate_content_document"
                        else -> "home"
                    }
                }
                "qa-wait" -> "qa_wait"
                "settings" -> "settings"
                "search" -> "search"
                "textbooksolutions" -> "textbook_solutions"
                "tutors" -> {
                    when (uri!!.pathSegments.lastOrNull()) {
                        "homework-help" -> "homework_help"
                        else -> "home"
                    }
                }
                "upgrade" -> "upgrade"
                else -> "home"
            }
        }
    }

}
