/*
 * Resolves one A/B test's bucket from the server and always reports the outcome as an ABTestEvent
 * for the test name. A 200 stores the returned bucket through ABTestUtils, along with the list of
 * possible buckets, and attaches it to the event. Other statuses post the event with just the
 * status code.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.Models.BucketResponse;
import com.mitevel.mitevel.Models.Events.ABTestEvent;
import com.mitevel.mitevel.Utils.Analytics.ABTestUtils;
import com.google.gson.JsonSyntaxException;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BucketCallback implements Callback<BucketResponse> {

    private String testName;
    private String[] testBuckets;

    public BucketCallback(String testName, String[] testBuckets) {
        this.testName = testName;
        this.testBuckets = testBuckets;
    }

    @Override
    public void onResponse(Call<BucketResponse> call, Response<BucketResponse> response) {
        ABTestEvent abTestEvent = new ABTestEvent(testName, response.code());
        switch (response.code()) {
            case 200:
                ABTestUtils.setBucketValue(response.body().getBucket(), testName, testBuckets);
                abTestEvent.setBucket(response.body().getBucket());
            default:
                break;
        }
        EventBus.getDefault().post(abTestEvent);
    }

    @Override
    public void onFailure(Call<BucketResponse> call, Throwable t) {
        ABTestEvent abTestEvent;
        // Failures are mapped to status codes so subscribers see a code on both paths. A body Gson
        // could not parse becomes 204, and any other failure becomes 500.
        if (t instanceof JsonSyntaxException) {
            abTestEvent = new ABTestEvent(testName, 204);
        } else {
            abTestEvent = new ABTestEvent(testName, 500);
        }
        EventBus.getDefault().post(abTestEvent);
    }
}
