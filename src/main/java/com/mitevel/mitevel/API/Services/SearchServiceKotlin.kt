/*
 * Declares suspend Retrofit calls that read question text from an image and search for answer
 * cards.
 */
package com.mitevel.mitevel.API.Services

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

import com.mitevel.mitevel.API.Models.QA.OCRResponse
import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardResponse
import com.mitevel.mitevel.API.AnswerCardSearchRequest
import com.google.gson.JsonObject

import retrofit2.Response

interface SearchServiceKotlin {

    @POST("/api/v1/ocr/image/")
    suspend fun getQuestionOCR(
        @Body imageObject: JsonObject?,
        @Header("Ch-Signature") signature: String,
        @Header("Ch-Expires") expiration: String
    ): Response<OCRResponse>

    @POST("/api/v2/search/answer/")
    suspend fun getAnswerCard(@Body searchRequest: AnswerCardSearchRequest?): Response<AnswerCardResponse>
}
