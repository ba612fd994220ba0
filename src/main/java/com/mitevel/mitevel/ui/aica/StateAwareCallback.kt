@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.layout.LayoutCoordinates

// Allows hiding the sheet only while the tracked value is zero.
fun StateAwareCallback(
    state: MutableIntState
): (SheetValue) -> Boolean {

        // Any target other than Hidden is always accepted. Hidden is accepted only while
        // state.value is nonzero.
        return {
            it != SheetValue.Hidden || state.value != 0
        }
}

// Stores the measured height of the layout in the given state.
fun heightTracker(
    heightState: MutableIntState
): (LayoutCoordinates) -> Unit {
    // Records the height in pixels from the most recent layout pass.
    return {
        heightState.intValue = it.size.height
    }
}
