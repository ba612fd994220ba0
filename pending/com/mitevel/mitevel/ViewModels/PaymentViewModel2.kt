package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.ViewModel
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.UseCase.payment.BillingFlowLauncher
import com.mitevel.mitevel.UseCase.payment.PendingPurchasesUseCase
import com.mitevel.mitevel.UseCase.payment.ProductsByTypeUseCase
import com.mitevel.mitevel.UseCase.payment.PurchaseHandler
import com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the use cases and flows used by the purchase extension functions in this package.
 */
class PaymentViewModel2(
    val processPaymentUseCase: PurchaseHandler,
    val getProductsUseCase: ProductsByTypeUseCase,
    val getPendingPurchasesUseCase: PendingPurchasesUseCase,
    val launchBillingFlowUseCase: BillingFlowLauncher,
    val purchasesUpdatedListener: PurchaseUpdateHandler,
    val getUserInformationUseCase: GetUserInformationUseCase
) : ViewModel() {

    val productsFlow = MutableStateFlow<List<Any>>(emptyList())
    val pendingStateFlow = MutableStateFlow<PendingState>(PriceCopiedState)
    /**
     * StateFlow skips values equal to the current one, so emitting an identical state again does
     * not reach collectors. Collectors first receive NavigateLoginState.
     */
    val paymentResultFlow = MutableStateFlow<PaymentSuccessState>(NavigateLoginState)
}
