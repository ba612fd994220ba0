/*
 * SubscriptionState singleton for the failed case; it holds no reason.
 */
package com.mitevel.mitevel.ViewModels;

public final class SubscriptionFailedState extends SubscriptionState {
  public static final SubscriptionFailedState INSTANCE = new SubscriptionFailedState();
}
