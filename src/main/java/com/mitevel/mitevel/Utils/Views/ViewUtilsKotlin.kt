/*
 * Top-level helpers that fill or toggle layouts already inflated by the caller. They cover a
 * missing-answer/explanation CTA block, a "stuck on something else" button and an underlined
 * answer-source link. They also build a top-positioned dark snackbar and, as a Fragment extension,
 * an AI disclaimer bottom sheet. The CTA helpers work on a parentView that must contain that
 * layout. getMissingAnswerOrExplanationCTALayout fills it, setLoadingState hides the texts and
 * disables both buttons, reset restores them, and showPrimaryButton switches to a single primary
 * button. The helpers keep no state of their own; the views carry it between calls.
 */
package com.mitevel.mitevel.Utils.Views

import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.dpToPx
import com.mitevel.mitevel.databinding.MissingAnswerOrExplanationCtaLayoutBinding
import com.mitevel.mitevel.databinding.ToastDarkBinding
import com.mitevel.mitevel.databinding.ViewAnswerSourceBinding
import com.mitevel.mitevel.databinding.ViewStuckOnSomethingElseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.BaseTransientBottomBar.ANIMATION_MODE_FADE
import com.google.android.material.snackbar.Snackbar

/**
 * Returns the same parentView it was given, after writing into its subtitle and description_text
 * children.
 */
fun getSubTitleAndDescriptionView(parentView: View, subtitle: String, description: String): View {
    parentView.findViewById<TextView>(R.id.subtitle).text = subtitle
    parentView.findViewById<TextView>(R.id.description_text).text = description
    return parentView
}

fun getMissingAnswerOrExplanationCTALayout(
    parentView: View,
    title: String?,
    subtitle: String,
    description: String,
    primaryButtonText: String,
    primaryButtonCallback: () -> Any,
    secondaryButtonText: String? = null,
    secondaryButtonCallback: (() -> Any)? = null
) {
    // A null title leaves the title's visibility as it was; the safe call also skips layouts
    // without a title view.
    if (title != null) {
        parentView.findViewById<TextView>(R.id.title)?.apply {
            visibility = View.VISIBLE
            text = title
        }
    }
    getSubTitleAndDescriptionView(parentView, subtitle, description)
    // The primary button is looked up inside its card wrapper, then gets the text and a listener
    // that ignores the callback's result.
    parentView.findViewById<CardView>(R.id.mitevel_primary_blue_button_layout)
        .findViewById<Button>(R.id.primary_blue_button).apply {
            text = primaryButtonText
            setOnClickListener { primaryButtonCallback.invoke() }
        }

    // With no secondary text the card's visibility is not touched, so a card shown by an earlier
    // call stays visible. A null callback makes the button do nothing when clicked.
    if (secondaryButtonText != null) {
        parentView.findViewById<CardView>(R.id.secondary_white_button_navy_blue_border)
            .apply {
                visibility = View.VISIBLE
                findViewById<Button>(R.id.ask_tutors_button).apply {
                    setOnClickListener { secondaryButtonCallback?.invoke() }
                    text = secondaryButtonText
                }
            }
    }
}

fun setLoadingStateMissingAnswerOrExplanationCTALayout(parentView: View) {
    // bind attaches to the existing views rather than inflating, so the changes show in the
    // on-screen layout.
    val binding = MissingAnswerOrExplanationCtaLayoutBinding.bind(parentView)
    binding.title.visibility = View.GONE
    binding.subtitleAndTextLayout.root.visibility = View.GONE
    binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.isEnabled =
        false
    binding.secondaryWhiteButtonNavyBlueBorder.askTutorsButton.isEnabled = false
}

fun resetMissingAnswerOrExplanationCTALayout(parentView: View) {
    val binding = MissingAnswerOrExplanationCtaLayoutBinding.bind(parentView)
    // The title comes back only if it holds text, so a title never set by
    // getMissingAnswerOrExplanationCTALayout stays hidden after reset.
    if (!binding.title.text.isNullOrEmpty()) {
        binding.title.visibility = View.VISIBLE
    }
    binding.subtitleAndTextLayout.root.visibility = View.VISIBLE
    binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.isEnabled =
        true
    binding.secondaryWhiteButtonNavyBlueBorder.askTutorsButton.isEnabled = true
}

fun showPrimaryButtonMissingAnswerOrExplanationCTALayout(
    parentView: View,
    subtitle: String,
    description: String,
    primaryButtonText: String,
    primaryButtonCallback: () -> Any,
) {
    val binding = MissingAnswerOrExplanationCtaLayoutBinding.bind(parentView)
    binding.subtitleAndTextLayout.root.visibility = View.VISIBLE
    // Hides the whole secondary card and leaves the title as it is, then re-enables the primary
    // button disabled by the loading state.
    binding.secondaryWhiteButtonNavyBlueBorder.root.visibility = View.GONE
    binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.isEnabled =
        true
    getSubTitleAndDescriptionView(parentView, subtitle, description)
    binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.text = primaryButtonText
    // Replaces any earlier click listener on the primary button.
    binding.mitevelPrimaryBlueButtonLayout.primaryBlueButton.setOnClickListener { primaryButtonCallback.invoke() }
}


