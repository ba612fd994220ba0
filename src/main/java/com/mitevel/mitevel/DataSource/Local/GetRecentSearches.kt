/*
 * Reads every RecentSearchDO row from the question store's Realm on the IO dispatcher and returns
 * them as RecentSearchObject values, highest id first.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO
import app.dispatch2.RealmManager
import io.realm.Realm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mitevel.mitevel.Models.RecentSearchObject

suspend fun GetRecentSearches(): ArrayList<RecentSearchObject> {
	return withContext(Dispatchers.IO) {
		val store = RealmManager.getInstance().sessionEventStore


		// The rows are sorted by getId in descending order, so ids 3, 7, 5 come back as 7, 5, 3.
		val recent = (RealmManager.getInstance().questionStore!!.realm as Realm).where(RecentSearchDO::class.java).findAll().sortedWith(compareByDescending { it.getId() })
		
val recents = ArrayList<RecentSearchObject>	()

// Each row is converted with toRecentSearchObject into a new ArrayList, and with no rows the list
// is empty.
recent.forEach {
r -> 
recents.add(r.toRecentSearchObject())
 }

return@withContext recents

	}
}
