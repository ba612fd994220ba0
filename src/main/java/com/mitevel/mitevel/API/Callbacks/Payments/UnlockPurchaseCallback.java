/*
 * Processes the server's answer to a one-off unlock purchase in the same way as subscriptions, as
 * an UnlockPaymentUpdateEvent. The status is 1 on success, 2 when a 400 says "Already processed."
 * and -1 otherwise. Success and status 2 re-fetch user info under "Purchase Unlocks", and
 * GetUserInfoCallback then posts the unlock completion String event. The status code is tracked
 * with the order ID after each response and after each failure of a call that was not cancelled.
 */
package com.mitevel.mitevel.API.Callbacks.Payments;

import android.content.Context;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Models.Payments.PaymentResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.UnlockPaymentUpdateEvent;
import com.mitevel.mitevel.R;

import de.greenrobot.event.EventBus;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UnlockPurchaseCallback implements Callback<PaymentResponse> {
    private Purchase mPurchase;
    /**
     * Fetched once at construction from MyApplication and used only for the success toast.
     */
    private Context context;
    private boolean isForegroundPurchase;

    public UnlockPurchaseCallback(Purchase purchase, boolean isForegroundPurchase) {
        mPurchase = purchase;
        this.isForegroundPurchase = isForegroundPurchase;
        context = MyApplication.getAppContext();
    }

    @Override
    public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
        if (response.code() == 200 &&
                response.body().isSuccessful()) {
            // Unlike the subscription path, the user-info request is queued before the status-1
            // event is posted.
            RestClient.get().getUserService().getUserInfo().enqueue(
                    new GetUserInfoCallback("Purchase Unlocks", "", ""));
            EventBus.getDefault().post(new UnlockPaymentUpdateEvent(mPurchase, 1));
            MyApplication.getAnalyticsTracker().trackPayment(UUID.randomUUID().toString(),
                    "Purchase Unlocks", mPurchase);
            if (isForegroundPurchase)
                Toast.makeText(context, context.getString(R.string.purchase_successful), Toast.LENGTH_LONG).show();
        } else if (response.code() == 400) {
            // A 400 is not delivered through body(), so the error body is parsed with the client's
            // PaymentResponse converter.
            Retrofit retrofit = RestClient.get().getRetrofit();
            Converter<ResponseBody, PaymentResponse> converter =
                    retrofit.responseBodyConverter(PaymentResponse.class, new Annotation[0]);
            PaymentResponse error;
            try {
                error = converter.convert(response.errorBody());
                // Exact match on this server's wording, which differs from the subscription
                // message, so the two checks can't be shared.
                if (error.getMessage().equals("Already processed.")) {
                    EventBus.getDefault().post(new UnlockPaymentUpdateEvent(mPurchase, 2));
                    RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback(
                            "Purchase Unlocks", "", ""));
                } else
                    EventBus.getDefault().post(new UnlockPaymentUpdateEvent(mPurchase, -1));
            } catch (Exception e) {
                // This catches any exception, not only IO. A parsed body with a null message also
                // ends here as -1.
                EventBus.getDefault().post(new UnlockPaymentUpdateEvent(mPurchase, -1));
            }
        } else
            EventBus.getDefault().post(new UnlockPaymentUpdateEvent(mPurchase, -1));
        // Tracked after every response, whatever the status.
        trackUnlockPurchaseResponse(response.code());
    }

    @Override
    public void onFailure(Call<PaymentResponse> call, Throwable t) {
        // A cancelled call gets no event and no tracking.
        if (!call.isCanceled()) {
            EventBus.getDefault().post(new UnlockPaymentUpdateEvent(mPurchase, -1));
            // Transport failures are tracked as 500, the same as a real server 500.
            trackUnlockPurchaseResponse(500);
        }
    }

    private void trackUnlockPurchaseResponse(int responseCode) {
        HashMap<String, String> properties = new HashMap<>();
        // The order ID comes from the billing Purchase, so server and billing records can be
        // matched.
        properties.put("Order ID", mPurchase.getOrderId());
        properties.put("Response code", String.valueOf(responseCode));
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Server Side Unlock Processing", properties);
    }
}
