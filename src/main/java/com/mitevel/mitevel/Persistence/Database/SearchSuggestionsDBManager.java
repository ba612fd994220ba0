package com.mitevel.mitevel.Persistence.Database;

import com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO;

import io.realm.Realm;

import java.util.List;

public class SearchSuggestionsDBManager {

    //region Private

    private Realm realm;

    //endregion

    //region Construction

    public SearchSuggestionsDBManager(final Realm realm) {
        this.realm = realm;
    }

    //endregion

    //region Interface

    public void removeRecentSearches() {
        // Removes every stored suggestion regardless of user. The query runs before the
        // transaction opens, and all deletions commit together.
        try {
            List<SearchSuggestionDO> searchDOs = realm.where(SearchSuggestionDO.class).findAll();
            realm.beginTransaction();

            for (final SearchSuggestionDO suggestion : searchDOs) {
                suggestion.deleteFromRealm();
            }

            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    //endregion
}
