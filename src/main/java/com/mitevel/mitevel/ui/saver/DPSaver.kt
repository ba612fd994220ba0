/*
 * Saves a Dp as its plain Float and turns it back into dp on restore, logging each step under the
 * given id.
 */
package com.mitevel.mitevel.ui.saver

import android.util.Log
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class DPSaver(
    private val id: String
) : Saver<Dp, Float> {
    override fun restore(value: Float): Dp {
        Log.d("SAVER", "Restoring value for $id: $value")
        return value.dp
    }

    override fun SaverScope.save(value: Dp): Float {
        Log.d("SAVER", "Saving value for $id: ${value.value}")
        // For example, 12.dp saves as 12f and restores as 12.dp.
        return value.value
    }

}
