package com.mitevel.mitevel.ViewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.UseCase.User.GetUserInformationUseCase
import com.mitevel.mitevel.UseCase.payment.BillingFlowLauncher
import com.mitevel.mitevel.UseCase.payment.PendingPurchasesUseCase
import com.mitevel.mitevel.UseCase.payment.ProductsByTypeUseCase
import com.mitevel.mitevel.UseCase.payment.PurchaseHandler
import com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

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
    val pendingStateFlow = MutableStateFlow<ShareState>(ShareCopiedState.INSTANCE)
    /**
     * StateFlow skips values equal to the current one, so emitting an identical state again does
     * not reach collectors. Collectors first receive ReviewIdleState.
     */
    val paymentResultFlow = MutableStateFlow<QuestionScreenState>(ReviewIdleState.INSTANCE)

    /** The results of acknowledgePurchases' retries and verifications. */
    val paymentAckResultData get() = paymentResultFlow

    /** Retries the pending purchases the store still lists as purchased. */
    fun acknowledgePurchases() {
        viewModelScope.launch { AcknowledgePendingPurchasesCoroutine(this@PaymentViewModel2) }
    }
}
