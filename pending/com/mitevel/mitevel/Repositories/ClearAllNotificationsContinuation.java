/*
 * Resumes a suspended clearAllNotifications call: invokeSuspend stores the resumed value in
 * result, flags label and re-enters the repository method with this object.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of NotificationRepository.clearAllNotifications. */
public final class ClearAllNotificationsContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final NotificationRepository this$0;

    public ClearAllNotificationsContinuation(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the re-entry as a resumption, following the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.clearAllNotifications(this);
    }
}
