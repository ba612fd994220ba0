package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.CHAlertDialog

/**
 * Shows a replace-image confirmation dialog only while visible is true; each button hides it by
 * clearing visible, then runs its callback.
 */
@Composable
fun ConfirmReplaceImageDialog(
  visible: MutableState<Boolean>,
  onConfirmReplace: () -> Unit,
  onCancel: () -> Unit = {},
) {
  if (visible.value) {
    CHAlertDialog(
        stringResource(R.string.replace_image_title),
        stringResource(R.string.replace_image_message),
        stringResource(R.string.replace_image_confirm),
        {
          // Visible is cleared first, so a callback that sets it back to true keeps the dialog
          // shown.
          visible.value = false
          onConfirmReplace()
        },
        stringResource(R.string.cancel),
        {
          visible.value = false
          onCancel()
        })
  }
}
