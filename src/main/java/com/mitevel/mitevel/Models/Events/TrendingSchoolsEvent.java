/*
 * Carries the list of trending schools together with the screen that requested it, so a receiver
 * can tell whether the list is meant for it.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.SearchAutocomplete.TrendingSchool;

import java.util.List;

public class TrendingSchoolsEvent {
    private List<TrendingSchool> trendingSchools;
    private String screen;

    public TrendingSchoolsEvent(String screen, List<TrendingSchool> trendingSchools) {
        this.screen = screen;
        this.trendingSchools = trendingSchools;
    }

    public String getScreen() {
        return screen;
    }

    public List<TrendingSchool> getTrendingSchools() {
        return trendingSchools;
    }
}
