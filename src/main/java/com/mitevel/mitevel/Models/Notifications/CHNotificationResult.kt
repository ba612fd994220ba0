/*
 * Carries a notification list together with a flag for non-empty server results.
 */
package com.mitevel.mitevel.Models.Notifications

class CHNotificationResult(val savedNotifications: List<CHNotification>, val serverResultsNotEmpty: Boolean)
