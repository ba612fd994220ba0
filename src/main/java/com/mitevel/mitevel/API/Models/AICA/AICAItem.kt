/*
 * Common shape of chat list items: each reports its kind and a numeric id.
 */
package com.mitevel.mitevel.API.Models.AICA

sealed interface AICAItem {
    val itemType: AICAItemType
    fun id(): Long
}
