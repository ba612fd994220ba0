/*
 * Wraps the app's default SharedPreferences in one lazily created instance, so every screen reads
 * and writes the same key-value store through named getters and setters. Each setter opens its own
 * editor and calls apply(). That call updates the in-memory map at once and writes to disk in the
 * background, so a read right after a write sees the new value. A few methods combine several
 * keys: the user profile is saved and rebuilt field by field, counters set a flag once they reach
 * a threshold, bonus time is derived from a stored duration and a stored start stamp, and logout
 * wipes the store while carrying a few values across. The default passed to each get call decides
 * what a fresh install or a cleared store reports.
 */
package com.mitevel.mitevel.Persistence;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.UserInfo;
import com.mitevel.mitevel.Utils.TimeUtils;

import java.util.Date;
import java.util.List;

/**
 * Holds a single SharedPreferences handle, and all state lives in that store. get() keeps one
 * instance for the process.
 */
public class PreferencesManager {

    /**
     * Double-checked lazy creation: the unlocked null check on the volatile field skips locking
     * once the instance exists. getSync repeats the check under the class lock, so two threads
     * racing on the first call still build only one instance.
     */
    public static PreferencesManager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    /**
     * Runs under the class monitor; the second null check catches a thread that waited here while
     * another thread created the instance.
     */
    private static synchronized PreferencesManager getSync() {
        if (instance == null) {
            instance = new PreferencesManager();
        }
        return instance;
    }

    /**
     * Volatile, so a thread that reads it without the lock in get() sees a fully constructed
     * object.
     */
    private static volatile PreferencesManager instance;

