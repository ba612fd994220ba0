/*
 * Binds the settings_profile_image_container layout to typed fields. inflate builds the view tree
 * from that layout and hands its root to bind, which finds each of eight child views by id and
 * passes them, with the root, to the private constructor. A binding is produced only when every
 * child is found; otherwise bind throws rather than returning one with null fields. All fields are
 * final and set once, so a binding stays tied to the single view tree it was made from.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.joanzapata.iconify.widget.IconTextView;

public final class SettingsProfileImageContainerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so widget-specific methods on it need a cast by the caller.
   */
  @NonNull
  public final View balanceContainer;

  @NonNull
  public final TextView loginOrSignupSubtext;

  @NonNull
  public final ImageView profileIconImageview;

  @NonNull
  public final TextView tutorQuestionsBalanceValue;

  @NonNull
  public final IconTextView tutorsQuestionsBalanceIcon;

  @NonNull
  public final IconTextView unlocksBalanceIcon;

  @NonNull
  public final TextView unlocksBalanceValue;

  @NonNull
  public final TextView welcomeMessage;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it actually
   * found.
   */
  private SettingsProfileImageContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View balanceContainer, @NonNull TextView loginOrSignupSubtext,
      @NonNull ImageView profileIconImageview, @NonNull TextView tutorQuestionsBalanceValue,
      @NonNull IconTextView tutorsQuestionsBalanceIcon, @NonNull IconTextView unlocksBalanceIcon,
      @NonNull TextView unlocksBalanceValue, @NonNull TextView welcomeMessage) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.loginOrSignupSubtext = loginOrSignupSubtext;
    this.profileIconImageview = profileIconImageview;
    this.tutorQuestionsBalanceValue = tutorQuestionsBalanceValue;
    this.tutorsQuestionsBalanceIcon = tutorsQuestionsBalanceIcon;
    this.unlocksBalanceIcon = unlocksBalanceIcon;
    this.unlocksBalanceValue = unlocksBalanceValue;
    this.welcomeMessage = welcomeMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsProfileImageContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsProfileImageContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach always false lets the inflater create layout params for the root
    // from that parent without adding it; attaching is done explicitly below, so bind runs on the
    // same root either way.
    View root = inflater.inflate(R.layout.settings_profile_image_container, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsProfileImageContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so after a break id still names the view that came back
    // null; only the first missing view in this order is reported.
    missingId: {
      id = R.id.balance_container;
      View balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }

      id = R.id.login_or_signup_subtext;
      TextView loginOrSignupSubtext = ViewBindings.findChildViewById(rootView, id);
      if (loginOrSignupSubtext == null) {
        break missingId;
      }

      id = R.id.profile_icon_imageview;
      ImageView profileIconImageview = ViewBindings.findChildViewById(rootView, id);
      if (profileIconImageview == null) {
        break missingId;
      }

      id = R.id.tutor_questions_balance_value;
      TextView tutorQuestionsBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tutorQuestionsBalanceValue == null) {
        break missingId;
      }

      id = R.id.tutors_questions_balance_icon;
      IconTextView tutorsQuestionsBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (tutorsQuestionsBalanceIcon == null) {
        break missingId;
      }

      id = R.id.unlocks_balance_icon;
      IconTextView unlocksBalanceIcon = ViewBindings.findChildViewById(rootView, id);
      if (unlocksBalanceIcon == null) {
        break missingId;
      }

      id = R.id.unlocks_balance_value;
      TextView unlocksBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (unlocksBalanceValue == null) {
        break missingId;
      }

      id = R.id.welcome_message;
      TextView welcomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMessage == null) {
        break missingId;
      }

      // If the layout root is not a ConstraintLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      return new SettingsProfileImageContainerBinding((ConstraintLayout) rootView, balanceContainer,
          loginOrSignupSubtext, profileIconImageview, tutorQuestionsBalanceValue,
          tutorsQuestionsBalanceIcon, unlocksBalanceIcon, unlocksBalanceValue, welcomeMessage);
    }
    // Turns the numeric id into its full resource name for the message, e.g.
    // com.mitevel.mitevel:id/welcome_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
