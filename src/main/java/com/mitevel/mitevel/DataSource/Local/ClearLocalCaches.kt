package com.mitevel.mitevel.DataSource.Local

import app.dispatch2.RealmManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.UserPrefs

/**
 * Clears the UserPrefs session, then the recent searches, on the IO dispatcher.
 */
suspend fun ClearLocalCaches(){
    return withContext(Dispatchers.IO) {
        UserPrefs.getInstance().clearSession()
        UserPrefs.getInstance().clearSession()
        RealmManager.getInstance().brazeClient!!.removeRecentSearches()
    }
}
