/*
 * PaymentState with two field-less instances, SUCCESS and FAILURE, distinguished only by reference
 * identity.
 */
package com.mitevel.mitevel.ViewModels;

public final class PaymentResultState extends PaymentState {
  public static final PaymentResultState SUCCESS = new PaymentResultState();
  public static final PaymentResultState FAILURE = new PaymentResultState();
}
