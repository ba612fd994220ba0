/*
 * Holds a NotificationService but defines no members that use it.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Services.NotificationService

class NotificationRepository(private val notificationService: NotificationService) {
}
