/*
 * Fetches products of one type from the repository, with matching ids placed first.
 */
package com.mitevel.mitevel.UseCase.payment

import com.android.billingclient.api.ProductDetails

class ProductsByTypeFetcher(private val useCase: ProductsByTypeUseCase) {

    // Products whose id suffix matches the requested type are ordered first
    suspend fun fetch(type: String): List<ProductDetails>? = (useCase.repository.getProducts(type) as List<ProductDetails>?)?.sortedWith { first, second ->
        val firstMatches = first.productId.substringAfter("_").contains(type, ignoreCase = true)
        val secondMatches = second.productId.substringAfter("_").contains(type, ignoreCase = true)
        // Swapping the operands puts matches first because false sorts before true; an id without
        // an underscore is tested whole.
        secondMatches.compareTo(firstMatches)
    }

}
