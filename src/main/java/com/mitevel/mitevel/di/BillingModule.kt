/*
 * Provides one purchase handler for the whole app and one billing client wired to it, so purchase
 * results from any flow reach the same handler.
 */
package com.mitevel.mitevel.di

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.mitevel.mitevel.Utils.BillingV2.PurchaseUpdateHandler
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import standin.BillingStandIn

/** The Play billing client that the payment use cases share, reporting its purchase updates to one PurchaseUpdateHandler. */
@Module
@InstallIn(SingletonComponent::class)
object BillingModule {
    @Singleton
    @Provides
    fun providesPurchaseUpdateHandler(): PurchaseUpdateHandler = PurchaseUpdateHandler()

    /**
     * Because the handler is a parameter, the client reuses the singleton handler. The method
     * reference routes each update to that handler's onPurchasesUpdated.
     */
    @Singleton
    @Provides
    fun providesBillingClient(@ApplicationContext context: Context, purchaseUpdateHandler: PurchaseUpdateHandler): BillingClient =
        BillingStandIn.newBuilder(context).enablePendingPurchases().setListener(purchaseUpdateHandler::onPurchasesUpdated).build()
}
