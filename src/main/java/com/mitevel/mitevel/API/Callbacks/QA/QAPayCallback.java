/*
 * Completes a question payment. On 200 it confirms the user's credit card in CurrentUser and
 * refreshes the question's last-viewed time. It then enqueues requests for the user's asked
 * questions and user info, posts a success QAPaymentEvent, and records a "Payment Successful"
 * analytics event with a page name derived from the screen. Other codes and transport failures
 * post only a failed QAPaymentEvent.
 */
package com.mitevel.mitevel.API.Callbacks.QA;

import com.mitevel.mitevel.API.Callbacks.Library.MyQuestionsCallback;
import com.mitevel.mitevel.API.Callbacks.Onboarding.GetUserInfoCallback;
import com.mitevel.mitevel.API.Models.IgnoredResponse;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Models.Events.QAPaymentEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QAPayCallback implements Callback<IgnoredResponse> {

    /**
     * Used both to address the payment event and to choose the analytics page name.
     */
    private String screen;
    private long questionId;

    public QAPayCallback(String screen, long questionId) {
        this.screen = screen;
        this.questionId = questionId;
    }

    @Override
    public void onResponse(Call<IgnoredResponse> call, Response<IgnoredResponse> response) {
        // Only 200 counts as success here.
        if(response.code() == 200) {
            CurrentUser.get().confirmCreditCard();
            CurrentUser.get().refreshTimeLastViewed(questionId);
            // Both refresh requests run asynchronously, and the success event below is posted
            // without waiting for them.
            RestClient.get().getQAService().fetchUserAskedQuestions().enqueue(new MyQuestionsCallback());
            RestClient.get().getUserService().getUserInfo().enqueue(new GetUserInfoCallback("", "", ""));
            EventBus.getDefault().post(new QAPaymentEvent(questionId, screen, "qaPaymentSuccess"));

            // Tracking
            Map<String, String> paymentSuccessProperties = new HashMap<>();
            // Example: the screen "SMSVerificationActivity" gives Page "SMS Verification". For a
            // screen not listed, the map stays empty and the event is still tracked without
            // properties.
            switch (screen) {
                case "AddCreditCardActivity": paymentSuccessProperties.put("Page", "QA Card Payment Form"); break;
                case "SMSVerificationActivity": paymentSuccessProperties.put("Page", "SMS Verification"); break;
                case "MyQuestionsFragment": paymentSuccessProperties.put("Page", "My Questions"); break;
            }
            MyApplication.getAnalyticsTracker().trackAmplitudeEvent("Payment Successful", paymentSuccessProperties);
        } else {
            EventBus.getDefault().post(new QAPaymentEvent(questionId, screen, "qaPaymentFailed"));
        }
    }

    @Override
    public void onFailure(Call<IgnoredResponse> call, Throwable t) {
        EventBus.getDefault().post(new QAPaymentEvent(questionId, screen, "qaPaymentFailed"));
    }
}
