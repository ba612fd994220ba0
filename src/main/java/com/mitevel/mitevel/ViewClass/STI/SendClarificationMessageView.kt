/*
 * Drives a clarification-request panel inside an already inflated view. It labels the ask and
 * cancel buttons and keeps the ask button disabled while the message input is blank. A TextWatcher
 * on the input is the only thing that toggles the ask button after setup, and it switches the
 * enabled flag and the background colour together. Submitting hands the input text to
 * InteractionListener, and the close icon also reports to the listener, while cancel only hides
 * the panel.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.MultiLineEditText
import com.joanzapata.iconify.widget.IconTextView
import com.rey.material.widget.Button

class SendClarificationMessageView(var view : View, var context: Context, var listener: InteractionListener){
    val submitClarityRequestLayout: View = view.findViewById(R.id.submit_clarity_request_layout)
    /**
     * Both buttons come from included layouts that reuse the ids primary_button and
     * secondary_button, so each is looked up inside its own container rather than in the root
     * view.
     */
    val submitClarityRequestPrimaryButton: Button = submitClarityRequestLayout.findViewById(R.id.primary_button)
    val cancelRequestLayout: View = view.findViewById(R.id.cancel_clarity_request_layout)
    val cancelRequestButton: Button = cancelRequestLayout.findViewById(R.id.secondary_button)
    val clarityMessageEditText : MultiLineEditText = view.findViewById(R.id.message_input)
    val closeIconTextView : IconTextView = view.findViewById(R.id.close_submit_clarity_dialog)

    init {
        clarityMessageEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Whitespace-only input counts as blank, so typing three spaces keeps the ask
                // button disabled.
                if (editable.toString().isBlank()){
                    disableSubmitButton()
                }else{
                    enableButtonIfRequired()
                }
            }
        })
        submitClarityRequestPrimaryButton.text  = context.getString(R.string.ask)
        // The watcher only fires on edits, so the button starts disabled and stays that way until
        // non-blank text is typed.
        disableSubmitButton()
        cancelRequestButton.text = context.getString(R.string.cancel)

        submitClarityRequestPrimaryButton.setOnClickListener {
            // The text is sent as typed, without trimming.
            listener.onSubmitClarityMessageButtonClicked(clarityMessageEditText.editableText.toString())
        }

        cancelRequestButton.background = ContextCompat.getDrawable(context, R.drawable.border_navy_blue_rectangle)

        cancelRequestButton.setOnClickListener {
            // Cancel hides the panel directly and tells the listener nothing, unlike the close
            // icon.
            view.visibility = View.GONE
        }

        closeIconTextView.setOnClickListener{
            listener.onClarityScreenCloseButtonClicked()
        }
    }

    private fun enableButtonIfRequired() {
        // Skips the work when the button is already enabled, so keystrokes after the first
        // non-blank one do not reset the colour.
        if(!submitClarityRequestPrimaryButton.isEnabled) {
            with(submitClarityRequestPrimaryButton){
                isEnabled = true
                setBackgroundColor(ContextCompat.getColor(context, R.color.magenta))                }
        }
    }

    private fun disableSubmitButton() {
        with(submitClarityRequestPrimaryButton){
            isEnabled = false
            setBackgroundColor(ContextCompat.getColor(context, R.color.disabled_magenta))
        }
    }

    interface InteractionListener {
        fun onSubmitClarityMessageButtonClicked(clarityMessage: String)
        fun onClarityScreenCloseButtonClicked()
    }
}
