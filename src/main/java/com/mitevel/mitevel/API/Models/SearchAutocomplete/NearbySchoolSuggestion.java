/*
 * Gson model of one nearby school offered as an autocomplete suggestion. It exposes the school's
 * id, its name and a single location label through the AutocompleteSuggestion methods. The label
 * is read from a nested object that holds country and subdivision.
 */
package com.mitevel.mitevel.API.Models.SearchAutocomplete;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearbySchoolSuggestion implements AutocompleteSuggestion {

    @SerializedName("school_id")
    @Expose
    private long schoolId;

    @SerializedName("school_name")
    @Expose
    private String schoolName;

    @SerializedName("location")
    @Expose
    private Location location;

    @Override
    public long getId() {
        return schoolId;
    }

    @Override
    public String getText() {
        return schoolName;
    }

    @Override
    public String getSchoolLocation() {
        // Prefers the subdivision, then the country, then an empty string. TextUtils.isEmpty
        // treats null and "" alike, so a subdivision of "" with country "France" gives "France".
        return !TextUtils.isEmpty(location.getSubdivision()) ? location.getSubdivision():
                !TextUtils.isEmpty(location.getCountry()) ? location.getCountry() : "";
    }

    @Override
    public int getType() {
        return 1;
    }

    /**
     * Nested object under the JSON "location" key, read only through its two getters.
     */
    public class Location {

        @SerializedName("country")
        @Expose
        private String country;

        @SerializedName("subdivision")
        @Expose
        private String subdivision;

        public String getSubdivision() {
            return subdivision;
        }

        public String getCountry() {
            return country;
        }

    }
}
