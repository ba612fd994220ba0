/*
 * Handles taps on source links by opening the document screen for document links. Every other link
 * type is ignored.
 */
package com.mitevel.mitevel.ui.aica

import android.content.Context

import com.mitevel.mitevel.API.Models.AICA.AICASourceLinkType
import com.mitevel.mitevel.ui.openDocumentActivity

class SourceLinkClick(private val context: Context) : (AICASourceLinkType, Long) -> Unit {
    override fun invoke(type: AICASourceLinkType, id: Long) {
        if (type == AICASourceLinkType.Document) {
            context.openDocumentActivity(id)
        }
    }
}
