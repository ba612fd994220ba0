/*
 * Serves as the device-local side of user data by forwarding each call to shared singletons: the
 * database manager's question, unlocked-content and recent-search stores, the preferences manager,
 * the current-user holder, and the attachment and document file helpers. It holds no state of its
 * own, so results reflect what those singletons hold at call time. Unlock checks and inserts pass
 * an id plus a type tag, "question" or "document", to one content store. saveQuestion therefore
 * depends on addUnlockQuestion having run first. Suspend methods run their store access on the
 * main dispatcher.
 */
package com.mitevel.mitevel.DataSource.Local

import com.mitevel.mitevel.Application.CurrentUser
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.RecentSearchObject
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Persistence.PreferencesManager
import com.mitevel.mitevel.Utils.Content.DocumentUtils
import com.mitevel.mitevel.Utils.Content.QAUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserLocalDataSourceImp @Inject constructor(): UserLocalDataSource {

    override fun getAttachmentSalt(questionId: Long, threadId: Long, attachmentId: Long): String {
        return DatabaseManager.get().qadbManager.getAttachmentSalt(questionId, threadId, attachmentId)
    }

    override fun addSaltToAttachment(questionId: Long, threadId: Long, attachmentId: Long, salt: String) {
        DatabaseManager.get().qadbManager.addSaltToAttachment(questionId, threadId, attachmentId, salt)
    }

    override fun hasQuestionInLibrary(questionId: Long): Boolean {
        return DatabaseManager.get().qadbManager.hasQuestionInLibrary(questionId)
    }

    /**
     * The same numeric id can be unlocked as a question and separately as a document, and the
     * "question" tag keeps them apart, so it must match the tag used in addUnlockQuestion.
     */
    override fun hasUnlockedQuestion(questionId: Long): Boolean {
        return DatabaseManager.get().contentDBManager.hasUnlockedContent(questionId, "question")
    }

    /**
     * Returns null when the store has no full record for the id, because the conversion runs only
     * on a non-null result.
     */
    override fun getFullQuestion(questionId: Long): QuestionDataObject? {
        val questionDO = DatabaseManager.get().qadbManager.getFullQuestionDO(questionId)

        return questionDO?.toQuestionDataObject()
    }

    override fun rememberQuestionView(questionId: Long) {
        DatabaseManager.get().qadbManager.rememberQuestionView(questionId)
    }

    override fun addUnlockQuestion(questionId: Long) {
        DatabaseManager.get().contentDBManager.addUnlockedContent(questionId, "question")
    }

    /**
     * Does nothing for a question that has not been unlocked: saving question 42 before
     * addUnlockQuestion(42) writes nothing and reports no error.
     */
    override fun saveQuestion(questionDataObject: QuestionDataObject) {
        if (this.hasUnlockedQuestion(questionDataObject.questionId)) {
            DatabaseManager.get().qadbManager.saveQuestion(questionDataObject.toQuestionDO())
        }
    }

    override fun useUnlock() {
        PreferencesManager.get().useUnlock()
    }

    /**
     * Reads and writes go straight to the process-wide current user, so a change made here is seen
     * by every other reader of that holder.
     */
    override fun getUserInformation(): UserInfo {
        return CurrentUser.get().userInformation
    }

    override fun setUserInformation(userInfo: UserInfo) {
        CurrentUser.get().userInformation = userInfo
    }

    override fun hasDownloadedAttachment(attachmentId: Long): Boolean {
        return QAUtils.attachmentIsDownloaded(attachmentId)
    }

    override fun deleteAttachment(attachmentId: Long) {
        QAUtils.deleteAttachment(attachmentId)
    }

    override fun hasUserUnlockDocument(documentId: Long): Boolean {
        return DatabaseManager.get().contentDBManager.hasUnlockedContent(documentId, "document")
    }

    override fun hasDownloadedDocument(documentId: Long): Boolean {
        return DocumentUtils.documentIsDownloaded(documentId)
    }

    override fun deleteDocument(documentId: Long) {
        DocumentUtils.deleteDocument(documentId)
    }

    override fun optForNotifications(optForNotifications: Boolean) {
        PreferencesManager.get().notificationsOptIn = optForNotifications
    }

    override fun hasUserOptForNotifications(): Boolean {
        return PreferencesManager.get().notificationsOptIn
    }

    override fun hasMigratedRecentSearchesFromFalcon(): Boolean {
        return PreferencesManager.get().hasMigratedRecentSearchesFromFalcon()
    }

    override fun migrateRecentSearchesFromFalcon() {
        return PreferencesManager.get().migrateRecentSearchesFromFalcon()
    }

    /**
     * Main.immediate runs the block without redispatching when the caller is already on the main
     * thread, and otherwise switches there before preferences and the database are touched.
     */
    override suspend fun logOut() = withContext(Dispatchers.Main.immediate) {
        PreferencesManager.get().logout()
        PreferencesManager.get().logout()
        DatabaseManager.get().searchSuggestionsDBManager.removeRecentSearches()
    }

    /**
     * Each stored record is mapped to the model type, and an empty store yields an empty list.
     */
    override suspend fun getRecentSearches() = withContext(Dispatchers.Main.immediate) {
        DatabaseManager.get().recentSearchesDBManager.getRecentSearches().map {
            it.toRecentSearchObject()
        }
    }

    override suspend fun saveRecentSearch(recentSearchObject: RecentSearchObject) = withContext(Dispatchers.Main.immediate) {
        DatabaseManager.get().recentSearchesDBManager.saveRecentSearch(recentSearchObject.toRecentSearchDO())
    }

    override suspend fun deleteRecentSearch(recentSearchObject: RecentSearchObject) = withContext(Dispatchers.Main.immediate) {
        DatabaseManager.get().recentSearchesDBManager.deleteRecentSearch(recentSearchObject.toRecentSearchDO())
    }

    override suspend fun deleteRecentSearches() = withContext(Dispatchers.Main.immediate) {
        DatabaseManager.get().recentSearchesDBManager.deleteRecentSearches()
    }
}
