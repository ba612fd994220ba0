/*
 * Reads and writes per-user and per-session values in the app's default SharedPreferences through
 * one lazily created shared instance. getInstance sets the preferences field, so other members
 * only work on the instance it returns. The user property builds a UserInfo from stored keys, and
 * any key never saved takes its default. clearSession wipes everything but carries the app-open
 * count across. The rating-module since-date falls back to one day before now until a date is
 * stored.
 */
package prefs

import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.mitevel.mitevel.Utils.TimeUtils
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.MyApplication
import java.util.Date

/**
 * User-specific preferences kept in the default shared preferences.
 */
class UserPrefs {

    /**
     * Assigned only inside getInstance; reading it on an instance made another way throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    companion object {
        @Volatile
        private var instance: UserPrefs? = null

        // Lazily creates the singleton under a class lock
        @JvmStatic
        fun getInstance(): UserPrefs {
            // Double-checked locking: the outer check skips the lock once an instance exists, and
            // the inner check stops two threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(UserPrefs::class.java) {
                    if (instance == null) {
                        instance = UserPrefs().apply {
                            // Throws NullPointerException if the application context has not been
                            // set yet.
                            preferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext!!)
                        }
                    }
                }
            }
            return instance!!
        }
    }

    // System
    val bonusQuestions: Long? get() = preferences.getLong("bonusQuestions", 0L)

    fun getRateModuleSinceDate(): String? {
        // The default is the current time minus 1000*60*60*24 = 86,400,000 ms, a full day.
        return preferences.getString("sinceDateForRateModule",
            TimeUtils.getFormattedDate(Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24)))
    }

    // User
    val user: UserInfo get() = UserInfo().apply {
        // Each read returns a new UserInfo, so changing it does not write back to preferences.
        preferences.run {
            setUserId(getString("userId", "0"))
            setUsername(getString("username", ""))
            setEmail(getString("email", ""))
            setSchool(getString("school", ""))
            setSchoolId(getLong("schoolId", 0L))
            setUnlocksRemaining(getLong("numberOfUnlocks", 0L))
            setPremier(getBoolean("isPremier", false))
            setProfilePhoto(getString("profilePhoto", ""))
            setTutorQuestionsRemaining(getInt("tutorQuestionsRemaining", 0))
            setHasValidCreditCard(getBoolean("hasValidCreditCard", false))
            setExpirationDate(getString("expirationDate", ""))
            setSubscriptionPaused(getBoolean("isSubscriptionPaused", false))
            setCanPauseSubscription(getBoolean("canPauseSubscription", false))
            setLastPausedOn(getString("lastPausedOn", ""))
            setNextPauseDate(getString("nextPauseDate", ""))
            setResumeDate(getString("resumeDate", ""))
            setAutoRenewDate(getString("autoRenewDate", ""))
            setGooglePlaySubscriber(getBoolean("isGooglePlaySubscriber", false))
            setIOSSubscriber(getBoolean("isIOSSubscriber", false))
            // The two chat consent values default to null, not an empty string.
            setChatConsent(
                    getString("chatConsent", null))

            setChatConsentExpiration(
                    getString("chatConsentExpiration", null))
            setSubscriptionInDunning(getBoolean("isSubscriptionInDunning", false))
            setPhoneVerified(getBoolean("isPhoneVerified", false))
            setRestricted(getBoolean("isRestricted", false))
            setVerificationCount(getInt("verificationCount", 0))
            setQuestionCount(getInt("questionCount", 0))
            setSubscriptionPromptEnabled(getBoolean("isSubscriptionPromptEnabled", false))
        }
    }

    fun clearSession() {
        // Read before the wipe so the count survives it.
        val numOpens = preferences.getInt("numAppOpens", 0)
        RestClient.getInstance().getCookieJar().clear()
        // Removes every key first; the next three edits then set both flags to false and restore
        // the saved open count.
        preferences.edit().clear().apply()
        preferences.edit().putBoolean("firstTimeUser", false).apply()
        preferences.edit().putBoolean("hasSeenAAQOnboarding", false).apply()
        preferences.edit().putInt("numAppOpens", numOpens).apply()
    }

    fun addSeenQuestionId(questionId: Long) {
        // Ids are kept as one comma-separated string: with nothing stored, adding 12 gives "12",
        // then adding 34 gives "12,34". Repeated ids are appended again.
        val seenQuestions = preferences.getString("seenQuestionsRatingMoudle", "")!!
        preferences.edit().putString(
            "seenQuestionsRatingMoudle",
            if (seenQuestions.isEmpty()) questionId.toString() else "$seenQuestions,$questionId"
        ).apply()
    }

    /** Resets the rate module since-date to one day ago */
    fun resetRateModuleSinceDate() {
        // Writes the same one-day-ago date that getRateModuleSinceDate otherwise returns only as a
        // default.
        preferences.edit()
            .putString("sinceDateForRateModule",
                TimeUtils.getFormattedDate(Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24)))
            .apply()
    }
}