    /**
     * The first get() needs MyApplication.getAppContext() to return a usable context; the store is
     * bound once and kept from then on.
     */
    private PreferencesManager() {
        prefs = PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext());
    }

    private SharedPreferences prefs;

    public String getAuthToken() {
        // An empty string, not null, means no token is stored, including after logout clears the
        // store.
        return prefs.getString(AUTH_TOKEN_KEY, "");
    }

    public void setAuthToken(String authToken) {
        prefs.edit().putString(AUTH_TOKEN_KEY, authToken).apply();
    }

    public String getBraintreeToken() {
        return prefs.getString(BRAINTREE_TOKEN_KEY, "");
    }

    public void setBraintreeToken(String braintreeToken) {
        prefs.edit().putString(BRAINTREE_TOKEN_KEY, braintreeToken).apply();
    }

    /**
     * Any key not yet written reports true, so a first-run flag only turns off once
     * setFirstTimeSetting stores false for that key.
     */
    public boolean getFirstTimeSetting(String key) {
        return prefs.getBoolean(key, true);
    }

    public void setFirstTimeSetting(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    /**
     * False until setHasTrackedReferrer runs, either directly or through the fifth
     * incrementReferrerAttempts call.
     */
    public boolean getHasTrackedReferrer() {
        return prefs.getBoolean(REFERRER_KEY, false);
    }

    public void setHasTrackedReferrer() {
        prefs.edit().putBoolean(REFERRER_KEY, true).apply();
    }

    /**
     * Reads the attempt count, adds one and writes it back, then marks the referrer as tracked
     * once five attempts are reached. Calls one to four only store the number; the fifth call also
     * sets REFERRER_KEY to true, and later calls keep counting with the flag already set.
     */
    public void incrementReferrerAttempts() {
        int attempts = prefs.getInt(REFERRER_ATTEMPTS_KEY, 0) + 1;
        prefs.edit().putInt(REFERRER_ATTEMPTS_KEY, attempts).apply();

        if (attempts >= 5) {
            setHasTrackedReferrer();
        }
    }

    public long getTimeOfLastLibraryUpdate() {
        // The default of 1 ms after the epoch reports a time earlier than any real update when the
        // library has never been synced.
        return prefs.getLong(COURSES_SYNCED_TIME, 1L);
    }

    public void setTimeOfLastLibraryUpdate(long timeInMillis) {
        prefs.edit().putLong(COURSES_SYNCED_TIME, timeInMillis).apply();
    }

//    Returns a UserInfo built from all user information that has been saved.
    public UserInfo getUserInformation() {
        // Each field falls back to its own default when missing: the user id to "0", most strings
        // to "", counts to 0 and flags to false. The two chat consent fields fall back to null, so
        // callers can tell "never stored" apart from an empty value.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserId(prefs.getString(USER_ID_KEY, "0"));
        userInfo.setUsername(prefs.getString(USERNAME_KEY, ""));
        userInfo.setEmail(prefs.getString(EMAIL_KEY, ""));
        userInfo.setSchool(prefs.getString(SCHOOL_KEY, ""));
        userInfo.setSchoolId(prefs.getLong(SCHOOL_ID_KEY, 0));
        userInfo.setUnlocksRemaining(prefs.getLong(NUMBER_OF_UNLOCKS_KEY, 0));
        userInfo.setPremier(prefs.getBoolean(IS_PREMIER_KEY, false));
        userInfo.setProfilePhoto(prefs.getString(PROFILE_PHOTO_KEY, ""));
        userInfo.setTutorQuestionsRemaining(prefs.getInt(TUTOR_QUESTIONS_REMAINING_KEY, 0));
        userInfo.setHasValidCreditCard(prefs.getBoolean(HAS_VALID_CREDIT_CARD_KEY, false));
        userInfo.setExpirationDate(prefs.getString(EXPIRATION_DATE, ""));
        userInfo.setSubscriptionPaused(prefs.getBoolean(IS_SUBSCRIPTION_PAUSED, false));
        userInfo.setCanPauseSubscription(prefs.getBoolean(CAN_PAUSE_SUBSCRIPTION, false));
        userInfo.setLastPausedOn(prefs.getString(LAST_PAUSED_ON, ""));
        userInfo.setNextPauseDate(prefs.getString(NEXT_PAUSE_DATE, ""));
        userInfo.setResumeDate(prefs.getString(RESUME_DATE, ""));
        userInfo.setAutoRenewDate(prefs.getString(AUTO_RENEW_DATE, ""));
        userInfo.setGooglePlaySubscriber(prefs.getBoolean(IS_GOOGLE_PLAY_SUBSCRIBER, false));
        userInfo.setIOSSubscriber(prefs.getBoolean(IS_IOS_SUBSCRIBER, false));
        userInfo.setChatConsent(prefs.getString(CHAT_CONSENT, null));
        userInfo.setChatConsentExpiration(prefs.getString(CHAT_CONSENT_EXPIRATION, null));
        userInfo.setSubscriptionInDunning(prefs.getBoolean(IS_SUB_IN_DUNNING, false));
        return userInfo;
    }

    /**
     * Writes every profile field with its own editor and apply(). The set is not written as one
     * unit, so a reader between two lines can see a mix of old and new fields.
     */
    public void setUserInformation(UserInfo userInfo) {
        prefs.edit().putString(USER_ID_KEY, userInfo.getUserId()).apply();
        prefs.edit().putString(USERNAME_KEY, userInfo.getUsername()).apply();
        prefs.edit().putString(EMAIL_KEY, userInfo.getEmail()).apply();
        prefs.edit().putString(SCHOOL_KEY, userInfo.getSchool()).apply();
        // The school id is written only when present. A null id leaves the previously stored id in
        // place, so getUserInformation keeps returning that older id, or 0 if none was stored.
        if (userInfo.getSchoolId() != null) {
            prefs.edit().putLong(SCHOOL_ID_KEY, userInfo.getSchoolId()).apply();
        }
        prefs.edit().putLong(NUMBER_OF_UNLOCKS_KEY, userInfo.getUnlocksRemaining()).apply();
        prefs.edit().putBoolean(IS_PREMIER_KEY, userInfo.getPremier()).apply();
        prefs.edit().putString(PROFILE_PHOTO_KEY, userInfo.getProfilePhoto()).apply();
        prefs.edit().putInt(TUTOR_QUESTIONS_REMAINING_KEY, userInfo.getTutorQuestionsRemaining()).apply();
        prefs.edit().putBoolean(HAS_VALID_CREDIT_CARD_KEY, userInfo.hasValidCreditCard()).apply();
        prefs.edit().putString(EXPIRATION_DATE, userInfo.getExpirationDate()).apply();
        prefs.edit().putBoolean(IS_SUBSCRIPTION_PAUSED, userInfo.isSubscriptionPaused()).apply();
        prefs.edit().putBoolean(CAN_PAUSE_SUBSCRIPTION, userInfo.canPauseSubscription()).apply();
        prefs.edit().putString(LAST_PAUSED_ON, userInfo.getLastPausedOn()).apply();
        prefs.edit().putString(NEXT_PAUSE_DATE, userInfo.getNextPauseDate()).apply();
        prefs.edit().putString(RESUME_DATE, userInfo.getResumeDate()).apply();
        prefs.edit().putString(AUTO_RENEW_DATE, userInfo.getAutoRenewDate()).apply();
        prefs.edit().putBoolean(IS_GOOGLE_PLAY_SUBSCRIBER, userInfo.isGooglePlaySubscriber()).apply();
        prefs.edit().putBoolean(IS_IOS_SUBSCRIBER, userInfo.isIOSSubscriber()).apply();
        prefs.edit().putString(CHAT_CONSENT, userInfo.getChatConsent()).apply();
        prefs.edit().putString(CHAT_CONSENT_EXPIRATION, userInfo.getChatConsentExpiration()).apply();
        prefs.edit().putBoolean(IS_SUB_IN_DUNNING, userInfo.isSubscriptionInDunning()).apply();

        // Called last, once every field above has been applied to the in-memory store.
        SessionInfo.get().updateRollbar();
    }

    /**
     * Sets only the card flag; the next setUserInformation overwrites it with whatever the given
     * UserInfo reports.
     */
    public void confirmCreditCard() {
        prefs.edit().putBoolean(HAS_VALID_CREDIT_CARD_KEY, true).apply();
    }

    public long getTimeOfLastRatingsFetch() {
        // Reads the literal key, which has the same value as TIME_OF_LAST_RATINGS_FETCH used by
        // the setter, so the getter and setter use the same entry. It shares the 1 ms default of
        // the other sync times.
        return prefs.getLong("timeOfLastRatingsFetch", 1L);
    }

    public void setTimeOfLastRatingsFetch(long timeInMillis) {
        prefs.edit().putLong(TIME_OF_LAST_RATINGS_FETCH, timeInMillis).apply();
    }

    public void setTimeOfLastDocumentUnlocksSync(long timeInMillis) {
        prefs.edit().putLong(TIME_OF_LAST_DOCUMENT_UNLOCKS_SYNC, timeInMillis).apply();
    }

    public long getTimeOfLastDocumentUnlocksSync() {
        // Same 1 ms default as the other sync times, so an unsynced state sorts before any real
        // timestamp.
        return prefs.getLong(TIME_OF_LAST_DOCUMENT_UNLOCKS_SYNC, 1L);
    }

    public void setTimeOfLastQuestionUnlocksSync(long timeInMillis) {
        prefs.edit().putLong(TIME_OF_LAST_QUESTION_UNLOCKS_SYNC, timeInMillis).apply();
    }

    public long getTimeOfLastQuestionUnlocksSync() {
        return prefs.getLong(TIME_OF_LAST_QUESTION_UNLOCKS_SYNC, 1L);
    }

    // helper methods
    public String getTimeOfLastSync(String sharedPreferenceKey) {
        // Generic read for any sync key. An unwritten key formats the 1 ms default, and the output
        // text is whatever TimeUtils.getFormattedDate produces for a millisecond value.
        return TimeUtils.getFormattedDate(prefs.getLong(sharedPreferenceKey, 1L));
    }

    public void setTimeOfLastSync(long timeInMillis, String sharedPreferenceKey) {
        // Pairs with getTimeOfLastSync. The caller chooses the key, such as
        // SAVED_QUESTIONS_SYNCED_TIME or UPLOADED_DOCUMENTS_SYNCED_TIME.
        prefs.edit().putLong(sharedPreferenceKey, timeInMillis).apply();
    }

    // Decrements the number of unlocks available.
    public void useUnlock() {
        // No lower bound: a stored 3 becomes 2, and a stored or missing 0 becomes -1.
        long unlocks = prefs.getLong(NUMBER_OF_UNLOCKS_KEY, 0);
        prefs.edit().putLong(NUMBER_OF_UNLOCKS_KEY, --unlocks).apply();
    }

    // The following methods are used to keep track of whether or not
    // the app may request access to the camera.

    public boolean canRequestCamera() {
        // True until preventCameraRequests stores false. allowCameraRequests stores true again,
        // and logout removes the key so it returns to this default.
        return prefs.getBoolean(CAN_REQUEST_CAMERA_KEY, true);
    }

    public void preventCameraRequests() {
        prefs.edit().putBoolean(CAN_REQUEST_CAMERA_KEY, false).apply();
    }

    public void allowCameraRequests() {
        prefs.edit().putBoolean(CAN_REQUEST_CAMERA_KEY, true).apply();
    }

    // The following methods are used to keep track of whether or not
    // the app may request access to the device's gallery.

    public boolean canRequestGalleryAccess() {
        // Same pattern as the camera flag: true by default, false only after preventGalleryAccess.
        return prefs.getBoolean(CAN_REQUEST_GALLERY_ACCESS_KEY, true);
    }

    public void preventGalleryAccess() {
        prefs.edit().putBoolean(CAN_REQUEST_GALLERY_ACCESS_KEY, false).apply();
    }

    public void allowGalleryAccess() {
        prefs.edit().putBoolean(CAN_REQUEST_GALLERY_ACCESS_KEY, true).apply();
    }

    // Returns whether the tutorial was seen before and marks it as seen.
    public boolean hasSeenQATutorial() {
        // The read comes before the write, so the first call ever returns false and every later
        // call returns true. Calling it only to check also marks the tutorial as seen.
        boolean didSeeTutorialBefore = prefs.getBoolean(HAS_SEEN_QA_TUTORIAL, false);
        prefs.edit().putBoolean(HAS_SEEN_QA_TUTORIAL, true).apply();
        return didSeeTutorialBefore;
    }

    /**
     * Reports opted in until a choice is stored.
     */
    public boolean getNotificationsOptIn() {return prefs.getBoolean(NOTIFICATIONS_OPT_IN, true);}

    public void setNotificationsOptIn(boolean isOptedIn) {prefs.edit().putBoolean(NOTIFICATIONS_OPT_IN, isOptedIn).apply();}

    public long getTimeOfLastQAUpdate() {
         // The default is computed on each call as ten seconds before now. With no saved value,
         // the result is a recent time that moves with the clock.
         return prefs.getLong(TIME_OF_LAST_QA_UPDATE, System.currentTimeMillis() - 10000);
    }

    public void setTimeOfLastQAUpdate(long timeInMillis) {prefs.edit().putLong(TIME_OF_LAST_QA_UPDATE, timeInMillis).apply();}

    public long getLastLoginTime() { return prefs.getLong(LAST_LOGIN_TIME, 0); }

    /**
     * Stamps the current wall-clock time; callers cannot pass their own value.
     */
    public void setLastLoginTime() {prefs.edit().putLong(LAST_LOGIN_TIME, System.currentTimeMillis()).apply();}

    public int getDocumentsSubmitted() {
        return prefs.getInt(DOCUMENTS_SUBMITTED, 0);
    }

    public void setDocumentsSubmitted(int numberOfDocumentsSubmitted) {
        prefs.edit().putInt(DOCUMENTS_SUBMITTED, numberOfDocumentsSubmitted).apply();
    }

    public int getDocumentsNeededForUnlocks() {
        return prefs.getInt(DOCUMENTS_NEEDED_FOR_UNLOCKS, 0);
    }

    public void setDocumentsNeededForUnlocks(int numberOfDocumentsNeededForUnlocks) {
        prefs.edit().putInt(DOCUMENTS_NEEDED_FOR_UNLOCKS, numberOfDocumentsNeededForUnlocks).apply();
    }

    public int getNumTutorsOnline() {
        return prefs.getInt(NUM_TUTORS_ONLINE, 0);
    }

    public void setNumTutorsOnline(int numTutorsOnline) {
        prefs.edit().putInt(NUM_TUTORS_ONLINE, numTutorsOnline).apply();
    }

    public int getUnlocksReward() {
        return prefs.getInt(UNLOCKS_REWARD, 0);
    }

    public void setUnlocksReward(int unlocksReward) {
        prefs.edit().putInt(UNLOCKS_REWARD, unlocksReward).apply();
    }

    public String getMyDocumentsCount() {
        // Counts are stored as text, with "0" as the default string; setMyDocumentsCount stores
        // whatever string it is given.
        return prefs.getString(MY_DOCUMENTS_COUNT, "0");
    }

    public void setMyDocumentsCount(String statusCount) {
        prefs.edit().putString(MY_DOCUMENTS_COUNT, statusCount).apply();
    }

    public String getMyQuestionsCount() {
        return prefs.getString(MY_QUESTIONS_COUNT, "0");
    }

    public void setMyQuestionsCount(String statusCount) {
        prefs.edit().putString(MY_QUESTIONS_COUNT, statusCount).apply();
    }

    public boolean hasGoneToPlayStore() {
        return prefs.getBoolean(HAS_CLICKED_PLAY_STORE_LINK, false);
    }

    /**
     * 0 when no version code has been stored.
     */
    public long getLastUpdatedVersionCode() {
        return prefs.getLong(LAST_VERSION_CODE, 0);
    }

    public void setHasGoneToPlayStore() {
        prefs.edit().putBoolean(HAS_CLICKED_PLAY_STORE_LINK, true).apply();
    }

    public long getTimeRatingsDialogLastShown() {
        // 0 means no showing of the ratings dialog is recorded.
        return prefs.getLong(TIME_OF_LAST_RATINGS_SHOWN, 0L);
    }

    public void setTimeRatingsDialogLastShown(long timeInMilliseconds) {
        prefs.edit().putLong(TIME_OF_LAST_RATINGS_SHOWN, timeInMilliseconds).apply();
    }

    public boolean hasOptedForPlayServiceUpdate() {
        return prefs.getBoolean(HAS_OPTED_FOR_UPDATE, false);
    }

    public void setHasOptedForPlayServiceUpdate(boolean hasOpted) {
        prefs.edit().putBoolean(HAS_OPTED_FOR_UPDATE, hasOpted).apply();
    }

    public void setLastUpdatedVersionCode(long newVersionCode) {
        prefs.edit().putLong(LAST_VERSION_CODE, newVersionCode).apply();
    }

    public Long getExpiringBannerViewsCounter() {
        // Boxed from the primitive getLong result, so it is never null; a missing counter reads as
        // 0.
        return prefs.getLong(BANNER_VIEWS_COUNTER, 0);
    }

    public void incrementBannerViewsCounter() {
        // Builds on the getter, so with no stored counter the first call stores 1.
        Long newCount = getExpiringBannerViewsCounter() + 1;
        prefs.edit().putLong(BANNER_VIEWS_COUNTER, newCount).apply();
    }

    public void setBannerViewsCounter(long counter) {
        prefs.edit().putLong(BANNER_VIEWS_COUNTER, counter).apply();
    }

    public Long getExpiringBannerLastDismissed() {
        return prefs.getLong(EXPIRING_BANNER_LAST_SEEN, 0);
    }

    public void setExpiringBannerLastDismissed(long timeInMillis) {
        prefs.edit().putLong(EXPIRING_BANNER_LAST_SEEN, timeInMillis).apply();
    }

    public Long getGenericBannerLastDismissed() {
        return prefs.getLong(GENERIC_BANNER_LAST_SEEN, 0);
    }

    public void setGenericBannerLastDismissed(long timeInMillis) {
        prefs.edit().putLong(GENERIC_BANNER_LAST_SEEN, timeInMillis).apply();
    }

    public boolean getUpdateBannerSeen() {
        // Reads the key that setUpdateBannerDismissed sets, so "seen" here means the banner was
        // dismissed.
        return prefs.getBoolean(UPDATE_BANNER_SEEN, false);
    }

    public void setUpdateBannerDismissed() {
        prefs.edit().putBoolean(UPDATE_BANNER_SEEN, true).apply();
    }

    public Long getExpiringQuestions() {
        return prefs.getLong(EXPIRING_QUESTIONS, 0);
    }

    public void setExpiringQuestions(long expiringQuestions) {
        prefs.edit().putLong(EXPIRING_QUESTIONS, expiringQuestions).apply();
    }

    public Long getBonusTimeRemaining() {
        // Subtracts the time elapsed since the last bonus stamp from the stored duration. With
        // 60000 stored and the stamp 15000 ms ago, the result is 45000, and it goes negative once
        // the duration has passed. With no stamp stored, the stamp reads as 0, so the whole epoch
        // time is subtracted.
        return (prefs.getLong(BONUS_TQS_TIME_REMAINING, 0) - (System.currentTimeMillis() - get().getBonusTimeSet()));
    }

    public void setBonusTimeRemaining(long timeRemaining) {
        // Stores only the duration. The start stamp comes from setBonusTimeSet, which
        // setBonusQuestions calls, so the countdown runs from the last bonus-question update.
        prefs.edit().putLong(BONUS_TQS_TIME_REMAINING, timeRemaining).apply();
    }

    public void setBonusTimeSet() {
        // Starting point for the elapsed-time subtraction in getBonusTimeRemaining.
        prefs.edit().putLong(BONUS_TQS_TIME_SET, System.currentTimeMillis()).apply();
    }

    public Long getBonusTimeSet() {
        return prefs.getLong(BONUS_TQS_TIME_SET, 0);
    }

    public Long getBonusQuestions() {
        return prefs.getLong(BONUS_QUESTIONS, 0);
    }

    public void setBonusQuestions(long bonusQuestions) {
        prefs.edit().putLong(BONUS_QUESTIONS, bonusQuestions).apply();

        // Restamps the start time on every call, which also restarts the countdown that
        // getBonusTimeRemaining derives.
        setBonusTimeSet();
    }

    public boolean hasSeenAAQOnboarding() {
        return prefs.getBoolean(HAS_SEEN_AAQ_ONBOARDING, false);
    }

    public void setHasSeenAAQOnboarding(boolean hasSeen) {
        prefs.edit().putBoolean(HAS_SEEN_AAQ_ONBOARDING, hasSeen).apply();
    }

    public boolean hasSeenCameraTooltip() {
        return prefs.getBoolean(HAS_SEEN_CAMERA_TOOLTIP, false);
    }

    public void setHasSeenCameraTooltip() {
        prefs.edit().putBoolean(HAS_SEEN_CAMERA_TOOLTIP, true).apply();
    }

    /**
     * The older home screen's answer card tooltip shows until its close icon turns it off; each
     * showing is counted.
     */
    public boolean shouldShowAnswerCardTooltip() {
        // Defaults to true, so the tooltip counts as showable until something stores false.
        return prefs.getBoolean(SHOULD_SHOW_ANSWER_CARD_TOOLTIP, true);
    }

    public void setShouldShowAnswerCardTooltip(boolean shouldShow) {
        prefs.edit().putBoolean(SHOULD_SHOW_ANSWER_CARD_TOOLTIP, shouldShow).apply();
    }

    public void incrementAnswerCardToolTipSeenCount() {
        // A missing count starts from 0. No method in this class reads the count back; the key is
        // public.
        prefs.edit().putInt(ANSWER_CARD_TOOLTIP_SEEN_COUNT, prefs.getInt(ANSWER_CARD_TOOLTIP_SEEN_COUNT, 0) + 1).apply();
    }

    public boolean hasSeenSubjectsTooltip() {
        return prefs.getBoolean(HAS_SEEN_SUBJECTS_TOOLTIP, false);
    }

    public void setHasSeenSubjectsTooltip() {
        prefs.edit().putBoolean(HAS_SEEN_SUBJECTS_TOOLTIP, true).apply();
    }

    public boolean hasSeenMathOnboarding() {
        return prefs.getBoolean(HAS_SEEN_MATH_ONBOARDING, false);
    }

    public void setHasSeenMathOnboarding() {
        prefs.edit().putBoolean(HAS_SEEN_MATH_ONBOARDING, true).apply();
    }

    public void setPHPSessionId(String phpSessionId) {
        prefs.edit().putString(SESSION_ID, phpSessionId).apply();
    }

    public String getPHPSessionId() {
        // An empty string when no session id is stored, including after logout.
        return prefs.getString(SESSION_ID, "");
    }

    public void setHasRegisteredABTest(String key) {
        // Builds a per-test key by appending the caller's key to the prefix, so key "x" is stored
        // under "hasRegisteredABTestx". No getter in this class reads these flags.
        prefs.edit().putBoolean(AB_TEST_REGISTERED + key, true).apply();
    }

    public int getTimesBadgeSeen() { return prefs.getInt(BADGE_COUNTER_KEY, 0); }

    public void incrementBadgeSeen() {

        // The new-badge flag is set on the third view: the calls that store 1 and 2 only save the
        // count, and the call that stores 3 also calls setHasSeenNewBadge. Later calls set the
        // flag again, with no change.
        int newBadgeCount = prefs.getInt(BADGE_COUNTER_KEY, 0) + 1;
        prefs.edit().putInt(BADGE_COUNTER_KEY, newBadgeCount).apply();

        if (newBadgeCount >= 3) {
            setHasSeenNewBadge();
        }
    }

    public void setHasSeenNewBadge() {
        prefs.edit().putBoolean(NEW_BADGE_SEEN, true).apply();
    }

    public boolean getHasSeenNewBadge() {
        return prefs.getBoolean(NEW_BADGE_SEEN, false);
    }

    public void setShouldShowIntroStiCell(boolean shouldShow) {
        prefs.edit().putBoolean(SHOULD_SHOW_INTRO_STI_CELL, shouldShow).apply();
    }

    public boolean shouldShowSTICell() {
        // Reads the key that setShouldShowIntroStiCell writes; true until something stores false.
        return prefs.getBoolean(SHOULD_SHOW_INTRO_STI_CELL, true);
    }

    public void setHasSeenCameraFirstBefore(boolean hasSeenBefore) {
        prefs.edit().putBoolean(HAS_SEEN_CAMERA_FIRST_BEFORE, hasSeenBefore).apply();
    }

    public boolean hasSeenCameraFirstBefore() {
        return prefs.getBoolean(HAS_SEEN_CAMERA_FIRST_BEFORE, false);
    }

    public void logout() {
        // Read before the clear, because clear() drops this count along with every other key.
        int numAppOpens = prefs.getInt(NUM_APP_OPENS_KEY, 0);
        // Also empties the HTTP client's cookie jar, so cookies from the old session are not sent
        // with later requests.
        RestClient.get().getCookieJar().clear();
        // Wipes every key, including tokens, the profile, flags and timestamps. Each getter then
        // falls back to its default until something writes again.
        prefs.edit().clear().apply();
        // Written after the clear, so the logged-out user is no longer reported as first-time by
        // the default of true, and the AAQ onboarding flag is stored as false explicitly.
        setFirstTimeSetting(PreferencesManager.FIRST_TIME_USER_KEY, false);
        setHasSeenAAQOnboarding(false);
        // Restores the saved open count. The in-memory store applies these edits in call order, so
        // the clear above does not erase them.
        prefs.edit().putInt(NUM_APP_OPENS_KEY, numAppOpens).apply();
    }

    public void clearPrefsForTesting() {
    }

    public void setIsUserNewToQAExperience(boolean newUser) {
        prefs.edit().putBoolean(IS_USER_NEW_TO_QA_EXPERIENCE, newUser).apply();
    }

    public boolean isUserNewToQAExperience() {
        // False unless a caller has stored true.
        return prefs.getBoolean(IS_USER_NEW_TO_QA_EXPERIENCE, false);
    }

    public int getPrivacyPolicyTimesShowed() {
        // Defaults to 1, not 0, when nothing is stored.
        return prefs.getInt(TIMES_SHOWED, 1);
    }

    public void setPrivacyPolicyTimesShowed(int timesShowed) {
        prefs.edit().putInt(TIMES_SHOWED, timesShowed).apply();
    }

    public boolean hasPrivacyPolicyBeenDismissed() {
        return prefs.getBoolean(PRIVACY_POLICY_DISMISSED, false);
    }

    public void setPrivacyPolicyDismissed() {
        prefs.edit().putBoolean(PRIVACY_POLICY_DISMISSED, true).apply();
    }

    public void updateSinceDateForFetchingUnratedAnswers() {
        // Stores the moment one day before now, formatted by TimeUtils; a call at noon stores noon
        // of the previous day.
        String formattedDate = TimeUtils.getFormattedDate(new Date(System.currentTimeMillis() - ONE_DAY_IN_MILLISECONDS));
        prefs.edit().putString(SINCE_DATE_FOR_RATING_MODULE, formattedDate).apply();
    }

    public String getSinceDateForFetchingUnratedAnswers() {
        // Falls back to the same one-day-ago value computed at call time, so an unset key reports
        // a time a day before each call.
        return prefs.getString(SINCE_DATE_FOR_RATING_MODULE, TimeUtils.getFormattedDate(new Date(System.currentTimeMillis() - ONE_DAY_IN_MILLISECONDS)));
    }

    public String[] getQuestionsSeenOnRatingModule() {
        // The ids are kept as one comma-separated string. A missing key gives an empty array, a
        // stored "12,34" gives two elements, and an empty stored string gives one empty element.
        String questionsSeen = prefs.getString(SEEN_QUESTIONS_RATING_MODULE, null);
        return questionsSeen != null ?
                questionsSeen.split(",") : new String[0];
    }

    public void updateSeenQuestions(long questionId) {
        // Appends without checking for duplicates. With "12" stored, id 34 makes "12,34"; with
        // nothing stored the id is written alone, so the string never starts with a comma.
        String seenQuestions = prefs.getString(SEEN_QUESTIONS_RATING_MODULE, "");
        if (seenQuestions.isEmpty()) {
            seenQuestions = String.valueOf(questionId);
        } else {
            seenQuestions += "," + String.valueOf(questionId);
        }
        prefs.edit().putString(SEEN_QUESTIONS_RATING_MODULE, seenQuestions).apply();
    }

    public void updateSeenQuestions(List<Long> questionIds) {
        // Same format as the single-id version, built in one StringBuilder and written with one
        // apply(). An empty stored string lets the first id start the text, and an empty list
        // writes the stored string back unchanged.
        StringBuilder seenQuestions = new StringBuilder(prefs.getString(SEEN_QUESTIONS_RATING_MODULE, ""));
        for (long qId : questionIds) {
            if (seenQuestions.length() == 0) {
                seenQuestions = new StringBuilder(String.valueOf(qId));
            } else {
                seenQuestions.append(",").append(qId);
            }
        }
        prefs.edit().putString(SEEN_QUESTIONS_RATING_MODULE, seenQuestions.toString()).apply();
    }

    public boolean hasSeenDocumentOnboarding() {
        return prefs.getBoolean(SEEN_DOCUMENT_ONBOARDING, false);
    }

    public void setHasSeenDocumentOnboarding() {
        prefs.edit().putBoolean(SEEN_DOCUMENT_ONBOARDING, true).apply();
    }

    public void setHasSeenSummaryTooltip() {
        prefs.edit().putBoolean(HAS_SEEN_SUMMARY_TOOLTIP, true).apply();
    }

    public boolean hasSeenSummaryTooltip() {
        return prefs.getBoolean(HAS_SEEN_SUMMARY_TOOLTIP, false);
    }

    public void setEnableDevTools(boolean enableDevTools) {
        prefs.edit().putBoolean(ENABLE_DEVELOPER_TOOLS, enableDevTools).apply();
    }

    public boolean getEnableDevTools() {
        // Off unless setEnableDevTools stored true.
        return prefs.getBoolean(ENABLE_DEVELOPER_TOOLS, false);
    }

    public boolean hasMigratedRecentSearchesFromFalcon() {
        return prefs.getBoolean(HAS_MIGRATED_RECENT_SEARCHES_FROM_FALCON, false);
    }

    public void migrateRecentSearchesFromFalcon() {
        // Records only the flag.
        prefs.edit().putBoolean(HAS_MIGRATED_RECENT_SEARCHES_FROM_FALCON, true).apply();
    }

    /**
     * The values of these constants are the stored key names. Changing a value makes data saved
     * under the old name unreadable through these methods.
     */
    public static final String RESUME_DATE = "resumeDate";

    private static final String SESSION_ID = "phpsessionid";
    public static final String ANSWER_CARD_TOOLTIP_SEEN_COUNT = "answerCardToolTipSeenCount";
    public static final String SHOULD_SHOW_ANSWER_CARD_TOOLTIP = "shouldShowAnswerCardTooltip";
    public static final String FIRST_TIME_UPLOAD_TUTORIAL = "firstTimeUploadTutorial";
    public static final String NEW_BADGE_SEEN = "newBadgeSeen";
    public static final String FIRST_TIME_USER_KEY = "firstTimeUser";
    public static final String NUM_APP_OPENS_KEY = "numAppOpens";
    public static final String AUTH_TOKEN_KEY = "authToken";
    public static final String BRAINTREE_TOKEN_KEY = "braintreeToken";
    public static final String REFERRER_KEY = "referrer";
    /**
     * Key shared by incrementReferrerAttempts for the running attempt count.
     */
    public static final String REFERRER_ATTEMPTS_KEY = "referrerAttemps";
    public static final String COURSES_SYNCED_TIME = "coursesSyncedTime";
    public static final String SAVED_QUESTIONS_SYNCED_TIME = "SavedQuestionsCoursesSyncedTime";
    public static final String UPLOADED_DOCUMENTS_SYNCED_TIME = "UploadedDocumentsSyncedTime";
    public static final String SAVED_DOCUMENTS_SYNCED_TIME = "SavedDocumentsCoursesSyncedTime";
    public static final String USER_ID_KEY = "userId";
    public static final String USERNAME_KEY = "username";
    public static final String EMAIL_KEY = "email";
    public static final String SCHOOL_KEY = "school";
    public static final String SCHOOL_ID_KEY = "schoolId";
    public static final String NUMBER_OF_UNLOCKS_KEY = "numberOfUnlocks";
    public static final String UNLOCKS_REWARD = "unlocksReward";
    public static final String NUM_TUTORS_ONLINE = "numTutorsOnline";
    public static final String IS_PREMIER_KEY = "isPremier";
    public static final String PROFILE_PHOTO_KEY = "profilePhoto";
    public static final String TUTOR_QUESTIONS_REMAINING_KEY = "tutorQuestionsRemaining";
    public static final String TIME_OF_LAST_RATINGS_FETCH = "timeOfLastRatingsFetch";
    public static final String TIME_OF_LAST_DOCUMENT_UNLOCKS_SYNC = "timeOfLastDocumentUnlocksSync";
    public static final String TIME_OF_LAST_QUESTION_UNLOCKS_SYNC = "timeOfLastQuestionUnlocksSync";
    public static final String HAS_VALID_CREDIT_CARD_KEY = "hasValidCreditCard";
    public static final String CAN_REQUEST_CAMERA_KEY = "canRequestCamera";
    public static final String CAN_REQUEST_GALLERY_ACCESS_KEY = "canRequestGalleryAccess";
    public static final String EXPIRATION_DATE = "expirationDate";
    public static final String HAS_SEEN_QA_TUTORIAL = "hasSeenQATutorial";
    public static final String DOCUMENTS_SUBMITTED = "documentsSubmitted";
    public static final String DOCUMENTS_NEEDED_FOR_UNLOCKS = "documentsNeededForUnlocks";
    public static final String NOTIFICATIONS_OPT_IN = "notificationsOptIn";
    public static final String TIME_OF_LAST_QA_UPDATE = "timeOfLastQaUpdate";
    public static final String LAST_LOGIN_TIME = "lastLoginTime";
    public static final String MY_QUESTIONS_COUNT = "myQuestionsCount";
    public static final String MY_DOCUMENTS_COUNT = "myDocumentsCount";
    public static final String HAS_CLICKED_PLAY_STORE_LINK = "hasGoneToPlayStore";
    public static final String LAST_VERSION_CODE = "lastVersionCode";
    public static final String TIME_OF_LAST_RATINGS_SHOWN = "ratingsDialogShownTime";
    public static final String HAS_OPTED_FOR_UPDATE = "hasOptedForUpdate";
    public static final String BANNER_VIEWS_COUNTER = "bannerViewsCounter";
    public static final String EXPIRING_BANNER_LAST_SEEN = "expiringBannerLastSeen";
    public static final String GENERIC_BANNER_LAST_SEEN = "genericBannerLastSeen";
    public static final String UPDATE_BANNER_SEEN = "updateBannerSeen";
    public static final String EXPIRING_QUESTIONS = "expiringQuestions";
    public static final String BONUS_TQS_TIME_REMAINING = "bonusTQsTimeRemaining";
    public static final String BONUS_TQS_TIME_SET = "bonusTQsTimeSet";
    public static final String BONUS_QUESTIONS = "bonusQuestions";
    public static final String HAS_SEEN_AAQ_ONBOARDING = "hasSeenAAQOnboarding";
    public static final String HAS_SEEN_CAMERA_TOOLTIP = "hasSeenCameraTooltip";
    public static final String HAS_SEEN_CAMERA_FIRST_BEFORE = "hasSeenCameraFirstBefore";
    public static final String HAS_SEEN_SUBJECTS_TOOLTIP = "hasSeenSubjectsTooltip";
    public static final String HAS_SEEN_MATH_ONBOARDING = "hasSeenMathOnboarding";
    public static final String AB_TEST_REGISTERED = "hasRegisteredABTest";
    public static final String BADGE_COUNTER_KEY = "badgeSeenKey";
    public static final String SHOULD_SHOW_INTRO_STI_CELL = "shouldShowIntroSTICell";
    public static final String IS_USER_NEW_TO_QA_EXPERIENCE = "isUserNewToQAExperience";
    public static final String AUTO_RENEW_DATE = "autoRenewDate";
    /**
     * Thirty days: 30 × 86,400,000 ms = 2,592,000,000.
     */
    public static final Long ONE_MONTH_IN_MILLISECONDS = 2592000000L;
    /**
     * Three days: 3 × 86,400,000 ms = 259,200,000.
     */
    public static final Long THREE_DAYS_IN_MILLISECONDS = 259200000L;
    /**
     * 24 × 60 × 60 × 1000 ms; used to compute the rating module's since date.
     */
    public static final Long ONE_DAY_IN_MILLISECONDS = 86400000L;
    public static final String TIMES_SHOWED = "privacy_policy_times_showed";
    public static final String PRIVACY_POLICY_DISMISSED = "privacy_policy_dismissed";
    /**
     * Holds the comma-separated id string read and extended by the rating-module methods.
     */
    public static final String SEEN_QUESTIONS_RATING_MODULE = "seenQuestionsRatingMoudle";
    public static final String SINCE_DATE_FOR_RATING_MODULE = "sinceDateForRateModule";
    public static final String SEEN_DOCUMENT_ONBOARDING = "seenDocumentExperienceOnboarding";
    public static final String HAS_SEEN_SUMMARY_TOOLTIP = "hasSeenSummaryTooltip";
    public static final String ENABLE_DEVELOPER_TOOLS = "enable_developer_tools";
    public static final String HAS_MIGRATED_RECENT_SEARCHES_FROM_FALCON = "has_migrated_recent_searches_from_falcon";

    // Chat Consent
    public static final String CHAT_CONSENT = "chatConsent";
    public static final String CHAT_CONSENT_EXPIRATION = "chatConsentExpiration";

    // Subscription Pause Feature
    public static final String IS_SUBSCRIPTION_PAUSED = "isSubscriptionPaused";
    public static final String CAN_PAUSE_SUBSCRIPTION = "canPauseSubscription";
    public static final String LAST_PAUSED_ON = "lastPausedOn";
    public static final String NEXT_PAUSE_DATE = "nextPauseDate";

    // Sub Dunning
    public static final String IS_SUB_IN_DUNNING = "isSubscriptionInDunning";

    public static final String IS_GOOGLE_PLAY_SUBSCRIBER = "isGooglePlaySubscriber";
    public static final String IS_IOS_SUBSCRIBER = "isIOSSubscriber";

}
