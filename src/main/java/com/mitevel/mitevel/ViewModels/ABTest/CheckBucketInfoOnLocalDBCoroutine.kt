/*
 * Looks up the test's bucket locally first; on a miss it starts the server check in the view
 * model's scope instead.
 */
package com.mitevel.mitevel.ViewModels.ABTest

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mitevel.mitevel.Utils.updateFalconUser

suspend fun CheckBucketInfoOnLocalDBCoroutine(viewModel: ABTestViewModel, testName: String) {
    val bucketInfo = viewModel.checkBucketInfoOnLocalDBUseCase(testName)

    if (bucketInfo != null) {
        updateFalconUser(false)
        // Throws if the local record has a null bucket.
        viewModel.bucketState.value = BucketState(bucketInfo.bucket!!, testName)
    } else {
        viewModel.viewModelScope.launch { CheckBucketInfoOnServerCoroutine(viewModel, testName) }
    }
}
