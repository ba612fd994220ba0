package com.mitevel.mitevel.Models

import com.mitevel.mitevel.Utils.Payments.PaymentUtils

/**
 * PricingTestBuckets hold all the values we use throughout the pricing flow. Can be instantiated
 * with one of our buckets, and then it simply goes through the values and puts them all in this one model
 */
class PricingTestBucket(bucket: String?) {

    /**
     * The constructor argument is not stored here. It only feeds pricingValues, so this stays null
     * until it is assigned.
     */
    var bucket: String? = null

    var yearlyProductId = ""
    var quarterlyProductId = ""
    var monthlyProductId = ""

    // retrieves the pricing values for the given bucket
    var pricingValues: Array<String>? = PaymentUtils.getValuesForBucket(bucket)

    /**
     * All three ids start as empty strings and change only through this call or direct assignment.
     */
    fun setProductIds(yearlyProductId: String, quarterlyProductId: String, monthlyProductId: String) {
        this.yearlyProductId = yearlyProductId
        this.quarterlyProductId = quarterlyProductId
        this.monthlyProductId = monthlyProductId
    }
}
