/*
 * Singleton Modal case FREQUENCY_BASED_ASK_NUDGES, built with group 1, order 5 and flag false.
 * equals accepts any instance of this class, hashCode is a fixed constant consistent with that,
 * and toString returns FrequencyBasedAskNudges without underscores.
 */
package com.mitevel.falcon;

public final class FrequencyBasedAskNudgesType extends Modal {
    public static final FrequencyBasedAskNudgesType INSTANCE = new FrequencyBasedAskNudgesType("FREQUENCY_BASED_ASK_NUDGES", 1, 5, false);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrequencyBasedAskNudgesType)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 273434722;
    }

    @Override
    public final String toString() {
        return "FrequencyBasedAskNudges";
    }

    public FrequencyBasedAskNudgesType(String name, int group, int order, boolean flag) {
        super(name, group, order, flag);
    }
}
