/*
 * Wraps a back-press callback as a suspend action and ignores the scope argument.
 */
package com.mitevel.mitevel.ui.profile

import kotlinx.coroutines.CoroutineScope

internal class PauseSubSuccessDialogAction2(
    private val onBackButtonPressed: () -> Unit,
) {
  suspend fun invoke(scope: CoroutineScope?) {
    onBackButtonPressed()
  }
}
