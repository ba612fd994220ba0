/*
 * Shows one QA attachment in a row view: the thumbnail and name views are looked up once at
 * construction and then filled by setupUI, which can be called again to rebind the same views.
 */
package com.mitevel.mitevel.Models.AAQ.STI

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.R
import com.squareup.picasso.Picasso

class QAAttachmentViewHolder(var view: View, var attachment: QAAttachment) {

    private val imageView: ImageView = view.findViewById(R.id.attachment_thumbnail)
    private val attachmentName: TextView = view.findViewById(R.id.attachment_name)

    /**
     * Runs after the two view fields are initialized above, so setupUI can use them.
     */
    init {
        setupUI(attachment)
    }

    /**
     * Sets up UI
     */
    fun setupUI(attachment: QAAttachment) {
        // Picasso shows the placeholder until the thumbnail loads, then scales it to fill the view
        // and crops it from the center.
        Picasso.get().load(attachment.thumbnailUrl)
                .placeholder(R.drawable.default_document_thumbnail).fit().centerCrop().into(imageView)
        attachmentName.text = attachment.filename
    }
}
