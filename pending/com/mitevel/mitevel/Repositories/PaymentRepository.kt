package com.mitevel.mitevel.Repositories

import billing.BillingRequest
import app.billing.BillingTask
import billing.PlayBillingClient
import app.billing.QueryParams
import billingutil.awaitBillingReady
import callbacks.QuestionStateCallback
import com.mitevel.mitevel.DataSource.Remote.PaymentRemoteDataSource
import com.mitevel.mitevel.Utils.BillingV2.ProductDetailsCallback
import com.mitevel.mitevel.Utils.BillingV2.PurchasesQueryCallback
import com.mitevel.falcon.PayloadWrapper
import com.google.android.gms.internal.play_billing.o1_2
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.v_2
import kotlinx.coroutines.suspendCancellableCoroutine
import prefs.RatingCache
import purchases.PurchasesParams
import app.util.CommonUtils

class PaymentRepository(
  val paymentRemoteDataSource: PaymentRemoteDataSource,
  private val billingClient: PlayBillingClient,
  private val temporaryAppData: RatingCache
) {

  suspend fun fetchProductDetails(productType: String?): Any? {
    // Returns null when billing never becomes ready, or when a non-simulated client reports it is
    // not ready.
    val ready = awaitBillingReady(billingClient)
    if (!ready) return null
    if (!billingClient.isSimulated && !billingClient.isReady()) {
      return null
    }
    return suspendCancellableCoroutine<Any?> { continuation ->
      val paramsBuilder = QuestionStateCallback(3)
      paramsBuilder.productType = productType
      // The type is copied into the builder before this check, and a null type throws inside the
      // coroutine block.
      if (productType == null) {
        throw IllegalArgumentException("Product type must be set")
      }
      val queryParams = PurchasesParams()
      queryParams.productType = paramsBuilder.productType
      val listener = PurchasesQueryCallback(continuation)

      // No result from the async call: report the failure with an empty list
      if (PlayBillingClient.runWithTimeout(
          BillingRequest(billingClient, listener, queryParams.productType),
          30000L,
          BillingTask(0, billingClient, listener),
          billingClient.getExecutor(),
          billingClient.getHandler()
        ) == null
      ) {
        // runWithTimeout waits up to 30000 ms (30 s). If it returns null, the listener is called
        // here with the client's timeout result so the continuation still resumes.
        val billingResult = billingClient.timeoutResult()
        billingClient.logResult(9, o1_2.MISSING_RESULT_FROM_EXECUTE_ASYNC, billingResult)
        listener.onPurchasesResult(billingResult, v_2.f)
      }
    }
  }

  /**
   * Cached lists for "subs" and "inapp" are returned without touching billing. Any other type
   * skips the cache, queries the in-app unlock ids, and its result is never stored.
   */
  suspend fun getProducts(productType: String?): List<*>? {
    val productDetails = when (productType) {
      "subs" -> temporaryAppData.subscriptionProducts
      "inapp" -> temporaryAppData.inAppProducts
      else -> null
    }
    if (productDetails != null) return productDetails

    val ready = awaitBillingReady(billingClient)
    if (!ready) return null

    // "subs" asks for the monthly, quarterly and yearly subscriptions. Every other type asks for
    // the three unlock bundles.
    val unlockProducts = mutableListOf<QueryParams>()

    if (productType == "subs") {
      listOf("subscription_v2_monthly", "subscription_v2_quarterly", "subscription_v2_yearly").forEach {
        unlockProducts.add(CommonUtils.buildSubsProductParams(it))
      }
    } else {
      listOf("unlock_5", "unlock_10", "unlock_20").forEach {
        unlockProducts.add(CommonUtils.buildInAppProductParams(it))
      }
    }

    val productDetailsParams = when {
      // A simulated client skips the readiness check. Otherwise the result is null with no query
      // made.
      billingClient.isSimulated || billingClient.isReady() -> {
        suspendCancellableCoroutine<List<*>?> { continuation ->
          val newBuilder = PayloadWrapper()
          if (unlockProducts.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
          }
          val productTypes = HashSet<String?>()
          for (product in unlockProducts) {
            if ("play_pass_subs" != product.productId) {
              productTypes.add(product.productId)
            }
          }
          if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
          }
          newBuilder.target = r_2.r(unlockProducts)
          if (newBuilder.target == null) {
            throw IllegalArgumentException("Product list must be set to a non empty list.")
          }
          val requestParamsObj = IntentCarrier(newBuilder)

          // Callback for receiving product details
          val callback = ProductDetailsCallback(continuation)

          billingClient.queryProductDetails(requestParamsObj, callback)
        }
      }
      else -> null
    }

    // Only a non-null result is cached, so a failed query is retried on the next call.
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
