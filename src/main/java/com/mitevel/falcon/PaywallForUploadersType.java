/*
 * Singleton Modal case PAYWALL_FOR_UPLOADERS, built with group 2, order 3 and flag false. equals
 * accepts any instance of this class, hashCode is a fixed constant consistent with that, and
 * toString returns PaywallForUploaders.
 */
package com.mitevel.falcon;

public final class PaywallForUploadersType extends Modal {
    public static final PaywallForUploadersType INSTANCE = new PaywallForUploadersType("PAYWALL_FOR_UPLOADERS", 2, 3, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaywallForUploadersType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1104141226;
    }

    @Override
    public final String toString() {
        return "PaywallForUploaders";
    }

    public PaywallForUploadersType(String name, int group, int order, boolean flag) {
        super(name, group, order, flag);
    }
}
