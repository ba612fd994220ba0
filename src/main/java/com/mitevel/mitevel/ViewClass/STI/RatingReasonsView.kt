/*
 * Base class for pill-shaped rating reason chips. It builds rounded backgrounds for selected and
 * unselected chips. It also keeps two maps keyed by the reason's text: one holds whether the
 * reason is selected, the other holds the reason's id. getSelectedReasons joins the two maps to
 * return the ids of the selected reasons.
 */
package com.mitevel.mitevel.ViewClass.STI

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.mitevel.mitevel.R

/**
 * Open so that subclasses can use the protected select and unselect helpers on their own chips.
 */
open class RatingReasonsView(var context: Context) {

    /**
     * the background corner radius to make the background a pill shape
     */
    val radius = context.resources.getDimension(R.dimen.rating_reason_background_radius)

    /**
     * <reason, selected?>
     */
    val selectStatus = mutableMapOf<String, Boolean>()

    protected fun selectReason(textView: TextView) {
        textView.background = getBlueBackground()
        textView.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    protected fun unselectReason(textView: TextView) {
        textView.background = getGreyBackground()
        textView.setTextColor(ContextCompat.getColor(context, R.color.black))
    }

    /**
     * Builds a new drawable on every call, so each chip gets its own background.
     */
    protected fun getBlueBackground(): ShapeDrawable {
        val radii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        // The eight values are x and y radius pairs for the four corners; a null inset and inner
        // radii give a filled shape.
        val shape = RoundRectShape(radii, null, null)
        val blueDrawable = ShapeDrawable(shape)
        blueDrawable.paint.color = ContextCompat.getColor(context, R.color.rating_reason_selected_blue)
        return blueDrawable
    }

    /**
     * Same shape as the blue background, but filled with the unselected color.
     */
    protected fun getGreyBackground(): ShapeDrawable {
        val radii = floatArrayOf(
            radius, radius,
            radius, radius,
            radius, radius,
            radius, radius
        )
        val shape = RoundRectShape(radii, null, null)
        val greyDrawable = ShapeDrawable(shape)
        greyDrawable.paint.color = ContextCompat.getColor(context, R.color.rating_reason_background)
        return greyDrawable
    }

    /**
     * <reason, reason id>
     */
    val reasonIdMap = mutableMapOf<String, Int>()
    var totalReasonSelectedCount = 0

    /**
     * mutableMapOf keeps insertion order, so the ids come back in the order the reasons were first
     * added to selectStatus.
     */
    fun getSelectedReasons(): List<Int> {
        val selectedReasons = mutableListOf<Int>()
        val iter = selectStatus.iterator()
        while (iter.hasNext()) {
            val curr = iter.next()
            if (curr.value) {
                // Every reason marked true must also be in reasonIdMap; otherwise !! throws a
                // NullPointerException.
                selectedReasons.add(reasonIdMap[curr.key]!!)
            }
        }

        return selectedReasons
    }
}
