/*
 * Carries a deleteNotifications call across suspension; each resume stores the incoming value,
 * flags label and calls deleteNotifications again with this continuation.
 */
package com.mitevel.mitevel.Repositories;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of NotificationRepository.deleteNotifications. */
public final class DeleteNotificationsContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final NotificationRepository this$0;

    public DeleteNotificationsContinuation(NotificationRepository notificationRepository, ContinuationImpl continuation) {
        // The caller's continuation becomes the completion that receives the final result.
        super(continuation);
        this.this$0 = notificationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deleteNotifications(null, this);
    }
}
