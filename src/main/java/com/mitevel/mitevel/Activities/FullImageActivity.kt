/*
 * Shows one image full screen, loaded by Coil from the "path" intent extra, on a background whose
 * colour comes from packedBlack. The status and navigation bars take that colour, and the screen's
 * back action finishes the activity.
 */
package com.mitevel.mitevel.Activities


import com.mitevel.mitevel.ui.compose.packedBlack
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import coil3.compose.rememberAsyncImagePainter
import com.mitevel.mitevel.Utils.setStatusBarColor
import com.mitevel.mitevel.ui.common.FullImageViewScreen

class FullImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val background = packedBlack
        setStatusBarColor(Color(background.toULong()).toArgb())
        val navigationBarColor = Color(background.toULong()).toArgb()
        // SystemBarStyle.dark draws light navigation-bar icons on the given colour.
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(navigationBarColor))
        setContent {
            // A missing "path" extra passes null to the painter; the painter is remembered across
            // recompositions.
            FullImageViewScreen(painter = rememberAsyncImagePainter(intent.getStringExtra("path")), onNavigateBack = { finish() })
        }
    }
}
