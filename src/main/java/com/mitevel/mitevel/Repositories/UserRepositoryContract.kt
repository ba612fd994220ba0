/*
 * Declares the user operations, mixing plain calls with suspend ones that need a coroutine scope.
 * Per-id lookups answer with booleans or nullable objects. Account, session and recent-search
 * calls suspend, and several return a nullable UserInfo that callers must check.
 */
package com.mitevel.mitevel.Repositories

import android.graphics.Bitmap

import com.mitevel.mitevel.API.Models.Onboarding.OauthToken
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.RecentSearchObject
import com.mitevel.mitevel.Models.UserInfo

/**
 * The user's repository as the view models and use cases call it; UserRepositoryImp implements it
 * (RepositoryModule binds it). Repositories/UserRepository.kt is the other DI version's class.
 */
interface UserRepository {
    /**
     * Nullable, so callers must handle an attachment with no stored salt.
     */
    fun getAttachmentSalt(questionId: Long, threadId: Long, attachmentId: Long): String?
    fun addSaltToAttachment(questionId: Long, threadId: Long, attachmentId: Long, salt: String)
    fun hasQuestionInLibrary(questionId: Long): Boolean
    fun hasUnlockedQuestion(questionId: Long): Boolean
    /**
     * Returns null when no full question is available for the id.
     */
    fun getFullQuestion(questionId: Long): QuestionDataObject?
    fun rememberQuestionView(questionId: Long)
    fun addUnlockQuestion(questionId: Long)
    fun saveQuestion(questionDataObject: QuestionDataObject)
    fun useUnlock()
    /**
     * forceUpdate chooses whether a fresh fetch is required; the nullable result must be checked.
     */
    suspend fun getUserInformation(forceUpdate: Boolean): UserInfo?
    fun hasDownloadedAttachment(attachmentId: Long): Boolean
    fun deleteAttachment(attachmentId: Long)
    fun hasUserUnlockDocument(documentId: Long): Boolean
    fun hasDownloadedDocument(documentId: Long): Boolean
    fun deleteDocument(documentId: Long)
    suspend fun unlockQuestion(questionId: Long)
    /**
     * Every argument and the token are nullable, so callers pass what they have and must check the
     * result.
     */
    suspend fun regularLoginUsingEnterprise(grantType: String?, userName: String?, password: String?, clientId: String?, clientSecret: String?, userResponseCaptchaToken: String?, deviceId: String?, recaptchaAction: String?): OauthToken?
    fun optForNotifications(optForNotifications: Boolean)
    fun hasUserOptForNotifications(): Boolean
    fun hasMigratedRecentSearchesFromFalcon(): Boolean
    fun migrateRecentSearchesFromFalcon()
    /**
     * The Boolean reports whether the account was disabled.
     */
    suspend fun disableAccount(): Boolean
    suspend fun logOut()
    suspend fun pauseSubscription()
    /**
     * Returns a nullable UserInfo, so a resume without user data must be handled.
     */
    suspend fun resumeSubscription(): UserInfo?
    suspend fun uploadUserImage(image: Bitmap?): UserInfo?
    suspend fun updateChatConsent(consent: String?): UserInfo?
    suspend fun getRecentSearches(): List<RecentSearchObject>
    /**
     * Accepts null, so callers need not check before saving.
     */
    suspend fun saveRecentSearch(recentSearchObject: RecentSearchObject?)
    suspend fun deleteRecentSearches()
}
