/*
 * An AttachmentState carrying a list of reasons; instances compare equal by that list.
 */
package com.mitevel.mitevel.ViewModels

data class UnhelpfulState(val reasons: List<String>): AttachmentState()
