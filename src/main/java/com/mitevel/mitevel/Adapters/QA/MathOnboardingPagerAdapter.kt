/*
 * Supplies one ViewPager page per slider item, each showing the item's drawable behind a GIF view
 * and its question text.
 */
package com.mitevel.mitevel.Adapters.QA

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mitevel.mitevel.Models.QA.MathSliderData
import com.mitevel.mitevel.R
import pl.droidsonroids.gif.GifImageView

class MathOnboardingPagerAdapter(val context: Context, val items: List<MathSliderData.MathSliderItem>) : PagerAdapter() {

    override fun isViewFromObject(view: View , currentObject : Any) : Boolean{
        return  view == currentObject
    }

    override fun getCount() : Int{
        return items.size
    }

    /**
     * The inflated view is added to the container and returned as the page's key, which
     * isViewFromObject then matches by equality. The container must be a ViewPager or the cast
     * throws.
     */
    override fun instantiateItem(container : ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(context).inflate(R.layout.math_dialog_item, container, false)
        view.findViewById<GifImageView>(R.id.math_gif).background = items[position].drawable
        view.findViewById<TextView>(R.id.math_text).text = items[position].questionText

        (container as ViewPager).addView(view)
        return view
    }

    override fun destroyItem(container : ViewGroup, position: Int, obj: Any) {
        // Removes the same view that instantiateItem returned as the key.
        container.removeView(obj as View)
    }

}
