/*
 * Runs when the report-reason bottom sheet appears: it finds the sheet's container view, sizes it
 * to 93% of the window height and opens it fully expanded.
 */
package com.mitevel.mitevel.Fragments

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mitevel.mitevel.Utils.getWindowHeight

class DialogShowListener(val fragment: ReportReasonDialogFragment) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        ) as View
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        val layoutParams = bottomSheet.layoutParams
        val windowHeight = fragment.getWindowHeight()
        if (layoutParams != null) {
            // Example: a 2000-pixel window gives a 1860-pixel sheet; toInt() drops any fraction.
            layoutParams.height = (windowHeight * 0.93).toInt()
        }
        bottomSheet.layoutParams = layoutParams
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // With skipCollapsed, dragging the sheet down hides it instead of stopping at the peek
        // height.
        bottomSheetBehavior.skipCollapsed = true
    }
}
