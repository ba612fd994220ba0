/*
 * Wraps a layout with a RelativeLayout root in an object whose final fields hold its views. The
 * root holds an editable text field, a cropped image view inside a container, camera, gallery,
 * clear and edit icons, a button, a scroll view and an included toolbar layout. Both inflate
 * overloads end in bind. bind checks eleven children in order, wraps the included toolbar in its
 * own binding class and builds the object, or throws naming the first id not found.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.google.android.material.button.MaterialButton;
import com.joanzapata.iconify.widget.IconTextView;

public final class FragmentTypeYourQuestionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast there to RelativeLayout. Another root type throws a
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView cameraIcon;

  @NonNull
  public final IconTextView clearIcon;

  @NonNull
  public final ImageView croppedImageView;

  @NonNull
  public final ConstraintLayout customKeyboard;

  @NonNull
  public final IconTextView editIcon;

  @NonNull
  public final AppCompatImageView galleryIcon;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final EditText questionText;

  @NonNull
  public final NestedScrollView scrollview;

  /**
   * A nested binding built from the included view, not a View, so its children are reached through
   * this object.
   */
  @NonNull
  public final WhiteToolbarBinding whiteToolBar;

  /**
   * Private, so instances exist only after bind has found every child; none of these fields is
   * null.
   */
  private FragmentTypeYourQuestionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView cameraIcon, @NonNull IconTextView clearIcon,
      @NonNull ImageView croppedImageView, @NonNull ConstraintLayout customKeyboard,
      @NonNull IconTextView editIcon, @NonNull AppCompatImageView galleryIcon,
      @NonNull ConstraintLayout imageContainer, @NonNull MaterialButton nextButton,
      @NonNull EditText questionText, @NonNull NestedScrollView scrollview,
      @NonNull WhiteToolbarBinding whiteToolBar) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.clearIcon = clearIcon;
    this.croppedImageView = croppedImageView;
    this.customKeyboard = customKeyboard;
    this.editIcon = editIcon;
    this.galleryIcon = galleryIcon;
    this.imageContainer = imageContainer;
    this.nextButton = nextButton;
    this.questionText = questionText;
    this.scrollview = scrollview;
    this.whiteToolBar = whiteToolBar;
  }

  /**
   * Returns the root typed as RelativeLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's XML layout params are dropped.
   */
  @NonNull
  public static FragmentTypeYourQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false so bind can run first. A true attachToParent then adds the root
   * to parent, which must not be null, or addView throws.
   */
  @NonNull
  public static FragmentTypeYourQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_type_your_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so after a break it names the view that was missing. If
   * only next_button is absent, seven lookups pass, id equals R.id.next_button, and the message
   * ends in a name of the form package:id/next_button.
   */
  @NonNull
  public static FragmentTypeYourQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.camera_icon;
      AppCompatImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      IconTextView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.cropped_image_view;
      ImageView croppedImageView = ViewBindings.findChildViewById(rootView, id);
      if (croppedImageView == null) {
        break missingId;
      }

      id = R.id.custom_keyboard;
      ConstraintLayout customKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (customKeyboard == null) {
        break missingId;
      }

      id = R.id.edit_icon;
      IconTextView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.gallery_icon;
      AppCompatImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.question_text;
      EditText questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      // The toolbar comes from an included layout, so it is fetched as a plain View and checked
      // before wrapping.
      id = R.id.white_tool_bar;
      View whiteToolBar = ViewBindings.findChildViewById(rootView, id);
      if (whiteToolBar == null) {
        break missingId;
      }
      // Its bind is called only on a non-null view. Checks on its own children belong to that
      // class.
      WhiteToolbarBinding whiteToolbarBinding = WhiteToolbarBinding.bind(whiteToolBar);

      // The wrapped toolbar goes in as whiteToolBar. The raw View found above is not kept.
      return new FragmentTypeYourQuestionBinding((RelativeLayout) rootView, cameraIcon,
          clearIcon, croppedImageView, customKeyboard, editIcon, galleryIcon, imageContainer,
          nextButton, questionText, scrollview, whiteToolbarBinding);
    }
    // Reached only through a break; resolves the stored id to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
