/*
 * Gives typed access to the credit_card_form layout: a LinearLayout root with five EditText fields
 * for card number, CVV, expiration, name on card and ZIP. inflate builds the tree and bind looks
 * each field up by ID, returning a binding only when all five exist.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class CreditCardFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ccNumber;

  @NonNull
  public final EditText cvv;

  @NonNull
  public final EditText expirationTime;

  @NonNull
  public final EditText nameOnCard;

  @NonNull
  public final EditText zip;

  private CreditCardFormBinding(@NonNull LinearLayout rootView, @NonNull EditText ccNumber,
      @NonNull EditText cvv, @NonNull EditText expirationTime, @NonNull EditText nameOnCard,
      @NonNull EditText zip) {
    this.rootView = rootView;
    this.ccNumber = ccNumber;
    this.cvv = cvv;
    this.expirationTime = expirationTime;
    this.nameOnCard = nameOnCard;
    this.zip = zip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately on the next line, so parent here only gives the root its
    // LayoutParams.
    View root = inflater.inflate(R.layout.credit_card_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditCardFormBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the failed lookup. With cc_number and cvv found but expiration_time
    // missing, getResourceName below produces a name ending in id/expiration_time, and
    // name_on_card and zip are not looked up.
    missingId: {
      id = R.id.cc_number;
      EditText ccNumber = ViewBindings.findChildViewById(rootView, id);
      if (ccNumber == null) {
        break missingId;
      }

      id = R.id.cvv;
      EditText cvv = ViewBindings.findChildViewById(rootView, id);
      if (cvv == null) {
        break missingId;
      }

      id = R.id.expiration_time;
      EditText expirationTime = ViewBindings.findChildViewById(rootView, id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.name_on_card;
      EditText nameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (nameOnCard == null) {
        break missingId;
      }

      id = R.id.zip;
      EditText zip = ViewBindings.findChildViewById(rootView, id);
      if (zip == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view exception, if the root is not a
      // LinearLayout.
      return new CreditCardFormBinding((LinearLayout) rootView, ccNumber, cvv, expirationTime,
          nameOnCard, zip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
