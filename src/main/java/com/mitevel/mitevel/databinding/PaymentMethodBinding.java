/*
 * Binds the four child views of the payment_method layout, whose root is a LinearLayout, to public
 * final fields. inflate builds the layout and hands it to bind. bind looks each child up by id, in
 * field order, and throws a NullPointerException naming the first id it cannot find, so an
 * instance only exists with all four views present.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView addMethodIcon;

  @NonNull
  public final RelativeLayout paymentMethodButton;

  @NonNull
  public final IconTextView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodText;

  /**
   * Private; reached only from bind, after all four lookups have succeeded.
   */
  private PaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView addMethodIcon, @NonNull RelativeLayout paymentMethodButton,
      @NonNull IconTextView paymentMethodIcon, @NonNull TextView paymentMethodText) {
    this.rootView = rootView;
    this.addMethodIcon = addMethodIcon;
    this.paymentMethodButton = paymentMethodButton;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodText = paymentMethodText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches with addView itself, so the binding wraps
   * the LinearLayout rather than parent. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static PaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When a break leaves this block, id keeps the id of the lookup that failed, and the code
    // after the block turns it into the exception message.
    missingId: {
      id = R.id.add_method_icon;
      IconTextView addMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (addMethodIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_button;
      RelativeLayout paymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodButton == null) {
        break missingId;
      }

      id = R.id.payment_method_icon;
      IconTextView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.payment_method_text;
      TextView paymentMethodText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // lookup has succeeded.
      return new PaymentMethodBinding((LinearLayout) rootView, addMethodIcon, paymentMethodButton,
          paymentMethodIcon, paymentMethodText);
    }
    // Only reached through a break. The message carries the full resource name of the missing
    // view, resolved from the id left by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
