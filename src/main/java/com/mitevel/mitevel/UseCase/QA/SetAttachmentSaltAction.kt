package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import io.realm.RealmQuery
import app.dispatch2.RealmManager

/**
 * @property saveAttachmentSaltUseCase Instance of SaveAttachmentSaltUseCase
 * @property questionId The id of the question to save the salted attachment name
 * @property threadId The id of the thread to save the salted attachment name
 * @property attachmentId The id of the attachment to save the salted attachment name
 * @property salt The salt to apply
 * Summary: Saves the salt on the matching attachment of the current user's stored question.
 * The transaction is cancelled if anything fails.
 */
class SetAttachmentSaltAction(
    private val saveAttachmentSaltUseCase: SaveAttachmentSaltUseCase,
    private val questionId: Long,
    private val threadId: Long,
    private val attachmentId: Long,
    private val salt: String
) {
    suspend operator fun invoke() {
        val questionStore = RealmManager.getInstance().questionStore!!
        val realm = questionStore.realm
        try {
            // If no stored question has this id, no transaction is opened and nothing is written.
            if (questionStore.existsQuestion(questionId)) {
                realm.beginTransaction()
                val query: RealmQuery<QuestionDO> = realm.where(QuestionDO::class.java)
                query.equalTo("id", questionId)
                // The question must also belong to the current user, so a stored question with
                // this id but another userId is never changed.
                query.equalTo("userId", AppSession.getUserSession().userId)
                for (questionThread in query.findFirst()!!.threads) {
                    if (questionThread.id == threadId) {
                        for (attachment in questionThread.attachments) {
                            if (attachment.id == attachmentId) {
                                attachment.salt = salt
                                break
                            }
                        }
                        // The search stops at the first thread with a matching id. At most one
                        // attachment in that thread gets the salt.
                        break
                    }
                }
                // This also commits when no thread or attachment matched, and the stored data
                // stays unchanged.
                realm.commitTransaction()
            }
        } catch (e: Exception) {
            realm.cancelTransaction()
        }
    }
}
