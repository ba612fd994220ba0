package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.QA.SavedDocumentAPIModel
import com.mitevel.mitevel.API.Models.QA.SavedQuestionAPIModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each element of dashboardTypes becomes its own repeated dashboardTypes query parameter, and an
 * empty list adds none. limit and offset page through results: limit 20 with offset 40 asks for
 * the third page.
 */
interface LibraryServiceKotlin {
  /**
   * get user saved documents
   *
   * @param dashboardTypes      List of types to include in the request
   * @param limit               limit of number of records to retrieve
   * @param offset              offset to start at
   *
   * @return    array of SavedDocumentAPIModel
   */
  @GET("/api/v1/dashboard/documents/")
  suspend fun getUserSavedDocuments(
    @Query("dashboardTypes") dashboardTypes: List<String>,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int
  ): Response<Array<SavedDocumentAPIModel>>

  /**
   * get user saved questions
   *
   * @param dashboardTypes      List of types to include in the request
   * @param limit               limit of number of records to retrieve
   * @param offset              offset to start at
   *
   * @return    array of SavedQuestionAPIModel
   */
  @GET("/api/v1/dashboard/questions/")
  suspend fun getUserSavedQuestions(
    @Query("dashboardTypes") dashboardTypes: List<String>,
    @Query("limit") limit: Int,
    @Query("offset") offset: Int
  ): Response<Array<SavedQuestionAPIModel>>
}
