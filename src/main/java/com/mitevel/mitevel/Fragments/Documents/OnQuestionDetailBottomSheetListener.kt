/*
 * Declares the callbacks of a question detail sheet: shown, dismissed, state updated, and question
 * updated.
 */
package com.mitevel.mitevel.Fragments.Documents

import com.mitevel.mitevel.Models.Documents.QuestionObject

interface OnQuestionDetailBottomSheetListener {
        fun onSheetShown()
        fun onDismiss()
        fun onQuestionStateUpdated()
        fun updateQuestion(question: QuestionObject)
}
