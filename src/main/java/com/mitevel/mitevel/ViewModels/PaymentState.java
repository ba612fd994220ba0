/*
 * Empty abstract base shared by the payment result and success states.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class PaymentState {
}
