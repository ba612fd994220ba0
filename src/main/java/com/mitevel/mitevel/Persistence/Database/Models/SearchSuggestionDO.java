/*
 * Stores, in Realm, one past search term with the time it was last searched. The caller supplies
 * both values through the two-argument constructor, and setters allow later updates.
 */
package com.mitevel.mitevel.Persistence.Database.Models;

import io.realm.RealmObject;

/**
 * Search suggestion stored in the realm DB as a plain search term
 */
public class SearchSuggestionDO extends RealmObject {

    private String searchTerm;
    /**
     * Never stamped here, unlike SubjectSuggestionDO, so the caller chooses the clock and its
     * unit.
     */
    private long timeLastSearched;

    /**
     * Realm needs a public no-argument constructor to build instances when loading.
     */
    @SuppressWarnings("unused")
    public SearchSuggestionDO() {}

    public SearchSuggestionDO(String searchTerm, long timeLastSearched) {
        this.searchTerm = searchTerm;
        this.timeLastSearched = timeLastSearched;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public long getTimeLastSearched() {
        return timeLastSearched;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setTimeLastSearched(long timeLastSearched) {
        this.timeLastSearched = timeLastSearched;
    }
}
