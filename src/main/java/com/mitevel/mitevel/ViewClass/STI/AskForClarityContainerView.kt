/*
 * Sets up the two buttons of the clarity prompt and forwards their clicks to
 * AskForClarityListener. It keeps no state, and the label and style changes happen once in init.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.R
import com.rey.material.widget.Button

@Suppress("DEPRECATION")
class AskForClarityContainerView(var view: View, var context: Context, var listener: AskForClarityListener) {
    var askForClarityButton: Button
    var askForClarityLayout: CardView
    var noThanksLayout: CardView
    var noThanksButton: Button

    init {
        askForClarityLayout = view.findViewById(R.id.ask_for_clarity_button_layout)
        // Each button is looked up inside its own card, because both cards use shared button ids
        // (primary_button, secondary_button).
        askForClarityButton = askForClarityLayout.findViewById(R.id.primary_button)
        noThanksLayout = view.findViewById(R.id.no_thanks_button_layout)
        noThanksButton = noThanksLayout.findViewById(R.id.secondary_button)

        askForClarityButton.text = context.resources.getText(R.string.ask_more_clarity)
        noThanksButton.text =  context.resources.getText(R.string.no_thanks)
        // The no-thanks button gets the navy bordered background that AnswerRatingDetailView also
        // gives its enabled submit button.
        noThanksButton.background = ContextCompat.getDrawable(context, R.drawable.border_navy_blue_rectangle)

        askForClarityButton.setOnClickListener {
            listener.askForClarityClicked()
        }

        noThanksButton.setOnClickListener{
            listener.noThanksClicked()
        }
    }

    interface AskForClarityListener {
        fun askForClarityClicked()
        fun noThanksClicked()
    }
}
