/*
 * Builds a RecentSearchDO from the given object's text, image path and AI flag on the IO
 * dispatcher, then hands it to the session event store's deleteRecentSearch.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO
import app.dispatch2.RealmManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.mitevel.mitevel.Models.RecentSearchObject

suspend fun InsertRecentSearch(recentSearchObject: RecentSearchObject ) {
	return withContext(Dispatchers.IO) {
		val store = RealmManager.getInstance().sessionEventStore


		
		val recs = RecentSearchDO().apply {
				setText(recentSearchObject.text)
				setImagePath(recentSearchObject.imagePath)
				setGeneratedByAi(recentSearchObject.isGeneratedByAi)
			}


		// The !! throws if sessionEventStore is null, and no Realm transaction is opened in this
		// function.
		store!!.deleteRecentSearch(recs)
		

		
	}
}
