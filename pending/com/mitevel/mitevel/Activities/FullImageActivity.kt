package com.mitevel.mitevel.Activities

import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.y_2
import app.util2.AppUtilsKt

class FullImageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val background = r_2.b
        // Status and navigation bars share one color. SystemBarStyle.dark draws light bar icons
        // over it.
        AppUtilsKt.setStatusBarColor(this, y_2.F(background))
        val navigationBarColor = y_2.F(background)
        enableEdgeToEdge(navigationBarStyle = SystemBarStyle.dark(navigationBarColor))
        setContent {
            FullImageScreen(activity = this@FullImageActivity)
        }
    }
}
