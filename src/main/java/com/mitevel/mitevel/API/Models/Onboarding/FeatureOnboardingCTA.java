/*
 * Parcelable model for one onboarding button, filled by Gson from the keys title, action and
 * style. Instances are carried inside FeatureOnboardingPage's button list. The Parcel constructor
 * and writeToParcel must agree on field order, and Parcel.readList relies on CREATOR to rebuild
 * each button.
 */
package com.mitevel.mitevel.API.Models.Onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains the title of the button and the action the button should trigger
 */
public class FeatureOnboardingCTA implements Parcelable {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("style")
    @Expose
    private String style;

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getStyle() {
        return style;
    }

    /**
     * Reads title, action, then style. A null written by writeString comes back as null.
     */
    protected FeatureOnboardingCTA(Parcel in) {
        title = in.readString();
        action = in.readString();
        style = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(action);
        dest.writeString(style);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeatureOnboardingCTA> CREATOR = new Creator<FeatureOnboardingCTA>() {
        @Override
        public FeatureOnboardingCTA createFromParcel(Parcel in) {
            return new FeatureOnboardingCTA(in);
        }

        @Override
        public FeatureOnboardingCTA[] newArray(int size) {
            return new FeatureOnboardingCTA[size];
        }
    };
}
