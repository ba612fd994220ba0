/*
 * Maps an integer action code to one UI step on a DocumentPreviewFragment. Because it is a () ->
 * Unit, an instance can be passed wherever a plain callback is expected. Code 0 builds an
 * information bottom sheet entirely in code. Codes 1 to 3 start the subscription, unlocks and
 * login screens through launchers the fragment has already registered. Code 4 sets loadingState to
 * true and any other code sets it to false. The fragment's context is read at invoke time, so a
 * call must happen while the fragment is attached.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.content.Intent
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.dpToPx
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The action code is fixed per instance, so each button or trigger holds its own handler.
 */
class DocumentActionHandler(val fragment: DocumentPreviewFragment,
                            val action: Int)
    : () -> Unit
{

    override fun invoke() {
        when (action) {

            0 -> {
                val fullDetailLayout =
                    LinearLayout(fragment.requireContext()).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                        background =
                            AppCompatResources.getDrawable(
                                fragment.requireContext(),
                                R.drawable.selector_bottomsheet_rounded_square
                            )
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                    }

                // Fills all eight radii (an x and y pair for each corner) with one value, so every
                // corner rounds equally. The null inset gives a solid fill with no inner cut-out.
                fun cornerRadiusCurvatureDrawable(color: Int, curvature: Float): ShapeDrawable {
                    val round = floatArrayOf(
                        curvature, curvature, curvature, curvature,
                        curvature, curvature, curvature, curvature,
                    )
                    val dropDrawable = ShapeDrawable(RoundRectShape(round, null, null))
                    dropDrawable.paint.color = color
                    return dropDrawable
                }

                // The 16 dp unit sizes everything in the sheet. The handle is 32 dp wide with a 16
                // dp top margin, and the text has 32 dp side margins and 16 dp top and bottom
                // margins.
                val curvatureSpacing = 16.dpToPx()

                val topDragDrawable =
                    View(fragment.requireContext()).apply {
                        background =
                            cornerRadiusCurvatureDrawable(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.drag_gray
                                ), 25f
                            )
                        layoutParams =
                            LinearLayout.LayoutParams(
                                curvatureSpacing * 2,
                                4.dpToPx()
                            ).apply {
                                gravity = Gravity.CENTER
                                topMargin = curvatureSpacing
                            }
                    }

                // Added first, so the handle sits above the header text.
                fullDetailLayout.addView(topDragDrawable)

                // The !! throws NullPointerException when MyApplication.regularFont is null, so
                // the font must be set before action 0 runs.
                MyApplication.regularFont!!.let { regular ->

                    val fullDetailRegularTextView =
                        TextView(fragment.requireContext()).apply {
                            // Switches the parent layout's gravity to START before the text is
                            // added. The handle keeps its own CENTER layout gravity.
                            fullDetailLayout.gravity = Gravity.START
                            typeface = regular
                            layoutParams =
                                ViewGroup.MarginLayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(
                                        curvatureSpacing * 2,
                                        curvatureSpacing,
                                        curvatureSpacing * 2,
                                        curvatureSpacing
                                    )
                                }
                            text = fragment.getString(R.string.preview_fully_open_header_text)
                            textSize = 14f
                            // Adds no extra spacing and multiplies line height by 1.618.
                            setLineSpacing(0f, 1.618f)
                            setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.black
                                )
                            )
                        }

                    fullDetailLayout.addView(fullDetailRegularTextView)
                    val fullOpenSheetDialog =
                        BottomSheetDialog(fragment.requireContext(), 2132017164)
                    fullOpenSheetDialog.setContentView(fullDetailLayout)

                    fullOpenSheetDialog.show()
                }
            }

            1 -> {
                // The "trigger" extra tells the subscription screen the request came from a
                // document.
                fragment.subscriptionLauncher.launch(Intent(fragment.activity, BuySubscriptionActivity::class.java).apply { putExtra("trigger", "document") })
            }

            2 -> {
                fragment.unlocksLauncher.launch(Intent(fragment.requireContext(), BuyUnlocksActivity::class.java))
            }

            3 -> {
                fragment.loginLauncher.launch(Intent(fragment.activity, LoginSignUpActivity::class.java))
            }

            4 -> {
                // Only writes the fragment's loadingState. Whatever observes it reacts to the
                // change.
                fragment.loadingState.value = true
            }

            else -> {
                fragment.loadingState.value = false
            }
        }
    }


}
