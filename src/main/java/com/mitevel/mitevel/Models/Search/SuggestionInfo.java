/*
 * Records one autocomplete suggestion the user picked. The id, text and source come from a
 * StudyResourceSuggestion, along with its position in the list and the query typed so far. As a
 * Parcelable it can be passed between Android components. writeToParcel and the Parcel constructor
 * must handle the five fields in the same order and with the same types, or values land in the
 * wrong fields.
 */
package com.mitevel.mitevel.Models.Search;

import android.os.Parcel;
import android.os.Parcelable;

import com.mitevel.mitevel.API.Models.Autocomplete.StudyResourceSuggestion;

public class SuggestionInfo implements Parcelable{

    //////////////
    ///  INSTANCE VARIABLES
    //////////////
    private long id;
    private String suggestion;
    private String suggestionSource;
    private int position;
    private String initialQuery;


    //////////////
    ///  CONSTRUCTORS
    //////////////

    public SuggestionInfo(StudyResourceSuggestion studyResourceSuggestion, int position, String initialQuery) {
        // studyResourceSuggestion must be non-null. Its id, text and source are read only once,
        // here.
        this.id = studyResourceSuggestion.getId();
        this.suggestion = studyResourceSuggestion.getText();
        this.suggestionSource = studyResourceSuggestion.getSuggestionSource();
        this.position = position;
        this.initialQuery = initialQuery;
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, string, string, int, string.
     * Reordering either side breaks unparcelling.
     */
    protected SuggestionInfo(Parcel in) {
        this.id = in.readLong();
        this.suggestion = in.readString();
        this.suggestionSource = in.readString();
        this.position = in.readInt();
        this.initialQuery = in.readString();
    }


    //////////////
    ///  GETTERS & SETTERS
    //////////////

    public long getId() {
        return id;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public String getSuggestionSource() { return suggestionSource; }

    public int getPosition() { return position; }

    public String getInitialQuery() { return initialQuery; }



    //////////////
    ///  PARCELABLE IMPLEMENTATION
    //////////////

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.suggestion);
        dest.writeString(this.suggestionSource);
        dest.writeInt(this.position);
        dest.writeString(this.initialQuery);
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays when it
     * unparcels several of them.
     */
    public static final Creator<SuggestionInfo> CREATOR = new Creator<SuggestionInfo>() {
        @Override
        public SuggestionInfo createFromParcel(Parcel in) {
            return new SuggestionInfo(in);
        }

        @Override
        public SuggestionInfo[] newArray(int size) {
            return new SuggestionInfo[size];
        }
    };
}
