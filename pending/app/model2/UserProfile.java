/*
 * Holds a user's account, subscription and chat-consent data, with each field tied by annotation
 * to a JSON key. Besides plain accessors, a few methods derive answers from several fields:
 * whether a subscription is active, whether chat consent counts as denied, and whether the user is
 * non-premier. Several of these depend on hasUsername or on date strings. The Parcel constructor
 * and writeToParcel move every field through a Parcel and must read and write in exactly the same
 * order and encoding.
 */
package app.model2;

import json.ApiModel;
import json.JsonKey;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mitevel.mitevel.Utils.TimeUtils;

import com.google.firebase.messaging.u_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Represents a user profile.
 */
public class UserProfile implements Parcelable {

    @JsonKey("email")
    @ApiModel
    private String email;

    /**
     * This date string and autoRenewDate are turned into Date objects by TimeUtils.getDate in
     * isSubscriptionActive.
     */
    @JsonKey("expiration_date")
    @ApiModel
    private String expirationDate;

    @JsonKey("is_paused")
    @ApiModel
    private boolean paused;

    @JsonKey("can_pause")
    @ApiModel
    private boolean canPause;

    @JsonKey("last_paused_on")
    @ApiModel
    private String lastPausedOn;

    @JsonKey("next_pause_date")
    @ApiModel
    private String nextPauseDate;

    @JsonKey("resume_date")
    @ApiModel
    private String resumeDate;

    @JsonKey("auto_renew_date")
    @ApiModel
    private String autoRenewDate;

    @JsonKey("user_id")
    @ApiModel
    private String userId;

    @JsonKey("need_real_username")
    @ApiModel
    private boolean needRealUsername;

    @JsonKey("username")
    @ApiModel
    private String username;

    @JsonKey("profile_photo")
    @ApiModel
    private String profilePhoto;

    @JsonKey("school")
    @ApiModel
    private String school;

    @JsonKey("is_subscription_in_dunning")
    @ApiModel
    private boolean subscriptionInDunning;

    /**
     * Nullable, like unlocksRemaining; in a Parcel it is preceded by a flag byte, 0 for null and 1
     * when a long follows.
     */
    @JsonKey("school_id")
    @ApiModel
    private Long schoolId;

    @JsonKey("tutor_questions_remaining")
    @ApiModel
    private int tutorQuestionsRemaining;

    @JsonKey("unlocks_remaining")
    @ApiModel
    private Long unlocksRemaining;

    @JsonKey("has_valid_credit_card")
    @ApiModel
    private boolean hasValidCreditCard;

    @JsonKey("premier")
    @ApiModel
    private boolean premier;

    @JsonKey("student_type")
    @ApiModel
    private String studentType;

    @JsonKey("profile_errors")
    @ApiModel
    private List<String> profileErrors;

    @JsonKey("is_google_play_subscriber")
    @ApiModel
    private boolean googlePlaySubscriber;

    @JsonKey("is_ios_subscriber")
    @ApiModel
    private boolean iosSubscriber;

