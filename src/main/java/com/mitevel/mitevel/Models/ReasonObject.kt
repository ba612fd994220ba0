/*
 * Describes a selectable reason with display text, flags and optional nested sub-reasons.
 */
package com.mitevel.mitevel.Models

data class ReasonObject(
    val textToDisplay: String,
    val reason: String,
    val isAnother: Boolean = false,
    val isCopyright: Boolean = false,
    val subReasons: List<ReasonObject>? = null
)
