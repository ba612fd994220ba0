/*
 * Binds the qa_type_toggle_view layout: a LinearLayout root holding three icons, three TextViews
 * and three ConstraintLayout containers. Callers either inflate the layout, optionally attaching
 * it to a parent, or pass an already inflated root to bind. bind looks up each child by ID in a
 * fixed order and stops at the first absent one. So a binding is created only when all nine child
 * references are non-null.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class QaTypeToggleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final AppCompatImageView formulaIcon;

  @NonNull
  public final AppCompatImageView pencilIcon;

  @NonNull
  public final ConstraintLayout scanContainer;

  @NonNull
  public final TextView scanText;

  @NonNull
  public final ConstraintLayout solveContainer;

  @NonNull
  public final TextView solveText;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot() returns, and is not found by
   * ID.
   */
  @NonNull
  public final LinearLayout toggleFieldsParent;

  @NonNull
  public final ConstraintLayout typeQaContainer;

  @NonNull
  public final TextView typeText;

  private QaTypeToggleViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView cameraIcon, @NonNull AppCompatImageView formulaIcon,
      @NonNull AppCompatImageView pencilIcon, @NonNull ConstraintLayout scanContainer,
      @NonNull TextView scanText, @NonNull ConstraintLayout solveContainer,
      @NonNull TextView solveText, @NonNull LinearLayout toggleFieldsParent,
      @NonNull ConstraintLayout typeQaContainer, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.formulaIcon = formulaIcon;
    this.pencilIcon = pencilIcon;
    this.scanContainer = scanContainer;
    this.scanText = scanText;
    this.solveContainer = solveContainer;
    this.solveText = solveText;
    this.toggleFieldsParent = toggleFieldsParent;
    this.typeQaContainer = typeQaContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the XML root are not turned into layout
   * params until the view is added to a container.
   */
  @NonNull
  public static QaTypeToggleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaTypeToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, so inflate returns the layout's own root. With
    // attaching on, it would return the parent, and bind would then look in the wrong view.
    View root = inflater.inflate(R.layout.qa_type_toggle_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaTypeToggleViewBinding bind(@NonNull View rootView) {
    // The ID of a missing view is recorded so it can be named in the exception.
    int id;
    // Each step stores its ID in id before searching, so a break out of this block leaves id
    // holding the first ID not found. Example: if formula_icon and scan_text are both absent, the
    // search stops at formula_icon, and only that name appears in the message.
    missingId: {
      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.formula_icon;
      AppCompatImageView formulaIcon = ViewBindings.findChildViewById(rootView, id);
      if (formulaIcon == null) {
        break missingId;
      }

      id = R.id.pencil_icon;
      AppCompatImageView pencilIcon = ViewBindings.findChildViewById(rootView, id);
      if (pencilIcon == null) {
        break missingId;
      }

      id = R.id.scan_container;
      ConstraintLayout scanContainer = ViewBindings.findChildViewById(rootView, id);
      if (scanContainer == null) {
        break missingId;
      }

      id = R.id.scan_text;
      TextView scanText = ViewBindings.findChildViewById(rootView, id);
      if (scanText == null) {
        break missingId;
      }

      id = R.id.solve_container;
      ConstraintLayout solveContainer = ViewBindings.findChildViewById(rootView, id);
      if (solveContainer == null) {
        break missingId;
      }

      id = R.id.solve_text;
      TextView solveText = ViewBindings.findChildViewById(rootView, id);
      if (solveText == null) {
        break missingId;
      }

      // This field needs no lookup. The root is cast, which throws ClassCastException if bind is
      // handed a view that is not a LinearLayout.
      LinearLayout toggleFieldsParent = (LinearLayout) rootView;

      id = R.id.type_qa_container;
      ConstraintLayout typeQaContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeQaContainer == null) {
        break missingId;
      }

      id = R.id.type_text;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new QaTypeToggleViewBinding((LinearLayout) rootView, cameraIcon, formulaIcon,
          pencilIcon, scanContainer, scanText, solveContainer, solveText, toggleFieldsParent,
          typeQaContainer, typeText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
