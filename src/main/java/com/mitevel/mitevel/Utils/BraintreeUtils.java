/*
 * Holds one Braintree drop-in payment client in static state and opens its payment screen.
 * createDropInClient must run first: it stores the token and builds the client for the given
 * activity, replacing any earlier one. showPaymentUI then attaches the listener, launches the
 * drop-in with PayPal disabled and logs an analytics event.
 */
package com.mitevel.mitevel.Utils;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.braintreepayments.api.DropInClient;
import com.braintreepayments.api.DropInListener;
import com.braintreepayments.api.DropInRequest;
import com.mitevel.mitevel.Application.MyApplication;

public class BraintreeUtils {

    private static String clientToken;
    private static DropInClient dropInClient;

    public static void createDropInClient(FragmentActivity activity, String braintreeToken) {
        clientToken = braintreeToken;
        dropInClient = new DropInClient(activity, clientToken);
    }

    public static void showPaymentUI(DropInListener braintreeDropInListener) {
        // If createDropInClient was never called, the listener gets a failure and nothing is
        // launched or logged.
        if (dropInClient == null) {
            braintreeDropInListener.onDropInFailure(new Exception("Drop in client not initialized"));
            return;
        }

        DropInRequest dropInRequest = new DropInRequest(false);
        dropInRequest.setPayPalDisabled(true);
        dropInClient.setListener(braintreeDropInListener);
        dropInClient.launchDropIn(dropInRequest);

        // The logged value is "true" or "false", depending on whether the stored token is
        // non-empty.
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Braintree UI Opened", "Had token",
                String.valueOf(!TextUtils.isEmpty(clientToken)));
    }

}
