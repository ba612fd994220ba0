/*
 * Retrofit interface for the search endpoints. Content search and the answer card send JSON
 * request bodies, while the similar-question lookup sends form fields. The paths begin with "/",
 * so Retrofit resolves them from the host root of the base URL.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.AnswerCardSearchRequest;
import com.mitevel.mitevel.API.Models.QA.SimilarQuestions;
import com.mitevel.mitevel.API.Models.Search.AnswerCard.AnswerCardResponse;
import com.mitevel.mitevel.API.Models.Search.DocQASearchResults.DocQASearchResults;
import com.mitevel.mitevel.API.SearchRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SearchService {
    @POST("/api/v2/search/")
    Call<DocQASearchResults> doContentSearch(@Body SearchRequest searchRequest);

    @POST("/api/v2/search/answer/")
    Call<AnswerCardResponse> getAnswerCard(@Body AnswerCardSearchRequest answerCardSearchRequest);

    @FormUrlEncoded
    @POST("/api/v1/questions/get-similar-questions/")
    Call<SimilarQuestions> getSimilarQuestions(@Field("question_text") String questionString,
                                               @Field("threshold") float threshold);
}
