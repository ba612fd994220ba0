/*
 * Handles Airship push callbacks for the types listed in SUPPORTED_MESSAGE_TYPES. When a push
 * arrives with a supported type, it becomes a CHNotificationDO that is saved for the current user
 * on the UI thread. The launcher badge is then set to the user's new-notification count, and a
 * "Notification Received" event is tracked. Opening a notification, of any type, marks it as seen
 * and builds an Intent carrying the type and content id. The activity it starts depends on
 * SessionInfo's screen list. The broadcast, posted, dismissed and action-button callbacks do
 * nothing.
 */
package com.mitevel.mitevel.Utils.Notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Activities.AAQ.STI.StudentTutorInteractionActivity
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Content.RatingActivity
import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Application.SessionInfo
import com.mitevel.mitevel.Models.Notifications.DB_FILENAME
import com.mitevel.mitevel.Models.Notifications.QUESTION_ID
import com.mitevel.mitevel.Persistence.Database.Notifications.CHNotificationDO
import com.mitevel.mitevel.Utils.TimeUtils
import com.facebook.react.bridge.UiThreadUtil
import com.urbanairship.push.NotificationActionButtonInfo
import com.urbanairship.push.NotificationInfo
import com.urbanairship.push.NotificationListener
import com.urbanairship.push.PushListener
import com.urbanairship.push.PushMessage

import java.io.Serializable

import org.json.JSONObject

import me.leolin.shortcutbadger.ShortcutBadger

