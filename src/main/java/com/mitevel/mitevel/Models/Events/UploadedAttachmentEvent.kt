/*
 * Read-only pairing of a screen name with an uploaded attachment.
 */
package com.mitevel.mitevel.Models.Events

import com.mitevel.mitevel.API.Models.QA.UploadedAttachment

class UploadedAttachmentEvent(val screen: String, val uploadedAttachment: UploadedAttachment)
