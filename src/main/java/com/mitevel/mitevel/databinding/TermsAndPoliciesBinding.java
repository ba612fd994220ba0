/*
 * Exposes the three RelativeLayout rows of the terms_and_policies layout, which has a FrameLayout
 * root, as final fields. Construction goes through inflate, which creates and optionally attaches
 * the tree, or straight through bind on an existing root. bind checks honor_code, privacy_policy
 * and terms_of_use in that order and throws for the first one missing, so a returned instance
 * always holds all three rows.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class TermsAndPoliciesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout honorCode;

  @NonNull
  public final RelativeLayout privacyPolicy;

  @NonNull
  public final RelativeLayout termsOfUse;

  private TermsAndPoliciesBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout honorCode, @NonNull RelativeLayout privacyPolicy,
      @NonNull RelativeLayout termsOfUse) {
    this.rootView = rootView;
    this.honorCode = honorCode;
    this.privacyPolicy = privacyPolicy;
    this.termsOfUse = termsOfUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndPoliciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndPoliciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; when attachToParent is true the root is
    // added in the next step, so it is never added twice.
    View root = inflater.inflate(R.layout.terms_and_policies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndPoliciesBinding bind(@NonNull View rootView) {
    // Look up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.honor_code;
      RelativeLayout honorCode = ViewBindings.findChildViewById(rootView, id);
      if (honorCode == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      RelativeLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.terms_of_use;
      RelativeLayout termsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (termsOfUse == null) {
        break missingId;
      }

      // The root is cast only after all three lookups pass, so a layout missing a row reports that
      // id even if its root is also not a FrameLayout.
      return new TermsAndPoliciesBinding((FrameLayout) rootView, honorCode, privacyPolicy,
          termsOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
