/*
 * A compound button that inflates its own layout, confirms the icon and progress bar exist, and
 * binds them. At construction it reads one boolean styleable attribute, so it starts either
 * loading (progress bar shown, icon hidden) or with the icon shown. Afterwards callers change the
 * icon drawable and its background tint, and showIcon switches from the loading state to the icon.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.LinearLayoutCompat
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ViewQuestionButtonBinding
import androidx.core.content.ContextCompat as ColorResources
import androidx.viewbinding.ViewBindings as ViewFinder
class QuestionButton(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
    private val binding: ViewQuestionButtonBinding

    fun setIconBackgroundColor(color: Int) {
        // The argument is a color resource id that is resolved through the context, not a raw ARGB
        // value. An id that does not exist makes getColor throw.
        binding.ivIcon.backgroundTintList = ColorStateList.valueOf(ColorResources.getColor(context, color))
    }

    fun setImageDrawable(drawable: Drawable?) {
        binding.ivIcon.setImageDrawable(drawable)
    }

    fun showIcon() {
        binding.ivIcon.visibility = VISIBLE
        binding.clpbLoading.visibility = GONE
    }

    init {
        // Attaches the inflated layout to this view, so the layout's root becomes child 0, which
        // the bind call below relies on.
        inflate(context, R.layout.view_question_button, this)
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without these ids fails at construction rather than on first use.
        val progressBar = ViewFinder.findChildViewById(this, R.id.clpb_loading) as ProgressBar?
            ?: throw missingView(R.id.clpb_loading)
        val imageView = ViewFinder.findChildViewById(this, R.id.iv_icon) as ImageView?
            ?: throw missingView(R.id.iv_icon)
        binding = ViewQuestionButtonBinding.bind(getChildAt(0))
        var typedArray: TypedArray? = null
        try {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuestionButton)
            // Index 0 is the first attribute of the QuestionButton styleable. When the attribute
            // is absent the default false applies, so the icon is shown.
            val isLoading = typedArray.getBoolean(0, false)
            if (isLoading) {
                imageView.visibility = GONE
                progressBar.visibility = VISIBLE
            } else {
                showIcon()
            }
        } catch (e: Exception) {
            // Errors while reading the attributes are ignored
        } finally {
            // Recycling in finally returns the array even when reading fails. The null check
            // covers obtainStyledAttributes itself throwing.
            typedArray?.recycle()
        }
    }
}
