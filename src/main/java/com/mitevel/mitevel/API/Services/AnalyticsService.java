/*
 * Declares Retrofit calls that report app opens, page views, deep links and search tracking. Each
 * returns Call<Void>, so any response body is discarded, and the paths start with a slash, so
 * Retrofit resolves them from the host root of the base URL.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.Deeplinks.DeepLinkInfo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface AnalyticsService {

    /**
     * The same device session id goes out under sessionId here but under deviceSessionId in
     * logPageView.
     */
    @FormUrlEncoded
    @POST("/api/v1/tracker/device/android/opens/")
    Call<Void> logAppOpen(
            @Field("versionNumber") String appVersion,
            @Field("launch") boolean launch,
            @Field("sessionId") String deviceSessionId
    );

    @FormUrlEncoded
    @POST("/api/v1/tracker/device/page-view/")
    Call<Void> logPageView(
            @Field("pageName") String pageName,
            @Field("pageNameId") long pageId,
            @Field("deviceSessionId") String deviceSessionId
    );

    @POST("/api/v1/mobile/deeplink-tracker/")
    Call<Void> trackDeepLink(@Body DeepLinkInfo deepLinkInfo);

    /** Requests a search result's tracking URL (SearchHandler.trackSearch). */
    @GET
    Call<Void> trackSearch(@Url String url);
}
