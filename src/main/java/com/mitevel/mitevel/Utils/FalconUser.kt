package com.mitevel.mitevel.Utils

import com.mitevel.falcon.Falcon
import com.mitevel.falcon.User
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Persistence.PreferencesManager

/**
 * Hands the stored user (token, premier, id) and the user's A/B buckets to falcon. A blank token
 * means signed out.
 */
fun updateFalconUser(newAccount: Boolean) {
    val prefs = PreferencesManager.get()
    val token = prefs.authToken?.takeIf { it.isNotEmpty() }
    val user = prefs.userInformation
    val abTests = DatabaseManager.get().abTestDBManager.allBuckets.associate { it.testName to it.bucket }
    Falcon.updateUser(User(token, user.premier == true, user.userId?.toLongOrNull() ?: 0L, abTests), newAccount)
}
