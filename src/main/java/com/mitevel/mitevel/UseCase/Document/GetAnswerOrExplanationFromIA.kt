/*
 * Asks the document repository for an AI answer or explanation tied to a ppoId in the document
 * identified by documentHash, running the request inside runOnIOThread.
 */
package com.mitevel.mitevel.UseCase.Document

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Repositories.DocumentRepository

import javax.inject.Inject

class GetAnswerOrExplanationFromIA @Inject constructor(private val documentRepository: DocumentRepository) {
    /**
     * All four arguments are forwarded unchanged and in order; this class does not interpret
     * getExplanationOnly or answerText.
     */
    suspend operator fun invoke(ppoId: Long, documentHash: String, getExplanationOnly: Boolean, answerText: String): Result<String>{
        return runOnIOThread {
            documentRepository.getAnswerOrExplanationFromAI(ppoId,documentHash,getExplanationOnly,answerText)
        }
    }
}
