/*
 * Kinds of attachment; AICAAttachment compresses only IMAGE ones.
 */
package com.mitevel.mitevel.API.Models.AICA

enum class AICAAttachmentType {
    IMAGE
}
