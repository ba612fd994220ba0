/*
 * Gson model for a nearby-school response. The JSON "results" array becomes a list of
 * NearbySchoolSuggestion, and the total-found count is mapped but has no getter.
 */
package com.mitevel.mitevel.API.Models.SearchAutocomplete;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NearbySchoolResults {

    @SerializedName("num_total_results_found")
    @Expose
    private long totalResults;

    @SerializedName("results")
    @Expose
    private List<NearbySchoolSuggestion> nearbySchoolList;

    public List<NearbySchoolSuggestion> getNearbySchoolList() {
        return nearbySchoolList;
    }
}
