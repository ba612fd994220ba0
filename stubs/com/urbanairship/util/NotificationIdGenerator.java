// Stand-in for Airship's NotificationIdGenerator (Urban Airship is not served here): increasing notification ids.
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationIdGenerator {
    private static final AtomicInteger NEXT = new AtomicInteger(1000);

    private NotificationIdGenerator() {
    }

    public static int nextID() {
        return NEXT.getAndIncrement();
    }
}
