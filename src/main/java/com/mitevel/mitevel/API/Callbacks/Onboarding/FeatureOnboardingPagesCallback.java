/*
 * Turns the onboarding-pages HTTP result into a FeatureOnboardingEvent on the default EventBus.
 * The event carries the parsed body only on HTTP 200 and null otherwise, so subscribers get one
 * event per call whether it succeeded, returned another status or failed in transport.
 */
package com.mitevel.mitevel.API.Callbacks.Onboarding;

import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageResponse;
import com.mitevel.mitevel.Models.Events.FeatureOnboardingEvent;

import de.greenrobot.event.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.net.HttpURLConnection;

public class FeatureOnboardingPagesCallback implements Callback<FeatureOnboardingPageResponse> {


    @Override
    public void onResponse(Call<FeatureOnboardingPageResponse> call, Response<FeatureOnboardingPageResponse> response) {

        if (response.code() == HttpURLConnection.HTTP_OK) {

            EventBus.getDefault().post(new FeatureOnboardingEvent(response.body()));

        } else {

            // Any status other than 200, including other 2xx codes, is reported as null, so
            // subscribers must read a null payload as "no pages".
            EventBus.getDefault().post(new FeatureOnboardingEvent(null));

        }
    }

    @Override
    public void onFailure(Call<FeatureOnboardingPageResponse> call, Throwable t) {

        EventBus.getDefault().post(new FeatureOnboardingEvent(null));

    }

}
