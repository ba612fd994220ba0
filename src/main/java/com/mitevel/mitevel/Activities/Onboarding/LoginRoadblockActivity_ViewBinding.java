/*
 * Connects LoginRoadblockActivity to its layout. It finds each required view under a root view,
 * assigns it to the activity's fields, and attaches listeners that forward focus changes, text
 * changes and clicks to the activity's methods. It also resolves three colours into the activity's
 * int fields. Views that have listeners are kept in fields, so unbind can detach those listeners
 * after nulling the activity's view fields. unbind works once per binding; a second call throws.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

public class LoginRoadblockActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as spent.
   */
  private LoginRoadblockActivity target;

  /**
   * The username input is kept so unbind can remove both its focus listener and its text watcher.
   */
  private View view2131363934;

  /**
   * Kept because removeTextChangedListener needs the same watcher instance that was added.
   */
  private TextWatcher view2131363934TextWatcher;

  /**
   * The clear, school and done views are kept only so their click listeners can be cleared on
   * unbind.
   */
  private View view2131362329;

  private View view2131363441;

  private View view2131362614;

  public LoginRoadblockActivity_ViewBinding(LoginRoadblockActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LoginRoadblockActivity_ViewBinding(final LoginRoadblockActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the given description if the layout has no view with that id.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.standard_toolbar, "field 'toolbar'", Toolbar.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.usernameIcon = Utils.findRequiredViewAsType(source, R.id.username_icon, "field 'usernameIcon'", TextView.class);
    // One lookup serves the field and both listener methods. castView then checks that the view is
    // an EditText before assigning it.
    view = Utils.findRequiredView(source, R.id.username_input, "field 'usernameInput', method 'onInputFocusChange', and method 'onUsernameTextChanged'");
    target.usernameInput = Utils.castView(view, R.id.username_input, "field 'usernameInput'", EditText.class);
    view2131363934 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onInputFocusChange(hasFocus);
      }
    });
    // Only afterTextChanged forwards to the activity, which matches the AFTER_TEXT_CHANGED
    // callback it declares.
    view2131363934TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.onUsernameTextChanged();
      }
    };
    ((TextView) view).addTextChangedListener(view2131363934TextWatcher);
    view = Utils.findRequiredView(source, R.id.clear_username, "field 'clearUsername' and method 'onClearUsernameClick'");
    target.clearUsername = Utils.castView(view, R.id.clear_username, "field 'clearUsername'", TextView.class);
    view2131362329 = view;
    // The debouncing listener drops rapid repeat clicks, which guards against a double tap here
    // and on the done button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearUsernameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.school_input, "field 'schoolInput' and method 'openSchoolSuggestions'");
    target.schoolInput = Utils.castView(view, R.id.school_input, "field 'schoolInput'", TextView.class);
    view2131363441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openSchoolSuggestions();
      }
    });
    // The school form gets no listener, so no reference to it is kept for unbind.
    target.schoolForm = Utils.findRequiredView(source, R.id.school_form, "field 'schoolForm'");
    view = Utils.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'updateAccount'");
    target.doneButton = Utils.castView(view, R.id.done_button, "field 'doneButton'", Button.class);
    view2131362614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateAccount();
      }
    });
    // Colours come from the root view's context and are stored as resolved ints, not resource ids.
    Context context = source.getContext();
    target.white = ContextCompat.getColor(context, R.color.white);
    target.halfWhite = ContextCompat.getColor(context, R.color.half_white);
    target.invalidWhite = ContextCompat.getColor(context, R.color.unselected_white);
  }

  @Override
  public void unbind() {
    LoginRoadblockActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.toolbar = null;
    target.profilePicture = null;
    target.title = null;
    target.usernameIcon = null;
    target.usernameInput = null;
    target.clearUsername = null;
    target.schoolInput = null;
    target.schoolForm = null;
    target.doneButton = null;

    // The anonymous listeners capture the activity, so detaching them stops the views from keeping
    // it reachable.
    view2131363934.setOnFocusChangeListener(null);
    ((TextView) view2131363934).removeTextChangedListener(view2131363934TextWatcher);
    view2131363934TextWatcher = null;
    view2131363934 = null;
    view2131362329.setOnClickListener(null);
    view2131362329 = null;
    view2131363441.setOnClickListener(null);
    view2131363441 = null;
    view2131362614.setOnClickListener(null);
    view2131362614 = null;
  }
}
