/*
 * Card that inflates its own layout and switches visibility between loading bars, the answer web
 * view and the explanation views as content arrives. showAnswerCard and showExplanation put up
 * loading bars. setText and setExplanation load the HTML with a fixed light background and hide
 * those bars again. The button stays as laid out until a click listener is supplied.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import app.util.CommonUtils
import com.mitevel.mitevel.Utils.loadHTMLText
import com.mitevel.mitevel.databinding.ViewAnswerCardGreenBinding
import com.mitevel.mitevel.R

class AnswerCardGreenView(context: Context, attrs: AttributeSet?) :
    LinearLayoutCompat(context, attrs) {

    private val binding: ViewAnswerCardGreenBinding
    private val button: View

    init {
        View.inflate(context, R.layout.view_answer_card_green, this)
        // Inflating with this as the root makes the layout this view's first child, which is why
        // the binding is attached to child 0.
        binding = ViewAnswerCardGreenBinding.bind(getChildAt(0))
        button = findRequired(R.id.button)
    }
    /**
     * Searches this view's children for the id and throws, naming the resource, when it is absent,
     * so a layout without the view fails during construction.
     */
    private fun <T : View> findRequired(@IdRes id: Int): T {
        return CommonUtils.findViewInChildren(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    fun hideExplanation() {
        binding.tvExplanation.visibility = GONE
        binding.wvExplanation.visibility = GONE
        binding.loadingExplanationBars.root.visibility = GONE
    }

    fun showExplanation() {
        binding.tvExplanation.visibility = VISIBLE
        binding.loadingExplanationBars.root.visibility = VISIBLE
    }

    /**
     * Hides any previous answer and shows the loading bars until setText supplies new content.
     */
    fun showAnswerCard() {
        binding.wvAnswer.visibility = GONE
        binding.loadingBars.root.visibility = VISIBLE
    }

    fun setButtonClickListener(onClickListener: OnClickListener) {
        // The button is made visible only once a listener is given, so it never appears without a
        // click action.
        button.visibility = VISIBLE
        button.setOnClickListener(onClickListener)
    }

    fun setExplanation(htmlText: String) {
        binding.tvExplanation.visibility = VISIBLE
        binding.wvExplanation.run {
            visibility = VISIBLE
            loadHTMLText(
                text = htmlText,
                backgroundColor = "#EDF5E7"
            )
        }
        binding.loadingExplanationBars.root.visibility = GONE
    }

    /**
     * Both loading bar groups are hidden here, including the explanation's, before the answer is
     * shown.
     */
    fun setText(htmlText: String) {
        binding.loadingBars.root.visibility = GONE
        binding.loadingExplanationBars.root.visibility = GONE
        binding.wvAnswer.run {
            visibility = VISIBLE
            loadHTMLText(
                text = htmlText,
                backgroundColor = "#EDF5E7"
            )
        }
    }

    fun setTitle(title: String) {
        binding.tvAnswer.text = title
    }
}
