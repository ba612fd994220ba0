/*
 * Fetches search data from the remote search service. getOCRText sends a cropped image as base64
 * JSON, signed with an HMAC and expiration date, and returns the recognized text.
 * getSimilarQuestions builds an answer-card request from question text and returns its similar
 * questions. Each call runs inside safeApiCall, and a null result from it becomes null here.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.HeaderGenerator
import com.mitevel.mitevel.API.Services.SearchServiceKotlin
import com.mitevel.mitevel.Common.safeApiCall
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.SearchUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.google.gson.JsonObject
import java.io.File
import javax.inject.Inject

class SearchRemoteDataSourceImp @Inject constructor(
    private val searchService: SearchServiceKotlin
) : SearchRemoteDataSource{


    override suspend fun getOCRText(croppedPicture: File): String? {

        return safeApiCall {
            val imageJson = JsonObject()
            imageJson.addProperty("image", ImageUtils.getBase64(croppedPicture))
            // The OCR endpoint is signed with an HMAC over the expiration date
            val expirationDate = TimeUtils.getExpirationDateForOCREndpoint()
            val hmac = HeaderGenerator.getHmac(expirationDate)
            // The non-null assertions throw inside the safeApiCall block when either the HMAC or
            // the expiration date is null, so the request is never sent in that case.
            searchService.getQuestionOCR(imageJson, hmac!!, expirationDate!!)

        }?.text
    }

    override suspend fun getSimilarQuestions(questionText: String): List<SimilarQuestionObject>? {
        return safeApiCall {
            SearchUtils.getAnswerCardSearchRequest(questionText)
                .let { searchService.getAnswerCard(it) }

        }?.similarQuestions
    }
}
