/*
 * Connects OnboardingActivity to its views, input listeners, colors and strings, starting from one
 * root view, and undoes the view part in unbind. The constructor looks up each view by id with
 * Utils.findRequiredView and stores it in the activity's field. For each view that gets a
 * listener, it also keeps a private reference here, so unbind can later detach that exact
 * listener. Colors and strings are read once, at the end of construction, and copied into the
 * activity. unbind may run only once after construction; a second call throws.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.facebook.login.widget.LoginButton;
import com.rey.material.widget.Button;
import com.rey.material.widget.CheckBox;

public final class OnboardingActivity_ViewBinding implements Unbinder {
  private OnboardingActivity target;

  /**
   * Each private ...View field holds a view that got a listener. This includes close, privacy and
   * terms, which have no field on the activity, so unbind can still reach them.
   */
  private View facebookContainerView;

  private View googleButtonView;

  private View emailInputView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the same object that was
   * added. Removing any other object would leave this watcher attached and still calling into the
   * activity. The same holds for the other three watchers.
   */
  private TextWatcher emailInputTextWatcher;

  private View clearEmailView;

  private View usernameInputView;

  private TextWatcher usernameInputTextWatcher;

  private View clearUsernameView;

  private View schoolInputView;

  private TextWatcher schoolInputTextWatcher;

  private View clearSchoolView;

  private View passwordInputView;

  private TextWatcher passwordInputTextWatcher;

  private View clearPasswordView;

  private View leftButtonView;

  private View rightButtonView;

  private View mainButtonView;

  private View notAStudentView;

  private View closeOnboardingView;

  private View privacyView;

  private View termsView;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * content. Calling this before the layout is set makes the first lookup throw.
   */
  public OnboardingActivity_ViewBinding(OnboardingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in this fixed order. The first missing id stops binding with an
   * IllegalStateException, which leaves the later fields unset.
   */
  public OnboardingActivity_ViewBinding(final OnboardingActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is absent, naming the
    // field or method that needed it.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.loginButtons = Utils.findRequiredView(source, R.id.login_buttons, "field 'loginButtons'");
    target.externalLoginText = Utils.findRequiredViewAsType(source, R.id.external_login_text, "field 'externalLoginText'", TextView.class);
    // The same view goes into the activity field and into facebookContainerView. The second copy
    // is the one unbind uses to remove the click listener.
    view = Utils.findRequiredView(source, R.id.facebook_container, "field 'facebookContainer' and method 'facebookOnboarding'");
    target.facebookContainer = view;
    facebookContainerView = view;
    // DebouncingOnClickListener ignores further clicks, on any view using this listener type,
    // until a re-enable posted after the accepted click has run. A quick double tap therefore
    // starts facebookOnboarding once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.facebookOnboarding();
      }
    });
    view = Utils.findRequiredView(source, R.id.google_button, "field 'googleButton' and method 'googleOnboarding'");
    target.googleButton = view;
    googleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.googleOnboarding();
      }
    });
    target.facebookButton = Utils.findRequiredViewAsType(source, R.id.facebook_button, "field 'facebookButton'", LoginButton.class);
    target.orBar = Utils.findRequiredView(source, R.id.or_bar, "field 'orBar'");
    target.passwordRecovery = Utils.findRequiredView(source, R.id.password_recovery, "field 'passwordRecovery'");
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.email_icon, "field 'emailIcon'", TextView.class);
    // Email gets three handlers on one view: editor actions, focus changes and text changes.
    // castView type-checks the view for the EditText field, while the untyped view is kept for
    // adding and removing listeners.
    view = Utils.findRequiredView(source, R.id.email_input, "field 'emailInput', method 'onEditorAction', method 'onInputFocusChange', and method 'onEmailChanged'");
    target.emailInput = Utils.castView(view, R.id.email_input, "field 'emailInput'", EditText.class);
    emailInputView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on, and the activity's boolean result is returned
        // unchanged. Returning false lets the default editor action run.
        return target.onEditorAction(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The same onInputFocusChange handler serves email, username, school and password. It can
        // tell the fields apart only by the view it receives.
        target.onInputFocusChange(p0, p1);
      }
    });
    emailInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // Only afterTextChanged forwards anything, because the other two callbacks are empty. The
        // activity therefore gets the whole edited text once per change, after the change is
        // applied.
        target.onEmailChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(emailInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_email, "field 'clearEmail' and method 'onEmailStateClick'");
    target.clearEmail = Utils.castView(view, R.id.clear_email, "field 'clearEmail'", TextView.class);
    clearEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailStateClick();
      }
    });
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.toggleFields = Utils.findRequiredView(source, R.id.toggle_fields, "field 'toggleFields'");
    // Unlike email, username has no editor action listener; only focus and text changes reach the
    // activity.
    view = Utils.findRequiredView(source, R.id.username_input, "field 'usernameInput', method 'onInputFocusChange', and method 'onUsernameTextChanged'");
    target.usernameInput = Utils.castView(view, R.id.username_input, "field 'usernameInput'", EditText.class);
    usernameInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFocusChange(p0, p1);
      }
    });
    usernameInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // This callback passes no text, so the activity has to read usernameInput itself, unlike
        // onEmailChanged.
        target.onUsernameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(usernameInputTextWatcher);
    target.usernameIcon = Utils.findRequiredViewAsType(source, R.id.username_icon, "field 'usernameIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear_username, "field 'clearUsername' and method 'onClearUsernameClick'");
    target.clearUsername = Utils.castView(view, R.id.clear_username, "field 'clearUsername'", TextView.class);
    clearUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearUsernameClick();
      }
    });
    // School is the only input that also has a click listener. Taps reach openSchoolSuggestions
    // through the debouncing listener, while focus changes still go to onInputFocusChange.
    view = Utils.findRequiredView(source, R.id.school_input, "field 'schoolInput', method 'openSchoolSuggestions', method 'onInputFocusChange', and method 'onSchoolChanged'");
    target.schoolInput = Utils.castView(view, R.id.school_input, "field 'schoolInput'", EditText.class);
    schoolInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openSchoolSuggestions();
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFocusChange(p0, p1);
      }
    });
    schoolInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSchoolChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(schoolInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_school, "field 'clearSchool' and method 'onClearSchoolClick'");
    // clearSchool is stored as a plain View, while the other clear buttons are cast to TextView.
    target.clearSchool = view;
    clearSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSchoolClick();
      }
    });
    target.passwordForm = Utils.findRequiredView(source, R.id.password_form, "field 'passwordForm'");
    target.passwordIcon = Utils.findRequiredViewAsType(source, R.id.password_icon, "field 'passwordIcon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.password_input, "field 'passwordInput', method 'onInputFocusChange', and method 'onPasswordChanged'");
    target.passwordInput = Utils.castView(view, R.id.password_input, "field 'passwordInput'", EditText.class);
    passwordInputView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onInputFocusChange(p0, p1);
      }
    });
    passwordInputTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onPasswordChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordInputTextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_password, "field 'clearPassword' and method 'onClearPasswordClick'");
    target.clearPassword = Utils.castView(view, R.id.clear_password, "field 'clearPassword'", TextView.class);
    clearPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearPasswordClick();
      }
    });
    target.belowFormContainer = Utils.findRequiredView(source, R.id.below_form_container, "field 'belowFormContainer'");
    view = Utils.findRequiredView(source, R.id.left_button, "field 'leftButton' and method 'onLeftButtonClick'");
    target.leftButton = Utils.castView(view, R.id.left_button, "field 'leftButton'", TextView.class);
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftButtonClick();
      }
    });
    // The right button is wired to loadForgotPassword, so any click on it starts password
    // recovery.
    view = Utils.findRequiredView(source, R.id.right_button, "field 'rightButton' and method 'loadForgotPassword'");
    target.rightButton = view;
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loadForgotPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_button, "field 'mainButton' and method 'onMainButtonClick'");
    target.mainButton = Utils.castView(view, R.id.main_button, "field 'mainButton'", Button.class);
    mainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMainButtonClick();
      }
    });
    // notAStudent reacts through a click listener, not a checked-change listener. Checking it from
    // code therefore does not call onStudentChoice, and the activity must read the checked state
    // itself.
    view = Utils.findRequiredView(source, R.id.not_a_student, "field 'notAStudent' and method 'onStudentChoice'");
    target.notAStudent = Utils.castView(view, R.id.not_a_student, "field 'notAStudent'", CheckBox.class);
    notAStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentChoice();
      }
    });
    // Close, privacy and terms have no activity field; their description names only the method.
    // The view is held only here, for removing the listener later.
    view = Utils.findRequiredView(source, R.id.close_onboarding, "method 'onCloseOnboardingClick'");
    closeOnboardingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseOnboardingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onPrivacyClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.terms, "method 'onTermsClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsClick();
      }
    });

    // Colors and strings come from the root view's context, so they match the configuration at
    // bind time and are not reloaded later.
    Context context = source.getContext();
    Resources res = context.getResources();

    // ContextCompat.getColor returns a resolved ARGB int, the same on old and new API levels.
    target.white = ContextCompat.getColor(context, R.color.white);
    target.halfWhite = ContextCompat.getColor(context, R.color.half_white);
    target.invalidWhite = ContextCompat.getColor(context, R.color.unselected_white);
    target.magenta = ContextCompat.getColor(context, R.color.magenta);

    // Resource strings are copied into the activity once, here; unbind never clears them.
    target.submit = res.getString(R.string.submit);
    target.login = res.getString(R.string.login);
    target.signUp = res.getString(R.string.sign_up);
    target.loginFailed = res.getString(R.string.login_failed);
    target.googleLoginFailed = res.getString(R.string.google_fail);
    target.captchaFailed = res.getString(R.string.captcha_comm_fail);
    target.invalidCredentials = res.getString(R.string.invalid_credentials);
    target.forgotPasswordFailed = res.getString(R.string.forgot_password_failed);
    target.forgotPasswordIncorrect = res.getString(R.string.forgot_password_incorrect);
  }

  @Override
  public void unbind() {
    OnboardingActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second pass from calling
    // methods on listener views that the first pass nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, marking the binding as spent, and the local copy keeps the
    // activity for the rest of the method.
    this.target = null;

    // Only view fields are cleared; the colors and strings copied in the constructor stay set on
    // the activity.
    target.parent = null;
    target.loginButtons = null;
    target.externalLoginText = null;
    target.facebookContainer = null;
    target.googleButton = null;
    target.facebookButton = null;
    target.orBar = null;
    target.passwordRecovery = null;
    target.emailIcon = null;
    target.emailInput = null;
    target.clearEmail = null;
    target.separator = null;
    target.toggleFields = null;
    target.usernameInput = null;
    target.usernameIcon = null;
    target.clearUsername = null;
    target.schoolInput = null;
    target.clearSchool = null;
    target.passwordForm = null;
    target.passwordIcon = null;
    target.passwordInput = null;
    target.clearPassword = null;
    target.belowFormContainer = null;
    target.leftButton = null;
    target.rightButton = null;
    target.mainButton = null;
    target.notAStudent = null;

    // Each listener is removed before its view reference is dropped, because once the reference is
    // gone nothing here can reach the view. Detaching stops callbacks into an activity whose view
    // fields are now null.
    facebookContainerView.setOnClickListener(null);
    facebookContainerView = null;
    googleButtonView.setOnClickListener(null);
    googleButtonView = null;
    ((TextView) emailInputView).setOnEditorActionListener(null);
    emailInputView.setOnFocusChangeListener(null);
    ((TextView) emailInputView).removeTextChangedListener(emailInputTextWatcher);
    emailInputTextWatcher = null;
    emailInputView = null;
    clearEmailView.setOnClickListener(null);
    clearEmailView = null;
    usernameInputView.setOnFocusChangeListener(null);
    ((TextView) usernameInputView).removeTextChangedListener(usernameInputTextWatcher);
    usernameInputTextWatcher = null;
    usernameInputView = null;
    clearUsernameView.setOnClickListener(null);
    clearUsernameView = null;
    // School needs both its click and focus listeners cleared, plus its watcher, because it is the
    // only input with all three.
    schoolInputView.setOnClickListener(null);
    schoolInputView.setOnFocusChangeListener(null);
    ((TextView) schoolInputView).removeTextChangedListener(schoolInputTextWatcher);
    schoolInputTextWatcher = null;
    schoolInputView = null;
    clearSchoolView.setOnClickListener(null);
    clearSchoolView = null;
    passwordInputView.setOnFocusChangeListener(null);
    ((TextView) passwordInputView).removeTextChangedListener(passwordInputTextWatcher);
    passwordInputTextWatcher = null;
    passwordInputView = null;
    clearPasswordView.setOnClickListener(null);
    clearPasswordView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    mainButtonView.setOnClickListener(null);
    mainButtonView = null;
    notAStudentView.setOnClickListener(null);
    notAStudentView = null;
    closeOnboardingView.setOnClickListener(null);
    closeOnboardingView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    termsView.setOnClickListener(null);
    termsView = null;
  }
}
