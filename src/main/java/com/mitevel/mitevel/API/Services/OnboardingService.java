/*
 * Retrofit endpoint that posts a FeatureOnboardingPageRequestBody and parses the reply as the
 * pages for feature onboarding; it uses POST so the request can carry a body.
 */
package com.mitevel.mitevel.API.Services;

import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageRequestBody;
import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OnboardingService {

    @POST("/api/v1/mobile/premier-onboarding/")
    Call<FeatureOnboardingPageResponse> getPagesForFeatureOnboarding(@Body FeatureOnboardingPageRequestBody requestBody);
}
