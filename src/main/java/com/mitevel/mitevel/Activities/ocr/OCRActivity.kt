/*
 * Hosts the OCR screen. After the base setup it draws edge to edge with a dark navigation bar and
 * inflates the OCR layout. It then keeps the content above the system bars by turning the bottom
 * inset into a bottom margin, and plays the ocr_out exit animation when paused.
 */
package com.mitevel.mitevel.Activities.ocr

import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.enableEdgeToEdge
import androidx.activity.SystemBarStyle
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.mitevel.mitevel.R
import com.mitevel.mitevel.databinding.ActivityOcrBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OCRActivity: Hilt_OCRActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        screenName = "OCR Activity"
        super.onCreate(savedInstanceState)

        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(Color.Black.toArgb()))

        val binding = ActivityOcrBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window.apply {
            // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen's usual bounds, so the
            // inset listener below must lift the content back above the bars.
            setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = systemBarsInsets.bottom

            view.layoutParams = params

            // Returning CONSUMED keeps child views from applying these insets again, so the bottom
            // space is not added twice.
            WindowInsetsCompat.CONSUMED
        }

    }

    override fun onPause() {
        super.onPause()
        // A zero enter animation leaves only the exit animation. It is requested on every pause,
        // not only when finishing.
        overridePendingTransition(0,R.anim.ocr_out)
    }
}
