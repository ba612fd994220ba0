/*
 * Wraps the platform billing client for purchase and product queries, and hands server-side
 * purchase processing to the remote source. Each query first waits for the client to become ready.
 * It then turns the client's asynchronous callback into a suspend call by passing the continuation
 * to a callback object. Product details are cached in the temporary app data per product type, so
 * later calls for "subs" or "inapp" return the cache without touching the billing client.
 */
package com.mitevel.mitevel.Repositories

import billingutil.awaitBillingReady
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.mitevel.mitevel.DataSource.Remote.PaymentRemoteDataSource
import com.mitevel.mitevel.Persistence.TemporaryAppData
import com.mitevel.mitevel.Utils.BillingV2.ProductDetailsCallback
import com.mitevel.mitevel.Utils.BillingV2.PurchasesQueryCallback
import kotlinx.coroutines.suspendCancellableCoroutine

class PaymentRepository(
  val paymentRemoteDataSource: PaymentRemoteDataSource,
  private val billingClient: BillingClient,
  private val temporaryAppData: TemporaryAppData
) {

  /**
   * Sends only the first product of the purchase to the server, with an empty order id when the
   * purchase has none.
   */
  suspend fun consumePurchase(purchase: Purchase) =
    paymentRemoteDataSource.processPurchase(purchase.products.first(), purchase.purchaseToken, purchase.orderId ?: "")

  /**
   * Queries the purchases owned for the given type, not product details; the result is whatever
   * PurchasesQueryCallback resumes the continuation with.
   */
  suspend fun fetchProductDetails(productType: String?): Any? {
    // Returns null when billing never becomes ready, or when the client reports it is not ready.
    val ready = awaitBillingReady(billingClient)
    if (!ready) return null
    if (!billingClient.isReady()) {
      return null
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
      // A null type throws inside the coroutine block.
      if (productType == null) {
        throw IllegalArgumentException("Product type must be set")
      }
      val queryParams = QueryPurchasesParams.newBuilder().setProductType(productType).build()
      val listener = PurchasesQueryCallback(continuation)
      billingClient.queryPurchasesAsync(queryParams) { billingResult, purchases ->
        listener.handlePurchases(billingResult, purchases)
      }
    }
  }

  suspend fun getProducts(productType: String?): List<*>? {
    // A cached non-null list is returned at once, even when it is empty; any other type falls
    // through to a live query.
    val productDetails = when (productType) {
      "subs" -> temporaryAppData.subscriptionProducts
      "inapp" -> temporaryAppData.inAppProducts
      else -> null
    }
    if (productDetails != null) return productDetails

    val ready = awaitBillingReady(billingClient)
    if (!ready) return null

    val unlockProducts = mutableListOf<QueryProductDetailsParams.Product>()

    if (productType == "subs") {
      listOf("subscription_v2_monthly", "subscription_v2_quarterly", "subscription_v2_yearly").forEach {
        unlockProducts.add(QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.SUBS).build())
      }
    } else {
      // Any type other than "subs", including null, queries these three unlock products, but only
      // "inapp" results are cached below.
      listOf("unlock_5", "unlock_10", "unlock_20").forEach {
        unlockProducts.add(QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build())
      }
    }

    val productDetailsParams = when {
      // A client that is not ready gives null with no query made.
      billingClient.isReady() -> {
        // Suspends until ProductDetailsCallback resumes the continuation, then casts the result to
        // a list of product details without checking its element type.
        suspendCancellableCoroutine<Any?> { continuation ->
          val requestParamsObj = QueryProductDetailsParams.newBuilder().setProductList(unlockProducts).build()

          // Callback for receiving product details
          val callback = ProductDetailsCallback(continuation)

          billingClient.queryProductDetailsAsync(requestParamsObj, callback)
        } as List<ProductDetails>?
      }
      else -> null
    }

    // A null result from a skipped query is not cached, so the next call tries the billing client
    // again.
    if (productDetailsParams != null) {
      if (productType == "subs") {
        temporaryAppData.subscriptionProducts = productDetailsParams
        productDetailsParams.size
      } else if (productType == "inapp") {
        temporaryAppData.inAppProducts = productDetailsParams
        productDetailsParams.size
      }
    }

    return productDetailsParams
  }
}
