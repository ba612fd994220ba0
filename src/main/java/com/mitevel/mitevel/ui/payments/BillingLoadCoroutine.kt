/*
 * Starts billing work by launching two independent coroutines in the view model's viewModelScope,
 * so their lifetime follows the view model. invoke returns right after launching and does not wait
 * for either.
 */
package com.mitevel.mitevel.ui.payments

import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.FetchProductsCoroutine
import com.mitevel.mitevel.ViewModels.ObserveFlowCoroutine
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BillingLoadCoroutine(
    private val billingViewModel: PaymentViewModel2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        billingViewModel.viewModelScope.launch { ObserveFlowCoroutine(billingViewModel) }
        // "inapp" is the Play Billing product type for one-time products.
        billingViewModel.viewModelScope.launch { FetchProductsCoroutine(billingViewModel, "inapp") }
    }
}
