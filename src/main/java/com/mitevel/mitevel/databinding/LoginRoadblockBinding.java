/*
 * Binds the login_roadblock layout, a CoordinatorLayout root holding username and school input
 * rows with their icon and clear views, a profile picture, a title, a done button and a CardView
 * held as buttonContainer. inflate or bind produces the holder. bind resolves twelve children in a
 * fixed order, stops at the first that is absent and throws a NullPointerException naming it;
 * otherwise it returns a holder whose fields never change. The root is also published as parent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LoginRoadblockBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardView buttonContainer;

  @NonNull
  public final IconTextView clearSchool;

  @NonNull
  public final IconTextView clearUsername;

  @NonNull
  public final Button doneButton;

  /**
   * Same object as rootView, from the cast in bind; it is unrelated to the ViewGroup parameter
   * named parent in inflate.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final RelativeLayout schoolForm;

  @NonNull
  public final IconTextView schoolIcon;

  /**
   * Declared as a TextView rather than an EditText like usernameInput, so callers get only
   * TextView methods on it.
   */
  @NonNull
  public final TextView schoolInput;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout usernameForm;

  @NonNull
  public final IconTextView usernameIcon;

  @NonNull
  public final EditText usernameInput;

  /**
   * Parameter order must match the call in bind. With four IconTextViews, two RelativeLayouts and
   * two TextViews, swapping same-typed arguments would compile and bind the wrong views.
   */
  private LoginRoadblockBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardView buttonContainer, @NonNull IconTextView clearSchool,
      @NonNull IconTextView clearUsername, @NonNull Button doneButton,
      @NonNull CoordinatorLayout parent, @NonNull CircleImageView profilePicture,
      @NonNull RelativeLayout schoolForm, @NonNull IconTextView schoolIcon,
      @NonNull TextView schoolInput, @NonNull TextView title, @NonNull RelativeLayout usernameForm,
      @NonNull IconTextView usernameIcon, @NonNull EditText usernameInput) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.clearSchool = clearSchool;
    this.clearUsername = clearUsername;
    this.doneButton = doneButton;
    this.parent = parent;
    this.profilePicture = profilePicture;
    this.schoolForm = schoolForm;
    this.schoolIcon = schoolIcon;
    this.schoolInput = schoolInput;
    this.title = title;
    this.usernameForm = usernameForm;
    this.usernameIcon = usernameIcon;
    this.usernameInput = usernameInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRoadblockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRoadblockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent is the optional container, not the field of the same name; the root is added to
    // it only when attachToParent is true, which then needs it non-null.
    View root = inflater.inflate(R.layout.login_roadblock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginRoadblockBinding bind(@NonNull View rootView) {
    int id;
    // Example: if every view up to school_input exists but title does not, id holds R.id.title at
    // the break and the error names title; username_form and the views after it are never
    // searched.
    missingId: {
      id = R.id.button_container;
      CardView buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.clear_school;
      IconTextView clearSchool = ViewBindings.findChildViewById(rootView, id);
      if (clearSchool == null) {
        break missingId;
      }

      id = R.id.clear_username;
      IconTextView clearUsername = ViewBindings.findChildViewById(rootView, id);
      if (clearUsername == null) {
        break missingId;
      }

      id = R.id.done_button;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Cast mid-sequence without touching id. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the first four lookups succeed.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.profile_picture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.school_form;
      RelativeLayout schoolForm = ViewBindings.findChildViewById(rootView, id);
      if (schoolForm == null) {
        break missingId;
      }

      id = R.id.school_icon;
      IconTextView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.school_input;
      TextView schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.username_form;
      RelativeLayout usernameForm = ViewBindings.findChildViewById(rootView, id);
      if (usernameForm == null) {
        break missingId;
      }

      id = R.id.username_icon;
      IconTextView usernameIcon = ViewBindings.findChildViewById(rootView, id);
      if (usernameIcon == null) {
        break missingId;
      }

      id = R.id.username_input;
      EditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      // Reached only when all twelve lookups return views; the root is cast again for rootView, so
      // it is the same object as parent.
      return new LoginRoadblockBinding((CoordinatorLayout) rootView, buttonContainer, clearSchool,
          clearUsername, doneButton, parent, profilePicture, schoolForm, schoolIcon, schoolInput,
          title, usernameForm, usernameIcon, usernameInput);
    }
    // Converts the numeric ID held in id into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
