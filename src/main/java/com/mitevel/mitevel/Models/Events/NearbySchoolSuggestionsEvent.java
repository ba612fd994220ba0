/*
 * Carries a list of nearby school suggestions together with the screen it was produced for, so
 * receivers can check the screen before using the list.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.SearchAutocomplete.NearbySchoolSuggestion;

import java.util.List;

public class NearbySchoolSuggestionsEvent {
    private List<NearbySchoolSuggestion> nearbySchools;
    private String screen;

    public NearbySchoolSuggestionsEvent(String screen, List<NearbySchoolSuggestion> nearbySchools) {
        this.screen = screen;
        this.nearbySchools = nearbySchools;
    }

    public String getScreen() {
        return screen;
    }

    public List<NearbySchoolSuggestion> getNearbySchools() {
        return nearbySchools;
    }
}
