package com.mitevel.falcon

import android.content.Context
import com.russhwolf.settings.SharedPreferencesSettings

object AppPreferences {
    /**
     * Built on first access to AppPreferences; Falcon.androidAppContext must be non-null by then
     * or !! throws.
     */
    val preferences: SharedPreferencesSettings = SharedPreferencesSettings(
        Falcon.androidAppContext!!.getSharedPreferences(
            Falcon.androidAppContext!!.packageName + "_preferences",
            Context.MODE_PRIVATE
        ), false
    )
}
