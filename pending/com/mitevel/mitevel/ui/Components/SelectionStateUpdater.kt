/*
 * Five-argument callback that copies each argument into its own MutableState, so composables
 * reading those states recompose with the new bounds and flags.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.MutableState
import callback.FiveArgCallback
import unit.Bounds

class SelectionStateUpdater(val firstState: MutableState<Bounds>, val secondState: MutableState<Bounds>, val flagOneState: MutableState<Boolean>, val flagTwoState: MutableState<Boolean>, val flagThreeState: MutableState<Boolean>) : FiveArgCallback<Bounds, Bounds, Boolean, Boolean, Boolean, Unit> {
	/**
	 * Each argument goes to the state at its position: ab to firstState, pb to secondState, then
	 * the three flags in order.
	 */
	override operator fun invoke(ab: Bounds, pb: Bounds, flagOne: Boolean, flagTwo: Boolean, flagThree: Boolean) {
		firstState.value = ab
		secondState.value = pb
		flagOneState.value = flagOne
		flagTwoState.value = flagTwo
		flagThreeState.value = flagThree
	}
}
