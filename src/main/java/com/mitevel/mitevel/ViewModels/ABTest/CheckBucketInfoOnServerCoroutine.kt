package com.mitevel.mitevel.ViewModels.ABTest

import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import com.mitevel.mitevel.Common.Result
import com.mitevel.mitevel.Utils.updateFalconUser

suspend fun CheckBucketInfoOnServerCoroutine(viewModel: ABTestViewModel, testName: String) {
    val deferredResult = viewModel.checkBucketInfoOnServerUseCase(testName)
    // On error, testName must be a key of testAndFallBackBucketMapping or the !! lookup throws.
    when (deferredResult) {
        is Result.Error<*> -> {
            //If the server fails, fall back to the bucket listed for this test
            val bucketName = ABTestConstants.testAndFallBackBucketMapping[testName]!!
            viewModel.bucketState.value = BucketState(bucketName, testName)
            //TODO check if we should still put the user into a bucket here
        }
        is Result.Success<String> -> {
            // Null data means the server holds no bucket, so assignBucket picks one.
            if (deferredResult.data != null) {
                // Both success paths refresh the current user before publishing the bucket. The
                // error path does not.
                updateFalconUser(false)
                viewModel.bucketState.value = BucketState(deferredResult.data, testName)
            } else {
                val bucketName = viewModel.placeUserIntoTestUseCase(testName)
                updateFalconUser(false)
                viewModel.bucketState.value = BucketState(bucketName, testName)
            }
        }
    }
}
