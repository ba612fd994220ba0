/*
 * Binds the bonus_questions_dialog layout's LinearLayout root and its restrictions_text
 * IconTextView to typed fields. Instances come from either inflate overload, both of which end in
 * bind, or from bind on an existing root. bind reports a missing view by its resource name.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class BonusQuestionsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IconTextView restrictionsText;

  private BonusQuestionsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull IconTextView restrictionsText) {
    this.rootView = rootView;
    this.restrictionsText = restrictionsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonusQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonusQuestionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, and the parent only supplies layout params. addView below
    // runs only for attachToParent true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bonus_questions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonusQuestionsDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // There is one required child, so the break is taken only when restrictions_text is absent,
    // and the error then always names that ID.
    missingId: {
      id = R.id.restrictions_text;
      IconTextView restrictionsText = ViewBindings.findChildViewById(rootView, id);
      if (restrictionsText == null) {
        break missingId;
      }

      return new BonusQuestionsDialogBinding((LinearLayout) rootView, restrictionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
