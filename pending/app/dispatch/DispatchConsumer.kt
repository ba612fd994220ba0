/*
 * Routes each accepted value to one of five handlers, chosen by the kind fixed at construction.
 * Kind 3 and any kind not listed hand a BillingOutcome to a callback. Kinds 1 and 2 pass a
 * ResultWrapper on, and kind 0 forwards the raw value to another Consumer. Target is mutable and
 * is cast to whatever type the kind needs, so a mismatch fails with ClassCastException.
 */
package app.dispatch

import androidx.core.util.Consumer
import billing.BillingOutcome
import com.mitevel.mitevel.UseCase.payment.PurchaseHandler
import com.mitevel.mitevel.Utils.BillingV2.ProductDetailsCallback
import com.google.android.gms.internal.measurement.E4_2
import fonts.CacheHolder
import fonts.ResultWrapper

/**
 * Consumer whose behaviour is selected by [kind]; [target] is what the value is delivered to.
 */
class DispatchConsumer : Consumer<Any?> {
    @JvmField
    val kind: Int

    @JvmField
    var target: Any? = null

    /**
     * With the no-arg constructor the kind is 0, so target must be assigned before accept or
     * forwardToListener throws.
     */
    constructor() {
        kind = 0
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun accept(value: Any?) {
        when (kind) {
            3 -> {
                deliverProductDetails(value)
            }
            2 -> {
                notifyPendingCallbacks(value)
            }
            1 -> {
                forwardFontResult(value)
            }
            0 -> {
                forwardToListener(value)
            }
            else -> handlePurchase(value)
        }
    }

    private fun deliverProductDetails(value: Any?) {
        val finalResponse = value as BillingOutcome?
        val collector = com.google.firebase.sessions.l_2(ArrayList(), ArrayList())
        (target as ProductDetailsCallback).onResult(finalResponse, collector)
    }

    private fun forwardFontResult(value: Any?) {
        var result = value as ResultWrapper?
        if (result == null) {
            result = ResultWrapper(-3)
        }
        (target as E4_2).m(result)
    }

    private fun notifyPendingCallbacks(value: Any?) {
        val fontResult = value as ResultWrapper?
        val listToNotify: ArrayList<*>
        // The list is read and removed under the shared lock, so each key's callbacks are claimed
        // once. They are then invoked outside the lock.
        synchronized(CacheHolder.lock) {
            val pending = CacheHolder.pendingCallbacks
            // Ends without notifying anyone when no list is stored under the target key.
            listToNotify = pending.get(target as String?) as ArrayList<*>? ?: return
            pending.remove(target as String?)
        }
        var index = 0
        while (index < listToNotify.size) {
            (listToNotify[index] as Consumer<Any?>).accept(fontResult)
            index++
        }
    }

    private fun forwardToListener(value: Any?) {
        if (target == null) {
            throw NullPointerException("Listener is not set.")
        }
        (target as Consumer<Any?>).accept(value)
    }

    private fun handlePurchase(value: Any?) {
        val finalResponse = value as BillingOutcome?
        (target as PurchaseHandler).handle(finalResponse)
    }
}
