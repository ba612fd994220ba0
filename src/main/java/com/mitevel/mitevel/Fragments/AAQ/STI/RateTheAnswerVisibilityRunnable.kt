/*
 * Toggles the fragment's rate-the-answer view: action type 0 sets it to GONE, and any other value
 * makes it visible.
 */
package com.mitevel.mitevel.Fragments.AAQ.STI

import android.view.View

class RateTheAnswerVisibilityRunnable(
    private val fragment: StudentTutorInteractionFragment,
    private val actionType: Int
) : Runnable {

    override fun run() {
        when (actionType) {
            0 -> fragment.rateTheAnswerView.setVisibility(View.GONE)
            else -> fragment.rateTheAnswerView.setVisibility(View.VISIBLE)
        }
    }
}
