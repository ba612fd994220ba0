/*
 * Declares the suspend operations behind asking a question. These are reading text or math from a
 * cropped picture file, searching similar questions and answer cards by question text, solving a
 * math query, and fetching recent unrated answers. Nullable return types mark calls that may give
 * back no response instead of throwing.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.API.Models.QA.MathPixResult
import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse
import com.mitevel.mitevel.API.Models.QA.OCRResponse
import com.mitevel.mitevel.API.Models.QA.STI.UnratedAnswerResponse
import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardResponse
import com.mitevel.mitevel.Models.QA.SimilarQuestionObject

import java.io.File
import java.io.IOException

import retrofit2.Response

interface AAQRepository {

    suspend fun getOCRResult(croppedPicture: File): Response<OCRResponse>?

    suspend fun getOCRText(croppedPicture: File): String?
    suspend fun getSimilarQuestions(questionText: String?) : List<SimilarQuestionObject>
    suspend fun getAnswerCard(questionText: String): Response<AnswerCardResponse>

    suspend fun getMathSolution(query: String): Response<SymbolabMathSolverResponse>

    suspend fun getMathPix(croppedPicture: File): Response<MathPixResult>?
    suspend fun getRecentUnratedAnswersForMyQuestions(sinceDate: String, limit: Int) : Response<Array<UnratedAnswerResponse>>

    /**
     * Lets Java callers see and catch the IOException this call may raise.
     */
    @Throws(IOException::class)
    suspend fun getMathSolutions(croppedPicture: File): String?
}
