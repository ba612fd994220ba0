/*
 * Attachment state carrying a list of reasons, which may contain nulls.
 */
package com.mitevel.mitevel.ViewModels

data class HelpfulState(val reasons: List<Any?>) : AttachmentState()
