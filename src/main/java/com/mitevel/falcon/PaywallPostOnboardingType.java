/*
 * Singleton Modal case PAYWALL_POST_ONBOARDING with group 2 and order 0; unlike NoneType,
 * AiTrialGatingType and the other Modal singletons here, it passes true for flag. equals accepts
 * any instance and hashCode is a matching constant.
 */
package com.mitevel.falcon;

public final class PaywallPostOnboardingType extends Modal {
    public static final PaywallPostOnboardingType INSTANCE = new PaywallPostOnboardingType("PAYWALL_POST_ONBOARDING", 2, 0, true);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaywallPostOnboardingType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 428934069;
    }

    @Override
    public final String toString() {
        return "PaywallPostOnboarding";
    }

    public PaywallPostOnboardingType(String name, int group, int order, boolean flag) {
        super(name, group, order, flag);
    }
}
