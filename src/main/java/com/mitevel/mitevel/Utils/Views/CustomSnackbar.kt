/*
 * A Material transient bar that shows a dark toast-style message with an optional icon and fades
 * in and out. make builds a CustomSnackbarView from the toast_dark layout and sets its text and
 * icon. It then wraps the view in a CustomSnackbar attached to the given view and makes the bar's
 * own background transparent, so only the layout's styling shows. The content view also serves as
 * its own ContentViewCallback. Its animation hooks are empty, which leaves the bar's fade as the
 * only animation.
 */
package com.mitevel.mitevel.Utils.Views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ToastDarkBinding
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.ContentViewCallback

class CustomSnackbar(
    val parent: ViewGroup, val content: CustomSnackbarView
) :
    BaseTransientBottomBar<CustomSnackbar>(parent, content, content) {

    override fun getAnimationMode(): Int {
        return ANIMATION_MODE_FADE
    }

    companion object {
        fun make(
            view: View,
            message: Int,
            icon: Int?,
            paddingLeft: Int = 0,
            paddingTop: Int = 0,
            paddingRight: Int = 0,
            paddingBottom: Int = 0,
        ): CustomSnackbar {
            val customSnackbarView = CustomSnackbarView(view.context)
            customSnackbarView.setText(message)
            if (icon != null) {
                customSnackbarView.setIcon(icon)
            }

            // The view passed in must itself be a ViewGroup; any other view throws a
            // ClassCastException here.
            val viewGroup = view as ViewGroup
            val customSnackbar = CustomSnackbar(viewGroup, customSnackbarView)
            // The padding goes on the bar's outer view, not the message layout, and defaults to
            // zero on every side.
            customSnackbar.view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            // Fade mode is set both here and by the getAnimationMode override.
            customSnackbar.animationMode = ANIMATION_MODE_FADE
            customSnackbar.view.setBackgroundColor(
                ContextCompat.getColor(
                    viewGroup.context,
                    android.R.color.transparent
                )
            )
            return customSnackbar
        }
    }

    class CustomSnackbarView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : LinearLayoutCompat(context, attrs, defStyleAttr), ContentViewCallback {

        private var binding: ToastDarkBinding? = null

        init {
            // inflate attaches toast_dark to this layout, which is why bind(this) can find
            // tvMessage and ivIcon on it.
            inflate(context, R.layout.toast_dark, this)
            binding = ToastDarkBinding.bind(this)
            // This lets child views draw into this layout's padding.
            clipToPadding = false
        }

        fun setText(text: Int) {
            binding?.tvMessage?.text = context.getString(text)
        }

        fun setIcon(drawable: Int) {
            // The icon view only becomes visible when an icon is set. The drawable goes in as its
            // background, not its image.
            binding?.ivIcon?.visibility = View.VISIBLE
            binding?.ivIcon?.background = ContextCompat.getDrawable(context, drawable)
        }

        /**
         * Left empty, so the content does not animate itself.
         */
        override fun animateContentIn(delay: Int, duration: Int) {
        }

        override fun animateContentOut(delay: Int, duration: Int) {
        }
    }
}
