/*
 * Deletes every RecentSearchDO row from the Realm reached through the question store, inside one
 * transaction on the IO dispatcher.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO
import app.dispatch2.RealmManager
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ClearRecentSearches() {
	return withContext(Dispatchers.IO) {
		val store = RealmManager.getInstance().sessionEventStore

		val realm = RealmManager.getInstance().questionStore!!.realm as Realm
		try {
			realm.beginTransaction()
			realm.where(RecentSearchDO::class.java).findAll().deleteAllFromRealm()
			realm.commitTransaction()
		} catch (e: Exception) {
			// An exception from begin, delete or commit cancels the transaction and is not
			// rethrown, so the caller sees a normal return.
			realm.cancelTransaction()
		}
	}
}
