/*
 * Shows a confirmation dialog for resolving a question, reusing a shared custom layout and
 * replacing its title, description and button label. Clicks on the layout's own buttons dismiss
 * the dialog and then notify the listener.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.R
import com.rey.material.widget.Button

class ResolveQuestionDialog(var context: Context, var listener: ResolveQuestionActionListener) {

    /**
     * With autoDismiss off, the custom buttons close nothing themselves, so each click handler
     * below calls dismiss explicitly.
     */
    val dialog: MaterialDialog = MaterialDialog.Builder(context)
        .customView(R.layout.submit_as_message_dialog, true)
        .autoDismiss(false)
        .onNegative { dialog, _ -> dialog.dismiss() }.build()

    init {
        // Declared above init, the dialog is already built here, so its custom view can be
        // searched.
        val postPrivateMessageButton = dialog.findViewById(R.id.continue_as_message_button)
        postPrivateMessageButton.background = ResourcesCompat.getDrawable(
            context.resources, R.drawable.border_navy_blue_rectangle,
            null
        )
        // The secondary button is searched only inside the continue button, so the layout must
        // nest it there.
        val secondaryButton = postPrivateMessageButton.findViewById<Button>(R.id.secondary_button)
        secondaryButton.text = context.getText(R.string.resolve_question)
        secondaryButton.setOnClickListener {
            dialog.dismiss()
            listener.onResolveQuestionClicked()
        }

        val title = dialog.findViewById(R.id.title) as TextView
        val body = dialog.findViewById(R.id.description) as TextView

        title.text = context.getText(R.string.resolve_question)
        body.text = context.getText(R.string.resolve_question_confirmation)

        val closeButton = dialog.findViewById(R.id.cancel_button)
        closeButton.setOnClickListener {
            dialog.dismiss()
            listener.onCancelClicked()
        }
    }

    interface ResolveQuestionActionListener {
        fun onResolveQuestionClicked()
        fun onCancelClicked()
    }

    fun showDialog() {
        dialog.show()
    }
}
