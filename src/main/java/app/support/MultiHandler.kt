/*
 * Routes a Retrofit response by the integer type chosen at construction: type 7 stores library
 * document and question counts, 8 loads the user's asked questions into their library, 10 hands a
 * text check to ModeratorPassbackState, and any other type stores bonus question figures. Only
 * HTTP 200 responses write data. For type 10, any other code or a failure clears the stored text
 * check. Results are announced as plain strings on the default EventBus.
 */
package app.support

import com.mitevel.mitevel.API.ModeratorPassbackState
import com.mitevel.mitevel.API.Models.Courses.LibraryCount
import com.mitevel.mitevel.API.Models.QA.AskedQuestions
import com.mitevel.mitevel.API.Models.QA.BonusTQs
import com.mitevel.mitevel.API.Models.QA.TextCheck
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Repositories.UserRepository
import prefs.UserPrefs
import de.greenrobot.event.EventBus
import com.mitevel.mitevel.Application.CurrentUser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The app's retrofit callback for the library count (type 7), asked questions (8), text check (10) and
 * bonus questions (any other type). The library code R8 merged in is in MultiHandlerMerged.kt.
 */
open class MultiHandler(@JvmField val type: Int) : Callback<Any> {

    /**
     * The repository argument is not used. Type 25 matches none of 7, 8 or 10, so an instance
     * built this way takes the bonus questions branch.
     */
    constructor(userRepository: UserRepository) : this(25)

    // Network callback methods
    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // Each branch casts the body to its own model, so the call must really return that type or
        // the cast throws ClassCastException.
        when (type) {
            7 -> {
                if (response.code() == 200) {
                    AppSession.getInstance()
                    val libraryCount = response.body() as LibraryCount
                    val documentsCount = libraryCount.documentsCount
                    UserPrefs.getInstance()!!.preferences.edit().putString("myDocumentsCount", documentsCount).apply()
                    AppSession.getInstance()
                    val questionsCount = libraryCount.questionsCount
                    UserPrefs.getInstance()!!.preferences.edit().putString("myQuestionsCount", questionsCount).apply()
                    // Posted after both counts are queued with apply, so subscribers that read the
                    // preferences see the new values.
                    EventBus.getDefault().post("LIBRARY_COUNT_UPDATED")
                }
            }
            8 -> {
                if (response.code() == 200) {
                    val askedQuestionsResponse = response.body() as AskedQuestions
                    val askedQuestions: List<QuestionModel> = askedQuestionsResponse.getAskedQuestions()
                    CurrentUser.get().updateLibraryWithMyQuestions(askedQuestions)
                    EventBus.getDefault().post("myQuestionsUpdated")
                    // A total of zero sets the new-user flag. Nothing here ever sets it back to
                    // false.
                    if (askedQuestionsResponse.totalQuestionsAsked == 0) {
                        UserPrefs.getInstance()!!.preferences.edit().putBoolean("isUserNewToQAExperience", true).apply()
                    }
                }
            }
            10 -> {
                if (response.code() == 200) {
                    ModeratorPassbackState.getInstance().setTextCheck(response.body() as TextCheck?)
                } else {
                    // Any non-200 code clears the text check, so an earlier result is not left in
                    // place.
                    ModeratorPassbackState.getInstance().setTextCheck(null)
                }
            }
            else -> {
                if (response.code() == 200) {
                    val prefsHolder = UserPrefs.getInstance()!!
                    val bonusTQs = response.body() as BonusTQs
                    val bonusQuestionsTimeRemaining = bonusTQs.bonusQuestionsTimeRemaining.toLong()
                    prefsHolder.preferences.edit().putLong("bonusTQsTimeRemaining", bonusQuestionsTimeRemaining).apply()
                    val expiringQuestions = bonusTQs.expiringQuestions.toLong()
                    UserPrefs.getInstance()!!.preferences.edit().putLong("expiringQuestions", expiringQuestions).apply()
                    val bonusQuestionsCount = bonusTQs.bonusQuestionsCount.toLong()
                    val preferences = UserPrefs.getInstance()!!.preferences
                    preferences.edit().putLong("bonusQuestions", bonusQuestionsCount).apply()
                    // Saves the wall-clock time in milliseconds at which these bonus figures were
                    // stored, next to the remaining time.
                    preferences.edit().putLong("bonusTQsTimeSet", System.currentTimeMillis()).apply()
                    // A count of zero or less still saves the figures but posts no event.
                    if (bonusTQs.bonusQuestionsCount > 0) {
                        EventBus.getDefault().post("bonusQuestions")
                    }
                }
            }
        }
    }

    /**
     * Only type 10 reacts to a failure. For every other type, the stored preferences keep their
     * last values.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        when (type) {
            7, 8 -> {}
            10 -> ModeratorPassbackState.getInstance().setTextCheck(null)
            else -> return
        }
    }


    private fun onLibraryCountFailure(call: Call<Any>, t: Throwable) {
    }

    private fun onAskedQuestionsFailure(call: Call<Any>, t: Throwable) {
    }

    private fun onBonusQuestionsFailure(call: Call<Any>, t: Throwable) {
    }
}
