/*
 * Receives purchase updates from the billing client and republishes every update with its result
 * on flow. Successful, non-empty purchase lists are also forwarded to purchaseFlow through
 * ProcessPurchasesCoroutine. Any other code except user cancel is logged to analytics.
 */
package com.mitevel.mitevel.Utils.BillingV2

import com.android.billingclient.api.Purchase
import com.mitevel.mitevel.Application.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import com.android.billingclient.api.BillingResult

class PurchaseUpdateHandler {

    /**
     * With no buffer, emit suspends until collectors take the value, so the forward runs in its
     * own IO coroutine instead of inside this callback.
     */
    val purchaseFlow = MutableSharedFlow<List<Purchase>>()

    /** Every update with its result code, for the purchase screens' ObserveFlowCoroutine. */
    val flow = MutableSharedFlow<Pair<BillingResult, List<Purchase>?>>(extraBufferCapacity = 1)

    // Response code 0 is success; code 1 (user canceled) is not reported as an error
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // tryEmit never suspends this callback; with one extra slot, an update that arrives while
        // the slot is still held for a lagging collector is not delivered.
        flow.tryEmit(billingResult to purchases)
        if (billingResult.responseCode == 0 && purchases.isNullOrEmpty().not()) {
            CoroutineScope(Dispatchers.IO).launch {
                ProcessPurchasesCoroutine(this@PurchaseUpdateHandler, purchases!!)
            }
        } else if (billingResult.responseCode != 1) {
            MyApplication.analyticsManager!!.logEventWithParam(
                "Purchases Updated Error",
                "Response code",
                billingResult.responseCode.toString()
            )
        }
    }

}
