/*
 * Declares Retrofit calls for documents: uploading from a file picker URL, fetching download and
 * preview info, reading details, comments and related, recommended or recent lists, and liking,
 * disliking or removing a rating. Each Call is run by its caller, and its JSON response is parsed
 * into the named model.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.ContentCommentsList;
import com.mitevel.mitevel.API.Models.Documents.DocumentInfo;
import com.mitevel.mitevel.API.Models.Documents.DocumentPreviewInfo;
import com.mitevel.mitevel.API.Models.Documents.FileDownloadInfo;
import com.mitevel.mitevel.API.Models.Documents.RecentDocuments;
import com.mitevel.mitevel.API.Models.Documents.RelatedDocuments;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.Models.Uploader.UploadJob;
import com.mitevel.mitevel.API.Models.Uploader.UploaderJobData;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DocumentService {

    /**
     * data is an UploaderJobData whose toString renders Gson JSON; under Retrofit's default string
     * conversion for form fields, that JSON text becomes the data value.
     */
    @FormUrlEncoded
    @POST("/api/v1/uploads/")
    Call<UploadJob> uploadDocument(
            @Field("filepicker_filename") String fileName,
            @Field("filepicker_url") String filePickerUrl,
            @Field("method") String method,
            @Field("data") UploaderJobData data
    );

    /**
     * The v1 and v2 paths return the same FileDownloadInfo shape; the caller picks the version.
     */
    @GET("/api/v1/documents/{documentId}/pdf/")
    Call<FileDownloadInfo> getDocumentDownloadInfo(
            @Path("documentId") long documentId
    );

    @GET("/api/v2/documents/{documentId}/pdf/")
    Call<FileDownloadInfo> getDocumentDownloadInfoV2(
            @Path("documentId") long documentId
    );

    @GET("/api/v1/documents/{documentId}/previewInfo/")
    Call<DocumentPreviewInfo> fetchDocumentPreview(
            @Path("documentId") long documentId
    );

    /**
     * Looks a document up by a file name string in the path rather than by its numeric id.
     */
    @GET("/api/v1/documents/l/{dbFileName}/info/")
    Call<DocumentInfo> getDocumentFromSplit(
            @Path("dbFileName") String dbFileName
    );

    /**
     * resourceType is a path segment, so this one method serves comments for whichever resource
     * kind the caller names.
     */
    @GET("/api/v1/{resourceType}/{resourceId}/comments/")
    Call<ContentCommentsList> getRatingComments(
            @Path("resourceType") String resourceType,
            @Path("resourceId") long resourceId
    );

    @GET("/api/v1/documents/{documentId}/")
    Call<DocumentInfo> getDocumentInfo(
            @Path("documentId") long documentId
    );

    /**
     * Unlike the other document calls, this one takes the id as a String.
     */
    @GET("/api/v1/documents/{documentId}/related/")
    Call<RelatedDocuments> getRelatedDocuments(
            @Path("documentId") String documentId
    );

    /**
     * Documents for the signed-in user's courses, in the related-documents shape.
     */
    @GET("/api/v1/documents/recommended/")
    Call<RelatedDocuments> getRecommendedDocuments();

    /**
     * The documents the signed-in user viewed last, newest first.
     */
    @GET("/api/v1/documents/recent/")
    Call<RecentDocuments> getRecentDocuments();

    /**
     * Like and dislike are empty-body POSTs, and deleteDocumentRating sends DELETE to the ratings
     * path of the same document.
     */
    @POST("/api/v1/documents/{documentId}/like/")
    Call<IgnoredResponse> likeDocument(
            @Path("documentId") long documentId
    );

    @POST("/api/v1/documents/{documentId}/dislike/")
    Call<IgnoredResponse> dislikeDocument(
            @Path("documentId") long documentId
    );

    @DELETE("/api/v1/documents/{documentId}/ratings/")
    Call<IgnoredResponse> deleteDocumentRating(
            @Path("documentId") long documentId
    );
}
