/*
 * Handles the result of a Braintree card payment for one question. Every response, whatever its
 * status, first requests a new Braintree token, calls confirmCreditCard, updates the question's
 * last-viewed time and re-fetches the user's questions and user info. Only after that does it
 * choose success or failure from the status and order state, then post events and analytics. A
 * transport failure only requests a new token and tracks the error message.
 */
package com.mitevel.mitevel.API.Callbacks.Payments;

import com.mitevel.mitevel.API.Callbacks.BraintreeTokenCallback;
import com.mitevel.mitevel.API.Callbacks.Library.MyQuestionsCallback;
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Callbacks.StandardCallback;
import com.mitevel.mitevel.API.Models.Payments.BraintreePaymentResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.BraintreePaymentCompletedEvent;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class BraintreePaymentCallback extends StandardCallback<BraintreePaymentResponse> {
    /**
     * The question the payment is for; it is passed into the completion event and used to update
     * its last-viewed time.
     */
    private long questionId;
    private static final String SUCCESS_KEY = "AUTH SUCCESS";

    public BraintreePaymentCallback(String screen, long questionId, String nonOkMessage, String okMessage) {
        super(screen, nonOkMessage, okMessage);
        this.questionId = questionId;
    }

    @Override
    public void onResponse(Call<BraintreePaymentResponse> call, Response<BraintreePaymentResponse> response) {
        super.onResponse(call, response);

        // These refreshes run before the status check, so they happen for a rejected payment too.
        RestClient.get().getUserService().getBraintreeToken().enqueue(new BraintreeTokenCallback());
        CurrentUser.get().confirmCreditCard();
        CurrentUser.get().refreshTimeLastViewed(questionId);
        RestClient.get().getQAService().fetchUserAskedQuestions().enqueue(new MyQuestionsCallback());

        // The empty screen name takes the default branch in GetUserInfoCallback, so only the
        // cached user and the token status are updated.
        RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback("", "", ""));
        HashMap<String, String> eventMap = new HashMap<>();
        // The status code is recorded for both the success and the failure analytics events.
        eventMap.put("Error Code", String.valueOf(response.code()));
        if(response.code() == 200){
            // A 200 alone is not success: the order state must equal SUCCESS_KEY exactly. A 200
            // with any other state takes the fail path.
            if (response.body().getResult().getOrderState().equals(SUCCESS_KEY)) {
                EventBus.getDefault().post(new BraintreePaymentCompletedEvent(screen, questionId));
                EventBus.getDefault().post(new SnackbarEvent(screen, "Add card success"));
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Payment Successful", eventMap);
            } else {
                EventBus.getDefault().post(new SnackbarEvent(screen, nonOkMessage));
                MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Payment Fail", eventMap);
            }
        } else {
            EventBus.getDefault().post(new SnackbarEvent(screen, nonOkMessage));
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Payment Fail", eventMap);
        }
    }

    @Override
    public void onFailure(Call<BraintreePaymentResponse> call, Throwable t) {
        super.onFailure(call, t);
        RestClient.get().getUserService().getBraintreeToken().enqueue(new BraintreeTokenCallback());
        HashMap<String, String> eventMap = new HashMap<>();
        // There is no status code here, so only the throwable's message is tracked.
        eventMap.put("Message", t.getMessage());
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Payment Fail", eventMap);
    }
}
