/*
 * Receives the result of the Braintree drop-in payment UI for a BaseCreditCardActivity and writes
 * it into that activity's fields and views. A success stores the DropInResult, shows the payment
 * description and enables the submit button's colour. A user cancel is only logged. Any other
 * failure requests a new Braintree token, passing the activity's questionKey, and shows an error
 * snackbar.
 */
package com.mitevel.mitevel.Activities.QA

import app.mask.AppUtils

import com.mitevel.mitevel.API.Callbacks.BraintreeTokenCallback

import com.braintreepayments.api.DropInListener
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.UserCanceledException
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R

class BraintreeResultHandler(val activity: BaseCreditCardActivity) : DropInListener {
    override fun onDropInSuccess(result: DropInResult) {
        with(activity) {
            braintreeResult = result
            paymentText!!.text = String.format(cardString!!, result.paymentDescription)
            methodIcon!!.setText(R.string.credit_card)
            // Once a payment method is attached, the submit button's text takes the enabledWhite
            // colour.
            submitButton!!.setTextColor(enabledWhite)
            MyApplication.analyticsManager!!.logErrorEvent("Braintree UI Closed", "Status", "Success")
        }
    }

    override fun onDropInFailure(e: Exception) {
        // UserCanceledException is logged as a user cancel, and the screen is left unchanged.
        if (e is UserCanceledException) {
            MyApplication.analyticsManager!!
                .logErrorEvent("Braintree UI Closed", "Status", "Canceled")
        } else {
            with(activity) {
                // The token request is queued before the snackbar appears, and
                // BraintreeTokenCallback is given questionKey.
                RestClient.getInstance().userService.braintreeToken.enqueue(BraintreeTokenCallback(this.questionKey))
                AppUtils.showErrorSnackbar(parent!!, getString(R.string.email_card_error))
                MyApplication.analyticsManager!!.logErrorEvent("Braintree UI Closed", "Status", "Failed")
            }
        }
    }
}
