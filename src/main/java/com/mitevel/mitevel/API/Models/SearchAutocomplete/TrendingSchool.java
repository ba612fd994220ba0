/*
 * Trending-school autocomplete suggestion, read by Gson from the flat id, label, country and state
 * keys. Its setters also let code fill in an instance. It returns its id, text and location label
 * in the same form as the nearby-school model.
 */
package com.mitevel.mitevel.API.Models.SearchAutocomplete;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrendingSchool implements AutocompleteSuggestion {

    @SerializedName("id")
    @Expose
    private long id;

    /**
     * The JSON key is "label", and getText returns this value.
     */
    @SerializedName("label")
    @Expose
    private String schoolName;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("state")
    @Expose
    private String state;

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getText() {
        return schoolName;
    }

    @Override
    public String getSchoolLocation() {
        // Picks state first, then country, then ""; for example, a null state with country "Peru"
        // gives "Peru", and two empty values give an empty string.
        return !TextUtils.isEmpty(state) ? state : !TextUtils.isEmpty(country) ? country : "";
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    @Override
    public int getType() {
        return 1;
    }
}
