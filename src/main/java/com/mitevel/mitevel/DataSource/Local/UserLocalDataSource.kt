/*
 * Declares the user-local operations: logout, stored questions, recent searches, notification
 * opt-in, unlocks, downloaded attachments and documents, attachment salts, Falcon search migration
 * and user information. Some methods are suspend functions and the rest are plain calls.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.RecentSearchObject
import com.mitevel.mitevel.Models.UserInfo

interface UserLocalDataSource {
    suspend fun logOut()
    fun saveQuestion(questionDataDO: QuestionDataObject)
    suspend fun saveRecentSearch(recentSearchObject: RecentSearchObject)
    /**
     * The result is nullable, so callers must handle null separately from an empty list.
     */
    suspend fun getRecentSearches():List<RecentSearchObject>?
    suspend fun deleteRecentSearch(recentSearchObject: RecentSearchObject)
    suspend fun deleteRecentSearches()
    fun optForNotifications(optForNotifications:Boolean)
    fun hasUserOptForNotifications():Boolean
    fun addUnlockQuestion(questionId: Long)
    fun hasUnlockedQuestion(questionId: Long):Boolean
    fun hasDownloadedAttachment(attachmentId: Long):Boolean
    fun hasDownloadedDocument(documentId: Long):Boolean
    fun deleteAttachment(attachmentId:Long)
    fun deleteDocument(documentId:Long)
    fun useUnlock()
    fun rememberQuestionView(questionId:Long)
    fun addSaltToAttachment(questionId:Long, threadId:Long, attachmentId:Long, salt:String)
    /**
     * Salts are looked up by the same question, thread and attachment id triple given to
     * addSaltToAttachment; null means no salt is known.
     */
    fun getAttachmentSalt(questionId:Long, threadId:Long, attachmentId:Long):String?
    fun hasQuestionInLibrary(questionId:Long):Boolean
    fun getFullQuestion(questionId:Long):QuestionDataObject?
    fun hasUserUnlockDocument(documentId:Long):Boolean
    /**
     * Reports whether migrateRecentSearchesFromFalcon has already been done, so callers can check
     * it before migrating.
     */
    fun hasMigratedRecentSearchesFromFalcon():Boolean
    fun migrateRecentSearchesFromFalcon()
    fun getUserInformation(): UserInfo
    fun setUserInformation(userInfo: UserInfo)
}
