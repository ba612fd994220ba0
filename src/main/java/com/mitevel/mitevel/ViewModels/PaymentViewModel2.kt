package com.mitevel.mitevel.ViewModels

import android.util.Log
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Application.MyApplication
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

    /** The product the billing flow was last launched for (LaunchPurchaseFlowCoroutine). */
    var productDetails: SelectedProductDetails? = null

    val isUserLoggedIn: Boolean get() = getUserInformationUseCase()?.isLoggedIn() == true

    /** The billing flow's outcome (ObserveFlowCoroutine), for the screens observing paymentResultFlow. */
    fun setScreenStateFlow(state: QuestionScreenState) { paymentResultFlow.value = state }

    fun onFlowPurchaseCanceled() = setScreenStateFlow(ReviewIdleState.INSTANCE)

    fun onFlowPurchaseError(debugMessage: String) {
        Log.w("PaymentViewModel2", "Purchase failed: $debugMessage")
        setScreenStateFlow(ReviewLoadingState.INSTANCE)
    }

    fun onFlowPurchaseUnavailable() = setScreenStateFlow(ReviewLoadingState.INSTANCE)

    fun onFlowGenericError() = setScreenStateFlow(ReviewLoadingState.INSTANCE)

    /** Reports a purchase made before sign-up (or of a one-time product) to analytics. */
    fun qLog(purchase: Purchase, title: String, price: String, duration: String) {
        MyApplication.analyticsManager!!.logEvent("Purchase", mutableMapOf("Order ID" to (purchase.orderId ?: ""),
            "Product" to title, "Price" to price, "Duration" to duration))
    }

    /** Retries the pending purchases the store still lists as purchased. */
    fun acknowledgePurchases() {
        viewModelScope.launch { AcknowledgePendingPurchasesCoroutine(this@PaymentViewModel2) }
    }
}
