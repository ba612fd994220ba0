/*
 * Paints a TextView as selected (tan fill, white text) or unselected (pink fill, gray text) on a
 * rounded rectangle whose corner radius is read once from a dimension resource when the styler is
 * built. Each call builds a new ShapeDrawable, so styled views never share one drawable's paint.
 */
package app.callbacks3

import android.app.Activity
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mitevel.mitevel.R
import java.util.LinkedHashMap

/**
 * Provides capability of styling selected/unselected.
 */
abstract class RoundedTextStyler(context: Activity) {
    val activity: Activity
    val cornerRadius: Float
    /**
     * Linked maps keep insertion order when iterated.
     */
    val ids: LinkedHashMap<String, Int> = LinkedHashMap<String, Int>()
    val states: LinkedHashMap<String, Boolean> = LinkedHashMap<String, Boolean>()
    var count: Int = 0

    init {
        this.activity = context
        this.cornerRadius = context.getResources().getDimension(R.dimen.curriculum_rounded_corner_items)
    }

    fun styleUnselected(textView: TextView) {
        // The eight values are the x and y radius of each of the four corners; the null inner
        // shape gives a solid fill.
        val outerRadii =
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val sd = ShapeDrawable(RoundRectShape(outerRadii, null, null))
        sd.getPaint().setColor(ContextCompat.getColor(activity, R
            .color.unselected_background_pink))
        textView.setBackground(sd)
        textView.setTextColor(
            ContextCompat.getColor(
                activity, R.color
                    .unselected_button_text_gray
            )
        )
    }

    fun styleSelected(textView: TextView) {
        val outerRadii =
            floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val sd = ShapeDrawable(RoundRectShape(outerRadii, null, null))
        sd.getPaint().setColor(ContextCompat.getColor(activity, R
            .color.selected_background_tan))
        textView.setBackground(sd)
        textView.setTextColor(ContextCompat.getColor(activity, R
            .color.white))
    }
}
