/*
 * Handles the related-question states sent to RelatedQuestionsFragment. A loaded state fills a new
 * list adapter whose item clicks open the question. An idle state swaps the content group for the
 * empty text. It touches views only while the fragment's binding exists.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import android.view.View
import app.qa.thread.MultiTypeListAdapter
import com.mitevel.mitevel.Utils.Views.DashedLineItemDecorator
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.Models.QA.RelatedQuestionObject
import com.mitevel.mitevel.ViewModels.ItemIdleState
import com.mitevel.mitevel.ViewModels.RelatedQuestionsLoadedState

class RelatedQuestionsCallback(private val fragment: RelatedQuestionsFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        // Any state other than these two is ignored.
        when (it) {
            is RelatedQuestionsLoadedState -> {
                // A null binding means the view is gone, so the state is dropped.
                fragment.binding?.let { binding ->
                    val adapter = MultiTypeListAdapter { fragment.openRelatedQuestion(it as RelatedQuestionObject) }
                    adapter.items.clear()
                    adapter.items.addAll(it.relatedQuestions)
                    adapter.notifyDataSetChanged()

                    val recyclerView = binding.rvRelatedQuestions
                    recyclerView.adapter = adapter
                    recyclerView.addItemDecoration(DashedLineItemDecorator(fragment.requireContext(), 12.dpToPx()))
                }
            }
            is ItemIdleState -> {
                fragment.binding?.let { binding ->
                    binding.groupContent.visibility = View.GONE
                    binding.tvEmpty.visibility = View.VISIBLE
                }
            }
        }
    }
}
