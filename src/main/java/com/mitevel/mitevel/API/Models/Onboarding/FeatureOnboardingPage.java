/*
 * Describes one onboarding page: its image, title, subtitle, whether to show a skip control, and
 * its FeatureOnboardingCTA buttons. Gson fills it, and it moves between Android components as a
 * Parcelable. FeatureOnboardingPageResponse holds a list of these pages. The Parcel layout is
 * three strings, a showSkip byte, a presence byte and then the button list.
 */
package com.mitevel.mitevel.API.Models.Onboarding;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FeatureOnboardingPage implements Parcelable {

    @SerializedName("image")
    @Expose
    private String imageUrl;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("subtitle")
    @Expose
    private String subtitle;
    @SerializedName("showSkip")
    @Expose
    private boolean showSkip;
    @SerializedName("buttons")
    @Expose
    private List<FeatureOnboardingCTA> buttons;

    protected FeatureOnboardingPage(Parcel in) {
        imageUrl = in.readString();
        title = in.readString();
        subtitle = in.readString();
        // Any nonzero byte reads as true, which matches writeToParcel writing 1 for true and 0 for
        // false.
        showSkip = in.readByte() != 0;
        // When the presence byte is 0x00, buttons keeps its default null, mirroring a null list on
        // the writing side.
        if (in.readByte() == 0x01) {
            buttons = new ArrayList<>();
            in.readList(buttons, FeatureOnboardingCTA.class.getClassLoader());
        }
    }

    public String getImageUrl() {
        // Absolute https addresses pass through unchanged. Anything else is treated as a path on a
        // fixed host, so "/img/a.png" becomes that host followed by "/img/a.png".
        if (imageUrl.startsWith("https://")) {
            return imageUrl;
        } else {
            return "https://www.studyhub.example" + imageUrl;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public List<FeatureOnboardingCTA> getButtons() {
        return buttons;
    }

    public boolean showSkip() {
        return showSkip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeByte((byte) (showSkip ? 1 : 0));
        if (buttons == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(buttons);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FeatureOnboardingPage> CREATOR = new Creator<FeatureOnboardingPage>() {
        @Override
        public FeatureOnboardingPage createFromParcel(Parcel in) {
            return new FeatureOnboardingPage(in);
        }

        @Override
        public FeatureOnboardingPage[] newArray(int size) {
            return new FeatureOnboardingPage[size];
        }
    };
}