class UAReceiver : BroadcastReceiver(), NotificationListener, PushListener {
    companion object {

        /**
         * Bundle keys read from the payload: type_id carries the rated content's id, and qid
         * carries a question's id.
         */
        const val CONTENT_TYPE_KEY = "content_type"
        const val TYPE_ID_KEY = "type_id"
        const val QID_KEY = "qid"
        const val NOTIFICATION_TYPE_KEY = "type"

        /**
         * TUTOR_PRICE, TUTOR_DEADLINE, TUTOR_ASSIGNED and MODERATOR_ASSIGNED are not in
         * SUPPORTED_MESSAGE_TYPES, so pushes of those types are neither stored nor given custom
         * arguments.
         */
        const val MESSAGE_TYPE_TUTOR_ANSWER = "qa_tutor_answer"
        const val MESSAGE_TYPE_TUTOR_PRICE = "qa_tutor_price"
        const val MESSAGE_TYPE_TUTOR_DEADLINE = "qa_tutor_deadline"
        const val MESSAGE_TYPE_TUTOR_COMMENT = "qa_tutor_comment"
        const val MESSAGE_TYPE_TUTOR_ASSIGNED = "qa_assigned_tutor"
        const val MESSAGE_TYPE_MODERATOR_ASSIGNED = "qa_assigned_moderator"
        const val MESSAGE_TYPE_USE_TUTOR_CREDITS = "use_tutor_credits"
        const val MESSAGE_TYPE_RATE_UNLOCKED = "rate_unlocked"
        const val MESSAGE_TYPE_UNLOCKS_GRANTED = "unlocks_granted_alert"
        const val MESSAGE_TYPE_ANNOUNCEMENT = "announcement"
        const val MESSAGE_TYPE_DOC_CONVERSION = "doc_conversion_alert"
        const val MESSAGE_TYPE_NEEDS_REVISION = "qa_needs_revision"

        /**
         * Membership here decides both whether onPushReceived stores a push and whether
         * UrbanCustomNotificationFactory builds its own arguments for it.
         */
        val SUPPORTED_MESSAGE_TYPES = arrayOf(MESSAGE_TYPE_TUTOR_COMMENT, MESSAGE_TYPE_TUTOR_ANSWER, MESSAGE_TYPE_USE_TUTOR_CREDITS, MESSAGE_TYPE_RATE_UNLOCKED, MESSAGE_TYPE_ANNOUNCEMENT, MESSAGE_TYPE_DOC_CONVERSION, MESSAGE_TYPE_UNLOCKS_GRANTED, MESSAGE_TYPE_NEEDS_REVISION)

        @JvmStatic
        fun messageTypeIsSupported(messageType: String): Boolean {
            // The match is exact and case-sensitive, so "QA_TUTOR_ANSWER" returns false.
            for (type in SUPPORTED_MESSAGE_TYPES) {
                if (messageType == type) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * Runs for every push, but only a present, supported "type" gets past the check below; any
     * other push is neither stored, badged nor tracked.
     */
    override fun onPushReceived(message: PushMessage, notificationPosted: Boolean) {

        val type = message.pushBundle.getString("type")
        if (type != null && messageTypeIsSupported(type)) {
            val ndo = CHNotificationDO()
            ndo.title = message.alert
            // The send id is text and CHNotificationDO's id a Long: stored under the send id's hash, which
            // onNotificationOpened marks as seen.
            ndo.id = message.pushBundle.getString("com.urbanairship.push.PUSH_ID")?.hashCode()?.toLong()
            ndo.userId = CurrentUser.get().userInformation.userId
            ndo.type = type
            // Received now, as a push (the same stamps BrazeReceiver gives its pushes).
            ndo.notificationDate = TimeUtils.getFormattedDate(System.currentTimeMillis())
            ndo.created = ndo.notificationDate
            ndo.isPush = true
            ndo.actionParam = ""
            // The bundle key holding the content id depends on the type. Announcement,
            // doc-conversion and credit types leave contentId unset. The content id is kept in
            // actionParam under the key CHNotification reads it from, with the category it reads it for.
            when (type) {
                // For a tutor answer with qid "42", actionParam becomes {QUESTION_ID: "42"}. A
                // missing qid gives a null value, which JSONObject.put removes, leaving "{}".
                MESSAGE_TYPE_TUTOR_ANSWER -> { ndo.category = "qa"; ndo.actionParam = JSONObject().put(QUESTION_ID, message.pushBundle.getString(QID_KEY)).toString() }
                MESSAGE_TYPE_TUTOR_COMMENT -> { ndo.category = "qa"; ndo.actionParam = JSONObject().put(QUESTION_ID, message.pushBundle.getString(QID_KEY)).toString() }
                MESSAGE_TYPE_RATE_UNLOCKED -> {
                    // A content_type of "question" files the push under "qa", keyed by
                    // QUESTION_ID. Any other value, including a missing one, files it under
                    // "document_update", keyed by DB_FILENAME. Both use the type_id value.
                    ndo.category = if (message.pushBundle.getString(CONTENT_TYPE_KEY) == "question") "qa" else "document_update"
                    ndo.actionParam = JSONObject().put(if (ndo.category == "qa") QUESTION_ID else DB_FILENAME, message.pushBundle.getString(TYPE_ID_KEY)).toString()
                }
                MESSAGE_TYPE_NEEDS_REVISION -> { ndo.category = "qa"; ndo.actionParam = JSONObject().put(QUESTION_ID, message.pushBundle.getString(QID_KEY)).toString() }
                // Unlocks-granted pushes keep an empty actionParam and no category, and instead
                // start an asynchronous user-info request whose callback gets three empty strings.
                MESSAGE_TYPE_UNLOCKS_GRANTED -> RestClient.get().userService
                        .userInfo.enqueue(GetUserInfoCallback("", "", "")) //Refresh the user's info
            }

            // The save and the badge update are posted to the UI thread in this order, so the
            // count is read after the save has run.
            UiThreadUtil.runOnUiThread { CurrentUser.get().saveNotification(ndo) }

            //Set the number of notifications for the app icon
            UiThreadUtil.runOnUiThread {
                val numNewNotifications = CurrentUser.get().numNewNotifications
                // numNewNotifications is narrowed with toInt() for ShortcutBadger.
                ShortcutBadger.applyCount(MyApplication.getAppContext(), numNewNotifications.toInt())
            }

            val eventData = HashMap<String, String?>()
            eventData["type"] = type
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Notification Received", eventData)
        }
    }

    override fun onNotificationOpened(notificationInfo: NotificationInfo): Boolean {

        // Read once here; it decides below whether the intent goes through CameraFirstMainActivity
        // or straight to the screen for the type.
        val screenListStr = SessionInfo.get().screenList

        // A message without a send id marks id 0.
        UiThreadUtil.runOnUiThread { CurrentUser.get().markNotificationAsSeen((notificationInfo.message.sendId?.hashCode() ?: 0).toLong()) }

        val uaIntent = Intent()
        // type may be null, because opens are not filtered by SUPPORTED_MESSAGE_TYPES; a null or
        // unlisted type reaches the else branches and carries the alert as "message".
        val type = notificationInfo.message.pushBundle.getString(NOTIFICATION_TYPE_KEY)
        uaIntent.putExtra(NOTIFICATION_TYPE_KEY, type)

        if (screenListStr == null || screenListStr.isEmpty()
                || screenListStr.indexOf("close") == screenListStr.size - 1) {
            //Screen list is empty, or its first "close" is the last entry
            uaIntent.setClass(MyApplication.getAppContext(), CameraFirstMainActivity::class.java)

            when (type) {
                // In this branch every intent targets CameraFirstMainActivity and only the extras
                // differ: "id" holds the qid string, or for rate_unlocked "TYPE" plus "id" as a
                // Long.
                MESSAGE_TYPE_TUTOR_ANSWER -> uaIntent.putExtra("id", notificationInfo.message.pushBundle.getString(QID_KEY))
                MESSAGE_TYPE_TUTOR_COMMENT -> uaIntent.putExtra("id", notificationInfo.message.pushBundle.getString(QID_KEY))
                MESSAGE_TYPE_RATE_UNLOCKED -> {
                    val rateContentType = notificationInfo.message.pushBundle.getString(CONTENT_TYPE_KEY)
                    val contentId = notificationInfo.message.pushBundle.getString(TYPE_ID_KEY)

                    uaIntent.putExtra("TYPE", rateContentType)
                    // A type_id of "17" is stored as the Long 17 under "id". A missing type_id
                    // stores null, and a non-numeric one makes toLong throw NumberFormatException
                    // before any activity starts.
                    uaIntent.putExtra("id", contentId?.toLong() as Serializable?)
                }
                MESSAGE_TYPE_NEEDS_REVISION -> uaIntent.putExtra("id", notificationInfo.message.pushBundle.getString(QID_KEY))
                else -> uaIntent.putExtra("message", notificationInfo.message.alert)
            }
        } else {
            //Screen list has entries past its first "close"
            when (type) {
                MESSAGE_TYPE_TUTOR_ANSWER -> {
                    // Each direct route adds FLAG_ACTIVITY_CLEAR_TOP, so if the task already holds
                    // the target activity, the activities above it are cleared.
                    uaIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    uaIntent.setClass(MyApplication.getAppContext(), StudentTutorInteractionActivity::class.java)
                    uaIntent.putExtra("id", notificationInfo.message.pushBundle.getString(QID_KEY))
                }
                MESSAGE_TYPE_TUTOR_COMMENT -> {
                    uaIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    uaIntent.setClass(MyApplication.getAppContext(), StudentTutorInteractionActivity::class.java)
                    uaIntent.putExtra("id", notificationInfo.message.pushBundle.getString(QID_KEY))
                }
                MESSAGE_TYPE_RATE_UNLOCKED -> {
                    uaIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    uaIntent.setClass(MyApplication.getAppContext(), RatingActivity::class.java)
                    val rateContentType = notificationInfo.message.pushBundle.getString(CONTENT_TYPE_KEY)
                    val contentId = notificationInfo.message.pushBundle.getString(TYPE_ID_KEY)

                    uaIntent.putExtra("TYPE", rateContentType)
                    uaIntent.putExtra("id", contentId?.toLong() as Serializable?)
                    // enablePushThumbnail is set only on the direct route to RatingActivity.
                    uaIntent.putExtra("enablePushThumbnail", true)
                }
                MESSAGE_TYPE_NEEDS_REVISION -> {
                    uaIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    uaIntent.setClass(MyApplication.getAppContext(), StudentTutorInteractionActivity::class.java)
                    uaIntent.putExtra("id", notificationInfo.message.pushBundle.getString(QID_KEY))
                }
                else -> {
                    uaIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    uaIntent.setClass(MyApplication.getAppContext(), CameraFirstMainActivity::class.java)
                    uaIntent.putExtra("message", notificationInfo.message.alert)
                }
            }
        }


        // Tracked for every open, supported or not, before the activity is started.
        val eventData = HashMap<String, String?>()
        eventData[NOTIFICATION_TYPE_KEY] = type
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Notification Tapped", eventData)

        // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called on the application
        // context rather than on an Activity.
        uaIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        MyApplication.getAppContext().startActivity(uaIntent)

        // Returning true reports the open as handled by this listener.
        return true
    }

    override fun onNotificationPosted(notificationInfo: NotificationInfo) {
        //No-op
    }

    override fun onNotificationForegroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo): Boolean {
        // false leaves foreground action buttons unhandled by this listener.
        return false
    }

    override fun onNotificationBackgroundAction(notificationInfo: NotificationInfo, actionButtonInfo: NotificationActionButtonInfo) {
        //No-op
    }

    override fun onNotificationDismissed(notificationInfo: NotificationInfo) {
        //No-op
    }

    /**
     * As a BroadcastReceiver it ignores every intent; its work happens in the listener callbacks
     * above.
     */
    override fun onReceive(context: Context, intent: Intent) {
        //No-op
    }
}
