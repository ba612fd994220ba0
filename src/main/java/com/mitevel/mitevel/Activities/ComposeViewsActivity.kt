/*
 * Shows the ComposeViewsScreen composable as the whole content of a plain AppCompat activity.
 */
package com.mitevel.mitevel.Activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity

class ComposeViewsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposeViewsScreen()
        }
    }
}
