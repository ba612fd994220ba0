/*
 * Highlights a question's vertical band in UnlockedDocFragment, then opens a
 * DocumentQuestionFragment sheet for it under the fragment's childFragmentManager. The sheet gets
 * the question, the document id and the hash through its argument bundle, and its host is set back
 * to the originating fragment.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.os.Bundle
import com.mitevel.mitevel.Models.Documents.QuestionObject

// Highlights the question, then opens the DocumentQuestionFragment
// bottom sheet for it. The left and right coordinates are not used.
class ShowQuestionSheetRunnable(
    private val fragment: UnlockedDocFragment,
    private val position: Int,
    left: Float,
    private val top: Float,
    right: Float,
    private val bottom: Float,
    private val question: QuestionObject,
) : Runnable {
    override fun run() {
        fragment.highlightQuestion(position, top, bottom)
        val documentId = fragment.documentId
        val documentHash = fragment.documentHash
        val questionObject = question
        // This local name shadows the property, so this.fragment is used below for the host and
        // the fragment manager.
        val fragment = DocumentQuestionFragment()
        val args = Bundle()
        args.putSerializable("question", questionObject)
        args.putLong("referer_document_id", documentId)
        args.putString("document_hash", documentHash)
        fragment.setArguments(args)
        fragment.host = this.fragment
        // The tag is the KClass string, so every sheet opened this way shares the same tag.
        fragment.show(this.fragment.childFragmentManager, DocumentQuestionFragment::class.toString())
    }
}
