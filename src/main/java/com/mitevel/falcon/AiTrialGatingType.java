/*
 * Singleton Modal case AI_TRIAL_GATING, built with group 2, order 2 and flag false. equals accepts
 * any AiTrialGatingType and hashCode is a fixed constant, so equal values hash alike; toString
 * returns AiTrialGating.
 */
package com.mitevel.falcon;

public final class AiTrialGatingType extends Modal {
    public static final AiTrialGatingType INSTANCE = new AiTrialGatingType("AI_TRIAL_GATING", 2, 2, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiTrialGatingType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1741932030;
    }

    @Override
    public final String toString() {
        return "AiTrialGating";
    }

    public AiTrialGatingType(String name, int group, int order, boolean flag) {
        super(name, group, order, flag);
    }
}
