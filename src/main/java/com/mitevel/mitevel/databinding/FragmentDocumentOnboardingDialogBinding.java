/*
 * Wraps the inflated onboarding dialog layout in typed references. inflate builds the view tree
 * and passes it to bind. bind finds each required child by id and wraps the included button layout
 * in its own binding. It then returns one object holding them all, or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.mitevel.mitevel.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentDocumentOnboardingDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final SecondaryWhiteButtonNavyBlueBorderBinding btnStartStudying;

  @NonNull
  public final TabLayout tlStep;

  @NonNull
  public final ViewPager2 vpOnboardingContent;

  private FragmentDocumentOnboardingDialogBinding(@NonNull CardView rootView,
      @NonNull SecondaryWhiteButtonNavyBlueBorderBinding btnStartStudying,
      @NonNull TabLayout tlStep, @NonNull ViewPager2 vpOnboardingContent) {
    this.rootView = rootView;
    this.btnStartStudying = btnStartStudying;
    this.tlStep = tlStep;
    this.vpOnboardingContent = vpOnboardingContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentOnboardingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentOnboardingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is done by hand below,
    // so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_document_onboarding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentOnboardingDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If
      // tl_step is absent, btn_start_studying has already been found and bound, yet the message
      // names tl_step.
      id = R.id.btn_start_studying;
      View btnStartStudying = ViewBindings.findChildViewById(rootView, id);
      if (btnStartStudying == null) {
        break missingId;
      }
      // The included layout's own bind runs here and can throw for its own missing children before
      // tl_step is checked.
      SecondaryWhiteButtonNavyBlueBorderBinding binding_btnStartStudying = SecondaryWhiteButtonNavyBlueBorderBinding.bind(btnStartStudying);

      id = R.id.tl_step;
      TabLayout tlStep = ViewBindings.findChildViewById(rootView, id);
      if (tlStep == null) {
        break missingId;
      }

      id = R.id.vp_onboarding_content;
      ViewPager2 vpOnboardingContent = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboardingContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type fails with a
      // ClassCastException.
      return new FragmentDocumentOnboardingDialogBinding((CardView) rootView,
          binding_btnStartStudying, tlStep, vpOnboardingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
