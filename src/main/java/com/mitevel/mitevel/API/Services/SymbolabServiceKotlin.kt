package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverRequest
import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Coroutine form of [SymbolabService]: the request carries the question, result type and language.
 */
interface SymbolabServiceKotlin {
    @POST("/api/v1/math-solver/solve/")
    suspend fun getMathSolution(@Body request: SymbolabMathSolverRequest): Response<SymbolabMathSolverResponse>
}
