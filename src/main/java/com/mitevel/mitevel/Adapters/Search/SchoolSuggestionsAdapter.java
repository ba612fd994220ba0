/*
 * Fills the suggestion list inherited from SuggestionsAdapter for school search, either with
 * server-supplied school suggestions or with a locally built empty state. The empty state is an
 * "All schools" entry (id 0, type 1), then a section label (id -1, type 0) followed by nearby
 * schools if there are any. Otherwise the label is followed by the trending schools passed in, or
 * failing those, by trending schools read from the local database. The isShowingDBSuggestions flag
 * records which of the two sources is on screen, and each method that rebuilds the list ends with
 * notifyDataSetChanged so the view redraws.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.content.Context;

import com.mitevel.mitevel.API.Models.Autocomplete.SchoolSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.NearbySchoolSuggestion;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.SchoolDO;
import com.mitevel.mitevel.API.Models.SearchAutocomplete.TrendingSchool;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;
import com.mitevel.mitevel.R;

import java.util.List;

public class SchoolSuggestionsAdapter extends SuggestionsAdapter {
    private List<NearbySchoolSuggestion> nearbySchools;
    private List<TrendingSchool> trendingSchools;

    public SchoolSuggestionsAdapter(Context context
            , List<AutocompleteSuggestion> suggestions
            , List<NearbySchoolSuggestion> nearbySchools
            , List<TrendingSchool> trendingSchools) {
        super(context, suggestions);
        this.nearbySchools = nearbySchools;
        this.trendingSchools = trendingSchools;
    }

    /**
     * The flag is set even when every fallback comes up empty, in which case only the "All
     * schools" entry is shown.
     */
    public void populateDBSuggestions() {
        isShowingDBSuggestions = true;
        populateEmptySchoolState();
    }

    public void populateSchoolSuggestions(List<SchoolSuggestion> newSuggestions) {
        // A null or empty result leaves both the visible entries and the flag unchanged, so a
        // blank response does not wipe the list.
        if (newSuggestions != null && !newSuggestions.isEmpty()) {
            isShowingDBSuggestions = false;
            suggestions.clear();
            suggestions.addAll(newSuggestions);
            notifyDataSetChanged();
        }
    }

    // "All schools" entry, followed by nearby, trending or cached trending schools
    public void populateEmptySchoolState() {
        // Clearing first keeps repeated calls from stacking duplicate entries.
        suggestions.clear();

        SchoolSuggestion allSchoolsSuggestion = new SchoolSuggestion();
        allSchoolsSuggestion.setSchoolId(0L);
        allSchoolsSuggestion.setSchoolName(context.getString(R.string.all_schools));
        allSchoolsSuggestion.setType(1);
        suggestions.add(allSchoolsSuggestion);

        // A single label object is reused for both sections and is only added when entries follow
        // it, so no header appears over an empty section.
        SchoolSuggestion listLabel = new SchoolSuggestion();

        if (nearbySchools != null && !nearbySchools.isEmpty()) {
            listLabel.setSchoolId(-1L);
            listLabel.setSchoolName(context.getString(R.string.nearby_schools));
            listLabel.setType(0);
            suggestions.add(listLabel);
            suggestions.addAll(nearbySchools);
        }
        else {
            listLabel.setSchoolId(-1L);
            listLabel.setSchoolName(context.getString(R.string.trending_schools));
            listLabel.setType(0);

            if (trendingSchools != null && !trendingSchools.isEmpty()) {
                suggestions.add(listLabel);
                suggestions.addAll(trendingSchools);
            }
            else {
                // This local list hides the field of the same name; it holds the last stored
                // trending schools, fetched synchronously.
                List<SchoolDO> trendingSchools = DatabaseManager.get().getSearchSuggestionsDBManager().fetchLastUpdatedTrendingSchools();

                if (trendingSchools != null && !trendingSchools.isEmpty()) {
                    suggestions.add(listLabel);

                    // Each stored row is copied into a TrendingSchool with its id, name, state and
                    // country, so it has the same type as trending entries from the network.
                    for (SchoolDO schoolDO : trendingSchools) {
                        TrendingSchool school = new TrendingSchool();
                        school.setId(schoolDO.getSchoolId());
                        school.setSchoolName(schoolDO.getSchoolName());
                        school.setState(schoolDO.getState());
                        school.setCountry(schoolDO.getCountry());

                        suggestions.add(school);
                    }
                }
            }
        }

        notifyDataSetChanged();
    }
}
