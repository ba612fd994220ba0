/*
 * Maps the payments API response body and turns it into a PaymentResult.
 */
package com.mitevel.mitevel.API.Models.Payments

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import payment.PaymentResult

// **********************************************************************************************
// This class maps the body of the response returned by the payments API.
// **********************************************************************************************

data class PaymentResponse (
    @Expose @SerializedName(value = "status") val status: String? = null,
    @Expose @SerializedName(value = "message") val message: String? = null
) {
    /**
     * Compares ignoring case, so "SUCCESS" or "Success" count as success; a null status gives
     * false.
     */
    fun isSuccessful() : Boolean = status.equals(STATUS_SUCCESS, true)
    /**
     * A null status or message becomes an empty string, while the success flag is still taken from
     * the original status.
     */
    fun toPaymentResult(): PaymentResult = PaymentResult(status ?: "", message ?: "", isSuccessful())

    companion object {
        const val STATUS_SUCCESS = "success"
        const val ALREADY_PROCESSED = "Already processed."
        const val SUB_ALREADY_PROCESSED = "Subscription either expired or already processed."
    }
}
