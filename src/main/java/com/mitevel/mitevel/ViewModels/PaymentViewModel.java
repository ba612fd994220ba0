/*
 * Androidx ViewModel subclass declaring no fields or methods of its own.
 */
package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

public final class PaymentViewModel extends ViewModel {
}
