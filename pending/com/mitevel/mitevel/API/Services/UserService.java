package com.mitevel.mitevel.API.Services;

import http.FieldValue;
import http.FormEncoded;
import http.GetRequest;
import http.PostRequest;
import http.PathParam;
import http.QueryParam;

import app.model2.UserProfile;

import com.mitevel.mitevel.API.Models.BraintreeToken;
import com.mitevel.mitevel.API.Models.ContentRating;
import com.mitevel.mitevel.API.Models.Documents.UnlockedContentResponse;
import com.mitevel.mitevel.API.Models.ExternalId;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.Uploader.UnlocksUploadsStats;

import retrofit2.Call;

import java.util.List;

/**
 * Endpoints for the signed-in user's account, subscription, unlocks, uploads, content flags and
 * ratings; each method returns an unexecuted Call.
 */
public interface UserService {
    @GetRequest("/api/v1/payments/client_token/")
    Call<BraintreeToken> getBraintreeToken();

    /**
     * Form-encoded, so duration goes in the request body as the "duration" field.
     */
    @PostRequest("/api/v1/users/pauseSubscription/")
    @FormEncoded
    Call<IgnoredResponse> pauseSubscription(
            @FieldValue("duration") int duration
    );

    /**
     * Sends no form fields, unlike pauseSubscription.
     */
    @PostRequest("/api/v1/users/resumeSubscription/")
    Call<IgnoredResponse> resumeSubscription();

    @GetRequest("/api/v1/users/details/")
    Call<UserProfile> getUserInfo();

    /**
     * contentType is fixed in the path, and sinceDate is added as a second query parameter.
     */
    @GetRequest("/api/v1/users/unlocks/?contentType=document")
    Call<UnlockedContentResponse> getUnlockedDocuments(
            @QueryParam("sinceDate") String since
    );

    @GetRequest("/api/v1/users/unlocks/?contentType=question")
    Call<UnlockedContentResponse> getUnlockedQuestions(
            @QueryParam("sinceDate") String since
    );

    @GetRequest("/api/v1/users/unlocks/uploads/")
    Call<UnlocksUploadsStats> fetchUnlocksUploadsStats();

    /**
     * Same endpoint as submitNegativeRatingWithText, but without the flag_document[text] field.
     */
    @FormEncoded
    @PostRequest("/api/v1/_content/{resourceType}/{resourceId}/")
    Call<IgnoredResponse> submitNegativeRating(
            @PathParam("resourceType") String resourceType,
            @PathParam("resourceId") long resourceId,
            @FieldValue("flag_document[primaryReason]") String primaryReason,
            @FieldValue("flag_document[secondaryReason]") String secondaryReason,
            @FieldValue("flag_document[source]") String source,
            @FieldValue("json_response") int jsonResponse
    );

    /**
     * Same as submitNegativeRating plus flag_document[text] carrying the free-text comments.
     */
    @FormEncoded
    @PostRequest("/api/v1/_content/{resourceType}/{resourceId}/")
    Call<IgnoredResponse> submitNegativeRatingWithText(
            @PathParam("resourceType") String resourceType,
            @PathParam("resourceId") long resourceId,
            @FieldValue("flag_document[primaryReason]") String primaryReason,
            @FieldValue("flag_document[secondaryReason]") String secondaryReason,
            @FieldValue("flag_document[text]") String comments,
            @FieldValue("flag_document[source]") String source,
            @FieldValue("json_response") int jsonResponse
    );

    @FormEncoded
    @PostRequest("/api/v1/{resourceType}/{resourceId}/comments/")
    Call<IgnoredResponse> addRatingComment(
            @PathParam("resourceType") String resourceType,
            @PathParam("resourceId") long resourceId,
            @FieldValue("comment") String commentString
    );

    @GetRequest("/api/v1/ratings/")
    Call<List<ContentRating>> fetchContentRatings(
            @QueryParam("sinceUpdatedDate") String sinceUpdatedDate
    );

    /**
     * Uses POST with no body fields.
     */
    @PostRequest("api/v1/external-id-mapping/current/")
    Call<ExternalId> getExternalId();
}
