package com.mitevel.mitevel.API.Models.QA;

import B9.a_2;
import B9.c_2;

/**
 * Attempt counters are held as primitive longs, so unset values read as zero.
 */
public class CurrentStateInfo {
    @a_2
    @c_2("maxAttempts")
    private long maxAttempts;

    @a_2
    @c_2("numAttemptsRemaining")
    private long numAttemptsRemaining;

    public long getMaxAttempts() {
        return maxAttempts;
    }

    public long getNumAttemptsRemaining() {
        return numAttemptsRemaining;
    }
}
