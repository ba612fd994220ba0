/*
 * Fetches a user's saved documents and saved questions from the library remote data source and
 * turns the API models into library models. Each method builds a call object from the data source,
 * the IDs, limit and offset. It lets ApiCalls.unwrapResponse run that call and extract the body,
 * then maps each array element. The element order of the response array is kept in the returned
 * list.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.Models.QA.SavedDocumentAPIModel
import com.mitevel.mitevel.API.Models.QA.SavedQuestionAPIModel
import com.mitevel.mitevel.Mapper.SavedContentMapper
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Remote.GetUserSavedDocumentsCall
import com.mitevel.mitevel.DataSource.Remote.GetUserSavedQuestionsCall
import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSource
import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.Models.Library.SavedQuestion
import retrofit2.Response

class SavedContentRepository(val libraryRemoteDataSource: LibraryRemoteDataSource, val savedContentMapper: SavedContentMapper) {

    suspend fun getSavedDocuments(documents: List<String>, limit: Int, offset: Int): List<SavedDocument?>? {
        // Limit and offset pass through unchanged for paging; a null body makes this
        // return null.
        val emittedValues: Array<SavedDocumentAPIModel?>? = ApiCalls.unwrapResponse(GetUserSavedDocumentsCall(libraryRemoteDataSource, documents, limit, offset) as suspend () -> Response<Any?>?) as Array<SavedDocumentAPIModel?>?
        return emittedValues?.map {
            // Fields are copied by position, so the argument order must match SavedDocument's
            // constructor.
            val document = if (it == null) null else SavedDocument(
                it.dbFileName, it.status, it.documentType, it.title, it.deptCourse, it.school, it.thumbnailUrl, it.documentUrl, it.id
            )
            document!!
        }
    }

    /**
     * Follows the same flow as getSavedDocuments, and a null body likewise yields null.
     */
    suspend fun getSavedQuestions(questions: List<String>, limit: Int, offset: Int): List<SavedQuestion?>? {
        return (ApiCalls.unwrapResponse(GetUserSavedQuestionsCall(libraryRemoteDataSource, questions, limit, offset) as suspend () -> Response<Any?>?) as Array<SavedQuestionAPIModel?>?)?.map {
               // Every constructor argument is null and the fields are then set by name inside
               // apply, so no positional order has to line up with the API model.
               val savedQuestion = if (it == null) null else SavedQuestion(null, null, null, null, null, null, null).apply {
                   questionId = it.questionId
                   status = it.status
                   question = it.question
                   answer = it.answer
                   deptCourse = it.deptCourse
                   school = it.school
                   questionUrl = it.questionUrl
               }
               savedQuestion!!
        }
    }
}
