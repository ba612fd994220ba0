/*
 * Checks inside runOnIOThread that a local file exists, then has QuestionRepository upload it as
 * an image attachment.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment
import com.mitevel.mitevel.Repositories.QuestionRepository

import java.io.File

import javax.inject.Inject

class UploadAttachmentUseCase @Inject constructor(val questionRepository: QuestionRepository) {
    suspend operator fun invoke(filePath: String, isInline: Boolean): Result<TutorQuestionImageAttachment?> = runOnIOThread {
        val file = File(filePath)
        // A missing file gives null without calling the repository.
        if (!file.exists()) null
        else questionRepository.uploadAttachment(file, isInline)
    }
}
