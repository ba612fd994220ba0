/*
 * Binds the fragment_ask_question_form layout to typed fields. inflate builds the tree and passes
 * its root to bind, which looks up thirteen required children by id in a fixed order, wraps three
 * of them in their own bindings (subject tooltip, submit button, toolbar) and hands everything to
 * the private constructor. The root must be a FrameLayout; parentView is a ScrollView child found
 * by id, not the root. A missing child makes bind throw instead of returning a partial binding.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.SelectedImageView;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentAskQuestionFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods; bind only checks that a view
   * with this id exists.
   */
  @NonNull
  public final View border;

  @NonNull
  public final IconTextView cameraIcon;

  /**
   * A child found by id, distinct from the FrameLayout returned by getRoot().
   */
  @NonNull
  public final ScrollView parentView;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final EditText questionEditView;

  @NonNull
  public final ConstraintLayout questionInfoContainer;

  /**
   * If the view under selected_image has a class other than SelectedImageView, the assignment in
   * bind throws ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final SelectedImageView selectedImage;

  /**
   * A nested binding over the view with id subject_tooltip; its children are reached through this
   * object.
   */
  @NonNull
  public final TooltipLayoutUpArrowBinding subjectTooltip;

  /**
   * Like subjectTooltip and toolbarLayout, a nested binding rather than a view.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding submitButtonLayout;

  @NonNull
  public final LinearLayout takePictureInstruction;

  @NonNull
  public final TextView takePictureText;

  @NonNull
  public final LinearLayout termsSection;

  @NonNull
  public final ToolbarGenericBinding toolbarLayout;

  private FragmentAskQuestionFormBinding(@NonNull FrameLayout rootView, @NonNull View border,
      @NonNull IconTextView cameraIcon, @NonNull ScrollView parentView,
      @NonNull LinearLayout paymentContainer, @NonNull EditText questionEditView,
      @NonNull ConstraintLayout questionInfoContainer, @NonNull SelectedImageView selectedImage,
      @NonNull TooltipLayoutUpArrowBinding subjectTooltip,
      @NonNull PrimaryMagentaButtonBinding submitButtonLayout,
      @NonNull LinearLayout takePictureInstruction, @NonNull TextView takePictureText,
      @NonNull LinearLayout termsSection, @NonNull ToolbarGenericBinding toolbarLayout) {
    this.rootView = rootView;
    this.border = border;
    this.cameraIcon = cameraIcon;
    this.parentView = parentView;
    this.paymentContainer = paymentContainer;
    this.questionEditView = questionEditView;
    this.questionInfoContainer = questionInfoContainer;
    this.selectedImage = selectedImage;
    this.subjectTooltip = subjectTooltip;
    this.submitButtonLayout = submitButtonLayout;
    this.takePictureInstruction = takePictureInstruction;
    this.takePictureText = takePictureText;
    this.termsSection = termsSection;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskQuestionFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskQuestionFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; when attachToParent is true it
    // is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ask_question_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAskQuestionFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its id below.
    int id;
    // Checks run in the order the fields are declared; the first id not found is the one reported,
    // and later ids are never looked up.
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      IconTextView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.parent_view;
      ScrollView parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      id = R.id.payment_container;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.question_edit_view;
      EditText questionEditView = ViewBindings.findChildViewById(rootView, id);
      if (questionEditView == null) {
        break missingId;
      }

      id = R.id.question_info_container;
      ConstraintLayout questionInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionInfoContainer == null) {
        break missingId;
      }

      id = R.id.selected_image;
      SelectedImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.subject_tooltip;
      View subjectTooltip = ViewBindings.findChildViewById(rootView, id);
      if (subjectTooltip == null) {
        break missingId;
      }
      // The found view is wrapped at once; only the nested binding is passed on and the raw view
      // is not kept.
      TooltipLayoutUpArrowBinding binding_subjectTooltip = TooltipLayoutUpArrowBinding.bind(subjectTooltip);

      id = R.id.submit_button_layout;
      View submitButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonLayout == null) {
        break missingId;
      }
      PrimaryMagentaButtonBinding binding_submitButtonLayout = PrimaryMagentaButtonBinding.bind(submitButtonLayout);

      id = R.id.take_picture_instruction;
      LinearLayout takePictureInstruction = ViewBindings.findChildViewById(rootView, id);
      if (takePictureInstruction == null) {
        break missingId;
      }

      id = R.id.take_picture_text;
      TextView takePictureText = ViewBindings.findChildViewById(rootView, id);
      if (takePictureText == null) {
        break missingId;
      }

      id = R.id.terms_section;
      LinearLayout termsSection = ViewBindings.findChildViewById(rootView, id);
      if (termsSection == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarGenericBinding binding_toolbarLayout = ToolbarGenericBinding.bind(toolbarLayout);

      // The root is cast to FrameLayout only here, after every lookup succeeded, so a root of
      // another type throws ClassCastException rather than the missing-id error.
      return new FragmentAskQuestionFormBinding((FrameLayout) rootView, border, cameraIcon,
          parentView, paymentContainer, questionEditView, questionInfoContainer, selectedImage,
          binding_subjectTooltip, binding_submitButtonLayout, takePictureInstruction, takePictureText,
          termsSection, binding_toolbarLayout);
    }
    // Example: if take_picture_text is absent, id still holds R.id.take_picture_text and the
    // message ends with its resource name, of the form package:id/take_picture_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
