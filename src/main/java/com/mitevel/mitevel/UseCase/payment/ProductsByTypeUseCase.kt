/*
 * Exposes product loading by type, running a fresh ProductsByTypeFetcher for this repository
 * inside ApiCalls.safeApiCall.
 */
package com.mitevel.mitevel.UseCase.payment

import com.mitevel.mitevel.Common.ApiCalls
import com.mitevel.mitevel.Repositories.PaymentRepository

class ProductsByTypeUseCase(val repository: PaymentRepository) {
    suspend fun getProducts(type: String) = ApiCalls.safeApiCall { ProductsByTypeFetcher(this).fetch(type) }
}
