/*
 * PaymentState singleton for success, a different object from PaymentResultState.SUCCESS.
 */
package com.mitevel.mitevel.ViewModels;

public final class PaymentSuccessState extends PaymentState {
  public static final PaymentSuccessState INSTANCE = new PaymentSuccessState();
}
