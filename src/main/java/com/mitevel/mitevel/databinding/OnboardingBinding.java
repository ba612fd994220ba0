/*
 * Holds typed references to the views of the onboarding layout so callers can reach each one
 * without doing their own lookups. Callers get an instance either from inflate, which builds
 * R.layout.onboarding and then binds it, or from bind, given a view tree that already exists. bind
 * looks up every required child by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that carries that id's resource name. Only when all of them are found does
 * it call the private constructor, so every public field is non-null once an instance exists. The
 * fields are final, so an instance keeps pointing at the same views for its whole life.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.facebook.login.widget.LoginButton;
import com.joanzapata.iconify.widget.IconTextView;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

/**
 * Implements ViewBinding so generic code can ask for getRoot(). The root is a CoordinatorLayout,
 * and bind casts the view it is given to that type.
 */
public final class OnboardingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot(). It is the same object that the public field parent
   * holds, since bind passes rootView cast to CoordinatorLayout for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final LinearLayout belowFormContainer;

  @NonNull
  public final IconTextView clearEmail;

  @NonNull
  public final IconTextView clearPassword;

  @NonNull
  public final IconTextView clearSchool;

  @NonNull
  public final IconTextView clearUsername;

  @NonNull
  public final TextView closeOnboarding;

  @NonNull
  public final TextView dash;

  @NonNull
  public final RelativeLayout emailForm;

  @NonNull
  public final IconTextView emailIcon;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView externalLoginText;

  /**
   * Typed as the Facebook SDK's LoginButton, so bind's lookup yields that class directly. If the
   * view under facebook_button is of another class, the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LoginButton facebookButton;

  @NonNull
  public final CardView facebookContainer;

  @NonNull
  public final RelativeLayout formView;

  /**
   * Typed ImageView and found under R.id.frameLayout, a camel-case id unlike most of the
   * snake-case ids in this layout.
   */
  @NonNull
  public final ImageView frameLayout;

  /**
   * Typed CardView, as facebookContainer is, so callers see only CardView methods on it without a
   * cast.
   */
  @NonNull
  public final CardView googleButton;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final LinearLayout loginButtons;

  /**
   * Button here is the imported com.rey.material widget, not android.widget.Button.
   */
  @NonNull
  public final Button mainButton;

  /**
   * CheckBox is likewise the com.rey.material widget named in the imports.
   */
  @NonNull
  public final CheckBox notAStudent;

  @NonNull
  public final TextView or;

  @NonNull
  public final RelativeLayout orBar;

  /**
   * Refers to the root view itself rather than to a child; bind fills it by casting rootView, not
   * by a lookup.
   */
  @NonNull
  public final CoordinatorLayout parent;

  @NonNull
  public final RelativeLayout passwordForm;

  @NonNull
  public final IconTextView passwordIcon;

  @NonNull
  public final EditText passwordInput;

  @NonNull
  public final TextView passwordRecovery;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView recaptchaText;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final IconTextView schoolIcon;

  @NonNull
  public final EditText schoolInput;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView terms;

  @NonNull
  public final LinearLayout toggleFields;

  @NonNull
  public final IconTextView usernameIcon;

  @NonNull
  public final EditText usernameInput;

  /**
   * Private so that instances come only through bind, which has already checked every argument for
   * null. The constructor just stores each reference.
   */
  private OnboardingBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView appIcon,
      @NonNull LinearLayout belowFormContainer, @NonNull IconTextView clearEmail,
      @NonNull IconTextView clearPassword, @NonNull IconTextView clearSchool,
      @NonNull IconTextView clearUsername, @NonNull TextView closeOnboarding, @NonNull TextView dash,
      @NonNull RelativeLayout emailForm, @NonNull IconTextView emailIcon,
      @NonNull EditText emailInput, @NonNull TextView externalLoginText,
      @NonNull LoginButton facebookButton, @NonNull CardView facebookContainer,
      @NonNull RelativeLayout formView, @NonNull ImageView frameLayout,
      @NonNull CardView googleButton, @NonNull TextView leftButton,
      @NonNull LinearLayout loginButtons, @NonNull Button mainButton, @NonNull CheckBox notAStudent,
      @NonNull TextView or, @NonNull RelativeLayout orBar, @NonNull CoordinatorLayout parent,
      @NonNull RelativeLayout passwordForm, @NonNull IconTextView passwordIcon,
      @NonNull EditText passwordInput, @NonNull TextView passwordRecovery, @NonNull TextView privacy,
      @NonNull TextView recaptchaText, @NonNull TextView rightButton,
      @NonNull IconTextView schoolIcon, @NonNull EditText schoolInput, @NonNull View separator,
      @NonNull TextView terms, @NonNull LinearLayout toggleFields,
      @NonNull IconTextView usernameIcon, @NonNull EditText usernameInput) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.belowFormContainer = belowFormContainer;
    this.clearEmail = clearEmail;
    this.clearPassword = clearPassword;
    this.clearSchool = clearSchool;
    this.clearUsername = clearUsername;
    this.closeOnboarding = closeOnboarding;
    this.dash = dash;
    this.emailForm = emailForm;
    this.emailIcon = emailIcon;
    this.emailInput = emailInput;
    this.externalLoginText = externalLoginText;
    this.facebookButton = facebookButton;
    this.facebookContainer = facebookContainer;
    this.formView = formView;
    this.frameLayout = frameLayout;
    this.googleButton = googleButton;
    this.leftButton = leftButton;
    this.loginButtons = loginButtons;
    this.mainButton = mainButton;
    this.notAStudent = notAStudent;
    this.or = or;
    this.orBar = orBar;
    this.parent = parent;
    this.passwordForm = passwordForm;
    this.passwordIcon = passwordIcon;
    this.passwordInput = passwordInput;
    this.passwordRecovery = passwordRecovery;
    this.privacy = privacy;
    this.recaptchaText = recaptchaText;
    this.rightButton = rightButton;
    this.schoolIcon = schoolIcon;
    this.schoolInput = schoolInput;
    this.separator = separator;
    this.terms = terms;
    this.toggleFields = toggleFields;
    this.usernameIcon = usernameIcon;
    this.usernameInput = usernameInput;
  }

  /**
   * Returns the CoordinatorLayout handed to bind. After inflate, this is the inflated layout root,
   * whether or not it was attached to a parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the layout is inflated without parent layout params and is
   * never attached.
   */
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to LayoutInflater only so that the root's layout params are built for it, always
   * with attachToRoot false. Attaching is then done by addView, so the returned binding wraps the
   * layout's own root rather than the parent. attachToParent true needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static OnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means that a layout missing any required id fails here, with
    // the NullPointerException thrown by bind.
    return bind(root);
  }

  /**
   * rootView must be the root of an onboarding layout and a CoordinatorLayout, or the casts below
   * throw ClassCastException. Every id listed below must also exist beneath it.
   */
  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside this labeled block so that, after any break, it still holds the id
    // whose lookup just failed. The label can share its name with the String declared after the
    // block because Java keeps labels and variables in separate namespaces.
    missingId: {
      // Each step sets id before its lookup and breaks out on null. The order of these steps is
      // the order of checking, so when two ids are missing the exception names the earlier one: if
      // both dash and terms are absent, it reports dash.
      id = R.id.app_icon;
      // findChildViewById returns the view already typed as the declared local, so no explicit
      // cast is written; a view of the wrong class fails at this assignment.
      ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.below_form_container;
      LinearLayout belowFormContainer = ViewBindings.findChildViewById(rootView, id);
      if (belowFormContainer == null) {
        break missingId;
      }

      id = R.id.clear_email;
      IconTextView clearEmail = ViewBindings.findChildViewById(rootView, id);
      if (clearEmail == null) {
        break missingId;
      }

      id = R.id.clear_password;
      IconTextView clearPassword = ViewBindings.findChildViewById(rootView, id);
      if (clearPassword == null) {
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

      id = R.id.close_onboarding;
      TextView closeOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (closeOnboarding == null) {
        break missingId;
      }

      id = R.id.dash;
      TextView dash = ViewBindings.findChildViewById(rootView, id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.email_form;
      RelativeLayout emailForm = ViewBindings.findChildViewById(rootView, id);
      if (emailForm == null) {
        break missingId;
      }

      id = R.id.email_icon;
      IconTextView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.email_input;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.external_login_text;
      TextView externalLoginText = ViewBindings.findChildViewById(rootView, id);
      if (externalLoginText == null) {
        break missingId;
      }

      id = R.id.facebook_button;
      LoginButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.facebook_container;
      CardView facebookContainer = ViewBindings.findChildViewById(rootView, id);
      if (facebookContainer == null) {
        break missingId;
      }

      id = R.id.formView;
      RelativeLayout formView = ViewBindings.findChildViewById(rootView, id);
      if (formView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      ImageView frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.google_button;
      CardView googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.left_button;
      TextView leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.login_buttons;
      LinearLayout loginButtons = ViewBindings.findChildViewById(rootView, id);
      if (loginButtons == null) {
        break missingId;
      }

      id = R.id.main_button;
      Button mainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainButton == null) {
        break missingId;
      }

      id = R.id.not_a_student;
      CheckBox notAStudent = ViewBindings.findChildViewById(rootView, id);
      if (notAStudent == null) {
        break missingId;
      }

      id = R.id.or;
      TextView or = ViewBindings.findChildViewById(rootView, id);
      if (or == null) {
        break missingId;
      }

      id = R.id.or_bar;
      RelativeLayout orBar = ViewBindings.findChildViewById(rootView, id);
      if (orBar == null) {
        break missingId;
      }

      // No lookup for parent: the root view is used as is, so parent and the stored rootView are
      // one object. This line cannot break out of the block, so it does not change which missing
      // id gets reported.
      CoordinatorLayout parent = (CoordinatorLayout) rootView;

      id = R.id.password_form;
      RelativeLayout passwordForm = ViewBindings.findChildViewById(rootView, id);
      if (passwordForm == null) {
        break missingId;
      }

      id = R.id.password_icon;
      IconTextView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.password_input;
      EditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_recovery;
      TextView passwordRecovery = ViewBindings.findChildViewById(rootView, id);
      if (passwordRecovery == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.recaptcha_text;
      TextView recaptchaText = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaText == null) {
        break missingId;
      }

      id = R.id.right_button;
      TextView rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.school_icon;
      IconTextView schoolIcon = ViewBindings.findChildViewById(rootView, id);
      if (schoolIcon == null) {
        break missingId;
      }

      id = R.id.school_input;
      EditText schoolInput = ViewBindings.findChildViewById(rootView, id);
      if (schoolInput == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.toggle_fields;
      LinearLayout toggleFields = ViewBindings.findChildViewById(rootView, id);
      if (toggleFields == null) {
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

      // Reached only when every lookup has succeeded. The argument order must match the
      // constructor's parameter order, because many neighbouring parameters share a type
      // (TextView, IconTextView, EditText) and a swap would still compile.
      return new OnboardingBinding((CoordinatorLayout) rootView, appIcon, belowFormContainer,
          clearEmail, clearPassword, clearSchool, clearUsername, closeOnboarding, dash, emailForm,
          emailIcon, emailInput, externalLoginText, facebookButton, facebookContainer, formView,
          frameLayout, googleButton, leftButton, loginButtons, mainButton, notAStudent, or, orBar,
          parent, passwordForm, passwordIcon, passwordInput, passwordRecovery, privacy,
          recaptchaText, rightButton, schoolIcon, schoolInput, separator, terms, toggleFields,
          usernameIcon, usernameInput);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into its full
    // resource name, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name resolved above, so the exception tells which view was absent;
    // for example, a missing terms view is reported with a name ending in id/terms.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
