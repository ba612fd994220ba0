package com.mitevel.mitevel.UseCase.QA

import com.mitevel.mitevel.Models.QA.TutorQuestionImageAttachment
import java.io.File

/**
 * @property questionFileUseCase instance of QuestionFileUseCase
 * @property filePath The path to the file to read
 * @property isInline Whether or not it's an inline attachment
 * Summary: Reads file at the provided file path and converts it into a TutorQuestionImageAttachment.
 * Returns null if the file does not exist.
 */
class ReadQuestionFileAction(
    private val filePath: String,
    private val questionFileUseCase: QuestionFileUseCase,
    private val isInline: Boolean
) {
    suspend operator fun invoke(): TutorQuestionImageAttachment? {
        val imageFile = File(filePath)

        // A missing file gives null without any remote call. Only an existing file goes to
        // uploadAttachment, along with the inline flag.
        return if (!imageFile.exists()) null
        else questionFileUseCase.questionRepository.uploadAttachment(imageFile, isInline)
    }
}
