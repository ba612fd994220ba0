/*
 * Declares remote search operations: finding similar questions for a text and reading OCR text
 * from a cropped picture file.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.Models.QA.SimilarQuestionObject

import java.io.File

interface SearchRemoteDataSource {
    suspend fun getSimilarQuestions(questionText: String): List<SimilarQuestionObject>?
    suspend fun getOCRText(croppedPicture: File): String?
}
