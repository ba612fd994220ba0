/*
 * Binds the need_more_clarity_view layout, with a ConstraintLayout root, to typed fields. Two of
 * those fields are bindings for included button layouts rather than plain views. bind finds each
 * included root by ID and wraps it with the matching class's bind, and it finds the heading
 * between those two steps. The first ID it cannot find stops the binding with an exception that
 * names it.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class NeedMoreClarityViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding, so callers reach this included layout's views through its own fields.
   */
  public final PrimaryMagentaButtonBinding askForClarityButtonLayout;

  public final TextView needMoreClarityHeading;

  public final SecondaryWhiteButtonBinding noThanksButtonLayout;

  /**
   * Private; bind calls it only after both nested bindings and the heading have been obtained.
   */
  private NeedMoreClarityViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryMagentaButtonBinding askForClarityButtonLayout,
      @NonNull TextView needMoreClarityHeading,
      @NonNull SecondaryWhiteButtonBinding noThanksButtonLayout) {
    this.rootView = rootView;
    this.askForClarityButtonLayout = askForClarityButtonLayout;
    this.needMoreClarityHeading = needMoreClarityHeading;
    this.noThanksButtonLayout = noThanksButtonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedMoreClarityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedMoreClarityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root; attaching goes
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.need_more_clarity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedMoreClarityViewBinding bind(@NonNull View rootView) {
    int id;
    // Each break comes here with id holding the ID just searched, which the error path turns into
    // a name.
    missingId: {
      id = R.id.ask_for_clarity_button_layout;
      // Only the included layout's root is found here; its children are bound by the next line.
      View askForClarityButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (askForClarityButtonLayout == null) {
        break missingId;
      }
      // Wrapping happens right after the lookup, so an exception from the nested bind is raised
      // before the heading is searched.
      PrimaryMagentaButtonBinding binding_askForClarityButtonLayout = PrimaryMagentaButtonBinding.bind(askForClarityButtonLayout);

      id = R.id.need_more_clarity_heading;
      TextView needMoreClarityHeading = ViewBindings.findChildViewById(rootView, id);
      if (needMoreClarityHeading == null) {
        break missingId;
      }

      id = R.id.no_thanks_button_layout;
      // For example, if the heading exists but no_thanks_button_layout does not, id equals
      // R.id.no_thanks_button_layout when the break below runs.
      View noThanksButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButtonLayout == null) {
        break missingId;
      }
      SecondaryWhiteButtonBinding binding_noThanksButtonLayout = SecondaryWhiteButtonBinding.bind(noThanksButtonLayout);

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new NeedMoreClarityViewBinding((ConstraintLayout) rootView,
          binding_askForClarityButtonLayout, needMoreClarityHeading,
          binding_noThanksButtonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
