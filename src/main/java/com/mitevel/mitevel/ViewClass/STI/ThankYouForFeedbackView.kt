/*
 * Sets up a two-button thank-you panel shown after feedback, where the button labels double as
 * state. Each click handler compares the button's current text with string resources to decide
 * which listener method to call. Positive feedback, or negative feedback without resubmission,
 * shows 'ask new question' and 'done'. Negative feedback with resubmission allowed first shows
 * 'resubmit question' and 'no thanks'. Choosing 'no thanks' notifies the listener and then
 * relabels the buttons, so the same buttons then lead to askNewQuestionClicked and doneClicked.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.mitevel.mitevel.R
import com.joanzapata.iconify.widget.IconTextView

class ThankYouForFeedbackView (val view: View, val context: Context, val isPositive: Boolean,
                                val listener: FeedbackInteractionListener, val isResubmitAllowed: Boolean){

    val heading: TextView = view.findViewById(R.id.heading)
    val subHeading: TextView = view.findViewById(R.id.sub_heading)
    val primaryButtonLayout: CardView = view.findViewById(R.id.primary_button_layout)
    val primaryButton: Button = primaryButtonLayout.findViewById(R.id.primary_button)
    val secondaryButtonLayout: CardView = view.findViewById(R.id.secondary_button_layout)
    val secondaryButton : Button = secondaryButtonLayout.findViewById(R.id.secondary_button)
    val closeIcon: IconTextView = view.findViewById(R.id.close_dialog_icon)

    init {
        secondaryButton.background = ContextCompat.getDrawable(context, R.drawable.border_navy_blue_rectangle)

        if(isPositive) {
            subHeading.text = context.getText(R.string.keep_momentum_going)
            setUpPositiveFeedbackButtons()
        } else {
            // Negative feedback without resubmission skips the resubmit choice and goes straight
            // to the final labels, with the sub heading hidden.
            if(isResubmitAllowed){
                primaryButton.text = context.getText(R.string.resubmit_question)
                secondaryButton.text = context.getText(R.string.no_thanks)
            } else {
                updateNegativeStateUI()
            }
        }

        primaryButton.setOnClickListener {
            val primaryButtonText = primaryButton.text

            // A label that matches none of the checked resources makes the click do nothing.
            if(primaryButtonText == context.getText(R.string.resubmit_question)){
                listener.resubmitQuestionClicked()
            } else if(primaryButtonText == context.getText(R.string.ask_new_question)){
                listener.askNewQuestionClicked()
            }
        }

        secondaryButton.setOnClickListener {
            val secondaryButtonText = secondaryButton.text

            if(secondaryButtonText == context.getText(R.string.no_thanks)){
                listener.noThanksClicked()
                // Relabelling after the callback moves the panel to its final state, so a second
                // tap on the secondary button reads 'done' and calls doneClicked.
                updateNegativeStateUI()
            } else if(secondaryButtonText == context.getText(R.string.done)){
                listener.doneClicked()
            }
        }

        closeIcon.setOnClickListener {
            listener.closeIconClicked()
        }
    }

    private fun updateNegativeStateUI(){
        subHeading.visibility = View.GONE
        setUpPositiveFeedbackButtons()
    }

    /**
     * Shared by the positive path and the final negative state; it sets only the labels and leaves
     * the sub heading as it is.
     */
    private fun setUpPositiveFeedbackButtons(){
        primaryButton.text = context.getText(R.string.ask_new_question)
        secondaryButton.text = context.getText(R.string.done)
    }



    interface FeedbackInteractionListener {
        fun resubmitQuestionClicked()
        fun askNewQuestionClicked()
        fun noThanksClicked()
        fun doneClicked()
        fun closeIconClicked()
    }
}
