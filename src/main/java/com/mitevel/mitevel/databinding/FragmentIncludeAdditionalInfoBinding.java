/*
 * Binds the additional-info screen, whose root is a FrameLayout. inflate creates the view tree,
 * and bind looks up the containers, camera icon, question edit field, selected-image view and
 * picture instructions. It also finds two included layouts, the button and the toolbar, and wraps
 * each in its own binding. If every lookup succeeds the constructor receives them all; otherwise
 * the first missing id is named in a NullPointerException. The parent field holds the root itself,
 * so parent and getRoot() return the same FrameLayout.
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
import com.mitevel.mitevel.Utils.Views.SelectedImageView;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentIncludeAdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout additionalInfoContainer;

  @NonNull
  public final LinearLayout bottomViewsContainer;

  /**
   * A binding of the included button layout; its inner views are reached through this binding, not
   * directly.
   */
  @NonNull
  public final PrimaryMagentaButtonBinding button;

  @NonNull
  public final IconTextView cameraIcon;

  /**
   * The root itself, not a nested FrameLayout.
   */
  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final EditText questionEditView;

  @NonNull
  public final SelectedImageView selectedImage;

  @NonNull
  public final LinearLayout takePictureInstruction;

  @NonNull
  public final TextView takePictureText;

  @NonNull
  public final ToolbarGenericBinding toolbarLayout;

  /**
   * Private, so instances come only from bind once every lookup has passed; the arguments are
   * stored without checks.
   */
  private FragmentIncludeAdditionalInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout additionalInfoContainer, @NonNull LinearLayout bottomViewsContainer,
      @NonNull PrimaryMagentaButtonBinding button, @NonNull IconTextView cameraIcon,
      @NonNull FrameLayout parent, @NonNull EditText questionEditView,
      @NonNull SelectedImageView selectedImage, @NonNull LinearLayout takePictureInstruction,
      @NonNull TextView takePictureText, @NonNull ToolbarGenericBinding toolbarLayout) {
    this.rootView = rootView;
    this.additionalInfoContainer = additionalInfoContainer;
    this.bottomViewsContainer = bottomViewsContainer;
    this.button = button;
    this.cameraIcon = cameraIcon;
    this.parent = parent;
    this.questionEditView = questionEditView;
    this.selectedImage = selectedImage;
    this.takePictureInstruction = takePictureInstruction;
    this.takePictureText = takePictureText;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncludeAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncludeAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by hand below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_include_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncludeAdditionalInfoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failed one. If camera_icon
      // is missing, the message names camera_icon even though the button include was already
      // bound.
      id = R.id.additional_info_container;
      ConstraintLayout additionalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfoContainer == null) {
        break missingId;
      }

      id = R.id.bottom_views_container;
      LinearLayout bottomViewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewsContainer == null) {
        break missingId;
      }

      id = R.id.button;
      // Found as a plain View because it is the root of the included layout.
      // PrimaryMagentaButtonBinding.bind then checks that layout's own children and can throw
      // before camera_icon is reached.
      View button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      PrimaryMagentaButtonBinding binding_button = PrimaryMagentaButtonBinding.bind(button);

      id = R.id.camera_icon;
      IconTextView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      // The root is cast rather than searched for, and a root of another type fails with a
      // ClassCastException. id keeps camera_icon's value, which is harmless because the next
      // lookup reassigns it before any break.
      FrameLayout parent = (FrameLayout) rootView;

      id = R.id.question_edit_view;
      // The result is assigned to EditText, so a view with this id but of another class fails with
      // a ClassCastException rather than being reported as missing.
      EditText questionEditView = ViewBindings.findChildViewById(rootView, id);
      if (questionEditView == null) {
        break missingId;
      }

      id = R.id.selected_image;
      SelectedImageView selectedImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedImage == null) {
        break missingId;
      }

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

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar include is bound last and can throw for its own missing children after all
      // other views have been found.
      ToolbarGenericBinding binding_toolbarLayout = ToolbarGenericBinding.bind(toolbarLayout);

      // Arguments must follow the constructor's parameter order. The root is passed twice, as
      // rootView and as parent, and the includes are passed as their bindings.
      return new FragmentIncludeAdditionalInfoBinding((FrameLayout) rootView,
          additionalInfoContainer, bottomViewsContainer, binding_button, cameraIcon, parent,
          questionEditView, selectedImage, takePictureInstruction, takePictureText,
          binding_toolbarLayout);
    }
    // Reached only through a break; getResourceName turns the failed id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
