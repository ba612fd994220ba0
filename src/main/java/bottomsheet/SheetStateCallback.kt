package bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.mitevel.mitevel.Activities.CameraFirstMainActivity

/** The shell's rating sheet (mode 1): a sheet dragged down or away counts as seen and closes. */
class SheetStateCallback(val activity: CameraFirstMainActivity, val mode: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
            activity.markSeenAndDismiss()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
