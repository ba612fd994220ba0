/*
 * Device calls. One posts an AppsFlyer id body and returns only a status. The other puts the app
 * version string in the path and returns a VersionCheckResponse saying whether an update is
 * required.
 */
package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.AppsFlyerRequestBody
import com.mitevel.mitevel.API.Models.Update.VersionCheckResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceService {

  @POST("/api/v1/mobile/appsflyer_id/")
  suspend fun sendAppsFlyerId(@Body body: AppsFlyerRequestBody): Response<Unit>

  @GET("/api/v1/mobile/update/android/{versionNumber}/")
  suspend fun checkForForceUpdate(@Path("versionNumber") versionNumber: String?): Response<VersionCheckResponse>
}
