/*
 * Processes the server's answer to a Play Billing subscription purchase and reports it as a
 * SubscriptionPaymentUpdateEvent. The status is 1 on success, 2 when a 400 says the subscription
 * expired or was already processed, and -1 otherwise. Success and status 2 both re-fetch user info
 * under the "Purchase Subscription" screen, and GetUserInfoCallback then posts the completion
 * event. Every server response, and every failure of a call that was not cancelled, ends by
 * tracking the status code with the order ID.
 */
package com.mitevel.mitevel.API.Callbacks.Payments;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Models.Payments.PaymentResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Application.SessionInfo;
import com.mitevel.mitevel.Models.Events.SubscriptionPaymentUpdateEvent;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class SubscriptionPurchaseCallback implements Callback<PaymentResponse>{
    /**
     * Forwarded to GetUserInfoCallback for the completion event, and it gates the success toast;
     * background purchases show no toast.
     */
    private boolean isForegroundPurchase;
    private Purchase purchase;

    public SubscriptionPurchaseCallback(boolean isForegroundPurchase, Purchase purchase) {
        this.isForegroundPurchase = isForegroundPurchase;
        this.purchase = purchase;
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        // Assigned and used only on the success path, where the toast needs a Context.
        Context context;
        // A 200 whose body has isSuccessful() false falls through to the final else and posts -1.
        if (response.code() == 200 &&
                response.body().isSuccessful()) {
            // Status 1 is posted before the user-info request is queued, so subscribers see
            // success before the user is updated.
            EventBus.getDefault().post(new SubscriptionPaymentUpdateEvent(purchase, 1));
            CurrentUser.get().confirmCreditCard();
            context = MyApplication.getAppContext();
            RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback
                    ("Purchase Subscription", isForegroundPurchase));
            // A new random UUID is used as the tracked transaction ID on each call.
            MyApplication.getAnalyticsTracker().trackPayment(UUID.randomUUID().toString(),
                    "Purchase Subscription", purchase);
            if (isForegroundPurchase)
                Toast.makeText(context, context.getString(R.string.purchase_successful), Toast.LENGTH_LONG).show();
        } else if (response.code() == 400) {
            //Converting the error body to a PaymentResponse object
            Retrofit retrofit = RestClient.get().getRetrofit();
            // A 400 is not delivered through body(), so the error body is parsed with the client's
            // own PaymentResponse converter.
            Converter<ResponseBody, PaymentResponse> converter =
                    retrofit.responseBodyConverter(PaymentResponse.class, new Annotation[0]);
            PaymentResponse error;
            try {
                error = converter.convert(response.errorBody());
                // The message must match exactly; any other wording or case posts -1. Status 2
                // still refreshes the user info, as success does.
                if (error.getMessage().equals("Subscription either expired or already processed.")) {
                    EventBus.getDefault().post(new SubscriptionPaymentUpdateEvent(purchase, 2));
                    RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback
                            ("Purchase Subscription", isForegroundPurchase));
                } else
                    EventBus.getDefault().post(new SubscriptionPaymentUpdateEvent(purchase, -1));
            } catch (IOException e) {
                // An error body that can't be converted is reported and then handled as an
                // ordinary failure (-1).
                SessionInfo.get().sendReport("Error processing the purchase result object.");
                EventBus.getDefault().post(new SubscriptionPaymentUpdateEvent(purchase, -1));
            }
        } else {
            EventBus.getDefault().post(new SubscriptionPaymentUpdateEvent(purchase, -1));
        }
        // Runs for every status, so 200, 400 and any other code are each tracked with the real
        // code.
        trackSubscriptionResponse(response.code());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        // A cancelled call posts nothing and is not tracked, so subscribers get no update for it.
        if (!call.isCanceled()) {
            EventBus.getDefault().post(new SubscriptionPaymentUpdateEvent(purchase, -1));
            // Transport failures are tracked as 500, so analytics can't tell them apart from a
            // real server 500.
            trackSubscriptionResponse(500);
        }
    }

    private void trackSubscriptionResponse(int responseCode) {
        HashMap<String, String> properties = new HashMap<>();
        properties.put("Order ID", purchase.getOrderId());
        properties.put("Response code", String.valueOf(responseCode));
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Server Side Subscription Processing", properties);
    }
}
