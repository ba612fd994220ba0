/*
 * Handles a tap on a question highlight in UnlockedDocFragment by passing the stored position,
 * bounds and QuestionObject back to the fragment. A detail view is opened only when no view with
 * highlightViewId is present in mainContainer. While one is already shown, a tap just records the
 * view through trackQuestionView, which runs on every tap.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.view.View
import android.widget.FrameLayout
import com.mitevel.mitevel.Models.Documents.QuestionObject

// Click listener attached to a question highlight: shows the question
// detail if no highlight view is present yet, then tracks the question.
// Both branches behave the same.
class QuestionClickListener(
    private val fragment: UnlockedDocFragment,
    private val position: Int,
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float,
    private val question: QuestionObject,
    private val branch: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (branch) {
            0 -> {
                // binding is asserted non-null, so clicks must arrive while the fragment's view
                // exists.
                val view = (fragment.binding!!.mainContainer as FrameLayout)
                    .findViewById<View>(fragment.highlightViewId)
                if (view == null) {
                    fragment.showQuestionDetail(position, left, top, right, bottom, question)
                }
                fragment.trackQuestionView(question)
            }
            else -> {
                val view = (fragment.binding!!.mainContainer as FrameLayout)
                    .findViewById<View>(fragment.highlightViewId)
                if (view == null) {
                    fragment.showQuestionDetail(position, left, top, right, bottom, question)
                }
                fragment.trackQuestionView(question)
            }
        }
    }
}
