package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.mitevel.mitevel.R
import databinding.StepByStepBinding
import extensions.loadHtmlContent
import app.library.FileRepository
import androidx.viewbinding.ViewBindings as ViewFinder
class StepByStepExplanationView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    private val binding: StepByStepBinding

    init {
        inflate(context, R.layout.step_by_step_solution_view, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        val headerView = ViewFinder.findChildViewById(this, R.id.headerView)
            ?: throw missingView(R.id.headerView)
        // The header view must be a LinearLayoutCompat, or this cast throws.
        val header = FileRepository(headerView as LinearLayoutCompat, 6)
        // stepTitle is only checked for presence; it is not kept in the binding.
        ViewFinder.findChildViewById(this, R.id.stepTitle) as AppCompatTextView?
            ?: throw missingView(R.id.stepTitle)
        val webView = ViewFinder.findChildViewById(this, R.id.webview) as NonClickableWebview?
            ?: throw missingView(R.id.webview)
        binding = StepByStepBinding(header, webView)
    }

    /**
     * Once setText runs, the header stays hidden; nothing in this class shows it again.
     */
    fun setText(htmlText: String) {
        (binding.header.container as LinearLayoutCompat).visibility = GONE
        binding.webView.visibility = VISIBLE
        loadHtmlContent(
            webView = binding.webView,
            htmlContent = htmlText
        )
    }

}
