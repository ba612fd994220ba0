package com.mitevel.mitevel.Activities.AICAExperience

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.mitevel.mitevel.R

/**
 * The AICA usage-limit paywall: shown while [flag] holds true, with the limit message [title];
 * [source] names where the limit was reached. [onClose] hides it again.
 */
@Composable
fun AicaHeader(title: String, source: String, flag: MutableLiveData<Boolean>, onClose: () -> Unit) {
  val visible = remember(flag) { mutableStateOf(flag.value == true) }
  DisposableEffect(flag) {
    val observer = Observer<Boolean> { visible.value = it == true }
    flag.observeForever(observer)
    onDispose { flag.removeObserver(observer) }
  }
  if (visible.value) {
    AlertDialog(
      onDismissRequest = onClose,
      confirmButton = { TextButton(onClick = onClose) { Text(stringResource(R.string.ok_text)) } },
      text = { Text(title) }
    )
  }
}
