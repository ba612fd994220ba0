/*
 * Wraps a Material 3 AlertDialog so that the confirm button always shows, while the dismiss
 * button, title and body appear only when their strings are non-null. The dismiss button, a back
 * press and a tap outside all call onDismiss.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
fun CHAlertDialog(
    title: String? = null,
    text: String? = null,
    confirmText: String,
    onConfirmButtonClicked: () -> Unit,
    dismissText: String? = null,
    onDismiss: () -> Unit,
){
    // A back press or a tap outside runs onDismiss, the same callback as the dismiss button, so
    // the caller cannot tell them apart.
    AlertDialog(
        onDismissRequest = {
            onDismiss.invoke()
        },
        confirmButton = {
            TextButton(
                onClick = { onConfirmButtonClicked.invoke() }
            ){
                Text(
                    confirmText,
                    style = MaterialTheme.typography.titleMedium,

                    )
            }
        },
        dismissButton = {
            dismissText?.let {
                // With a null dismissText this slot draws nothing, leaving only the confirm
                // button.
                TextButton(
                    onClick = { onDismiss.invoke() }
                ){
                    Text(
                        it,
                        style = MaterialTheme.typography.titleMedium,
                        )
                }
            }
        },
        title = title?.let {
            {
                // The let gives a null lambda for a null title, so AlertDialog leaves out the
                // title slot entirely.
                Text(
                    title,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        },
        text = text?.let  {
            {
                Text(
                    text,
                    style = MaterialTheme.typography.titleSmall,
                )
            }
        },
    )
}
