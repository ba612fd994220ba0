package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.common.AppUtils
import app.library.FileRepository
import app.ui.binding.AnswerCardGreenBinding
import app.util2.loadHtmlContent
import com.mitevel.mitevel.R

class AnswerCardGreenView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    private val binding: AnswerCardGreenBinding

    init {
        View.inflate(context, R.layout.view_answer_card_green, this)
        binding = AnswerCardGreenBinding(
            button = findRequired(R.id.button),
            answerContainer = FileRepository(findRequired(R.id.container), 6),
            explanationContainer = FileRepository(findRequired(R.id.explanationContainer), 6),
            title = findRequired(R.id.title),
            explanationLabel = findRequired(R.id.explanationLabel),
            answerWebView = findRequired(R.id.answerWebView),
            explanationWebView = findRequired(R.id.explanationWebView)
        )
    }
    /**
     * Throws during inflation and names the missing resource, so a layout without one of these IDs
     * fails when the view is built, not on first use.
     */
    private fun <T : View> findRequired(@IdRes id: Int): T {
        return AppUtils.findViewInChildren(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    fun hideExplanation() {
        binding.explanationLabel.visibility = GONE
        (binding.explanationContainer.view as LinearLayoutCompat).visibility = GONE
    }

    fun showExplanation() {
        binding.explanationLabel.visibility = VISIBLE
        (binding.explanationContainer.view as LinearLayoutCompat).visibility = VISIBLE
    }

    /**
     * Reverses setText: the answer container is shown again and the answer web view is hidden.
     */
    fun showAnswerCard() {
        binding.answerWebView.visibility = GONE
        (binding.answerContainer.view as LinearLayoutCompat).visibility = VISIBLE
    }

    /**
     * The button stays in its layout state until a listener is set, and only then becomes visible.
     */
    fun setButtonClickListener(onClickListener: OnClickListener) {
        binding.button.visibility = VISIBLE
        binding.button.setOnClickListener(onClickListener)
    }

    /**
     * The HTML explanation takes the place of the explanation container, so the container is
     * hidden while the label and web view are shown.
     */
    fun setExplanation(htmlText: String) {
        binding.explanationLabel.visibility = VISIBLE
        binding.explanationWebView.run {
            visibility = VISIBLE
            loadHtmlContent(
                4,
                html = htmlText,
                fontColorHex = "#EDF5E7"
            )
        }
        (binding.explanationContainer.view as LinearLayoutCompat).visibility = GONE
    }

    /**
     * The HTML answer hides both containers, including the explanation. Call setExplanation or
     * showExplanation afterwards to bring an explanation back.
     */
    fun setText(htmlText: String) {
        (binding.answerContainer.view as LinearLayoutCompat).visibility = GONE
        (binding.explanationContainer.view as LinearLayoutCompat).visibility = GONE
        binding.answerWebView.run {
            visibility = VISIBLE
            loadHtmlContent(
                4,
                html = htmlText,
                fontColorHex = "#EDF5E7"
            )
        }
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }
}
