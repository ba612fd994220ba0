/*
 * Shared SubscriptionState instance for the pending case; no fields.
 */
package com.mitevel.mitevel.ViewModels;

public final class SubscriptionPendingState extends SubscriptionState {
  public static final SubscriptionPendingState INSTANCE = new SubscriptionPendingState();
}
