/*
 * Tracks which negative rating reasons a user has toggled, keyed by each reason's displayed text.
 * The init block finds six TextViews in the given view, seeds the inherited selection and id maps
 * with each label as unselected, and routes every click to reasonSelected. That method flips the
 * stored state, updates the inherited total and a separate count for three clarity-related
 * reasons, then reports to the listener. On each click the listener is told, in order: whether to
 * show or hide the clarity container, then the new total, then, only for the incorrect-answer
 * reason, its new state.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import android.widget.TextView

import com.mitevel.mitevel.R

class NegativeRatingReasonsView(var view: View, context: Context, var questionId: Long, var listener: NegativeReasonInteractionListener) : RatingReasonsView(context) {

    /**
     * Callbacks the host implements; each receives counts or states already updated by
     * reasonSelected.
     */
    interface NegativeReasonInteractionListener {
        fun negativeReasonClicked(totalReasonCount: Int)
        fun incorrectAnswerSelected(selected: Boolean)
        fun showNeedClarityContainer()
        fun hideNeedClarityContainer()
    }

    var didNotAddressAllQuestions: TextView
    var tookTooLong: TextView
    var poorFormatting: TextView
    var incorrectAnswer: TextView
    var lessExplanation: TextView
    var other: TextView

    /**
     * The reasons whose selection drives the need-clarity container; tookTooLong, incorrectAnswer
     * and other are not counted here.
     */
    val clarityReasons: List<TextView>
    /**
     * Number of currently selected reasons from clarityReasons; it stays between 0 and 3 as long
     * as every toggle goes through reasonSelected.
     */
    var clarityCount = 0

    init {
        didNotAddressAllQuestions = view.findViewById(R.id.did_not_address_all)
        tookTooLong = view.findViewById(R.id.took_too_long)
        poorFormatting = view.findViewById(R.id.poor_formatting)
        incorrectAnswer = view.findViewById(R.id.incorrect_answer)
        lessExplanation = view.findViewById(R.id.less_explanation)
        other = view.findViewById(R.id.other)

        clarityReasons = mutableListOf(
                didNotAddressAllQuestions,
                poorFormatting,
                lessExplanation)

        // Both maps are keyed by label text, so two reasons with identical text would share one
        // entry, and later lookups only work while the text matches what was read here.
        selectStatus[didNotAddressAllQuestions.text.toString()] = false
        reasonIdMap[didNotAddressAllQuestions.text.toString()] = ID_DID_NOT_ADDRESS_ALL

        selectStatus[tookTooLong.text.toString()] = false
        reasonIdMap[tookTooLong.text.toString()] = ID_TOOK_TOO_LONG

        selectStatus[poorFormatting.text.toString()] = false
        reasonIdMap[poorFormatting.text.toString()] = ID_POOR_FORMATTING

        selectStatus[incorrectAnswer.text.toString()] = false
        reasonIdMap[incorrectAnswer.text.toString()] = ID_INCORRECT_ANSWER

        selectStatus[lessExplanation.text.toString()] = false
        reasonIdMap[lessExplanation.text.toString()] = ID_NOT_ENOUGH_EXPLANATION

        selectStatus[other.text.toString()] = false
        reasonIdMap[other.text.toString()] = ID_OTHER

        didNotAddressAllQuestions.setOnClickListener { reasonSelected(didNotAddressAllQuestions) }
        tookTooLong.setOnClickListener { reasonSelected(tookTooLong) }
        poorFormatting.setOnClickListener { reasonSelected(poorFormatting) }
        incorrectAnswer.setOnClickListener { reasonSelected(incorrectAnswer) }
        lessExplanation.setOnClickListener { reasonSelected(lessExplanation) }
        other.setOnClickListener { reasonSelected(other) }
    }

    fun reasonSelected(textView: TextView) {
        selectReason(textView)
        val reasonSelected: Boolean
        // Throws if the label's text is no longer a key, for example if it changed after init.
        val selected = selectStatus[textView.text.toString()]!!
        selectStatus[textView.text.toString()] = !selected
        if (selectStatus[textView.text.toString()]!!) {
            selectReason(textView)
            reasonSelected = true
            if (clarityReasons.contains(textView))
                clarityCount++
            totalReasonSelectedCount++
        } else {
            unselectReason(textView)
            reasonSelected = false
            if (clarityReasons.contains(textView))
                clarityCount--
            totalReasonSelectedCount--
        }
        // Example: selecting didNotAddressAll then poorFormatting gives clarityCount 2;
        // unselecting one leaves 1, so the container stays shown; unselecting the other drops it
        // to 0 and hides it.
        if (clarityCount > 0)
            listener.showNeedClarityContainer()
        else
            listener.hideNeedClarityContainer()
        listener.negativeReasonClicked(totalReasonSelectedCount)
        // Matched by view id rather than by text; the listener gets the new state, which is true
        // when the reason was just selected.
        if (textView.id == incorrectAnswer.id)
            listener.incorrectAnswerSelected(reasonSelected)
    }

    companion object {
        /**
         * Ids 1 to 6 are used here, and the positive reasons use 7 to 9, so ids stay distinct
         * across both reason views.
         */
        const val ID_DID_NOT_ADDRESS_ALL = 1
        const val ID_TOOK_TOO_LONG = 2
        const val ID_POOR_FORMATTING = 3
        const val ID_NOT_ENOUGH_EXPLANATION = 4
        const val ID_INCORRECT_ANSWER = 5
        const val ID_OTHER = 6
    }
}
