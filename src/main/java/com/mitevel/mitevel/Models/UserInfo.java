/*
 * Holds a signed-in user's profile, subscription, chat-consent and phone-verification state,
 * filled by Gson from JSON that parseFromHTMLText cuts out of a textarea. Derived getters compute
 * answers instead of returning the stored field: getPremier goes by subscription dates,
 * getProfilePhoto turns a path into a full address, and isMissingSchool and
 * userEligibleToSeeChatConsentDialog combine several fields. The object moves between Android
 * components as a Parcelable. The constructor that takes a Parcel must read the fields in exactly
 * the order writeToParcel writes them, with the same widths.
 */
package com.mitevel.mitevel.Models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.mitevel.mitevel.Utils.TimeUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfo implements Parcelable{
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("username")
    private String username;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("premier")
    private boolean premier;
    @Expose
    @SerializedName("school")
    private String school;
    /**
     * Boxed so a missing school id stays null; in a parcel a presence byte comes before the long
     * value.
     */
    @Expose
    @SerializedName("school_id")
    private Long schoolId;
    @Expose
    @SerializedName("profile_photo")
    private String profilePhoto;
    /**
     * Boxed like schoolId and parcelled the same way, with a presence byte and then the long only
     * when it is non-null.
     */
    @Expose
    @SerializedName("unlocks_remaining")
    private Long unlocksRemaining;
    @Expose
    @SerializedName("tutor_questions_remaining")
    private int tutorQuestionsRemaining;
    @Expose
    @SerializedName("need_real_username")
    private boolean needUsername;
    @Expose
    @SerializedName("student_type")
    private String studentType;
    @Expose
    @SerializedName("has_valid_credit_card")
    private boolean hasValidCreditCard;
    /**
     * Holds profile field keys the server reports as needing attention; isMissingSchool looks for
     * SCHOOL_NAME here.
     */
    @Expose
    @SerializedName("profile_errors")
    private List<String> profileErrors;
    /**
     * When this and autoRenewDate are both non-empty, they decide getPremier and the stored
     * premier flag is ignored.
     */
    @Expose
    @SerializedName("expiration_date")
    private String expirationDate;
    @Expose
    @SerializedName("is_paused")
    private boolean isSubscriptionPaused;
    @Expose
    @SerializedName("can_pause")
    private boolean canPauseSubscription;
    @Expose
    @SerializedName("last_paused_on")
    private String lastPausedOn;
    @Expose
    @SerializedName("next_pause_date")
    private String nextPauseDate;
    @Expose
    @SerializedName("resume_date")
    private String resumeDate;
    @Expose
    @SerializedName("auto_renew_date")
    private String autoRenewDate;
    @Expose
    @SerializedName("is_google_play_subscriber")
    private boolean isGooglePlaySubscriber;
    @Expose
    @SerializedName("is_ios_subscriber")
    private boolean isIOSSubscriber;
    @Expose
    @SerializedName("errors")
    private List<String> errors;

    /**
     * A null value means no consent answer is on record, which makes a logged-in user eligible for
     * the consent dialog.
     */
    @Expose
    @SerializedName("user_chat_consent")
    private String chatConsent;
    /**
     * Parsed as whole seconds since the epoch by userEligibleToSeeChatConsentDialog; text that
     * does not parse counts as not expired.
     */
    @Expose
    @SerializedName("user_chat_consent_expiration")
    private String chatConsentExpiration;

    @Expose
    @SerializedName("is_subscription_in_dunning")
    private boolean isSubscriptionInDunning;
    @Expose
    @SerializedName("is_phone_verified")
    private boolean isPhoneVerified;
    @Expose
    @SerializedName("is_restricted")
    private boolean isRestricted;
    @Expose
    @SerializedName("verification_count")
    private int verificationCount;
    @Expose
    @SerializedName("question_count")
    private int questionCount;
    @Expose
    @SerializedName("is_subscription_prompt_enabled")
    private boolean isSubscriptionPromptEnabled;


    /**
     * A photo path containing DEFAULT_IMAGE_NAME means no custom photo; the other two strings are
     * compared against studentType and profileErrors.
     */
    private static final String DEFAULT_IMAGE_NAME = "hero_gray.png";
    private static final String NOT_A_STUDENT = "not a student";
    private static final String SCHOOL_NAME = "school_name";



    /**
     * Reads in the same order and with the same widths as writeToParcel. Nullable Longs and
     * profileErrors are each preceded by a presence byte, so adding a field needs a matching
     * change in both places.
     */
    protected UserInfo(Parcel in) {
        userId = in.readString();
        username = in.readString();
        email = in.readString();
        premier = in.readByte() != 0;
        school = in.readString();
        if (in.readByte() == 0) {
            schoolId = null;
        } else {
            schoolId = in.readLong();
        }
        profilePhoto = in.readString();
        if (in.readByte() == 0) {
            unlocksRemaining = null;
        } else {
            unlocksRemaining = in.readLong();
        }
        tutorQuestionsRemaining = in.readInt();
        needUsername = in.readByte() != 0;
        studentType = in.readString();
        hasValidCreditCard = in.readByte() !=0;
        // The 0x01 flag matches the byte 1 that writeToParcel writes when profileErrors is
        // non-null; any other value leaves the list null.
        if (in.readByte() == 0x01) {
            profileErrors = new ArrayList<String>();
            in.readList(profileErrors, String.class.getClassLoader());
        } else {
            profileErrors = null;
        }

        expirationDate = in.readString();
        // These two flags go through the parcel as ints, not bytes, because writeToParcel writes
        // them with writeInt; reading a byte here would shift every later field.
        isSubscriptionPaused = in.readInt() != 0;
        canPauseSubscription = in.readInt() != 0;

        lastPausedOn = in.readString();
        nextPauseDate = in.readString();
        resumeDate = in.readString();
        autoRenewDate = in.readString();
        isGooglePlaySubscriber = in.readByte() != 0;
        isIOSSubscriber = in.readByte() != 0;
        // createStringArrayList gives back null when writeStringList was given null, so no
        // separate presence byte is needed here.
        errors = in.createStringArrayList();
        chatConsent = in.readString();
        chatConsentExpiration = in.readString();
        isSubscriptionInDunning = in.readByte() != 0;
        isPhoneVerified = in.readByte() != 0;
        isRestricted = in.readByte() != 0;
        verificationCount = in.readInt();
        questionCount = in.readInt();
        isSubscriptionPromptEnabled = in.readByte() != 0;
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a parcel.
     */
    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Gson builds instances through this constructor, so fields missing from the JSON stay null,
     * false or 0.
     */
    public UserInfo() {}

    public String getUserId() {
        return userId;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Premium is worked out from the dates when both are present, and otherwise from the server's
     * premier flag.
     */
    public boolean getPremier() {

        if(!TextUtils.isEmpty(expirationDate) && !TextUtils.isEmpty(autoRenewDate)) {
            Date currentDate = new Date();
            Date dateOfUserExpire = TimeUtils.getDate(expirationDate);
            Date dateOfUserAutoRenew = TimeUtils.getDate(autoRenewDate);
            // The user is premium if now is before either date. For example, an expiration date
            // already past with an auto-renew date next month still gives true.
            return currentDate.before(dateOfUserExpire) || currentDate.before(dateOfUserAutoRenew);
        }
        else {
            return premier;
        }
    }

    public String getSchool() {
        return school;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    /**
     * Gives an empty string for the default placeholder image. Otherwise it returns a full
     * address, adding the site host in front of relative paths.
     */
    public String getProfilePhoto() {
        if (profilePhoto.contains(DEFAULT_IMAGE_NAME)) return "";
        else if (!profilePhoto.startsWith("http")) {
            // The field is overwritten, so later calls see an "http" prefix and do not add the
            // host again.
            profilePhoto = "https://www.studyhub.example" + profilePhoto;
        }
        return profilePhoto;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public Long getUnlocksRemaining() {
        return unlocksRemaining;
    }

    public int getTutorQuestionsRemaining() {
        return tutorQuestionsRemaining;
    }

    public boolean getNeedUsername() {
        return needUsername;
    }

    public boolean hasValidCreditCard() {
        return hasValidCreditCard;
    }

    public boolean isSubscriptionPaused() {
        return isSubscriptionPaused;
    }

    public boolean canPauseSubscription() {
        return canPauseSubscription;
    }

    public String getLastPausedOn() {
        return lastPausedOn;
    }

    public String getNextPauseDate() {
        return nextPauseDate;
    }

    public String getResumeDate() {
        return resumeDate;
    }

    public String getAutoRenewDate() {
        return autoRenewDate;
    }

    public boolean isGooglePlaySubscriber() {
        return isGooglePlaySubscriber;
    }

    public boolean isIOSSubscriber() {
        return isIOSSubscriber;
    }

    public boolean isSubscriptionInDunning() {
        return isSubscriptionInDunning;
    }

    //==============================================================================================
    //======================================  Setter methods  ======================================
    //==============================================================================================

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public void setPremier(boolean premier) {
        this.premier = premier;
    }

    /**
     * Stores the value as given; getProfilePhoto does the normalizing when the photo is read.
     */
    public void setProfilePhoto(String photoUri) {
        this.profilePhoto = photoUri;
    }

    public void setUnlocksRemaining(Long unlocksRemaining) {
        this.unlocksRemaining = unlocksRemaining;
    }

    public void setTutorQuestionsRemaining(int tutorQuestionsRemaining) {
        this.tutorQuestionsRemaining = tutorQuestionsRemaining;
    }

    public void setHasValidCreditCard(boolean hasValidCreditCard) {
        this.hasValidCreditCard = hasValidCreditCard;
    }

    /**
     * True only for a non-null student type other than NOT_A_STUDENT whose profile errors include
     * the SCHOOL_NAME key.
     */
    public boolean isMissingSchool() {
        return studentType != null
                && !studentType.equals(NOT_A_STUDENT)
                && profileErrors.contains(SCHOOL_NAME);
    }

    public void setExpirationDate(String expirationDate) { this.expirationDate = expirationDate; }

    public void setSubscriptionPaused(boolean subscriptionPaused) {
        isSubscriptionPaused = subscriptionPaused;
    }

    public void setCanPauseSubscription(boolean canPauseSubscription) {
        this.canPauseSubscription = canPauseSubscription;
    }

    public void setLastPausedOn(String lastPausedOn) {
        this.lastPausedOn = lastPausedOn;
    }

    public void setNextPauseDate(String nextPauseDate) {
        this.nextPauseDate = nextPauseDate;
    }

    public void setResumeDate(String resumeDate) {
        this.resumeDate = resumeDate;
    }

    public void setAutoRenewDate(String autoRenewDate) {
        this.autoRenewDate = autoRenewDate;
    }

    public void setGooglePlaySubscriber(boolean googlePlaySubscriber) {
        isGooglePlaySubscriber = googlePlaySubscriber;
    }

    public void setIOSSubscriber(boolean IOSSubscriber) {
        isIOSSubscriber = IOSSubscriber;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getChatConsent() {
        return chatConsent;
    }

    public void setChatConsent(String chatConsent) {
        this.chatConsent = chatConsent;
    }

    public String getChatConsentExpiration() {
        return chatConsentExpiration;
    }

    public void setChatConsentExpiration(String chatConsentExpiration) {
        this.chatConsentExpiration = chatConsentExpiration;
    }

    public void setSubscriptionInDunning(boolean subscriptionInDunning) {
        isSubscriptionInDunning = subscriptionInDunning;
    }

    public boolean isPhoneVerified() { return isPhoneVerified; }

    public void setPhoneVerified(boolean phoneVerified) { isPhoneVerified = phoneVerified; }

    public boolean isRestricted() { return isRestricted; }

    public void setRestricted(boolean restricted) { isRestricted = restricted; }

    public int getVerificationCount() { return verificationCount; }

    public void setVerificationCount(int verificationCount) { this.verificationCount = verificationCount; }

    public int getQuestionCount() { return questionCount; }

    public void setQuestionCount(int questionCount) { this.questionCount = questionCount; }

    public boolean isSubscriptionPromptEnabled() { return isSubscriptionPromptEnabled; }

    public void setSubscriptionPromptEnabled(boolean enabled) { isSubscriptionPromptEnabled = enabled; }

    //==============================================================================================
    //======================================  Helper methods  ======================================
    //==============================================================================================

    public boolean userEligibleToSeeChatConsentDialog() {
        // Starts false, so a logged-out user, an empty or unparseable expiration, or any consent
        // other than "deny" all give false.
        boolean toReturn = false;

        if (isLoggedIn()) {
            Log.d("CHAT_CONSENT", "Checked");
            // A logged-in user with no consent answer on record is always asked.
            if (chatConsent == null) {
                toReturn = true;
            } else if (chatConsentExpiration != null
                    && !chatConsentExpiration.isEmpty()) {
                // A parse failure is caught here and leaves the result false, so bad expiration
                // text never throws to the caller.
                try {
                    long timeInSecs = Long.parseLong(chatConsentExpiration);
                    // The expiry is in seconds, so the current time in milliseconds is divided by
                    // 1000. For example, consent "deny" with expiration "1000" is long past, so
                    // the user is asked again.
                    if (chatConsent.equals("deny")
                            && timeInSecs < (System.currentTimeMillis() / 1000)) {
                        toReturn = true;
                    }
                }
                catch (Exception ignored) {}
            }
        }

        return toReturn;
    }

    public static UserInfo parseFromHTMLText(String rawHTML) {
        try {
            // Takes the text after the first ">" in the whole string and before the last
            // "</textarea>". For example, <textarea id=u>{"username":"a"}</textarea> gives
            // {"username":"a"}. A missing closing tag makes lastIndexOf give -1, and substring
            // then throws the exception that is caught below.
            String userInfoJSON = rawHTML.substring(rawHTML.indexOf(">") + 1, rawHTML.lastIndexOf("</textarea>"));
            Gson gson = new Gson();
            return gson.fromJson(userInfoJSON, UserInfo.class);
        } catch (JsonSyntaxException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Logged in means the username is non-empty.
     */
    public boolean isLoggedIn() {
        return !username.isEmpty();
    }

    /**
     * Uses the raw premier flag, not the date-based getPremier, so the two can disagree when
     * subscription dates are present.
     */
    public boolean isBasic() {
        return isLoggedIn() && !premier;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /**
     * Fixes the wire order that the Parcel constructor reads back. Any field added, removed or
     * reordered here must be changed there in the same position.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(userId);
        parcel.writeString(username);
        parcel.writeString(email);
        parcel.writeByte((byte) (premier ? 1 : 0));
        parcel.writeString(school);
        // A 0 byte marks null and a 1 byte marks that a long follows, so the reader knows whether
        // to consume eight more bytes.
        if (schoolId == null) {
            parcel.writeByte((byte) (0));
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeLong(schoolId);
        }
        parcel.writeString(profilePhoto);

        if (unlocksRemaining == null) {
            parcel.writeByte((byte)(0));
        }
        else {
            parcel.writeByte((byte)(1));
            parcel.writeLong(unlocksRemaining);
        }

        parcel.writeInt(tutorQuestionsRemaining);
        parcel.writeByte((byte)(needUsername ? 1 : 0));

        parcel.writeString(studentType);
        parcel.writeByte((byte)(hasValidCreditCard ? 1 : 0));

        // profileErrors gets its own presence byte and writeList, unlike errors below, which
        // relies on writeStringList's built-in null handling.
        if (profileErrors == null) {
            parcel.writeByte((byte)(0));
        }
        else {
            parcel.writeByte((byte)(1));
            parcel.writeList(profileErrors);
        }

        parcel.writeString(expirationDate);

        // Written as ints to match the readInt calls in the constructor.
        parcel.writeInt(isSubscriptionPaused ? 1 : 0);
        parcel.writeInt(canPauseSubscription ? 1 : 0);
        parcel.writeString(lastPausedOn);
        parcel.writeString(nextPauseDate);
        parcel.writeString(resumeDate);
        parcel.writeString(autoRenewDate);
        parcel.writeByte((byte)(isGooglePlaySubscriber ? 1 : 0));
        parcel.writeByte((byte)(isIOSSubscriber ? 1 : 0));
        parcel.writeStringList(errors);
        parcel.writeString(chatConsent);
        parcel.writeString(chatConsentExpiration);
        parcel.writeByte((byte)(isSubscriptionInDunning ? 1 : 0));
        parcel.writeByte((byte)(isPhoneVerified ? 1 : 0));
        parcel.writeByte((byte)(isRestricted ? 1 : 0));
        parcel.writeInt(verificationCount);
        parcel.writeInt(questionCount);
        // The last field written must also be the last one the constructor reads.
        parcel.writeByte((byte)(isSubscriptionPromptEnabled ? 1 : 0));
    }
}
