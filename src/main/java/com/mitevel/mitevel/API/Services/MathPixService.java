/*
 * Retrofit interface with one call, which posts a MaxPixRequest body to /v3/latex and parses the
 * reply as a MathPixResult.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.MaxPixRequest;
import com.mitevel.mitevel.API.Models.QA.MathPixResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MathPixService {
    @POST("/v3/latex")
    Call<MathPixResult> getMathSolutions(@Body MaxPixRequest request);
}
