package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.MaxPixRequest
import com.mitevel.mitevel.API.Models.QA.MathPixResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Coroutine form of [MathPixService]: posts the image to the LaTeX endpoint.
 */
interface MathPixServiceKotlin {
    @POST("/v3/latex")
    suspend fun getMathSolutions(@Body request: MaxPixRequest): Response<MathPixResult>?
}
