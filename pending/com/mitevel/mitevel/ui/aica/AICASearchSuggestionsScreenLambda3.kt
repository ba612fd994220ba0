/*
 * Wraps five captured values in a no-argument function object; invoking it passes them unchanged,
 * in constructor order, to searchSuggestionsLambda.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.MutableState

import com.mitevel.mitevel.ViewModels.ABTest.ABTestViewModel

class AICASearchSuggestionsScreenLambda3(
    private val state: MutableState<String>,
    private val model: ABTestViewModel,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit,
    private val dismissed: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    searchSuggestionsLambda(state, model, onShow, onDismiss, dismissed)
  }
}
