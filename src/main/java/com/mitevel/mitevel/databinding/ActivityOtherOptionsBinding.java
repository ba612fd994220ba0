/*
 * Binds the views of the activity_other_options layout to typed final fields, so callers can reach
 * each one without their own lookups. The usual entry is inflate, which inflates the layout and
 * hands the resulting tree to bind, and bind can also be called on a tree inflated elsewhere. bind
 * searches the tree for every id the class exposes and turns the included purchase layout into its
 * own nested binding. Only then does it build the instance through the private constructor. If any
 * id is absent it throws instead of returning a partial binding, so every public field of a built
 * instance is non-null.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.AnswerCardGreenView;
import com.mitevel.mitevel.Utils.Views.RatingView;
import com.mitevel.mitevel.Utils.Views.StepByStepExplanationView;
import com.mitevel.mitevel.Utils.Views.VerifiedExpertView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ActivityOtherOptionsBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the tree it is given to
   * ScrollView, so the layout root must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AnswerCardGreenView acgvExample;

  @NonNull
  public final AppCompatButton btnShowToast;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final Button clearSharedPrefs;

  /**
   * Host for Compose content inside this view-based layout; this class only locates it and sets no
   * content.
   */
  @NonNull
  public final ComposeView composeViews;

  @NonNull
  public final Button facebookLoginTestButton;

  @NonNull
  public final TextView lastSavedDateTitle;

  @NonNull
  public final TextView lastSavedDateValue;

  /**
   * Holds the binding of the included purchase layout rather than a view. It is built by
   * LayoutItemPurchaseBinding.bind on the view found under layout_subscription, and its children
   * are reached through it.
   */
  @NonNull
  public final LayoutItemPurchaseBinding layoutSubscription;

  /**
   * Held as a ViewStub, so the layout it stands for is not part of this binding; callers must take
   * that view from the stub's inflate call.
   */
  @NonNull
  public final ViewStub missingAnswerCtaLayout;

  @NonNull
  public final Button openLoginActivity;

  @NonNull
  public final Button openPassbackActivity;

  @NonNull
  public final Button openPdfFragment;

  @NonNull
  public final Button openUploadFilesActivity;

  @NonNull
  public final SwitchMaterial recaptchaEnterpriseToggleSwitch;

  @NonNull
  public final Button resetDateToPast24hrs;

  @NonNull
  public final StepByStepExplanationView sbsevExample;

  @NonNull
  public final Button showAnswerInProgressView;

  @NonNull
  public final ViewStub subTitleAndTextLayout;

  @NonNull
  public final Button testFacebookCreateAccount;

  @NonNull
  public final Button testForgotPassword;

  @NonNull
  public final Button testGoogleCreateAccount;

  @NonNull
  public final Button testGoogleLoginButton;

  @NonNull
  public final Button testRegularCreateAccount;

  @NonNull
  public final Button testUsernameSchool;

  @NonNull
  public final TextView title;

  @NonNull
  public final RatingView vrExample;

  @NonNull
  public final ViewStub vsStuckOnSomethingElse;

  @NonNull
  public final ViewStub vsViewAnswerSourceSs;

  @NonNull
  public final ViewStub vsViewAnswerSourceWc;

  @NonNull
  public final VerifiedExpertView vveExample;

  /**
   * Private, so instances come only from bind, which passes each argument after confirming the
   * matching view exists.
   */
  private ActivityOtherOptionsBinding(@NonNull ScrollView rootView,
      @NonNull AnswerCardGreenView acgvExample, @NonNull AppCompatButton btnShowToast,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull Button clearSharedPrefs,
      @NonNull ComposeView composeViews, @NonNull Button facebookLoginTestButton,
      @NonNull TextView lastSavedDateTitle, @NonNull TextView lastSavedDateValue,
      @NonNull LayoutItemPurchaseBinding layoutSubscription,
      @NonNull ViewStub missingAnswerCtaLayout, @NonNull Button openLoginActivity,
      @NonNull Button openPassbackActivity, @NonNull Button openPdfFragment,
      @NonNull Button openUploadFilesActivity,
      @NonNull SwitchMaterial recaptchaEnterpriseToggleSwitch,
      @NonNull Button resetDateToPast24hrs, @NonNull StepByStepExplanationView sbsevExample,
      @NonNull Button showAnswerInProgressView, @NonNull ViewStub subTitleAndTextLayout,
      @NonNull Button testFacebookCreateAccount, @NonNull Button testForgotPassword,
      @NonNull Button testGoogleCreateAccount, @NonNull Button testGoogleLoginButton,
      @NonNull Button testRegularCreateAccount, @NonNull Button testUsernameSchool,
      @NonNull TextView title, @NonNull RatingView vrExample,
      @NonNull ViewStub vsStuckOnSomethingElse, @NonNull ViewStub vsViewAnswerSourceSs,
      @NonNull ViewStub vsViewAnswerSourceWc, @NonNull VerifiedExpertView vveExample) {
    // Assignments only; no view is looked up or changed here, so construction itself cannot fail.
    this.rootView = rootView;
    this.acgvExample = acgvExample;
    this.btnShowToast = btnShowToast;
    this.buttonContainer = buttonContainer;
    this.clearSharedPrefs = clearSharedPrefs;
    this.composeViews = composeViews;
    this.facebookLoginTestButton = facebookLoginTestButton;
    this.lastSavedDateTitle = lastSavedDateTitle;
    this.lastSavedDateValue = lastSavedDateValue;
    this.layoutSubscription = layoutSubscription;
    this.missingAnswerCtaLayout = missingAnswerCtaLayout;
    this.openLoginActivity = openLoginActivity;
    this.openPassbackActivity = openPassbackActivity;
    this.openPdfFragment = openPdfFragment;
    this.openUploadFilesActivity = openUploadFilesActivity;
    this.recaptchaEnterpriseToggleSwitch = recaptchaEnterpriseToggleSwitch;
    this.resetDateToPast24hrs = resetDateToPast24hrs;
    this.sbsevExample = sbsevExample;
    this.showAnswerInProgressView = showAnswerInProgressView;
    this.subTitleAndTextLayout = subTitleAndTextLayout;
    this.testFacebookCreateAccount = testFacebookCreateAccount;
    this.testForgotPassword = testForgotPassword;
    this.testGoogleCreateAccount = testGoogleCreateAccount;
    this.testGoogleLoginButton = testGoogleLoginButton;
    this.testRegularCreateAccount = testRegularCreateAccount;
    this.testUsernameSchool = testUsernameSchool;
    this.title = title;
    this.vrExample = vrExample;
    this.vsStuckOnSomethingElse = vsStuckOnSomethingElse;
    this.vsViewAnswerSourceSs = vsViewAnswerSourceSs;
    this.vsViewAnswerSourceWc = vsViewAnswerSourceWc;
    this.vveExample = vveExample;
  }

  /**
   * Returns the same view that was given to bind, typed as ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place getRoot in a window or
   * container itself.
   */
  @NonNull
  public static ActivityOtherOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so that the inflater returns the layout's own root
   * rather than the parent, which is the view bind needs. Attaching is then done by hand when
   * asked.
   */
  @NonNull
  public static ActivityOtherOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent even when not attaching lets the inflater build layout params for the root
    // from the parent's type.
    View root = inflater.inflate(R.layout.activity_other_options, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false, because addView is called on it
      // here; the root is added as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that already holds this layout, not only one built by inflate. Lookups run
   * in field order, so the id named in a failure is the first absent one in that order, not
   * necessarily the only one.
   */
  @NonNull
  public static ActivityOtherOptionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labelled block lets every check jump to the same throw below. Normal completion never
    // reaches that throw, because the block ends in a return.
    missingId: {
      id = R.id.acgv_example;
      // findChildViewById returns null rather than throwing when the id is absent, and each null
      // check relies on that.
      AnswerCardGreenView acgvExample = ViewBindings.findChildViewById(rootView, id);
      if (acgvExample == null) {
        break missingId;
      }

      id = R.id.btn_show_toast;
      AppCompatButton btnShowToast = ViewBindings.findChildViewById(rootView, id);
      if (btnShowToast == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.clear_shared_prefs;
      Button clearSharedPrefs = ViewBindings.findChildViewById(rootView, id);
      if (clearSharedPrefs == null) {
        break missingId;
      }

      id = R.id.compose_views;
      ComposeView composeViews = ViewBindings.findChildViewById(rootView, id);
      if (composeViews == null) {
        break missingId;
      }

      id = R.id.facebook_login_test_button;
      Button facebookLoginTestButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginTestButton == null) {
        break missingId;
      }

      id = R.id.last_saved_date_title;
      TextView lastSavedDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastSavedDateTitle == null) {
        break missingId;
      }

      id = R.id.last_saved_date_value;
      TextView lastSavedDateValue = ViewBindings.findChildViewById(rootView, id);
      if (lastSavedDateValue == null) {
        break missingId;
      }

      // The include is fetched as a plain View, because its typed fields live in
      // LayoutItemPurchaseBinding.
      id = R.id.layout_subscription;
      View layoutSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscription == null) {
        break missingId;
      }
      // Bound right away, ahead of the remaining lookups; the nested binding, not the raw view, is
      // what the constructor receives and the public field exposes.
      LayoutItemPurchaseBinding binding_layoutSubscription = LayoutItemPurchaseBinding.bind(layoutSubscription);

      id = R.id.missing_answer_cta_layout;
      ViewStub missingAnswerCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (missingAnswerCtaLayout == null) {
        break missingId;
      }

      id = R.id.openLoginActivity;
      Button openLoginActivity = ViewBindings.findChildViewById(rootView, id);
      if (openLoginActivity == null) {
        break missingId;
      }

      id = R.id.open_passback_activity;
      Button openPassbackActivity = ViewBindings.findChildViewById(rootView, id);
      if (openPassbackActivity == null) {
        break missingId;
      }

      id = R.id.open_pdf_fragment;
      Button openPdfFragment = ViewBindings.findChildViewById(rootView, id);
      if (openPdfFragment == null) {
        break missingId;
      }

      id = R.id.open_uploadFilesActivity;
      Button openUploadFilesActivity = ViewBindings.findChildViewById(rootView, id);
      if (openUploadFilesActivity == null) {
        break missingId;
      }

      id = R.id.recaptcha_enterprise_toggle_switch;
      SwitchMaterial recaptchaEnterpriseToggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (recaptchaEnterpriseToggleSwitch == null) {
        break missingId;
      }

      id = R.id.reset_date_to_past_24hrs;
      Button resetDateToPast24hrs = ViewBindings.findChildViewById(rootView, id);
      if (resetDateToPast24hrs == null) {
        break missingId;
      }

      id = R.id.sbsev_example;
      StepByStepExplanationView sbsevExample = ViewBindings.findChildViewById(rootView, id);
      if (sbsevExample == null) {
        break missingId;
      }

      id = R.id.show_answer_in_progress_view;
      Button showAnswerInProgressView = ViewBindings.findChildViewById(rootView, id);
      if (showAnswerInProgressView == null) {
        break missingId;
      }

      id = R.id.subTitle_and_text_layout;
      ViewStub subTitleAndTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTitleAndTextLayout == null) {
        break missingId;
      }

      id = R.id.test_facebook_create_account;
      Button testFacebookCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (testFacebookCreateAccount == null) {
        break missingId;
      }

      id = R.id.test_forgot_password;
      Button testForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (testForgotPassword == null) {
        break missingId;
      }

      id = R.id.test_google_create_account;
      Button testGoogleCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (testGoogleCreateAccount == null) {
        break missingId;
      }

      id = R.id.test_google_login_button;
      Button testGoogleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (testGoogleLoginButton == null) {
        break missingId;
      }

      id = R.id.test_regular_create_account;
      Button testRegularCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (testRegularCreateAccount == null) {
        break missingId;
      }

      id = R.id.test_username_school;
      Button testUsernameSchool = ViewBindings.findChildViewById(rootView, id);
      if (testUsernameSchool == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vr_example;
      RatingView vrExample = ViewBindings.findChildViewById(rootView, id);
      if (vrExample == null) {
        break missingId;
      }

      id = R.id.vs_stuck_on_something_else;
      ViewStub vsStuckOnSomethingElse = ViewBindings.findChildViewById(rootView, id);
      if (vsStuckOnSomethingElse == null) {
        break missingId;
      }

      id = R.id.vs_view_answer_source_ss;
      ViewStub vsViewAnswerSourceSs = ViewBindings.findChildViewById(rootView, id);
      if (vsViewAnswerSourceSs == null) {
        break missingId;
      }

      id = R.id.vs_view_answer_source_wc;
      ViewStub vsViewAnswerSourceWc = ViewBindings.findChildViewById(rootView, id);
      if (vsViewAnswerSourceWc == null) {
        break missingId;
      }

      id = R.id.vve_example;
      VerifiedExpertView vveExample = ViewBindings.findChildViewById(rootView, id);
      if (vveExample == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast assumes the root is a ScrollView and
      // throws ClassCastException otherwise, which the missing-id path does not cover.
      return new ActivityOtherOptionsBinding((ScrollView) rootView, acgvExample, btnShowToast,
          buttonContainer, clearSharedPrefs, composeViews, facebookLoginTestButton,
          lastSavedDateTitle, lastSavedDateValue, binding_layoutSubscription,
          missingAnswerCtaLayout, openLoginActivity, openPassbackActivity, openPdfFragment,
          openUploadFilesActivity, recaptchaEnterpriseToggleSwitch, resetDateToPast24hrs,
          sbsevExample, showAnswerInProgressView, subTitleAndTextLayout, testFacebookCreateAccount,
          testForgotPassword, testGoogleCreateAccount, testGoogleLoginButton,
          testRegularCreateAccount, testUsernameSchool, title, vrExample, vsStuckOnSomethingElse,
          vsViewAnswerSourceSs, vsViewAnswerSourceWc, vveExample);
    }
    // id still holds the value from the lookup that failed. getResourceName turns it into the full
    // resource name, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so no caller gets a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
