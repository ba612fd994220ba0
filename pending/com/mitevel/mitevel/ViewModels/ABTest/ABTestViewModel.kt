package com.mitevel.mitevel.ViewModels.ABTest

import com.mitevel.mitevel.Repositories.FetchBucketIndexLambda
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.braintreepayments.api.C_2
import com.mitevel.mitevel.Repositories.PlaceUserIntoTestUseCase
import com.mitevel.mitevel.UseCase.ABTest.AbTestUseCase
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import kotlinx.coroutines.runBlocking

//This viewmodel is used to check A/B bucket testing
class ABTestViewModel(val checkBucketInfoOnLocalDBUseCase: FetchBucketIndexLambda, val checkBucketInfoOnServerUseCase: AbTestUseCase, val fetchLocalBucketInfoSynchronously: C_2, val placeUserIntoTestUseCase: PlaceUserIntoTestUseCase, val getUserInformationUseCase: GetUserInformationUseCase): ViewModel() {

    //This state handles the currently selected bucket
    val bucketState = MutableLiveData<BucketState>()

    /**
     * Returns true only when the cached bucket is exactly "rate_limit_5". With no cached bucket it
     * returns false.
     */
    fun isRateLimited(): Boolean {
        // runBlocking lets this non-suspending method read the cache, and the calling thread waits
        // until the read ends.
        val bucket = runBlocking { fetchLocalBucketInfoSynchronously.repository.getCachedBucketIndex("aica_rate_limit_android_test") }
        return bucket?.bucket == "rate_limit_5"
    }
}
