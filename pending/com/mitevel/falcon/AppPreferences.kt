package com.mitevel.falcon

import android.content.Context

object AppPreferences {
    /**
     * Built on first access to AppPreferences; J3.a_2.a must be non-null by then or !! throws.
     */
    val preferences: Aa.d_2 = Aa.d_2(
        J3.a_2.a!!.getSharedPreferences(
            J3.a_2.a!!.packageName + "_preferences",
            Context.MODE_PRIVATE
        ), false
    )
}
