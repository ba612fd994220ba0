/*
 * Wraps a dismiss callback as a suspend action that ignores its scope argument.
 */
package com.mitevel.mitevel.ui.profile

import kotlinx.coroutines.CoroutineScope

internal class ResumeSuccessDialogAction1(
    private val onDismissRequest: () -> Unit,
) {
  suspend fun invoke(scope: CoroutineScope?) {
    onDismissRequest()
  }
}
