/*
 * Receives Firebase push messages and passes only Braze pushes to Braze's handler, after an opt-in
 * check and an upgrade filter for premier users.
 */
package com.mitevel.mitevel.service

import com.braze.push.BrazeFirebaseMessagingService
import com.mitevel.mitevel.Application.AppSession
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import prefs.UserPrefs

class MiteVelNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        // A missing preference counts as opted in, so notifications show by default.
        val notificationsOptIn = UserPrefs.getInstance()!!.preferences.getBoolean("notificationsOptIn", true)
        if (!notificationsOptIn) {
            return // Do nothing if user hasn't opted in
        }

        if (BrazeFirebaseMessagingService.isBrazePushNotification(message)) {
            val uriString = message.data["uri"]
            // Upgrade pushes are not shown to paid users
            if (uriString?.contains("upgrade") == true && AppSession.getUserSession().premier) {
                return
            }

            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, message)
        }
    }

    override fun onNewToken(token: String) {
        // No op.
    }
}
