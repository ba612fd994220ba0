package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.QA.MathSolver.SymbolabMathSolverResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Math solver (Symbolab through the app's API host): solves one LaTeX query.
 */
public interface SymbolabService {
    @GET("/api/v1/math-solver/solve/")
    Call<SymbolabMathSolverResponse> getMathSolution(@Query("symbolab_question") String latex);
}
