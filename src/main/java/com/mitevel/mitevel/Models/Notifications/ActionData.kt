/*
 * Wraps the optional URL that a notification's action points to.
 */
package com.mitevel.mitevel.Models.Notifications

data class ActionData(
    val url: String?
)
