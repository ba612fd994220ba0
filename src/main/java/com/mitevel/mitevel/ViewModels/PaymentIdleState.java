/*
 * PaymentEventState singleton for the idle case; PaymentEventState is distinct from PaymentState.
 */
package com.mitevel.mitevel.ViewModels;

public final class PaymentIdleState extends PaymentEventState {
  public static final PaymentIdleState INSTANCE = new PaymentIdleState();
}
