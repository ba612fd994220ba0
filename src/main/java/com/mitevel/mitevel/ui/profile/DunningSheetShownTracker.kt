@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.profile

import androidx.compose.material3.SheetState
import com.mitevel.mitevel.Application.MyApplication

/**
 * Waits for the dunning sheet state to finish, then logs that the sheet was shown together with its origin.
 */
class DunningSheetShownTracker(private val dunningStateSheetState: SheetState, private val source: String){
    suspend operator fun invoke() {
        // Logging happens only after this suspending call returns; an exception or cancellation
        // here skips the event.
        dunningStateSheetState.show()
        MyApplication.analyticsManager!!.logEventWithParam("Dunning Sheet Shown", "Origin", source)
    }
}
