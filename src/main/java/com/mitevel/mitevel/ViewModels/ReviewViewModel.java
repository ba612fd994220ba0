/*
 * Androidx ViewModel subclass with no fields or methods of its own.
 */
package com.mitevel.mitevel.ViewModels;

import androidx.lifecycle.ViewModel;

public final class ReviewViewModel extends ViewModel {
}
