/*
 * Wraps a single feature onboarding page response given at construction and returns the same
 * reference.
 */
package com.mitevel.mitevel.Models.Events;

import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageResponse;

public class FeatureOnboardingEvent {
    private FeatureOnboardingPageResponse response;

    public FeatureOnboardingEvent(FeatureOnboardingPageResponse response) {
        this.response = response;
    }

    public FeatureOnboardingPageResponse getResponse() {
        return response;
    }
}
