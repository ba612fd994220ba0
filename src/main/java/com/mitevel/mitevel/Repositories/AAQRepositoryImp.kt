/*
 * Implements AAQRepository by forwarding each call to one of the injected services or remote data
 * sources. Calls that take a picture encode the file as Base64 before sending it. getMathPix and
 * getOCRResult catch any exception, from encoding or from the network, and return null. The OCR
 * request also carries an expiration time together with an HMAC computed from that same value.
 * getSimilarQuestions asserts both its input and its result are non-null.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.HeaderGenerator
import com.mitevel.mitevel.API.MaxPixRequest
import com.mitevel.mitevel.API.Models.QA.MathPixResult
import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverRequest
import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse
import com.mitevel.mitevel.API.Models.QA.OCRResponse
import com.mitevel.mitevel.API.Models.QA.STI.UnratedAnswerResponse
import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardResponse
import com.mitevel.mitevel.API.Services.MathPixServiceKotlin
import com.mitevel.mitevel.API.Services.QAServiceKotlin
import com.mitevel.mitevel.API.Services.SearchServiceKotlin
import com.mitevel.mitevel.API.Services.SymbolabServiceKotlin
import com.mitevel.mitevel.DataSource.Remote.MathPixRemoteDataSource
import com.mitevel.mitevel.DataSource.Remote.SearchRemoteDataSource
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject
import com.mitevel.mitevel.Utils.ImageUtils
import com.mitevel.mitevel.Utils.SearchUtils
import com.mitevel.mitevel.Utils.TimeUtils
import com.google.gson.JsonObject

import java.io.File
import java.io.IOException

import javax.inject.Inject

import retrofit2.Response

class AAQRepositoryImp @Inject constructor(
        private val searchService: SearchServiceKotlin,
        private val searchRemoteDataSource: SearchRemoteDataSource,
        private val mathPixService: MathPixServiceKotlin,
        private val mathPixRemoteDataSource: MathPixRemoteDataSource,
        private val symbolabService: SymbolabServiceKotlin,
        private val qaService: QAServiceKotlin
) : AAQRepository {

    override suspend fun getMathSolution(query: String): Response<SymbolabMathSolverResponse> {
        return symbolabService.getMathSolution(SymbolabMathSolverRequest(query))
    }

    override suspend fun getMathPix(croppedPicture: File): Response<MathPixResult>? {
        return try {
            // The encoding step is inside the try, so an unreadable file also ends in null.
            val imageBase64String = ImageUtils.getBase64WithComma(croppedPicture)
            val imageRequest = MaxPixRequest(imageBase64String)

            // A network failure also yields null, so callers cannot tell it apart from a bad
            // image.
            mathPixService.getMathSolutions(imageRequest)
        } catch (e: Exception) {
            null
        }

    }

    @Throws(IOException::class)
    override suspend fun getMathSolutions(croppedPicture: File): String? {
        // Unlike getMathPix, exceptions here are not caught and reach the caller.
        return mathPixRemoteDataSource.getMathSolutions(croppedPicture)
    }

    override suspend fun getOCRResult(croppedPicture: File): Response<OCRResponse>? {
        return try {
            val map = JsonObject()
            map.addProperty("image", ImageUtils.getBase64(croppedPicture))

            // One expiration value is used both for the HMAC and as a request argument, so both
            // must come from this single call.
            val expirationDateForOCREndpoint = TimeUtils.getExpirationDateForOCREndpoint()
            val hmac = HeaderGenerator.getHmac(expirationDateForOCREndpoint)
            searchService.getQuestionOCR(map, hmac, expirationDateForOCREndpoint)
        } catch (e: Exception) {
            null
        }
    }

    override suspend fun getOCRText(croppedPicture: File): String? {
        return searchRemoteDataSource.getOCRText(croppedPicture)
    }

    override suspend fun getAnswerCard(questionText: String): Response<AnswerCardResponse> {
        // The request body is built by SearchUtils from the raw question text.
        val answerCardSearchRequest = SearchUtils.getAnswerCardSearchRequest(questionText)
        return searchService.getAnswerCard(answerCardSearchRequest)
    }

    override suspend fun getSimilarQuestions(questionText: String?): List<SimilarQuestionObject> {
        // A null questionText, or a null list from the data source, throws NullPointerException
        // here instead of returning an empty list.
        return searchRemoteDataSource.getSimilarQuestions(questionText!!)!!
    }

    override suspend fun getRecentUnratedAnswersForMyQuestions(sinceDate: String, limit: Int): Response<Array<UnratedAnswerResponse>> {
        // The since date and limit are passed through unchanged, with no checks on format or
        // range.
        return qaService.getRecentUnratedAnswersForMyQuestions(sinceDate, limit)
    }
}
