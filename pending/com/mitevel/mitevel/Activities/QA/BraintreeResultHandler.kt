package com.mitevel.mitevel.Activities.QA

import J3.AppUtils

import J4.BaseCallback

import com.braintreepayments.api.h0_2
import com.braintreepayments.api.s1_2
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R

/**
 * Applies Braintree outcomes to the fields of the given BaseCreditCardActivity.
 */
class BraintreeResultHandler(val activity: BaseCreditCardActivity) {
    fun onPaymentSuccess(result: h0_2) {
        with(activity) {
            braintreeResult = result
            paymentText!!.text = String.format(cardString, result.c)
            methodIcon!!.setText(R.string.credit_card)
            submitButton!!.setTextColor(enabledWhite)
            MyApplication.analyticsManager!!.logErrorEvent("Braintree UI Closed", "Status", "Success")
        }
    }

    fun onPaymentError(e: Exception) {
        // s1_2 is logged as a user cancel, and the screen is left unchanged.
        if (e is s1_2) {
            MyApplication.analyticsManager!!
                .logErrorEvent("Braintree UI Closed", "Status", "Canceled")
        } else {
            with(activity) {
                // On any other failure a new Braintree token is requested, so the payment UI can
                // be opened again.
                RestClient.getInstance().userService.braintreeToken.enqueue(BaseCallback(this.questionKey))
                AppUtils.showErrorSnackbar(parent!!, getString(R.string.email_card_error))
                MyApplication.analyticsManager!!.logErrorEvent("Braintree UI Closed", "Status", "Failed")
            }
        }
    }
}
