/*
 * Wraps user-related remote calls, a session holder and locally stored recent searches. Remote
 * results are unwrapped through ApiCalls.unwrapResponse. A non-null user returned by most of these
 * calls is written into the AppSession singleton, so later getUserInformation2 calls without
 * refresh read that cached copy. Local recent-search operations run on Dispatchers.Main.immediate,
 * and an unlock counter is kept in the UserPrefs preferences.
 */
package com.mitevel.mitevel.Repositories

import android.graphics.Bitmap
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Local.GetRecentSearches
import com.mitevel.mitevel.DataSource.Local.InsertRecentSearch
import com.mitevel.mitevel.DataSource.Local.InsertRecentSearchTransactional
import com.mitevel.mitevel.DataSource.Local.PathFilter
import com.mitevel.mitevel.DataSource.Remote.ResumeSubscriptionCall
import com.mitevel.mitevel.DataSource.Remote.UserChatConsentCall
import com.mitevel.mitevel.DataSource.Remote.UserInfoFetch
import com.mitevel.mitevel.DataSource.Remote.UserRemoteSource
import datasource.UserLocalDataSource
import app.library.FileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model2.RecentSearch
import com.mitevel.mitevel.Models.UserInfo
import prefs.UserPrefs

class UserRepository internal constructor(
    val userLocalDataSource: UserLocalDataSource,
    val userRemoteDataSource: UserRemoteSource,
    private val fileRepository: FileRepository
) {
    /**
     * Runs GetRecentSearches() on the main dispatcher and returns its list; trimRecentSearches
     * reads the stored searches through it.
     */
    private suspend fun clearLocalData(): List<RecentSearch> = withContext(Dispatchers.Main.immediate) {
        return@withContext GetRecentSearches()
    }

    suspend fun getUserInformation2(needRefresh: Boolean): UserInfo {
        // With needRefresh false, or when the fetch yields null, the session's existing user is
        // returned unchanged.
        if (needRefresh) {
            val user = ApiCalls.unwrapResponse(UserInfoFetch(userRemoteDataSource))
            if (user != null) {
                AppSession.getInstance().setUserInformation(user)
            }
        }

        return AppSession.getInstance().getUserInformation()
    }

    suspend fun fetchRemoteUserInformation(): UserInfo? {
        // The ResumeSubscriptionCall result is discarded and only runs before the user fetch; this
        // method does not update the session.
        ApiCalls.unwrapResponse(ResumeSubscriptionCall(userRemoteDataSource))
        return ApiCalls.unwrapResponse(UserInfoFetch(userRemoteDataSource))
    }

    // stores the search; once more than eight are kept, the last one is removed along with its image file
    suspend fun trimRecentSearches(recentSearch: RecentSearch) {
        withContext(Dispatchers.Main.immediate) {
            InsertRecentSearchTransactional(recentSearch)
        }

        // Read after the insert, so the count includes the new entry; with nine entries the branch
        // below runs.
        val queryList = clearLocalData()
        if(queryList.count() > 8) {

            withContext(Dispatchers.Main.immediate) {
                // The last entry of the list is the one passed here, and its image path is the one
                // handed off below.
                InsertRecentSearch(queryList.last())
            }

            if (!queryList.last().imagePath.isNullOrEmpty()) {
                // The file work is queued on the repository's executor without being awaited, and
                // only when the last entry has a non-empty image path.
                fileRepository.executor.execute(PathFilter(queryList.last().imagePath!!))
            }
        }
    }

    suspend fun fetchUserInformationByEmail(email: String): UserInfo? {
        // As with the other fetches, a non-null result also replaces the session's user.
        val user = ApiCalls.unwrapResponse(UserChatConsentCall(userRemoteDataSource, email))
        if (user != null) {
            AppSession.getInstance().setUserInformation(user)
        }

        return user
    }

    suspend fun uploadProfilePicture(bitmap: Bitmap): UserInfo? {
        val user = userRemoteDataSource.uploadProfilePhoto(bitmap)
        if (user != null) {
            AppSession.getInstance().setUserInformation(user)
        }

        return user
    }

    fun decrementNumberOfUnlocks() {
        val preferences = UserPrefs.getInstance().preferences
        val numberOfUnlocks = preferences.getLong("numberOfUnlocks", 0)
        // With no stored value the default 0 is read, so the stored count becomes -1; apply writes
        // asynchronously.
        preferences.edit().putLong("numberOfUnlocks", numberOfUnlocks - 1)
            .apply()
    }
}
