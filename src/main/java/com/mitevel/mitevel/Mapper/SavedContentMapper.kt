/*
 * Converts saved-question and saved-document API responses into library models, copying each field
 * one to one. A null response comes back as null. The class holds no state, and its injectable
 * constructor takes no dependencies.
 */
package com.mitevel.mitevel.Mapper

import com.mitevel.mitevel.API.Models.QA.SavedDocumentAPIModel
import com.mitevel.mitevel.API.Models.QA.SavedQuestionAPIModel
import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.Models.Library.SavedQuestion
import javax.inject.Inject

class SavedContentMapper @Inject constructor() {

    fun transformSavedQuestionAPIResponseToSavedQuestionModel(response: SavedQuestionAPIModel?): SavedQuestion? {
        // A null response yields null rather than an empty model, so callers must handle the
        // missing case.
        if (response == null)
            return null

        return SavedQuestion(
            questionId = response.questionId,
            status = response.status,
            question = response.question,
            answer = response.answer,
            deptCourse = response.deptCourse,
            school = response.school,
            questionUrl = response.questionUrl,
        )
    }

    fun transformSavedDocumentAPIResponseToSavedDocumentModel(response: SavedDocumentAPIModel?): SavedDocument? {
        if (response == null)
            return null

        // The API's dbFileName maps to dbFilename; every other field keeps its name.
        return SavedDocument(
            dbFilename = response.dbFileName,
            status = response.status,
            documentType = response.documentType,
            title = response.title,
            deptCourse = response.deptCourse,
            school = response.school,
            thumbnailUrl = response.thumbnailUrl,
            documentUrl = response.documentUrl,
            id = response.id
        )
    }
}
