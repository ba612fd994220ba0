/*
 * Stores A/B test bucket assignments fetched from the server. On a 200 reply, each bucket in the
 * body is converted to its database form and written through the A/B test database manager. Any
 * other status, and any transport failure, is ignored.
 */
package com.mitevel.mitevel.API.Callbacks;

import com.mitevel.mitevel.API.ABTestBucket;
import com.mitevel.mitevel.API.Models.ABTestBucketsList;
import com.mitevel.mitevel.Persistence.Database.DatabaseManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ABTestBucketsCallback implements Callback<ABTestBucketsList> {

    public ABTestBucketsCallback() {}

    @Override
    public void onResponse(Call<ABTestBucketsList> call, Response<ABTestBucketsList> response) {
        switch (response.code()) {
            case 200:
                for (ABTestBucket abTestBucket : response.body().getBuckets()) {
                    DatabaseManager.get().getABTestDBManager().updateABTestBucket(abTestBucket.toABTestBucketDO());
                }
                break;
        }
    }

    @Override
    public void onFailure(Call<ABTestBucketsList> call, Throwable t) {}
}
