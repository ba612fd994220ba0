/*
 * SubscriptionState singleton for a checked subscription; carries no details.
 */
package com.mitevel.mitevel.ViewModels;

public final class SubscriptionCheckedState extends SubscriptionState {
  public static final SubscriptionCheckedState INSTANCE = new SubscriptionCheckedState();
}
