package settings

import com.mitevel.mitevel.Persistence.PreferencesManager

/**
 * The app's account settings that sign-up writes: whether this install has registered an account,
 * kept in the app's preferences.
 */
object AppSettings {
    private const val REGISTERED = "registered"

    @JvmStatic
    fun setRegistered(registered: Boolean) {
        PreferencesManager.get().setFirstTimeSetting(REGISTERED, registered)
    }
}
