/*
 * Shows a dialog whose whole content is a Compose view wrapped in the app theme, with a
 * rounded-card style.
 */
package com.mitevel.mitevel.Fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.mitevel.mitevel.R
import androidx.fragment.app.DialogFragment
import app.compose.theme.AppTheme
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Dialog for reporting [reportedUrl].
 */
class ReportUrlFragment() : DialogFragment() {
    // The URL goes into the arguments, which the system keeps when it makes the dialog anew.
    constructor(reportedUrl: String) : this() { arguments = Bundle().apply { putString("reportedUrl", reportedUrl) } }
    /**
     * Throws if no arguments were set, as with the no-argument constructor, or if they hold no
     * reportedUrl.
     */
    val reportedUrl: String get() = requireArguments().getString("reportedUrl")!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate
        // rather than later.
        setStyle(STYLE_NORMAL, R.style.RoundedCornerCardDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme(true, composableLambdaInstance(-1858269949, true, ComposeContentLambda(this@ReportUrlFragment, 0)), currentComposer, 48)
            }
        }
    }

}
