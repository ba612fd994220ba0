/*
 * Starts billing work for subscriptions. invoke launches two coroutines in the view model's
 * viewModelScope, one running ObserveFlowCoroutine and one running FetchProductsCoroutine with
 * "subs", and returns without waiting for either. The scope passed in is not used, so cancelling
 * it cancels neither job.
 */
package com.mitevel.mitevel.ui.payments

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.FetchProductsCoroutine
import com.mitevel.mitevel.ViewModels.ObserveFlowCoroutine
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubscriptionsLoader(
    private val localBillingViewModel: PaymentViewModel2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        localBillingViewModel.viewModelScope.launch { ObserveFlowCoroutine(localBillingViewModel) }

        localBillingViewModel.viewModelScope.launch { FetchProductsCoroutine(localBillingViewModel, "subs") }
    }
}
