/*
 * Process-wide singleton that builds search requests and sends them through the REST client, and
 * holds the nearby and trending school lists used by the suggestions screen. Both content
 * searches, the general one and the course-page one, go through one shared SingleCallClient. Each
 * reports back through a SearchResultsCallback tagged with the caller's screen name. Answer-card
 * lookups and search tracking are enqueued directly. Trending schools are also handed to the
 * search-suggestions database, while nearby schools live only in memory.
 */
package com.mitevel.mitevel.API;

import com.mitevel.mitevel.API.Callbacks.AnswerCardCallback;
import com.mitevel.mitevel.API.Callbacks.Search.SearchResultsCallback;
import com.mitevel.mitevel.API.Callbacks.VoidCallBack;
import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.DocQASearchResults;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.NearbySchoolSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.TrendingSchool;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.CourseFilter;
import com.mitevel.mitevel.Models.Filter;
import com.mitevel.mitevel.Models.Search.SuggestionInfo;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.SearchUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;

public class SearchHandler {
    /**
     * volatile so that a thread seeing a non-null value in get() also sees a fully constructed
     * instance.
     */
    private static volatile SearchHandler instance;
    /**
     * Resolved once, when the class first loads, so the application context must be available
     * before SearchHandler is first used; the same text serves as both error messages of the
     * general content search.
     */
    private static final String SEARCH_FAILED = MyApplication.getAppContext().getString(R.string.search_failed);
    /**
     * Shared by fetchContent and fetchContentForCourse, so both kinds of content search run
     * through this one client instance.
     */
    private SingleCallClient<DocQASearchResults> searchClient = new SingleCallClient<>();
    private List<NearbySchoolSuggestion> nearbySchools;
    private List<TrendingSchool> trendingSchools;
    private Filter filter;

    private SearchHandler() {
    }

    // DCL to avoid synchronization whenever possible, since it should only need to be synced on the first access

    @SuppressWarnings("WeakerAccess")
    public static SearchHandler get() {
        // Fast path without locking; only early callers reach the synchronized getSync, which
        // checks again so that one instance is created even if two threads pass this check
        // together.
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    @SuppressWarnings("AccessStaticViaInstance")
    private synchronized static SearchHandler getSync() {
        if (instance == null) {
            instance = new SearchHandler();
        }
        return instance;
    }

    public void trackSearch(String type) {
        RestClient.get().getAnalyticsService().trackSearch(type).enqueue(new VoidCallBack());
    }

    public List<NearbySchoolSuggestion> getNearbySchools() {
        return nearbySchools;
    }

    /**
     * Kept in memory only; the getter returns this list as given, or null until this setter is
     * first called.
     */
    public void setNearbySchools(List<NearbySchoolSuggestion> schools) {
        nearbySchools = schools;
    }

    public List<TrendingSchool> getTrendingSchools() {
        return trendingSchools;
    }

    public void setTrendingSchools(List<TrendingSchool> schools) {
        trendingSchools = schools;
        // Unlike nearby schools, trending schools are also passed to the search-suggestions
        // database manager.
        DatabaseManager.get().getSearchSuggestionsDBManager().updateTrendingSchools(schools);
    }

    @SuppressWarnings("ConstantConditions")
    public void fetchContent(SuggestionInfo suggestionInfo, Filter f, String trigger,
                             long previousSearchId, long offset) {
        filter = f;
        // The filter is recorded as the session's last search before the request is built from it.
        SessionInfo.get().setLastSearch(f);
        SearchRequest searchRequest = SearchUtils.getSearchRequest(f, suggestionInfo);
        searchRequest.setTrigger(trigger);
        // With a positive previous search id, the request keeps the caller's trigger and links to
        // that search; with 0 or a negative id, the trigger set above is replaced by
        // "android_app".
        if (previousSearchId > 0) {
            searchRequest.setPreviousSearchId(previousSearchId);
            searchRequest.setTrigger(trigger);
        } else {
            searchRequest.setTrigger("android_app");
        }
        // Results come in pages of 20, and offset is passed through unchanged, so a caller asking
        // for the second page passes 20.
        searchRequest.setLimit(20);
        searchRequest.setOffset(offset);
        SearchResultsCallback callback = new SearchResultsCallback("SearchResultsFragment",
                SEARCH_FAILED, SEARCH_FAILED);
        Call<DocQASearchResults> contentCall = RestClient.get().getSearchService().doContentSearch
                (searchRequest);
        searchClient.executeCall(contentCall, callback);
    }

    @SuppressWarnings("ConstantConditions")
    public void fetchContentForCourse(CourseFilter filter, String trigger, long offset, long previousSearchId, String selectedType) {
        // Starts from the course filters, then overrides several fields for the course page:
        // client, view and source are fixed, the query is emptied, and the subject filter and
        // suggestion are cleared.
        SearchRequest searchRequest = SearchUtils.populateCourseFilters(filter);
        searchRequest.setClient("android");
        searchRequest.setTrigger(trigger);
        searchRequest.setOffset(offset);
        if (previousSearchId > 0) {
            searchRequest.setPreviousSearchId(previousSearchId);
        }
        searchRequest.setView("list_m");
        searchRequest.setSource("course_page");
        searchRequest.setQuery("");
        searchRequest.setLimit(20);
        searchRequest.getRequestFilters().setSubject(null);
        searchRequest.setSuggestion(null);
        // A null or empty selectedType leaves whatever type filter populateCourseFilters set.
        if (selectedType != null && !selectedType.isEmpty()) {
            searchRequest.getRequestFilters().setType(Collections.singletonList(selectedType));
        }
        // Writes into the map returned by getFilterOptionsSortOrder, so populateCourseFilters must
        // leave that map non-null.
        searchRequest.getFilterOptionsSortOrder().put("document", "A");
        String courseContentFetchFailed = MyApplication.getAppContext().getResources().getString(R
                .string.course_content_fetch_failed);
        SearchResultsCallback callback = new SearchResultsCallback("CourseFullViewActivity",
                courseContentFetchFailed, courseContentFetchFailed);
        Call<DocQASearchResults> contentCall = RestClient.get().getSearchService().doContentSearch
                (searchRequest);
        searchClient.executeCall(contentCall, callback);
    }

    public void fetchAnswerCard(String question, boolean fromVoice) {
        AnswerCardSearchRequest searchRequest = SearchUtils.getAnswerCardSearchRequest(question);
        // Enqueued directly rather than through searchClient, so answer-card requests do not share
        // the client used by content searches; fromVoice is handed to the callback.
        RestClient.get().getSearchService().getAnswerCard(searchRequest).enqueue(new AnswerCardCallback(fromVoice));
    }
}
