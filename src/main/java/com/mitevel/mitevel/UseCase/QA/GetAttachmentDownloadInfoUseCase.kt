/*
 * Fetches download information for one attachment by handing its id to the question repository
 * inside runOnIOThread, so callers await a Result instead of calling the repository directly.
 */
package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Common.runOnIOThread
import com.mitevel.mitevel.Models.QA.FileDownloadInfoObject
import com.mitevel.mitevel.Repositories.QuestionRepository

import javax.inject.Inject

class GetAttachmentDownloadInfoUseCase @Inject constructor(val questionRepository: QuestionRepository) {

    suspend operator fun invoke(attachmentId: String): Result<FileDownloadInfoObject> =
            runOnIOThread { questionRepository.getAttachmentDownloadInfo(attachmentId) }
}