    /**
     * Returns false when the username is empty, and true when no consent value is stored.
     * Otherwise the expiration string is read as Unix seconds and compared to the current time in
     * seconds. With consent "deny", expiration "4000" and a clock of 5,000,000 ms, 4000 < 5000
     * gives true. A null, empty or unparsable expiration, or any other consent value, gives false.
     * Throws NullPointerException if username is null.
     */
    public boolean isChatConsentDenied() {
        if (!hasUsername()) {
            return false;
        }
        if (userChatConsent == null) {
            return true;
        }

        if (userChatConsentExpiration != null && !userChatConsentExpiration.isEmpty()) {
            try {
                final long expirationUnixTime = Long.parseLong(userChatConsentExpiration);
                // The millisecond clock is divided by 1000 so both sides of the comparison are in
                // seconds.
                final long nowUnixTime = System.currentTimeMillis() / 1000;
                return userChatConsent.equals("deny") && expirationUnixTime < nowUnixTime;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @ApiModel
    @JsonKey("errors")
    private List<String> errors;

    @JsonKey("user_chat_consent")
    @ApiModel
    private String userChatConsent;

    /**
     * Holds Unix seconds as text; isChatConsentDenied parses it.
     */
    @JsonKey("user_chat_consent_expiration")
    @ApiModel
    private String userChatConsentExpiration;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public boolean getPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean getCanPause() {
        return canPause;
    }

    public void setCanPause(boolean canPause) {
        this.canPause = canPause;
    }

    public String getUserChatConsent() {
        return userChatConsent;
    }

    public void setUserChatConsent(String consent) {
        userChatConsent = consent;
    }

    public String getUserChatConsentExpiration() {
        return userChatConsentExpiration;
    }

    public void setUserChatConsentExpiration(String expiration) {
        userChatConsentExpiration = expiration;
    }

    public String getLastPausedOn() {
        return lastPausedOn;
    }

    public void setLastPausedOn(String lastPausedOn) {
        this.lastPausedOn = lastPausedOn;
    }

    public String getNextPauseDate() {
        return nextPauseDate;
    }

    public void setNextPauseDate(String nextPauseDate) {
        this.nextPauseDate = nextPauseDate;
    }

    /**
     * When either date string is null or empty, the premier flag alone decides. Otherwise the
     * subscription counts as active while now is before at least one of the two dates. So an
     * expirationDate in the past with an autoRenewDate in the future still returns true.
     */
    public boolean isSubscriptionActive() {
        if (TextUtils.isEmpty(expirationDate) || TextUtils.isEmpty(autoRenewDate)) {
            return premier;
        }
        Date currentDate = new Date();
        Date expDate = TimeUtils.getDate(expirationDate);
        Date recurringSubExpDate = TimeUtils.getDate(autoRenewDate);
        return currentDate.before(expDate) || currentDate.before(recurringSubExpDate);
    }

    public String getResumeDate() {
        return resumeDate;
    }

    public void setResumeDate(String resumeDate) {
        this.resumeDate = resumeDate;
    }

    public String getAutoRenewDate() {
        return autoRenewDate;
    }

    public void setAutoRenewDate(String autoRenewDate) {
        this.autoRenewDate = autoRenewDate;
    }

    /** @return The user id of this user. */
    public String getUserId() {
        return userId;
    }

    /** Sets the user id. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Throws NullPointerException when username is null; an empty string counts as no username.
     */
    public boolean hasUsername() {
        return !username.isEmpty();
    }

    /**
     * Returns an empty string when the path contains the fixed gray image name. A path not
     * starting with "http" gets the base address prefixed, and the field itself is overwritten.
     * The prefix is therefore added once, and later calls and writeToParcel see the full address.
     * Throws NullPointerException when profilePhoto is null.
     */
    public String getProfilePhoto() {
        if(profilePhoto.contains("hero_gray.png")) return "";
        if(!profilePhoto.startsWith("http")) {
            profilePhoto = "https://www.studyportal.example"+profilePhoto;
        }
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public Long getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Long schoolId) {
        this.schoolId = schoolId;
    }

    public int getTutorQuestionsRemaining() {
        return this.tutorQuestionsRemaining;
    }

    public void setTutorQuestionsRemaining(int tutorQuestionsRemaining) {
        this.tutorQuestionsRemaining = tutorQuestionsRemaining;
    }

    public Long getUnlocksRemaining() {
        return unlocksRemaining;
    }

    public void setUnlocksRemaining(Long unlocksRemaining) {
        this.unlocksRemaining = unlocksRemaining;
    }

    public boolean hasValidCreditCard() {
        return hasValidCreditCard;
    }

    public boolean isPremier() {
        return premier;
    }

    public void setPremier(boolean premier) {
        this.premier = premier;
    }

    /**
     * True only for a user with a non-empty username who is not premier; throws if username is
     * null.
     */
    public boolean isNonPremier() { return hasUsername() && !premier; }

    public boolean isGooglePlaySubscriber() {
        return googlePlaySubscriber;
    }

    public void setGooglePlaySubscriber(boolean googlePlaySubscriber) {
        this.googlePlaySubscriber = googlePlaySubscriber;
    }

    public boolean isIosSubscriber() {
        return iosSubscriber;
    }

    public void setIosSubscriber(boolean iosSubscriber) {
        this.iosSubscriber = iosSubscriber;
    }

    public void setHasValidCreditCard(boolean hasValidCreditCard) {
        this.hasValidCreditCard = hasValidCreditCard;
    }

    public List getErrors() {
        return errors;
    }

    public boolean getSubscriptionInDunning() {
        return subscriptionInDunning;
    }

    public void setSubscriptionInDunning(boolean subscriptionInDunning) {
        this.subscriptionInDunning = subscriptionInDunning;
    }

    // Creator used to restore profiles from parcels
    public static final Parcelable.Creator<UserProfile> CREATOR = new u_2(6);

    /** Creates an empty profile. */
    public UserProfile() {}

    /** Restores a {@link UserProfile} from a {@link Parcel}. */
    public UserProfile(Parcel in) {

        // Fields are read in the exact order and encoding writeToParcel uses; changing one side
        // without the other shifts every later value.
        userId = in.readString();
        username = in.readString();
        email = in.readString();
        premier = in.readByte() != 0;
        school = in.readString();
        // A 0 flag byte marks a null schoolId; any other value means a long follows.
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
        needRealUsername = in.readByte() != 0;
        studentType = in.readString();
        hasValidCreditCard = in.readByte() != 0;
        // Only flag 1 means a list follows; its elements are loaded with the class loader of
        // String.
        if (in.readByte() == 1) {
            profileErrors = new ArrayList<>();
            in.readList(profileErrors, String.class.getClassLoader());
        } else {
            profileErrors = null;
        }
        expirationDate = in.readString();
        // writeToParcel stores these two flags as ints, not bytes, so readInt must be used here.
        paused = in.readInt() != 0;
        canPause = in.readInt() != 0;
        lastPausedOn = in.readString();
        nextPauseDate = in.readString();
        resumeDate = in.readString();
        autoRenewDate = in.readString();
        googlePlaySubscriber = in.readByte() != 0;
        iosSubscriber = in.readByte() != 0;
        // createStringArrayList matches writeStringList, which keeps a null list as null.
        errors = in.createStringArrayList();
        userChatConsent = in.readString();
        userChatConsentExpiration = in.readString();
        subscriptionInDunning = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        // Zero marks that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order and the flag-byte encoding for the nullable Long and list fields must stay
        // in step with the Parcel constructor.
        out.writeString(userId);
        out.writeString(username);
        out.writeString(email);
        out.writeByte((byte) (premier ? 1 : 0));
        out.writeString(school);
        if (schoolId == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeLong(schoolId);
        }
        out.writeString(profilePhoto);
        if (unlocksRemaining == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeLong(unlocksRemaining);
        }
        out.writeInt(tutorQuestionsRemaining);
        out.writeByte((byte) (needRealUsername ? 1 : 0));
        out.writeString(studentType);
        out.writeByte((byte) (hasValidCreditCard ? 1 : 0));
        // Flag byte 1 precedes the list, matching the reader's check for 1.
        if (profileErrors == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(profileErrors);
        }
        out.writeString(expirationDate);
        out.writeInt(paused ? 1 : 0);
        out.writeInt(canPause ? 1 : 0);
        out.writeString(lastPausedOn);
        out.writeString(nextPauseDate);
        out.writeString(resumeDate);
        out.writeString(autoRenewDate);
        out.writeByte((byte) (googlePlaySubscriber ? 1 : 0));
        out.writeByte((byte) (iosSubscriber ? 1 : 0));
        out.writeStringList(errors);
        out.writeString(userChatConsent);
        out.writeString(userChatConsentExpiration);
        out.writeByte((byte) (subscriptionInDunning ? 1 : 0));

    }

    /**
     * Leaves every field at its default value; the int argument is not read.
     */
    public UserProfile(int ignored) {}
}
