/*
 * Builds and immediately shows a math onboarding dialog whose custom layout holds a ViewPager of
 * slider items and four page-indicator circles. Property initializers and the init block run in
 * declaration order, so the dialog and the slider data exist before initView wires the pager and
 * button. Each page selection recolours the circles. Dismissing the dialog in any way records in
 * preferences that the onboarding was seen.
 */
package com.mitevel.mitevel.Models.QA

import android.content.Context
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager
import com.afollestad.materialdialogs.MaterialDialog
import com.mitevel.mitevel.Adapters.QA.MathOnboardingPagerAdapter
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.R
import com.rey.material.widget.Button

/**
 * Shows the math onboarding tutorial dialog.
 */
class MathTutorialDialog(context: Context) {
    /**
     * With autoDismiss off, the get-started button has to call dismiss itself. The dismiss
     * listener runs on every dismissal, whether from that button or any other close, and each one
     * marks the onboarding as seen.
     */
    val mathTutorial = MaterialDialog.Builder(context)
            .customView(R.layout.math_dialog_template, true)
            .autoDismiss(false)
            .dismissListener { PreferencesManager.get().setHasSeenMathOnboarding() }
            .build()

    /**
     * Must be non-null by the time initView runs, because the pager adapter unwraps it with !!.
     */
    var data: List<MathSliderData.MathSliderItem>? = MathSliderData().getMathSliderItems(context)

    /**
     * Constructing an instance both sets up and shows the dialog, so callers need only create it.
     */
    init {
        initView(context)
        mathTutorial.show()
    }

    /**
     * set up initial listeners and data information for Math Onboarding Dialog
     */
    private fun initView(context: Context) {
        // initialize pager adapter
        val viewPager = mathTutorial.customView!!.findViewById<ViewPager>(R.id.math_onboarding_view_pager)
        viewPager.adapter = MathOnboardingPagerAdapter(context, data!!)
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                updateCircleState(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        val getStartedTextView = mathTutorial.customView!!.findViewById<CardView>(R.id.get_started)
        getStartedTextView.background = context.getDrawable(R.drawable.border_navy_blue_rectangle)
        val getStartedButton = getStartedTextView.findViewById<Button>(R.id.secondary_button)
        getStartedButton.setText(R.string.get_started)
        getStartedButton.setOnClickListener {
            // Dismissal triggers the dismiss listener set in the builder, which records that the
            // onboarding was seen.
            mathTutorial.dismiss()
        }
    }

    /**
     * updates state of the circles at top of dialog depending on ui display
     *
     * @param position current page of pager
     */
    private fun updateCircleState(position: Int) {
        // The circles are looked up again on every page change rather than cached.
        val circle0 = mathTutorial.customView!!.findViewById<ImageView>(R.id.circle_0)
        val circle1 = mathTutorial.customView!!.findViewById<ImageView>(R.id.circle_1)
        val circle2 = mathTutorial.customView!!.findViewById<ImageView>(R.id.circle_2)
        val circle3 = mathTutorial.customView!!.findViewById<ImageView>(R.id.circle_3)
        // Exactly one circle turns magenta and the other three gray; for example, position 2
        // colours circle2 magenta. Any position outside 0 to 3 leaves the circles as they were.
        when (position) {
            0 -> {
                circle0.setImageResource(R.drawable.magenta_circle)
                circle1.setImageResource(R.drawable.gray_circle)
                circle2.setImageResource(R.drawable.gray_circle)
                circle3.setImageResource(R.drawable.gray_circle)
            }
            1 -> {
                circle0.setImageResource(R.drawable.gray_circle)
                circle1.setImageResource(R.drawable.magenta_circle)
                circle2.setImageResource(R.drawable.gray_circle)
                circle3.setImageResource(R.drawable.gray_circle)
            }
            2 -> {
                circle0.setImageResource(R.drawable.gray_circle)
                circle1.setImageResource(R.drawable.gray_circle)
                circle2.setImageResource(R.drawable.magenta_circle)
                circle3.setImageResource(R.drawable.gray_circle)
            }
            3 -> {
                circle0.setImageResource(R.drawable.gray_circle)
                circle1.setImageResource(R.drawable.gray_circle)
                circle2.setImageResource(R.drawable.gray_circle)
                circle3.setImageResource(R.drawable.magenta_circle)
            }
        }
    }
}
