package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.QA.SavedDocumentAPIModel
import com.mitevel.mitevel.API.Models.QA.SavedQuestionAPIModel
import com.mitevel.mitevel.API.Services.LibraryServiceKotlin

/**
 *  LibraryRemoteDataSource
 *
 *  This class is the remote data source for fetching / sending data about libraries and saved information.
 *
 **/
@Suppress("ProvideIgnorableParameter", "KotlinConstantConditions")
interface LibraryRemoteDataSource {
    val libraryServiceKotlin: LibraryServiceKotlin

    suspend fun getDashboardQuestions(types: MutableList<String>, limit: Int, offset: Int): Array<SavedQuestionAPIModel>

    suspend fun getDashboardDocuments(types: MutableList<String>, limit: Int, offset: Int): Array<SavedDocumentAPIModel>
}
