/*
 * Collects billing updates as pairs of a result and a purchase list, and suspends for as long as
 * the flow runs. Canceled, developer-error, unavailable and error codes each go to their own
 * viewModel handler. An OK with a purchased first item reports success or asks for signup. Every
 * other case ends in onFlowGenericError.
 */
package com.mitevel.mitevel.ViewModels

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Utils.TimeUtils
import app.util.CommonUtils

internal suspend fun ObserveFlowCoroutine(viewModel: PaymentViewModel2) {
    viewModel.purchasesUpdatedListener.flow.collect(c@{
        if (it.first.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            viewModel.onFlowPurchaseCanceled()
        } else if (it.first.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            viewModel.onFlowPurchaseError(it.first.debugMessage)
        } else if (it.first.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            viewModel.onFlowPurchaseUnavailable()
        } else if (it.first.responseCode == BillingClient.BillingResponseCode.ERROR) {
            viewModel.onFlowGenericError()
        } else {
            if (it.first.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first purchase in the list is checked. An empty list or a pending
                // purchase falls through to the generic error.
                if (!it.second.isNullOrEmpty() && it.second!![0].purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val subscriptionPurchase = it.second!![0]
                    // With no stored product, the type defaults to SUBS, so a logged-in user still
                    // gets the success state.
                    if (viewModel.isUserLoggedIn && (viewModel.productDetails?.productType
                            ?: BillingClient.ProductType.SUBS) == BillingClient.ProductType.SUBS
                    )
                        viewModel.setScreenStateFlow(
                            PurchaseSuccessState(
                                subscriptionPurchase,
                                TimeUtils.getFormattedDate(viewModel.productDetails?.nextBillingTime ?: 0)
                                    ?: "", viewModel.productDetails?.productDuration ?: ""
                            )
                        )
                    else {
                        // When the user is logged out or the product is not a subscription, the
                        // purchase is logged and the signup screen is shown.
                        viewModel.qLog(
                            subscriptionPurchase,
                            viewModel.productDetails?.productDetails?.title.orEmpty(),
                            viewModel.productDetails?.productDetails?.let { CommonUtils.parsePriceAmount(it) }.toString(),
                            viewModel.productDetails?.productDuration.orEmpty()
                        )
                        viewModel.setScreenStateFlow(ShowSignupState)
                    }
                    // This ends only the current emission and skips the generic error; collection
                    // continues.
                    return@c
                }
            }
            viewModel.onFlowGenericError()
        }
    })
}
