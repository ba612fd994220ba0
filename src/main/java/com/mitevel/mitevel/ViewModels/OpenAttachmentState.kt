/*
 * NavigationEvent with a question id and attachment to open.
 */
package com.mitevel.mitevel.ViewModels

import com.mitevel.mitevel.Models.QA.AttachmentObject

data class OpenAttachmentState(val questionId: Long, val qaAttachment: AttachmentObject): NavigationEvent()
