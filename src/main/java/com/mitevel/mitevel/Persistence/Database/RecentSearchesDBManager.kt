/*
 * Stores and reads recent search records in the Realm passed in at construction. Reads return
 * every stored record, ordered by id from highest to lowest. Saving first removes any record with
 * the same text and image path and then writes the new one, so repeating a search leaves a single
 * entry. Each write runs in its own transaction, which is cancelled if an exception is thrown.
 */
package com.mitevel.mitevel.Persistence.Database

import com.mitevel.mitevel.Persistence.Database.Models.RecentSearchDO

import io.realm.Realm
import io.realm.RealmObject

class RecentSearchesDBManager(private val realm: Realm) {

    fun getRecentSearches() : List<RecentSearchDO> {
        val results = realm
                .where(RecentSearchDO::class.java)
                .findAll()
        // Sorting happens in memory on a plain list, so ids 3, 7 and 5 come back as 7, 5, 3.
        return results.sortedByDescending { it.getId() }
    }

    // Saves recent search
    // Saving a duplicate replaces the previous entry
    fun saveRecentSearch(recentSearchDO: RecentSearchDO) {
        try {
            // A managed object is copied out first, so the deletion below cannot invalidate the
            // object that is about to be written.
            val toSave = if (RealmObject.isManaged(recentSearchDO)) realm.copyFromRealm(recentSearchDO) else recentSearchDO
            // This must run before beginTransaction below, because deleteRecentSearch opens and
            // commits its own transaction.
            deleteRecentSearch(toSave)
            realm.beginTransaction()
            realm.copyToRealm(toSave)
            realm.commitTransaction()
        }catch (e : Exception) {
            realm.cancelTransaction()
        }
    }

    // Delete a recent search
    fun deleteRecentSearch(recentSearchDO: RecentSearchDO) {
        try {
            realm.beginTransaction()
            // Both text and image path must match for a record to be removed.
            val rsdo = realm
                    .where(RecentSearchDO::class.java)
                    .equalTo("text", recentSearchDO.getText())
                    .equalTo("imagePath", recentSearchDO.getImagePath())
                    .findFirst()

            // Nothing is deleted when no record matches.
            rsdo?.deleteFromRealm()
            realm.commitTransaction()
        }catch (e : Exception) {
            realm.cancelTransaction()
        }
    }

    // Delete all the searches
    fun deleteRecentSearches() {
        try {
            realm.beginTransaction()

            // Delete all matches
            val results = realm.where(RecentSearchDO::class.java).findAll()
            results?.deleteAllFromRealm()
            realm.commitTransaction()
        }catch (e : Exception) {
            realm.cancelTransaction()
        }
    }
}
