/*
 * Holds the A/B test state for the screens. The coroutines in this package write the chosen bucket
 * and test name to bucketState, while the two boolean checks read a locally stored bucket on the
 * spot. Both checks call the fetch use case inside runBlocking, so they stall the calling thread
 * until it returns.
 */
package com.mitevel.mitevel.ViewModels.ABTest

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.ABTest.CheckIfBucketInfoAvailableLocallyUseCase
import com.mitevel.mitevel.UseCase.ABTest.CheckIfBucketInfoAvailableOnServerUseCase
import com.mitevel.mitevel.UseCase.ABTest.FetchLocalBucketInfoSynchronouslyUseCase
import com.mitevel.mitevel.UseCase.ABTest.PlaceUserIntoTestUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import kotlinx.coroutines.runBlocking

//This viewmodel is used to check A/B bucket testing
class ABTestViewModel(val checkBucketInfoOnLocalDBUseCase: CheckIfBucketInfoAvailableLocallyUseCase, val checkBucketInfoOnServerUseCase: CheckIfBucketInfoAvailableOnServerUseCase, val fetchLocalBucketInfoSynchronously: FetchLocalBucketInfoSynchronouslyUseCase, val placeUserIntoTestUseCase: PlaceUserIntoTestUseCase, val getUserInformationUseCase: GetUserInformationUseCase): ViewModel() {

    //This state handles the currently selected bucket
    val bucketState = MutableLiveData<BucketState>()

    fun isRateLimited(): Boolean {
        val bucket = runBlocking { fetchLocalBucketInfoSynchronously("aica_rate_limit_android_test") }
        // A null result, or a bucket that differs, gives false; only an exact match of the string
        // "rate_limit_5" gives true.
        return bucket?.bucket == "rate_limit_5"
    }

    /** True only when the cached home test bucket is home_v2. */
    fun isHomeV2Test(): Boolean {
        val bucket = runBlocking { fetchLocalBucketInfoSynchronously(ABTestConstants.HOME_V2_TEST) }
        return bucket?.bucket == ABTestConstants.HOME_V2_BUCKET
    }
}
