/*
 * Starts an in-app purchase for the product currently held in productState. When context is a
 * ComponentActivity, it launches a coroutine in the billing view model's viewModelScope that calls
 * LaunchPurchaseFlowCoroutine with the view model, that activity and the product. With any other
 * context, invoke does nothing. The two caseIndex branches differ only in when productState is
 * read.
 */
package com.mitevel.mitevel.ui.payments

import android.app.Activity
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.LaunchPurchaseFlowCoroutine
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import kotlinx.coroutines.launch
import com.android.billingclient.api.ProductDetails

class ProductPurchaseAction private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val context: Context,
    @JvmField val billingViewModel: PaymentViewModel2,
    @JvmField val productState: MutableState<ProductDetails>
) : Function0<Unit> {

    /**
     * Both public constructors take the same three values in a different order, and only that
     * order picks caseIndex 0 or 1.
     */
    constructor(context: Context, billingViewModel: PaymentViewModel2, productState: MutableState<ProductDetails>) :
        this(0, context, billingViewModel, productState)

    constructor(productState: MutableState<ProductDetails>, context: Context, billingViewModel: PaymentViewModel2) :
        this(1, context, billingViewModel, productState)

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                if (context is ComponentActivity) {
                    val activity = context as Activity
                    val product = productState.value
                    // The work runs in the view model's scope rather than a UI scope, so it is
                    // tied to the view model's lifetime and not to the caller's.
                    billingViewModel.viewModelScope.launch {
                        LaunchPurchaseFlowCoroutine(
                            billingViewModel,
                            activity,
                            product
                        )
                    }
                }
            }
            else -> {
                // Here the product is read before the activity check. In both branches it is read
                // when invoke runs, not when the coroutine starts, so a later change to
                // productState does not alter a purchase already launched.
                val activity = productState.value
                if (context is ComponentActivity) {
                    val contextActivity = context as Activity
                    billingViewModel.viewModelScope.launch {
                        LaunchPurchaseFlowCoroutine(
                            billingViewModel,
                            contextActivity,
                            activity
                        )
                    }
                }
            }
        }
    }
}
