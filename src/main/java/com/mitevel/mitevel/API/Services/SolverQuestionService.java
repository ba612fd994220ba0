/*
 * Declares the Retrofit calls for a user's solver history and bookmarks. The type argument fills
 * the {type} path segment, so one interface serves every solver kind. Each method returns an
 * unstarted Call that the caller must execute or enqueue.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.QA.AddQuestionToHistoryRequestBody;
import com.mitevel.mitevel.API.Models.QA.AddSolverQuestionToHistoryResponse;
import com.mitevel.mitevel.API.Models.QA.BookmarkContentRequestBody;
import com.mitevel.mitevel.API.Models.QA.DeleteAllSolverHistoryQuestionsRequestBody;
import com.mitevel.mitevel.API.Models.QA.DeleteSolverHistoryQuestionResponse;
import com.mitevel.mitevel.API.Models.QA.SolverHistoryResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's solver history (per solver type, e.g. "math") and solver bookmarks.
 */
public interface SolverQuestionService {
    /**
     * limit and includeBookmarks go out as query parameters, e.g. ?includeBookmarks=true&limit=20.
     */
    @GET("/api/v1/solver/{type}/questions/")
    Call<SolverHistoryResponse> geSolverQuestions(@Path("type") String type, @Query("includeBookmarks") boolean includeBookmarks, @Query("limit") int limit);

    @POST("/api/v1/solver/{type}/questions/")
    Call<AddSolverQuestionToHistoryResponse> addQuestionToHistory(@Path("type") String type, @Body AddQuestionToHistoryRequestBody body);

    /**
     * id is a boxed Long; Retrofit rejects a null path value with an IllegalArgumentException
     * before sending.
     */
    @DELETE("/api/v1/solver/{type}/questions/{id}/")
    Call<DeleteSolverHistoryQuestionResponse> removeSolverQuestion(@Path("type") String type, @Path("id") Long id);

    @HTTP(method = "DELETE", path = "/api/v1/solver/{type}/questions/", hasBody = true)
    Call<Void> removeAllSolverQuestions(@Path("type") String type, @Body DeleteAllSolverHistoryQuestionsRequestBody body);

    @POST("/api/v1/users/bookmarks/")
    Call<Void> bookmarkContent(@Body BookmarkContentRequestBody body);

    /**
     * Same path as bookmarkContent, so only DELETE versus POST tells the server to remove rather
     * than add. The Void result means only the status code matters.
     */
    @HTTP(method = "DELETE", path = "/api/v1/users/bookmarks/", hasBody = true)
    Call<Void> removeBookmark(@Body BookmarkContentRequestBody body);
}
