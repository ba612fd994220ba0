package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/** A spinner in a dialog that back and outside taps don't dismiss; callers drop it when the work ends. */
@Composable
fun LoadingDialog() {
    Dialog(onDismissRequest = {}, properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)) {
        Box(modifier = Modifier.background(Color.White, MaterialTheme.shapes.medium).padding(24.dp)) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }
    }
}