fun setStuckOnSomethingElseView(parentView: View, clickListener: View.OnClickListener) {
    ViewStuckOnSomethingElseBinding.bind(parentView).btnAskTutor.setOnClickListener(clickListener)
}

/**
 * Returns the snackbar without showing it, so the caller must call show(). It has short duration
 * and fade animation, and its own text stays empty because the message is drawn by the added
 * custom layout.
 */
fun darkSnackbar(
    view: View,
    anchorView: View? = null,
    message: Int,
    @DrawableRes drawable: Int?,
    paddingLeft: Int = 0,
    paddingTop: Int = 0,
    paddingRight: Int = 0,
    paddingBottom: Int = 0
): Snackbar {
    // call to get an instance
    val binding =
        ToastDarkBinding.inflate(LayoutInflater.from(view.context))
    binding.tvMessage.text = view.context.getString(message)
    if (drawable != null) {
        binding.ivIcon.visibility = View.VISIBLE
        // The icon is set as the view's background, not as its image source; without a drawable
        // the icon keeps the layout's visibility.
        binding.ivIcon.background = view.context.getDrawable(drawable)
    }
    //using Snackbar for the display
    val snackbar =
        Snackbar.make(view, "", Snackbar.LENGTH_SHORT)
    snackbar.animationMode = ANIMATION_MODE_FADE
    snackbar.view.setBackgroundColor(Color.TRANSPARENT)
    // Transparent background lets the custom layout's look show through; the large elevation keeps
    // it drawn above sibling views.
    snackbar.view.elevation = 1000f
    // set gravity FrameLayout.LayoutParams.TOP
    if (snackbar.view.layoutParams is FrameLayout.LayoutParams) {
        val params: FrameLayout.LayoutParams =
            snackbar.view.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
    } else if (snackbar.view.layoutParams is CoordinatorLayout.LayoutParams) {
        val params: CoordinatorLayout.LayoutParams =
            snackbar.view.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
    }
    val layout = snackbar.view as Snackbar.SnackbarLayout
    // The padding surrounds the custom content added next.
    layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    //adding our custom layout
    layout.addView(binding.root)
    // Anchoring is applied only when an anchor view is passed.
    if (anchorView != null) snackbar.anchorView = anchorView
    return snackbar
}

fun setAnswerSourceView(parentView: View, linkText: String, onClickListener: View.OnClickListener) {
    val binding = ViewAnswerSourceBinding.bind(parentView)
    binding.tvLink.apply {
        text = SpannableString(linkText).apply {
            // The underline spans the whole text, from index 0 to its length, with no span flags.
            setSpan(UnderlineSpan(), 0, length, 0)
        }
    }
    binding.tvLink.setOnClickListener(onClickListener)
}

/**
 * Builds the sheet content in code: a vertical layout with a rounded white background, a small
 * grab bar and the disclaimer text, shown at once.
 */
fun Fragment.showAIDisclaimerBottomSheet() {
    val linearLayout = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        background =
            ContextCompat.getDrawable(requireContext(), R.drawable.top_two_corners_rounded_white_background)
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    // The grab bar is derived from this value: 32 dp wide (2 × 16) and 4 dp tall, with a 16 dp top
    // margin.
    val defaultMargin = 16.dpToPx()

    val barView = View(requireContext()).apply {
        // Eight equal radii of 25 px round all four corners with no inner cut-out, giving a filled
        // pill shape.
        background = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    25f, 25f, 25f, 25f, 25f, 25f, 25f, 25f
                ), null, null
            )
        ).apply {
            paint.color = ContextCompat.getColor(requireContext(), R.color.gray_22_percent)
        }
        layoutParams = LinearLayout.LayoutParams(defaultMargin * 2, 4.dpToPx()).apply {
            topMargin = defaultMargin
            gravity = Gravity.CENTER
        }
    }

    linearLayout.addView(barView)

    val tvDisclaimer = TextView(requireContext()).apply {
        text = getString(R.string.ai_disclaimer_text)
        textSize = 14f
        // No extra spacing, line height multiplied by 1.618.
        setLineSpacing(0f, 1.618f)
        setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        // Changes the container's gravity from CENTER to START, so the text aligns to the start.
        // The bar stays centred through its own layout gravity.
        linearLayout.gravity = Gravity.START
        typeface = MyApplication.getNormalFont()
        layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(defaultMargin * 2, defaultMargin, defaultMargin * 2, defaultMargin)
        }
    }

    linearLayout.addView(tvDisclaimer)

    // The dialog is created and shown here and not returned, so callers cannot dismiss it from
    // this helper.
    BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme_GrayStroke_Transparent)
        .apply {
            setContentView(linearLayout)
            show()
        }
}
