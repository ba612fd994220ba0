/*
 * Declares the Retrofit endpoints for the signed-in user: payment token, subscription pause and
 * resume, profile details, social sign-up and sign-in, unlocked content, content flags, comments,
 * ratings and an external id. Each method only builds a Call, and nothing is sent until the caller
 * executes or enqueues it. The response body is converted to the declared model type. Form methods
 * send their @Field arguments as a URL-encoded body, @Path arguments fill the braces in the URL,
 * and @Query arguments are appended to the query string.
 */
package com.mitevel.mitevel.API.Services;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.mitevel.mitevel.Models.UserInfo;

import com.mitevel.mitevel.API.Models.BraintreeToken;
import com.mitevel.mitevel.API.Models.ContentRating;
import com.mitevel.mitevel.API.Models.Documents.UnlockedContentResponse;
import com.mitevel.mitevel.API.Models.ExternalId;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.Onboarding.OauthToken;
import com.mitevel.mitevel.API.Models.Uploader.UnlocksUploadsStats;

import retrofit2.Call;

import java.util.List;

public interface UserService {
    @GET("/api/v1/payments/client_token/")
    Call<BraintreeToken> getBraintreeToken();

    @POST("/api/v1/users/pauseSubscription/")
    @FormUrlEncoded
    Call<IgnoredResponse> pauseSubscription(
            @Field("duration") int duration
    );

    @POST("/api/v1/users/resumeSubscription/")
    Call<IgnoredResponse> resumeSubscription();

    @FormUrlEncoded
    @POST("/api/v1/users/details/")
    Call<IgnoredResponse> setUsernameAndSchool(
            @Field("username") String username,
            @Field("school") String school
    );

    @FormUrlEncoded
    @POST("/api/v1/users/")
    Call<IgnoredResponse> facebookCreateAccount(
            @Field("facebook_access_token") String facebookAccessToken,
            @Field("client_id") String clientId
    );

    /**
     * Shares the token endpoint with googleLogin. The two differ in the field that carries the
     * provider token, and only this one sends device_id.
     */
    @FormUrlEncoded
    @POST("/api/v2/oauth/token/")
    Call<OauthToken> facebookLogin(
            @Field("grant_type") String grantType,
            @Field("facebook_access_token") String facebookAccessToken,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret,
            @Field("device_id") String deviceId
    );

    /**
     * Sends the token under the camelCase field name idToken, unlike the snake_case names used by
     * the other forms here.
     */
    @FormUrlEncoded
    @POST("/api/v2/oauth/token/")
    Call<OauthToken> googleLogin(
            @Field("grant_type") String grantType,
            @Field("idToken") String idToken,
            @Field("client_id") String clientId,
            @Field("client_secret") String clientSecret
    );

    @GET("/api/v1/users/details/")
    Call<UserInfo> getUserInfo();

    @GET("/api/v1/users/unlocks/?contentType=document")
    Call<UnlockedContentResponse> getUnlockedDocuments(
            @Query("sinceDate") String since
    );

    @GET("/api/v1/users/unlocks/?contentType=question")
    Call<UnlockedContentResponse> getUnlockedQuestions(
            @Query("sinceDate") String since
    );

    @POST("/api/v1/users/unlocks/content/document/id/{documentId}/")
    Call<IgnoredResponse> unlockDocument(@Path("documentId") String documentId);

    @POST("/api/v1/users/unlocks/content/question/id/{questionId}/")
    Call<IgnoredResponse> unlockQuestion(@Path("questionId") String questionId);

    @GET("/api/v1/users/unlocks/uploads/")
    Call<UnlocksUploadsStats> fetchUnlocksUploadsStats();

    /**
     * Uses the same endpoint as submitNegativeRatingWithText, which adds only the
     * flag_document[text] field.
     */
    @FormUrlEncoded
    @POST("/api/v1/_content/{resourceType}/{resourceId}/")
    Call<IgnoredResponse> submitNegativeRating(
            @Path("resourceType") String resourceType,
            @Path("resourceId") long resourceId,
            @Field("flag_document[primaryReason]") String primaryReason,
            @Field("flag_document[secondaryReason]") String secondaryReason,
            @Field("flag_document[source]") String source,
            @Field("json_response") int jsonResponse
    );

    @FormUrlEncoded
    @POST("/api/v1/_content/{resourceType}/{resourceId}/")
    Call<IgnoredResponse> submitNegativeRatingWithText(
            @Path("resourceType") String resourceType,
            @Path("resourceId") long resourceId,
            @Field("flag_document[primaryReason]") String primaryReason,
            @Field("flag_document[secondaryReason]") String secondaryReason,
            @Field("flag_document[text]") String comments,
            @Field("flag_document[source]") String source,
            @Field("json_response") int jsonResponse
    );

    @FormUrlEncoded
    @POST("/api/v1/{resourceType}/{resourceId}/comments/")
    Call<IgnoredResponse> addRatingComment(
            @Path("resourceType") String resourceType,
            @Path("resourceId") long resourceId,
            @Field("comment") String commentString
    );

    @GET("/api/v1/ratings/")
    Call<List<ContentRating>> fetchContentRatings(
            @Query("sinceUpdatedDate") String sinceUpdatedDate
    );

    /**
     * Without a leading slash, this path is resolved relative to the base URL's path, whereas the
     * others start from the host root.
     */
    @POST("api/v1/external-id-mapping/current/")
    Call<ExternalId> getExternalId();
}
