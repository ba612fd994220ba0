/*
 * Tracks which positive rating reasons a user has toggled, keyed by label text, using selection
 * state, an id map and a counter inherited from RatingReasonsView. The property initializers find
 * the three TextViews before init runs, so init can seed each label as unselected with its id and
 * attach click handlers. Each click flips the stored state, adjusts the total and reports the new
 * total to the listener.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import android.widget.TextView

import com.mitevel.mitevel.R

class PositiveRatingReasonView(var view: View, context: Context, var listener: PositiveReasonInteractionListener) : RatingReasonsView(context) {

    interface PositiveReasonInteractionListener {
        fun positiveReasonClicked(totalReasonCount: Int)
    }

    /**
     * These are assigned in their declarations so that they are already set when the init block
     * reads their text.
     */
    var goodExplanation: TextView = view.findViewById(R.id.good_explanation)
    var goodFormatting: TextView = view.findViewById(R.id.good_formatting)
    var easyToFollow: TextView = view.findViewById(R.id.easy_to_follow)

    init {
        selectStatus[goodExplanation.text.toString()] = false
        reasonIdMap[goodExplanation.text.toString()] = ID_GOOD_EXPLANATION

        selectStatus[goodFormatting.text.toString()] = false
        reasonIdMap[goodFormatting.text.toString()] = ID_GOOD_FORMATTING

        selectStatus[easyToFollow.text.toString()] = false
        reasonIdMap[easyToFollow.text.toString()] = ID_EASY_TO_FOLLOW

        goodExplanation.setOnClickListener { reasonSelected(goodExplanation) }
        goodFormatting.setOnClickListener { reasonSelected(goodFormatting) }
        easyToFollow.setOnClickListener { reasonSelected(easyToFollow) }
    }

    fun reasonSelected(textView: TextView) {
        selectReason(textView)
        // Holds the state before the flip; a label missing from selectStatus makes this throw.
        val toggle = selectStatus[textView.text.toString()]!!
        selectStatus[textView.text.toString()] = !toggle
        // Example: clicking goodFormatting twice goes false to true with total 0 to 1, then back
        // to false with total 1 to 0, and the listener is told 1 and then 0.
        if (selectStatus[textView.text.toString()]!!) {
            selectReason(textView)
            totalReasonSelectedCount++
        } else {
            unselectReason(textView)
            totalReasonSelectedCount--
        }
        listener.positiveReasonClicked(totalReasonSelectedCount)
    }

    companion object {
        /**
         * These start at 7 to stay distinct from the negative reason ids 1 to 6.
         */
        const val ID_GOOD_EXPLANATION = 7
        const val ID_GOOD_FORMATTING = 8
        const val ID_EASY_TO_FOLLOW = 9
    }
}
