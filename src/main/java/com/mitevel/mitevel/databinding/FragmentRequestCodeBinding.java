/*
 * Gives typed access to the twelve required views of the request-code layout, whose root is a
 * FrameLayout. inflate builds the view tree from the layout resource and hands it to bind, and
 * bind can also be called on a tree built elsewhere. bind looks up each child by id in a fixed
 * order and wraps the included confirm button in its own binding. It stops at the first absent
 * view with a NullPointerException carrying that view's resource name. All fields are final and
 * set once in the private constructor, so a binding keeps pointing at the tree it was bound to.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.CheckBox;

public final class FragmentRequestCodeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to FrameLayout, so binding a root of
   * another class throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView conditionsApplyText;

  /**
   * Binding of the included button layout rather than a View, created by
   * PrimaryMagentaButtonBinding.bind on the found child.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding confirmButtonLayout;

  @NonNull
  public final EditText countryCode;

  @NonNull
  public final EditText mobileNumber;

  /**
   * This CheckBox is the class from the com.rey.material widget package imported above, not
   * android.widget.CheckBox.
   */
  @NonNull
  public final CheckBox optOutCheckbox;

  @NonNull
  public final LinearLayout optOutContainer;

  /**
   * IconTextView comes from the Iconify library imported above.
   */
  @NonNull
  public final IconTextView optOutDesc;

  @NonNull
  public final TextView optOutText;

  @NonNull
  public final TextView plusSign;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final ConstraintLayout scrollableContentContainer;

  @NonNull
  public final TextView verificationStepText;

  private FragmentRequestCodeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView conditionsApplyText, @NonNull PrimaryMagentaButtonBinding confirmButtonLayout,
      @NonNull EditText countryCode, @NonNull EditText mobileNumber,
      @NonNull CheckBox optOutCheckbox, @NonNull LinearLayout optOutContainer,
      @NonNull IconTextView optOutDesc, @NonNull TextView optOutText, @NonNull TextView plusSign,
      @NonNull TextView resendCode, @NonNull ConstraintLayout scrollableContentContainer,
      @NonNull TextView verificationStepText) {
    this.rootView = rootView;
    this.conditionsApplyText = conditionsApplyText;
    this.confirmButtonLayout = confirmButtonLayout;
    this.countryCode = countryCode;
    this.mobileNumber = mobileNumber;
    this.optOutCheckbox = optOutCheckbox;
    this.optOutContainer = optOutContainer;
    this.optOutDesc = optOutDesc;
    this.optOutText = optOutText;
    this.plusSign = plusSign;
    this.resendCode = resendCode;
    this.scrollableContentContainer = scrollableContentContainer;
    this.verificationStepText = verificationStepText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequestCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: the view is created unattached and without layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here and uses parent only for layout params. Attaching
    // happens below, so bind always receives the new root, and attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestCodeBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at the error path it holds the id that failed.
    int id;
    // Each missing view breaks to the code after this block, so the constructor runs only when all
    // twelve ids were found.
    missingId: {
      id = R.id.conditions_apply_text;
      TextView conditionsApplyText = ViewBindings.findChildViewById(rootView, id);
      if (conditionsApplyText == null) {
        break missingId;
      }

      id = R.id.confirm_button_layout;
      View confirmButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonLayout == null) {
        break missingId;
      }
      // Wrapped right after its null check, so the nested binding is only created for a view that
      // exists.
      PrimaryMagentaButtonBinding binding_confirmButtonLayout = PrimaryMagentaButtonBinding.bind(confirmButtonLayout);

      id = R.id.country_code;
      EditText countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      EditText mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.opt_out_checkbox;
      CheckBox optOutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (optOutCheckbox == null) {
        break missingId;
      }

      id = R.id.opt_out_container;
      LinearLayout optOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (optOutContainer == null) {
        break missingId;
      }

      id = R.id.opt_out_desc;
      IconTextView optOutDesc = ViewBindings.findChildViewById(rootView, id);
      if (optOutDesc == null) {
        break missingId;
      }

      id = R.id.opt_out_text;
      TextView optOutText = ViewBindings.findChildViewById(rootView, id);
      if (optOutText == null) {
        break missingId;
      }

      id = R.id.plus_sign;
      TextView plusSign = ViewBindings.findChildViewById(rootView, id);
      if (plusSign == null) {
        break missingId;
      }

      id = R.id.resend_code;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.scrollable_content_container;
      ConstraintLayout scrollableContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContentContainer == null) {
        break missingId;
      }

      id = R.id.verification_step_text;
      TextView verificationStepText = ViewBindings.findChildViewById(rootView, id);
      if (verificationStepText == null) {
        break missingId;
      }

      // The same FrameLayout is stored as the root, followed by the eleven plain views and the
      // nested button binding in declaration order.
      return new FragmentRequestCodeBinding((FrameLayout) rootView, conditionsApplyText,
          binding_confirmButtonLayout, countryCode, mobileNumber, optOutCheckbox, optOutContainer,
          optOutDesc, optOutText, plusSign, resendCode, scrollableContentContainer,
          verificationStepText);
    }
    // id still holds the last id tried, which is the missing one. For example, if mobile_number is
    // absent, the three earlier lookups succeeded and the message names mobile_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
