/*
 * Holds the payment repository that PendingPurchasesFetcher queries for purchases.
 */
package com.mitevel.mitevel.UseCase.payment

import com.mitevel.mitevel.Repositories.PaymentRepository

class PendingPurchasesUseCase(val repository: PaymentRepository)
