/*
 * Shows the image capture screen. It inflates the OCR layout edge to edge with a black navigation
 * bar and lets the window draw past the screen bounds. An insets listener then gives the root a
 * bottom margin equal to the system bar inset, so the content stays above the navigation bar.
 */
package com.mitevel.mitevel.Activities.ocr

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ActivityOcrBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageCaptureActivity : Hilt_ImageCaptureActivity() {
    /**
     * This runs on pause, so leaving the screen plays ocr_out as the exit animation, and 0 means
     * no enter animation for the next screen.
     */
    override fun onPause() {
        super.onPause()
        overridePendingTransition(0, R.anim.ocr_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "Image Capture Activity"
        super.onCreate(savedInstanceState)
        // Black navigation bar
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(Color.Black.toArgb()))
        val binding = ActivityOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Let the window extend past the screen bounds
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        // The window draws under the system bars, so only the bottom is pushed up: a 48px
        // navigation bar inset gives bottomMargin 48px. Returning CONSUMED keeps child views from
        // applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = insets.bottom
            }
            WindowInsetsCompat.CONSUMED
        }
    }
}
