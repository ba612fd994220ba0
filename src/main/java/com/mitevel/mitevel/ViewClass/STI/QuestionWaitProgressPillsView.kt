/*
 * Shows question progress as four pills, tinting each pill's background by the current step from 1
 * to 4. Steps 1 to 3 fill the pills up to and including the current one in magenta and leave the
 * rest light gray. Step 4 turns all four pills green.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat

import com.mitevel.mitevel.R

/**
 * The context is kept so that later setUpUI calls can resolve colors.
 */
class QuestionWaitProgressPillsView(view:View, var context: Context, currentlyActive:Int) {
    var pillOne:View = view.findViewById(R.id.pill_1)
    var pillTwo:View = view.findViewById(R.id.pill_2)
    var pillThree:View = view.findViewById(R.id.pill_3)
    var pillFour:View = view.findViewById(R.id.pill_4)

    init {
        setUpUI(currentlyActive)
    }

    /**
     * Can be called again to move to another step, because every branch repaints all four pills.
     */
    fun setUpUI(currentlyActive:Int){
        // A value outside 1 to 4 matches no branch and leaves the pills as they were.
        when(currentlyActive) {
            1 -> {
                // SRC_ATOP paints the color only over the drawable's own pixels, so each pill
                // keeps its shape and takes the new color.
                pillOne.background.setColorFilter(ContextCompat.getColor(context, R.color.magenta), PorterDuff.Mode.SRC_ATOP)
                pillTwo.background.setColorFilter(ContextCompat.getColor(context, R.color.super_light_gray), PorterDuff.Mode.SRC_ATOP)
                pillThree.background.setColorFilter(ContextCompat.getColor(context, R.color.super_light_gray), PorterDuff.Mode.SRC_ATOP)
                pillFour.background.setColorFilter(ContextCompat.getColor(context, R.color.super_light_gray), PorterDuff.Mode.SRC_ATOP)
            }
            2 -> {
                pillOne.background.setColorFilter(ContextCompat.getColor(context, R.color.magenta), PorterDuff.Mode.SRC_ATOP)
                pillTwo.background.setColorFilter(ContextCompat.getColor(context, R.color.magenta), PorterDuff.Mode.SRC_ATOP)
                pillThree.background.setColorFilter(ContextCompat.getColor(context, R.color.super_light_gray), PorterDuff.Mode.SRC_ATOP)
                pillFour.background.setColorFilter(ContextCompat.getColor(context, R.color.super_light_gray), PorterDuff.Mode.SRC_ATOP)
            }
            3 -> {
                pillOne.background.setColorFilter(ContextCompat.getColor(context, R.color.magenta), PorterDuff.Mode.SRC_ATOP)
                pillTwo.background.setColorFilter(ContextCompat.getColor(context, R.color.magenta), PorterDuff.Mode.SRC_ATOP)
                pillThree.background.setColorFilter(ContextCompat.getColor(context, R.color.magenta), PorterDuff.Mode.SRC_ATOP)
                pillFour.background.setColorFilter(ContextCompat.getColor(context, R.color.super_light_gray), PorterDuff.Mode.SRC_ATOP)
            }
            // The last step uses green in place of magenta on every pill.
            4 -> {
                pillOne.background.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP)
                pillTwo.background.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP)
                pillThree.background.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP)
                pillFour.background.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP)
            }
        }
    }
}
