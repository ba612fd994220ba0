/*
 * Fetches a config as a raw ResponseBody, from the default asset URL unless the caller passes
 * another one.
 */
package com.mitevel.mitevel.API.Services

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface AssetsService {

  @GET
  suspend fun getTalsecConfig(
    @Url
    url: String = "https://www.studysite.example/assets/android/config.json"
  ): Response<ResponseBody>
}
