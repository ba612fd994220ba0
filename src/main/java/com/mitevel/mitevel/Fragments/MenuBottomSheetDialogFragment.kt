/*
 * Hosts a Compose MenuView inside a bottom sheet and passes it the URL stored in the fragment
 * arguments. When MenuView invokes its trailing callback, the sheet dismisses itself.
 */
package com.mitevel.mitevel.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.MenuView
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class MenuBottomSheetDialogFragment() : BottomSheetDialogFragment() {
    // The URL goes into the arguments, which the system keeps when it makes the sheet anew.
    constructor(reportedUrl: String) : this() { arguments = Bundle().apply { putString("reportedUrl", reportedUrl) } }
    /**
     * This is read from the arguments on every access. The !! throws if the fragment was built
     * with the no-argument constructor and no "reportedUrl" was put in.
     */
    private val reportedUrl: String get() = requireArguments().getString("reportedUrl")!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).also {
            it.setContent {
                MiteVelAppTheme {
                    // The trailing lambda is MenuView's callback, and it closes this sheet.
                    MenuView(reportedUrl = reportedUrl) {
                        dismiss()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate comes before
        // onCreateDialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }
}
