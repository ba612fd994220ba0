/*
 * Builds onboarding slides by pairing GIF animations loaded from assets with strings from a
 * resource array, matched by position. Slides accumulate in the items field, which is also what
 * the method returns.
 */
package com.mitevel.mitevel.Models.QA

import android.content.Context

import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R

import pl.droidsonroids.gif.GifDrawable

class MathSliderData {
    var items = mutableListOf<MathSliderItem>()

    fun getMathSliderItems(context: Context): List<MathSliderItem> {
        val strings = MyApplication.getAppContext().resources.getStringArray(R.array.math_onboarding_strings)
        val gifDrawables = mutableListOf<GifDrawable>()
        var gifDrawable: GifDrawable
        try {
            // Assets load in the order 1, 2, 4, 3, and that order decides which string each
            // animation gets.
            gifDrawable = GifDrawable(context.assets, "Animation-1.gif")
            gifDrawables.add(gifDrawable)
            gifDrawable = GifDrawable(context.assets, "Animation-2.gif")
            gifDrawables.add(gifDrawable)
            gifDrawable = GifDrawable(context.assets, "Animation-4.gif")
            gifDrawables.add(gifDrawable)
            gifDrawable = GifDrawable(context.assets, "Animation-3.gif")
            gifDrawables.add(gifDrawable)
        } catch (e: Exception) {
            // A failed load keeps the GIFs loaded before it, so fewer slides are built rather than
            // none.
            e.printStackTrace()
        }

        val numItems = gifDrawables.size

        // Builds one slide per loaded GIF, so four GIFs read strings 0 to 3 and the array needs at
        // least that many.
        for (itemIndex in 0..numItems - 1) {
            var item = MathSliderItem(gifDrawables[itemIndex], strings[itemIndex])
            items.add(item)
        }

        return items
    }

    class MathSliderItem(var drawable: GifDrawable?, var questionText: String?)
}
