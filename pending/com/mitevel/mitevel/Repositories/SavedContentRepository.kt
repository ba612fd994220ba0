package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.Models.QA.SavedDocumentAPIModel
import com.mitevel.mitevel.API.Models.QA.SavedQuestionAPIModel
import com.mitevel.mitevel.Application.SavedContentMapper
import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.DataSource.Remote.GetUserSavedDocumentsContinuation
import com.mitevel.mitevel.DataSource.Remote.GetUserSavedQuestionsContinuation
import com.mitevel.mitevel.DataSource.Remote.LibraryRemoteDataSource
import savedcontent.SavedDocument
import savedcontent.SavedQuestion

class SavedContentRepository(val libraryRemoteDataSource: LibraryRemoteDataSource, val savedContentMapper: SavedContentMapper) {

    suspend fun getSavedDocuments(documents: List<SavedDocumentAPIModel?>?, limit: Int, offset: Int): List<SavedDocument?>? {
        // Limit and offset pass through unchanged for paging; a null from safeCall makes this
        // return null.
        val emittedValues: Array<SavedDocumentAPIModel?>? = ApiCalls.safeCall(GetUserSavedDocumentsContinuation(libraryRemoteDataSource, documents, limit, offset, null)) as Array<SavedDocumentAPIModel?>?
        return emittedValues?.map {
            val document = if (it == null) null else SavedDocument(
                it.dbFileName, it.status, it.documentType, it.title, it.deptCourse, it.school, it.thumbnailUrl, it.documentUrl
            )
            // A null element throws here, so a returned list never holds nulls despite its type.
            document!!
        }
    }

    suspend fun getSavedQuestions(questions: List<SavedQuestionAPIModel?>?, limit: Int, offset: Int): List<SavedQuestion?>? {
        return (ApiCalls.safeCall(GetUserSavedQuestionsContinuation(libraryRemoteDataSource, questions, limit, offset, null)) as Array<SavedQuestionAPIModel?>?)?.map {
               val savedQuestion = if (it == null) null else SavedQuestion().apply {
                   questionId = it.questionId
                   status = it.status
                   question = it.question
                   answer = it.answer
                   deptCourse = it.deptCourse
                   school = it.school
                   questionUrl = it.questionUrl
               }
               // As with documents, one null element fails the whole call with a
               // NullPointerException.
               savedQuestion!!
        }
    }
}
