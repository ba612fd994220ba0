/*
 * Declares Retrofit endpoints for A/B test buckets: registering a bucket choice, posting or
 * fetching bucket lists, logging conversions and peeking whether a test's bucket value exists on
 * the server.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.ABTestBucketsList;
import com.mitevel.mitevel.API.Models.BucketResponse;
import com.mitevel.mitevel.API.Models.IgnoredResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ABTestService {

    /**
     * Shares its path and body type with getOldABTestBuckets; the two differ only in how the
     * response is parsed.
     */
    @POST("/api/v1/ab_buckets/")
    Call<IgnoredResponse> oldMarkABTestAsSeen(@Body ABTestBucketsList buckets);

    @POST("/api/v1/ab_bucket/{testName}/{bucketIndex}/")
    Call<Void> registerAbTest(@Path("testName") String testName, @Path("bucketIndex") Integer bucketIndex);

    @POST("/api/v1/ab_buckets/")
    Call<ABTestBucketsList> getOldABTestBuckets(@Body ABTestBucketsList buckets);

    /**
     * Sent as a form-encoded body with name, value and related fields.
     */
    @FormUrlEncoded
    @POST("/api/v1/ab_conversion/")
    Call<IgnoredResponse> logABTestConversion(@Field("name") String abTestName,
                                              @Field("value") String value,
                                              @Field("related") String related);

    @GET("/api/v1/peek_ab_bucket_value/{testName}/")
    Call<BucketResponse> checkIfBucketInfoIsAvailableOnServer(@Path("testName") String testName);
}
