/*
 * Inflates a layout holding a loading indicator, an answer title and a web view, checks that each
 * exists, and binds them. Until setText is called, these views keep the visibility the layout
 * gives them. setText then switches from loading to content in one call: it hides the loading
 * bars, shows the web view, and loads the HTML through loadHTMLText.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ViewStepByStepExplanationBinding
import com.mitevel.mitevel.Utils.loadHTMLText
import androidx.viewbinding.ViewBindings as ViewFinder
class StepByStepExplanationView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val binding: ViewStepByStepExplanationBinding

    init {
        inflate(context, R.layout.view_step_by_step_explanation, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Each lookup throws a NullPointerException naming the missing resource, so a mismatched
        // layout fails at construction.
        val headerView = ViewFinder.findChildViewById<View>(this, R.id.loading_bars)
            ?: throw missingView(R.id.loading_bars)
        // The title is only checked for presence; setText leaves it as the layout sets it.
        ViewFinder.findChildViewById(this, R.id.tv_answer) as AppCompatTextView?
            ?: throw missingView(R.id.tv_answer)
        val webView = ViewFinder.findChildViewById(this, R.id.wv_step_by_step) as NonClickableWebview?
            ?: throw missingView(R.id.wv_step_by_step)
        // Binds to child 0, the root that inflate attached.
        binding = ViewStepByStepExplanationBinding.bind(getChildAt(0))
    }

    fun setText(htmlText: String) {
        // Visibility changes before the load, so the loading bars disappear even while the web
        // view is still rendering.
        binding.loadingBars.root.visibility = GONE
        binding.wvStepByStep.visibility = VISIBLE
        binding.wvStepByStep.loadHTMLText(htmlText)
    }

}
