/*
 * Binds the never_ask_again checkbox of a CameraDialogViewHolder. The constructor finds the view,
 * casts it into the holder's neverAskAgain field and sends its clicks to onCheckChanged. unbind
 * reverses both steps.
 */
package com.mitevel.mitevel.Utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.CheckBox;

public class PermissionUtils$CameraDialogViewHolder_ViewBinding implements Unbinder {
  private PermissionUtils.CameraDialogViewHolder target;

  /**
   * Holds the bound view so unbind can remove its click listener after the holder's field is
   * cleared.
   */
  private View view7f0a0527;

  public PermissionUtils$CameraDialogViewHolder_ViewBinding(
      final PermissionUtils.CameraDialogViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the dialog's view has no never_ask_again; the message names the field and method
    // for the error.
    view = Utils.findRequiredView(source, R.id.never_ask_again, "field 'neverAskAgain' and method 'onCheckChanged'");
    target.neverAskAgain = Utils.castView(view, R.id.never_ask_again, "field 'neverAskAgain'", CheckBox.class);
    view7f0a0527 = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckChanged();
      }
    });
  }

  @Override
  public void unbind() {
    PermissionUtils.CameraDialogViewHolder target = this.target;
    // Clearing target makes a second unbind throw instead of acting twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.neverAskAgain = null;

    view7f0a0527.setOnClickListener(null);
    view7f0a0527 = null;
  }
}
