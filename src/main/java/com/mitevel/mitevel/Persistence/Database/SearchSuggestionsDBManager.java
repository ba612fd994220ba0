package com.mitevel.mitevel.Persistence.Database;

import com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.TrendingSchool;
import com.mitevel.mitevel.Persistence.Database.Models.SearchSuggestionDO;

import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;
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


    /**
     * Replaces the stored trending schools with the given list, in one transaction.
     */
    public void updateTrendingSchools(List<TrendingSchool> schools) {
        try {
            realm.beginTransaction();
            realm.delete(SchoolDO.class);
            for (TrendingSchool school : schools) {
                SchoolDO schoolDO = new SchoolDO();
                schoolDO.setSchoolId(school.getId());
                schoolDO.setSchoolName(school.getText());
                schoolDO.setState(school.getState());
                schoolDO.setCountry(school.getCountry());
                realm.copyToRealm(schoolDO);
            }
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * Stores the term as the most recent search, in one transaction; an earlier entry for the same
     * term is replaced, so fetchRecentSearches lists each term once.
     */
    public void registerSearch(String searchTerm) {
        try {
            realm.beginTransaction();
            realm.where(SearchSuggestionDO.class).equalTo("searchTerm", searchTerm).findAll().deleteAllFromRealm();
            realm.copyToRealm(new SearchSuggestionDO(searchTerm, System.currentTimeMillis()));
            realm.commitTransaction();
        } catch (Exception e) {
            realm.cancelTransaction();
        }
    }

    /**
     * The stored search terms, most recently searched first.
     */
    public List<String> fetchRecentSearches() {
        List<String> recentSearches = new ArrayList<>();
        for (final SearchSuggestionDO suggestion : realm.where(SearchSuggestionDO.class).sort("timeLastSearched", Sort.DESCENDING).findAll()) {
            recentSearches.add(suggestion.getSearchTerm());
        }
        return recentSearches;
    }

    /**
     * The trending schools last stored by updateTrendingSchools.
     */
    public List<SchoolDO> fetchLastUpdatedTrendingSchools() {
        return realm.where(SchoolDO.class).findAll();
    }

    //endregion
}
