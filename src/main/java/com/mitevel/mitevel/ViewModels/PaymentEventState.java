/*
 * Empty abstract base for payment event states, such as the idle one.
 */
package com.mitevel.mitevel.ViewModels;

public abstract class PaymentEventState {
}
