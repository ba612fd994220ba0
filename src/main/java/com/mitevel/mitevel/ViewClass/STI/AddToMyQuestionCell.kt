package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.mitevel.mitevel.R

// View holder for the add to my question card
class AddToMyQuestionCell(
    var view: View, var context: Context,
    var listener: CellInteractionListener)
    : RecyclerView.ViewHolder(view)  {

    // interface passing events from the view holder back to its owner
    interface CellInteractionListener {
        fun addToMyQuestionCellClicked()
    }

    var card: CardView = view.findViewById(R.id.add_to_my_question_card)

    /**
     * Must stay below the card declaration. Init blocks and property initializers run in source
     * order, so card would be null if setUpUI ran earlier.
     */
    init {
        setUpUI()
    }

    fun setUpUI() {
        // notify the listener when the card is tapped
        card.setOnClickListener {
            listener.addToMyQuestionCellClicked()
        }
    }
}
