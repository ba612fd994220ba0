/*
 * Singleton Modal case RE_ENGAGEMENT_PAYWALL, built with group 3, order 7 and flag false. equals
 * accepts any instance of this class, hashCode is a fixed constant consistent with that, and
 * toString returns ReEngagementPaywall.
 */
package com.mitevel.falcon;

public final class ReEngagementPaywallType extends Modal {
    public static final ReEngagementPaywallType INSTANCE = new ReEngagementPaywallType("RE_ENGAGEMENT_PAYWALL", 3, 7, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReEngagementPaywallType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1890787080;
    }

    @Override
    public final String toString() {
        return "ReEngagementPaywall";
    }

    public ReEngagementPaywallType(String name, int group, int order, boolean flag) {
        super(name, group, order, flag);
    }
}
