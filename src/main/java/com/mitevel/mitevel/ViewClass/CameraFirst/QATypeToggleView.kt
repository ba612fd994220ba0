/*
 * Drives a three-way Type, Scan and Solve selector inside an existing layout. It looks up the
 * containers, icons and labels, marks one container as selected, and reports taps to a listener.
 * The starting state comes from currentSelection in init. After that, each tap first restyles the
 * row and then notifies onInteractionListener, so the highlight changes even when no listener is
 * set. One of the three private show methods runs for each change, and each one writes all nine
 * views, so no earlier highlight is left behind.
 */
package com.mitevel.mitevel.ViewClass.CameraFirst

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.mitevel.mitevel.R

class QATypeToggleView(val view: View, val context: Context, val currentSelection: String) {

    /**
     * Each callback matches one container and fires only after that container has been restyled.
     */
    interface OnInteractionListener {
        fun onTypeContainerClicked()
        fun onScanContainerClicked()
        fun onSolveContainerClicked()
    }

    /**
     * This is null until the caller assigns it, so taps made before then only change the
     * highlight.
     */
    var onInteractionListener: OnInteractionListener? = null

    val typeContainer: ConstraintLayout = view.findViewById(R.id.type_qa_container)
    val solveContainer: ConstraintLayout = view.findViewById(R.id.solve_container)
    val scanContainer: ConstraintLayout = view.findViewById(R.id.scan_container)
    val pencilIcon: AppCompatImageView = view.findViewById(R.id.pencil_icon)
    val typeText: TextView = view.findViewById(R.id.type_text)
    val cameraIcon: AppCompatImageView = view.findViewById(R.id.camera_icon)
    val scanText: TextView = view.findViewById(R.id.scan_text)
    val formulaIcon: AppCompatImageView = view.findViewById(R.id.formula_icon)
    val solveText: TextView = view.findViewById(R.id.solve_text)

    init {
        // The match is on exact strings: "AI" hides the whole selector, "Scan" and "Math Solver"
        // highlight their containers, and any other value applies no styling, so the layout's own
        // defaults stay.
        when (currentSelection) {
            "AI" -> {
                view.visibility = View.GONE
            }
            "Scan" -> {
                showScanContainerSelected()
            }
            "Math Solver" -> {
                showSolveContainerSelected()
            }
        }
        // The restyle runs before the callback, so the new highlight is already applied when the
        // listener runs. The click listeners are attached even when the selector is hidden.
        typeContainer.setOnClickListener {
            showTypeContainerSelected()
            onInteractionListener?.onTypeContainerClicked()
        }

        scanContainer.setOnClickListener {
            showScanContainerSelected()
            onInteractionListener?.onScanContainerClicked()
        }

        solveContainer.setOnClickListener {
            showSolveContainerSelected()
            onInteractionListener?.onSolveContainerClicked()
        }
    }

    /**
     * Resource id 0 clears a container's background. Only the selected container gets the
     * translucent circle, and its icon and label turn white while the other two turn medium gray.
     */
    private fun showSolveContainerSelected() {
        typeContainer.setBackgroundResource(0)
        scanContainer.setBackgroundResource(0)
        solveContainer.setBackgroundResource(R.drawable.twenty_percent_transparent_white_circle)

        ImageViewCompat.setImageTintList(pencilIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.qa_status_medium_gray)))
        typeText.setTextColor(ContextCompat.getColor(context, R.color.qa_status_medium_gray))

        ImageViewCompat.setImageTintList(cameraIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.qa_status_medium_gray)))
        scanText.setTextColor(ContextCompat.getColor(context, R.color.qa_status_medium_gray))

        ImageViewCompat.setImageTintList(formulaIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
        solveText.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Follows the same pattern as showSolveContainerSelected, but the camera icon and scan label
     * are the ones that turn white.
     */
    private fun showScanContainerSelected() {
        typeContainer.setBackgroundResource(0)
        scanContainer.setBackgroundResource(R.drawable.twenty_percent_transparent_white_circle)
        solveContainer.setBackgroundResource(0)

        ImageViewCompat.setImageTintList(pencilIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.qa_status_medium_gray)))
        typeText.setTextColor(ContextCompat.getColor(context, R.color.qa_status_medium_gray))

        ImageViewCompat.setImageTintList(cameraIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
        scanText.setTextColor(ContextCompat.getColor(context, R.color.white))

        ImageViewCompat.setImageTintList(formulaIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.qa_status_medium_gray)))
        solveText.setTextColor(ContextCompat.getColor(context, R.color.qa_status_medium_gray))
    }

    /**
     * Follows the same pattern, with the pencil icon and type label white and the other two gray.
     */
    private fun showTypeContainerSelected() {
        typeContainer.setBackgroundResource(R.drawable.twenty_percent_transparent_white_circle)
        scanContainer.setBackgroundResource(0)
        solveContainer.setBackgroundResource(0)

        ImageViewCompat.setImageTintList(pencilIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
        typeText.setTextColor(ContextCompat.getColor(context, R.color.white))

        ImageViewCompat.setImageTintList(cameraIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.qa_status_medium_gray)))
        scanText.setTextColor(ContextCompat.getColor(context, R.color.qa_status_medium_gray))

        ImageViewCompat.setImageTintList(formulaIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.qa_status_medium_gray)))
        solveText.setTextColor(ContextCompat.getColor(context, R.color.qa_status_medium_gray))
    }
}
