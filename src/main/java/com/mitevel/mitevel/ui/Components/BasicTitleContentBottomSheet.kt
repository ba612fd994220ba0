/*
 * Draws an information sheet with a title and a body, one above the other, inside BottomSheet; the
 * caller's SheetState decides whether it is shown.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * An info sheet with a title and a body text, shown while [sheetState] is visible (the caller
 * opens it with show()); dismissing hides it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BasicTitleContentBottomSheet(sheetState: SheetState, title: String, content: String) {
    // hide() is a suspend call, so the dismiss lambda needs a coroutine scope; a remembered scope
    // is cancelled when this composable leaves composition, and any hide still running is
    // cancelled with it.
    val scope = rememberCoroutineScope()
    // Dismissal only launches hide() on the same state; no callback tells the caller that the
    // sheet closed.
    BottomSheet(state = sheetState, onDismissRequest = { scope.launch { sheetState.hide() } }) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(text = title, style = MaterialTheme.typography.titleMedium)
            Text(text = content, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
