/*
 * Shows a four-step progress list for a waiting question, one row per step: question submitted,
 * finding tutor, tutor answering, answer ready. Each row layout is wrapped in a
 * QuestionWaitStateView that owns its icon and label. setUpUI takes the active step number, sets
 * every row's active and complete flags, then tells each row to redraw. The flags have to be set
 * before the redraw, because a row picks its look from those flags.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.mitevel.mitevel.R

/**
 * currentlyActive is the step number from 1 to 4 listed in the comment below, and the constructor
 * starts the display at that step.
 */
class QuestionWaitProgressListView(view:View, context: Context, currentlyActive: Int) {
    var questionSubmittedStateView:LinearLayout = view.findViewById(R.id.question_submitted_state)
    var findingTutorStateView:LinearLayout = view.findViewById(R.id.finding_tutor_state)
    var tutorAnsweringStateView:LinearLayout = view.findViewById(R.id.tutor_answering_state)
    var answerReadyStateView:LinearLayout = view.findViewById(R.id.answer_ready_state)

    lateinit var questionSubmittedState:QuestionWaitStateView
    lateinit var findTutorState:QuestionWaitStateView
    lateinit var tutorAnsweringState:QuestionWaitStateView
    lateinit var answerReadyState:QuestionWaitStateView
    /**
     * Keeps the last step that was applied, and updateStates passes it on to every row.
     */
    var currentlyActive = currentlyActive

    //Currently active state
    //1: question submitted
    //2: finding tutor
    //3: tutor answering
    //4: answer ready
    init {
        // Each row draws once in its own constructor, while its flags are still false, so all four
        // first appear as pending until setUpUI runs below.
        questionSubmittedState = QuestionWaitStateView(questionSubmittedStateView, context, context.getString(R.string.question_submitted), this.currentlyActive)
        findTutorState = QuestionWaitStateView(findingTutorStateView, context, context.getString(R.string.finding_tutors), this.currentlyActive)
        tutorAnsweringState = QuestionWaitStateView(tutorAnsweringStateView, context, context.getString(R.string.tutor_is_answering), this.currentlyActive)
        answerReadyState = QuestionWaitStateView(answerReadyStateView, context, context.getString(R.string.answer_ready), this.currentlyActive)
        // Setting the flags and redrawing here gives the starting step its real look right away.
        setUpUI(this.currentlyActive)
    }

    /**
     * Steps before the active one are marked complete, the active one is marked active, and later
     * ones keep both flags false. For example, 3 marks rows one and two complete, row three active
     * and row four pending.
     */
    fun setUpUI(currentlyActive:Int) {
        this.currentlyActive = currentlyActive
        // A value outside 1 to 4 matches no branch, so each row keeps its old flags but is still
        // redrawn with the new number.
        when(currentlyActive) {
            1 -> {
                setState(questionSubmittedState, isActive = true, isComplete = false)
                setState(findTutorState, isActive = false, isComplete = false)
                setState(tutorAnsweringState, isActive = false, isComplete = false)
                setState(answerReadyState, isActive = false, isComplete = false)
            }
            2 -> {
                setState(questionSubmittedState, isActive = false, isComplete = true)
                setState(findTutorState, isActive = true, isComplete = false)
                setState(tutorAnsweringState, isActive = false, isComplete = false)
                setState(answerReadyState, isActive = false, isComplete = false)
            }
            3 -> {
                setState(questionSubmittedState, isActive = false, isComplete = true)
                setState(findTutorState, isActive = false, isComplete = true)
                setState(tutorAnsweringState, isActive = true, isComplete = false)
                setState(answerReadyState, isActive = false, isComplete = false)
            }
            4 -> {
                setState(questionSubmittedState, isActive = false, isComplete = true)
                setState(findTutorState, isActive = false, isComplete = true)
                setState(tutorAnsweringState, isActive = false, isComplete = true)
                setState(answerReadyState, isActive = true, isComplete = false)
            }
        }
        // Runs after all four flags are set, so every row redraws against the same step.
        updateStates()
    }

    /**
     * Only writes the two flags and draws nothing; the row changes on screen only when updateState
     * is called on it.
     */
    fun setState(view:QuestionWaitStateView, isActive:Boolean, isComplete:Boolean) {
        view.isActive = isActive
        view.isComplete = isComplete
    }

    /**
     * Passes the step number because an active row picks its icon from that number.
     */
    private fun updateStates() {
        questionSubmittedState.updateState(currentlyActive)
        findTutorState.updateState(currentlyActive)
        tutorAnsweringState.updateState(currentlyActive)
        answerReadyState.updateState(currentlyActive)
    }
}
