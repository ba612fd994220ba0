/*
 * Draws one row of the question-wait progress list: a label and an icon whose look depends on two
 * flags. A complete row shows a check icon in gray, an active row shows a step icon in black, and
 * any other row shows a pending icon in gray. The owner sets the flags and then calls updateState.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.mitevel.mitevel.R

/**
 * state is the row's label text; currentState is the step number used for the first draw.
 */
class QuestionWaitStateView(var view:View, var context: Context, var state:String, var currentState:Int) {
    lateinit var waitStateTextView: TextView
    lateinit var stateIcon: AppCompatImageView

    /**
     * When both flags are true, isComplete takes priority in updateState.
     */
    var isActive = false
    var isComplete = false
    init {
        stateIcon = view.findViewById(R.id.wait_state_icon)
        waitStateTextView = view.findViewById(R.id.question_wait_state)
        waitStateTextView.text = state
        // Both flags are still false at this point, so the first draw always shows the pending
        // icon.
        updateState(currentState)
    }

    /**
     * The step number matters only for an active row.
     */
    fun updateState(currentState:Int) {
        if (isComplete) {
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_completed))
            waitStateTextView.setTextColor(ContextCompat.getColor(context, R.color.autocomplete_background_gray))
        }
        else if (isActive) {
            // Step 3 shows the tutor-answering icon and step 4 the answer-ready icon; steps 1 and
            // 2, or any other value, show the finding-tutor icon.
            when(currentState) {
                3 -> stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_tutoranswering))
                4 -> stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_answerready))
                else ->  stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_findingtutor))
            }
            waitStateTextView.setTextColor(context.resources.getColor(R.color.black))
        }
        else {
            // Neither flag is set, so the row shows the pending icon.
            stateIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_next))
            waitStateTextView.setTextColor(ContextCompat.getColor(context, R.color.autocomplete_background_gray))
        }
    }
}
