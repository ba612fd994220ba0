/*
 * Adds the click wiring for QuestionViewHolder rows on top of the shared field binding. The
 * non_progress_container view is looked up as required, and a debouncing listener on it calls
 * onQuestionClicked. The parent constructor binds the fields before this class's initializers run.
 * unbind removes the listener before the parent clears the fields.
 */
package com.mitevel.mitevel.Adapters.Search

import android.view.View

import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils

import com.mitevel.mitevel.R

class `SearchResultsAdapter$QuestionViewHolder_ViewBinding`(
    target: SearchResultsAdapter.QuestionViewHolder,
    view: View
) : `SearchResultsAdapter$ContentViewHolder_ViewBinding`(target, view) {
    private var target: SearchResultsAdapter.QuestionViewHolder? = target
    private var nonProgressContainerView: View? = Utils.findRequiredView(
        view,
        R.id.non_progress_container,
        "method 'onQuestionClicked'"
    )

    /**
     * The first unbind sets target to null, so the check throws IllegalStateException on any later
     * call.
     */
    override fun unbind() {
        check(target != null) { "Bindings already cleared." }
        target = null
        nonProgressContainerView!!.setOnClickListener(null)
        nonProgressContainerView = null
        super.unbind()
    }

    init {
        // Here target is the non-null constructor parameter, not the nullable property, so no null
        // check is needed inside the listener.
        nonProgressContainerView!!.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(clickedView: View) {
                target.onQuestionClicked()
            }
        })
    }
}
