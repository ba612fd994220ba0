/*
 * Lets a suspended fetchNotifications call resume: invokeSuspend keeps the value it is resumed
 * with in result, sets the top bit of label and calls fetchNotifications again, handing over this
 * object.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of NotificationRepository.fetchNotifications. */
public final class FetchNotificationsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    boolean Z$0;
    int label;
    Object result;
    final NotificationRepository this$0;

    public FetchNotificationsContinuation(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing leaves the other bits of label unchanged, so only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchNotifications(null, null, null, false, this);
    }
}
