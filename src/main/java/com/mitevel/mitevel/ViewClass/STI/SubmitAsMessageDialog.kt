/*
 * Builds a MaterialDialog from the submit_as_message_dialog layout that cannot be dismissed by
 * touching outside it, and wires its two buttons to SubmitAsMessageDialogActionListener. Because
 * autoDismiss is off, each button handler dismisses the dialog itself before notifying the
 * listener. Nothing is displayed until show() is called.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.R
import com.rey.material.widget.Button

class SubmitAsMessageDialog(var context: Context, var listener: SubmitAsMessageDialogActionListener) {
    val dialog: MaterialDialog

    init {
        // Built in init so the findViewById lookups below can reach the custom view's children.
        dialog = MaterialDialog.Builder(context)
            .customView(R.layout.submit_as_message_dialog, true)
            .autoDismiss(false)
            .canceledOnTouchOutside(false)
            .onNegative { dialog, _ -> dialog.dismiss() }
            .build()

        val continueAsMessageLayout = dialog.findViewById(R.id.continue_as_message_button)
        // The border drawable goes on the container layout, not on the button inside it.
        continueAsMessageLayout.background = ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.border_navy_blue_rectangle,
            null
        )
        val continueAsMessageButton = continueAsMessageLayout.findViewById<Button>(R.id.secondary_button)
        continueAsMessageButton.text = context.getText(R.string.continue_as_message)

        continueAsMessageButton.setOnClickListener {
            // Dismissing first means the dialog is already closing when the listener runs.
            dialog.dismiss()
            listener.onContinueAsMessageClicked()
        }

        val cancelButton = dialog.findViewById(R.id.cancel_button)
        cancelButton.setOnClickListener {
            dialog.dismiss()
            listener.onCancelClicked()
        }
    }

    fun show() {
        dialog.show()
    }

    interface SubmitAsMessageDialogActionListener {
        fun onContinueAsMessageClicked()
        fun onCancelClicked()
    }
}
