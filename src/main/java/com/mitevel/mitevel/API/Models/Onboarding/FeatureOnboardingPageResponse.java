/*
 * Top-level model holding an active flag and the ordered FeatureOnboardingPage list to show. As a
 * Parcelable it writes the whole tree, because writing pages writes each page and, through each
 * page, its buttons. The Parcel constructor reads the active byte first, then a presence byte,
 * then the list.
 */
package com.mitevel.mitevel.API.Models.Onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeatureOnboardingPageResponse implements Parcelable {

    @SerializedName("active")
    @Expose
    private boolean active;
    @SerializedName("pages")
    @Expose
    private List<FeatureOnboardingPage> pages;

    /**
     * Is false when the JSON has no active key, since false is the default for a boolean field.
     */
    public boolean isActive() {
        return active;
    }

    public List<FeatureOnboardingPage> getPages() {
        return pages;
    }


    protected FeatureOnboardingPageResponse(Parcel in) {
        active = in.readByte() != 0;
        // Reads the presence byte that follows active. With 0x00, pages stays null, so callers of
        // getPages must handle null as well as a list.
        if (in.readByte() == 0x01) {
            pages = new ArrayList<>();
            in.readList(pages, FeatureOnboardingPage.class.getClassLoader());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (active ? 1 : 0));
        if (pages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(pages);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeatureOnboardingPageResponse> CREATOR = new Creator<FeatureOnboardingPageResponse>() {
        @Override
        public FeatureOnboardingPageResponse createFromParcel(Parcel in) {
            return new FeatureOnboardingPageResponse(in);
        }

        @Override
        public FeatureOnboardingPageResponse[] newArray(int size) {
            return new FeatureOnboardingPageResponse[size];
        }
    };
}
