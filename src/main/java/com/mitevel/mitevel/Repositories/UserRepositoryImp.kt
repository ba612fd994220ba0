/*
 * Implements the user repository by passing each call to a local store, a remote service or both,
 * and adds little logic of its own. Most question, attachment, document, notification and
 * search-history calls go straight to the local data source. Login, account and subscription calls
 * go to the remote data source. Some remote results are also written to local storage so later
 * local reads return them. The file repository is used only to delete cached images of recent
 * searches that are trimmed from the history.
 */
package com.mitevel.mitevel.Repositories

import android.graphics.Bitmap

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.DataSource.Local.UserLocalDataSource
import com.mitevel.mitevel.DataSource.Remote.UserRemoteDataSource
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.RecentSearchObject
import com.mitevel.mitevel.Models.UserInfo

import javax.inject.Inject

class UserRepositoryImp @Inject constructor(
    private val userLocalDataSource: UserLocalDataSource,
    private val userRemoteDataSource: UserRemoteDataSource,
    private val fileRepository: FileRepository
) : UserRepository {

    /**
     * Salts are looked up by the combination of question, thread and attachment id, so the same
     * attachment id under another thread gives a separate entry.
     */
    override fun getAttachmentSalt(questionId: Long, threadId: Long, attachmentId: Long): String? = userLocalDataSource
        .getAttachmentSalt(questionId, threadId, attachmentId)

    override fun addSaltToAttachment(questionId: Long, threadId: Long, attachmentId: Long, salt: String) = userLocalDataSource
        .addSaltToAttachment(questionId, threadId, attachmentId, salt)

    override fun hasQuestionInLibrary(questionId: Long): Boolean = userLocalDataSource.hasQuestionInLibrary(questionId)

    override fun hasUnlockedQuestion(questionId: Long): Boolean = userLocalDataSource.hasUnlockedQuestion(questionId)

    override fun getFullQuestion(questionId: Long): QuestionDataObject? = userLocalDataSource.getFullQuestion(questionId)

    override fun rememberQuestionView(questionId: Long) = userLocalDataSource.rememberQuestionView(questionId)

    override fun addUnlockQuestion(questionId: Long) = userLocalDataSource.addUnlockQuestion(questionId)

    override fun saveQuestion(questionDataObject: QuestionDataObject) = userLocalDataSource
        .saveQuestion(questionDataObject)

    override fun useUnlock() = userLocalDataSource.useUnlock()

    /**
     * Without forceUpdate this returns whatever is stored locally and makes no network call. With
     * forceUpdate it fetches from remote and saves the result only when it is non-null. It then
     * reads the local copy back, so a failed or null fetch still returns the previously stored
     * user, or null if none was stored.
     */
    override suspend fun getUserInformation(forceUpdate: Boolean): UserInfo? {
        //Check to see if the repository should be refreshed

        if (forceUpdate.not()) {
            return userLocalDataSource.getUserInformation()
        }

        userRemoteDataSource.getUserInformation()?.let {
            userLocalDataSource.setUserInformation(it)
        }

        //Return the locally stored user information.
        return userLocalDataSource.getUserInformation()

    }

    override fun hasDownloadedAttachment(attachmentId: Long): Boolean = userLocalDataSource.hasDownloadedAttachment(attachmentId)

    override fun deleteAttachment(attachmentId: Long) = userLocalDataSource.deleteAttachment(attachmentId)

    override fun hasUserUnlockDocument(documentId: Long): Boolean = userLocalDataSource.hasUserUnlockDocument(documentId)

    override fun hasDownloadedDocument(documentId: Long): Boolean = userLocalDataSource.hasDownloadedDocument(documentId)

    override fun deleteDocument(documentId: Long) = userLocalDataSource.deleteDocument(documentId)

    /**
     * Only the remote call is made here; the local unlock record kept by addUnlockQuestion is not
     * updated by this method.
     */
    override suspend fun unlockQuestion(questionId: Long) = userRemoteDataSource
        .unlockQuestion(questionId)

    /**
     * Each `!!` throws NullPointerException if its argument is null, before any request is sent.
     */
    override suspend fun regularLoginUsingEnterprise(
        grantType: String?,
        userName: String?,
        password: String?,
        clientId: String?,
        clientSecret: String?,
        userResponseCaptchaToken: String?,
        deviceId: String?,
        recaptchaAction: String?
    ): OauthToken? = userRemoteDataSource.regularLoginUsingEnterprise(
        grantType!!,
        userName!!,
        password!!,
        clientId!!,
        clientSecret!!,
        userResponseCaptchaToken!!,
        deviceId!!,
        recaptchaAction!!
    )

    override fun optForNotifications(optForNotifications: Boolean) =
        userLocalDataSource.optForNotifications(optForNotifications)

    override fun hasUserOptForNotifications(): Boolean =
        userLocalDataSource.hasUserOptForNotifications()

    override fun hasMigratedRecentSearchesFromFalcon(): Boolean =
        userLocalDataSource.hasMigratedRecentSearchesFromFalcon()

    override fun migrateRecentSearchesFromFalcon() =
        userLocalDataSource.migrateRecentSearchesFromFalcon()

    override suspend fun disableAccount(): Boolean = userRemoteDataSource.disableAccount()

    /**
     * Only local state is cleared; nothing is sent to the remote service.
     */
    override suspend fun logOut() {
        userLocalDataSource.logOut()
    }

    override suspend fun pauseSubscription() = userRemoteDataSource.pauseSubscription()

    /**
     * The result of resumeSubscription is discarded and fresh user info is fetched from remote.
     * Unlike uploadUserImage and updateChatConsent, that info is returned without being saved
     * locally.
     */
    override suspend fun resumeSubscription(): UserInfo? {
        userRemoteDataSource.resumeSubscription()
        return userRemoteDataSource.getUserInformation()
    }

    /**
     * A null image throws at `!!`. The local user is replaced only when the server returns a
     * non-null UserInfo.
     */
    override suspend fun uploadUserImage(image: Bitmap?): UserInfo? =
        userRemoteDataSource.uploadUserImage(image!!)?.also { userInfo ->
            userLocalDataSource.setUserInformation(userInfo)
        }

    override suspend fun updateChatConsent(consent: String?): UserInfo? =
        userRemoteDataSource.updateChatConsent(consent!!)?.also { userInfo ->
            userLocalDataSource.setUserInformation(userInfo)
        }

    /**
     * A null list from local storage becomes an empty list, so callers never receive null.
     */
    override suspend fun getRecentSearches(): List<RecentSearchObject> =
        userLocalDataSource.getRecentSearches().orEmpty()

    /**
     * The new search is saved first, and then the list is re-read to check its size. If it now
     * holds more than 8 entries, the last one is removed. For example, 9 stored entries drop back
     * to 8. Only one entry is removed per call. The removed entry's image file is deleted only
     * when its path is non-null and non-empty.
     */
    override suspend fun saveRecentSearch(recentSearchObject: RecentSearchObject?) {
        userLocalDataSource.saveRecentSearch(recentSearchObject!!)

        //Check to see if this user has hit the max number of cached searches yet, if they have delete
        //the last search in the list.
        getRecentSearches().let { recentSearches ->
            if (recentSearches.size > 8) {
                //Remove the last search in the list
                userLocalDataSource.deleteRecentSearch(recentSearches.last())
                //Pull off the image path and delete the image from the cache.
                recentSearches.last().imagePath?.takeIf { it.isNotEmpty() }?.let { path ->
                    fileRepository.deleteImageFile(path)
                }
            }
        }

    }

    override suspend fun deleteRecentSearches() {
        userLocalDataSource.deleteRecentSearches()
    }
}
