/*
 * Hands purchases to the handler's unbuffered purchaseFlow; emit waits until current collectors
 * take them.
 */
package com.mitevel.mitevel.Utils.BillingV2

import com.android.billingclient.api.Purchase

suspend fun ProcessPurchasesCoroutine(
    purchaseUpdateHandler: PurchaseUpdateHandler,
    purchases: List<Purchase>,
) {
    purchaseUpdateHandler.purchaseFlow.emit(purchases)
}
