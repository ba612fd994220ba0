/*
 * Builds a RecentSearchDO from the given object, passes it to the session event store's
 * deleteRecentSearch, then copies it into the question store's Realm, all on the IO dispatcher.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO
import app.dispatch2.RealmManager
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mitevel.mitevel.Models.RecentSearchObject

suspend fun InsertRecentSearchTransactional(recentSearchObject: RecentSearchObject) {
	return withContext(Dispatchers.IO) {
		val store = RealmManager.getInstance().sessionEventStore


		
		val recentSearchDO = RecentSearchDO().apply {
				setText(recentSearchObject.text)
				setImagePath(recentSearchObject.imagePath)
				setGeneratedByAi(recentSearchObject.isGeneratedByAi)
			}

		val realm = RealmManager.getInstance().questionStore!!.realm as Realm
		try {
			// This call runs before beginTransaction, so it is not part of the Realm transaction
			// that follows.
			store!!.deleteRecentSearch(recentSearchDO)
			realm.beginTransaction()

			// copyToRealm needs the transaction opened on the line above.
			realm.copyToRealm(recentSearchDO)

			realm.commitTransaction()
		} catch(e: Exception) {
			// The check matters when the failure came before beginTransaction, such as from
			// deleteRecentSearch, because then there is no transaction to cancel, and the
			// exception is not rethrown.
			if (realm.isInTransaction) {
				realm.cancelTransaction()
			}
		}
	}
}
