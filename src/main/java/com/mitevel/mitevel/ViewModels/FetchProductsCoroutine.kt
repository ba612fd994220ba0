/*
 * Publishes the product list for one product type and moves the pending state along the way. It
 * sets ShareCopiedState first. A null or empty list, or an Error, gives ShareLinkState. Any other
 * result subtype throws. A non-empty list logs each product, stores it in productsFlow, then picks
 * ShareOpenedState or ShareFailedState.
 */
package com.mitevel.mitevel.ViewModels

import com.android.billingclient.api.ProductDetails
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.Common.Result
import app.util.CommonUtils
import java.util.Currency
import java.util.Locale

internal suspend fun FetchProductsCoroutine(viewModel: PaymentViewModel2, type: String) {
    viewModel.pendingStateFlow.value = ShareCopiedState.INSTANCE
    val result = viewModel.getProductsUseCase.getProducts(type)
    if (result is Result.Success<*>) {
        val list = result.data as List<ProductDetails>?
        if (list.isNullOrEmpty())
            viewModel.pendingStateFlow.value = ShareLinkState.INSTANCE
        else {
            for (productsDetail in list) {
                CommonUtils.logPurchaseEvent(productsDetail)
            }
            viewModel.productsFlow.value = list
            // This reads productsFlow, so the list must be stored first. ShareOpenedState needs
            // either cookieSyncPending, or all three of: type "subs", a first product priced in
            // USD, and a US default locale country.
            viewModel.pendingStateFlow.value =
                if (type == "subs" && CommonUtils.getCurrencyCode(viewModel.productsFlow.value.first() as ProductDetails) == Currency.getInstance(Locale.US).currencyCode && Locale.getDefault().country == Locale.US.country
                    || ApiConstants.cookieSyncPending
                ) ShareOpenedState.INSTANCE
                else ShareFailedState.INSTANCE
        }
    } else if (result is Result.Error)
        viewModel.pendingStateFlow.value = ShareLinkState.INSTANCE
    else throw NoWhenBranchMatchedException()
}
