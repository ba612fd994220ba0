// Stand-in for TrueTime's SNTP arithmetic (com.github.instacart:truetime-android, JitPack only, not
// served here): the clock offset of an SNTP exchange, ((receive - originate) + (transmit - response)) / 2,
// from TrueTime's result array (originate, receive, transmit, response times first).
package com.instacart.truetime.sntp;

public class SntpImpl {
    public static final int RESPONSE_INDEX_ORIGINATE_TIME = 0;
    public static final int RESPONSE_INDEX_RECEIVE_TIME = 1;
    public static final int RESPONSE_INDEX_TRANSMIT_TIME = 2;
    public static final int RESPONSE_INDEX_RESPONSE_TIME = 3;

    public long computeClockOffset(long[] ntpResult) {
        return ((ntpResult[RESPONSE_INDEX_RECEIVE_TIME] - ntpResult[RESPONSE_INDEX_ORIGINATE_TIME])
                + (ntpResult[RESPONSE_INDEX_TRANSMIT_TIME] - ntpResult[RESPONSE_INDEX_RESPONSE_TIME])) / 2;
    }
}
