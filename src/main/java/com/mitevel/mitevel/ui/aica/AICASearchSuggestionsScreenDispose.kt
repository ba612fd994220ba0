/*
 * Acts as a DisposableEffect cleanup: when the effect leaves composition or restarts, dispose
 * detaches the given observer from its owner's lifecycle.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class AICASearchSuggestionsScreenDispose(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
  override fun dispose() {
    lifecycleOwner.lifecycle.removeObserver(observer)
  }
}
