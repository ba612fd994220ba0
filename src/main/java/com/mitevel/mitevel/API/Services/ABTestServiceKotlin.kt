/*
 * A/B test calls keyed by test name in the path. A GET peeks whether the server already has a
 * bucket value, and a POST reports the client-chosen bucket index and returns no body.
 */
package com.mitevel.mitevel.API.Services

import com.mitevel.mitevel.API.Models.BucketResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ABTestServiceKotlin {

  @GET("/api/v1/peek_ab_bucket_value/{testName}/")
  suspend fun checkIfBucketInfoIsAvailableOnServer(@Path("testName") testName: String): Response<BucketResponse>

  /**
   * this one tells server which bucket client assigned
   */
  @POST("/api/v1/ab_bucket/{testName}/{bucketIndex}/")
  suspend fun registerABTestInfoOnServer(
    @Path("testName") testName: String,
    @Path("bucketIndex") bucketIndex: Int
  ): Response<Unit>
}
