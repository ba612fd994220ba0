/*
 * Holds a signed-in user on a screen until they give a valid username and, if their UserInfo
 * reports a missing school, a school picked on the autocomplete screen. onCreate reads the
 * UserInfo extra and registers for EventBus events. The input listeners keep the done button's
 * colour in step with whether the form is complete. updateAccount checks the form again, sends the
 * username and school through the REST user service with a LoginRoadblockCallback, and shows a
 * progress dialog. The outcome returns as EventBus events keyed on LOG_TAG: a SnackbarEvent shows
 * an error, and a matching String saves the data and closes the screen.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.API.Callbacks.Onboarding.LoginRoadblockCallback;
import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.AutocompleteActivity;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Models.Events.SnackbarEvent;
import com.mitevel.mitevel.Models.UserInfo;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.rey.material.widget.Button;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

public class LoginRoadblockActivity extends BaseActivity {

    /**
     * Intent extra key for the UserInfo. Callers must supply it, since onCreate uses the value
     * without a null check.
     */
    public final static String USER_INFO = "userInfo";
    /**
     * Also serves as the event key: only a SnackbarEvent whose screen equals this, or a String
     * event equal to this, is handled here.
     */
    public final static String LOG_TAG = "LoginRoadblockActivity";

    // UI References
    @BindView(R.id.parent) View parent;
    @BindView(R.id.standard_toolbar) Toolbar toolbar;
    @BindView(R.id.profile_picture) ImageView profilePicture;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.username_icon) TextView usernameIcon;
    @BindView(R.id.username_input) EditText usernameInput;
    @BindView(R.id.clear_username) TextView clearUsername;
    @BindView(R.id.school_input) TextView schoolInput;
    @BindView(R.id.school_form) View schoolForm;
    @BindView(R.id.done_button) Button doneButton;

    // Resources
    @BindColor(R.color.white) int white;
    @BindColor(R.color.half_white) int halfWhite;
    @BindColor(R.color.unselected_white) int invalidWhite;

    // Initialization Variables
    private MaterialDialog progressDialog;
    /**
     * Its username, and its school when missing, are filled in and stored in CurrentUser once the
     * update succeeds.
     */
    private UserInfo userInfo;
    /**
     * An empty string means no school has been picked yet. Both updateAccount and setMainButton
     * test for that.
     */
    private String chosenSchool;
    /**
     * Stays 0 until a pick returns, and also if the result carries no suggestionId.
     */
    private long schoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "Username Roadblock";

        setContentView(R.layout.login_roadblock);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        setSupportActionBar(toolbar);
        chosenSchool = "";   // if not missing a school, so avoid NullPointer Exceptions

        userInfo = getIntent().getParcelableExtra(USER_INFO);
        // When no school is missing, the school form keeps its layout visibility and chosenSchool
        // stays "", which is what gets sent.
        if (userInfo.isMissingSchool()) {
            schoolForm.setVisibility(View.VISIBLE);
        }

        Picasso.get()
                .load(userInfo.getProfilePhoto())
                .error(R.drawable.user_default_pic_borderless)
                .into(profilePicture);

        // The progress is indeterminate, and cancelable(false) keeps the user from dismissing it
        // while the request runs. Only the two onEvent handlers close it.
        progressDialog = new MaterialDialog.Builder(this)
                .progress(true, 0)
                .cancelable(false)
                .content(R.string.updating_account)
                .build();
    }

    @OnFocusChange(R.id.username_input)
    public void onInputFocusChange(boolean hasFocus) {
        // The focused input and its icons are full white; when the input loses focus they fade to
        // half white.
        int color = hasFocus ? white : halfWhite;
        usernameIcon.setTextColor(color);
        usernameInput.setTextColor(color);
        clearUsername.setTextColor(color);
    }

    @OnClick(R.id.school_input)
    public void openSchoolSuggestions() {
        Intent intent = new Intent(this, AutocompleteActivity.class);
        intent.putExtra("mode", getString(R.string.school_name));
        // onActivityResult does not check this request code, so any RESULT_OK result is taken as a
        // school pick.
        startActivityForResult(intent, 9042);
        // Passing 0, 0 turns off the transition animation for the autocomplete screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier choice and button colour unchanged.
        if (resultCode == RESULT_OK) {
            chosenSchool = data.getStringExtra("suggestionText");
            schoolId = data.getLongExtra("suggestionId", 0L);
            schoolInput.setText(chosenSchool);
            setMainButton();
        }
    }

    @OnClick(R.id.done_button)
    public void updateAccount() {
        String username = usernameInput.getText().toString();

        // The username is checked first. A too-short name shows its own snackbar even when the
        // school is also missing.
        if (FormUtils.isValidUsername(username)) {
            if (userInfo.isMissingSchool() && chosenSchool.isEmpty()) {
                FormUtils.showRedSnackbar(parent, getString(R.string.no_school));
            } else {
                LoginRoadblockCallback callback = new LoginRoadblockCallback();
                RestClient.get().getUserService()
                        .setUsernameAndSchool(username, chosenSchool)
                        .enqueue(callback);
                // The request runs asynchronously. The dialog stays up until
                // LoginRoadblockCallback's outcome comes back as one of the events below.
                progressDialog.show();
            }
        } else {
            FormUtils.showRedSnackbar(parent, getString(R.string.username_too_short));
        }
    }

    @OnClick(R.id.clear_username)
    public void onClearUsernameClick() {
        usernameInput.setText("");
        setMainButton();
    }

    /**
     * AFTER_TEXT_CHANGED fires on every edit, including the setText("") from the clear button.
     */
    @OnTextChanged(value = R.id.username_input, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void onUsernameTextChanged() {
        if (usernameInput.getText().toString().isEmpty()) {
            clearUsername.setVisibility(View.GONE);
        } else {
            clearUsername.setVisibility(View.VISIBLE);
        }
        setMainButton();
    }

    private void setMainButton() {
        boolean validUsername = FormUtils.isValidUsername(usernameInput.getText().toString());
        // For example, a user with a school already on record always passes here. A user missing
        // one passes only after a pick makes chosenSchool non-empty.
        boolean validSchool = !userInfo.isMissingSchool() || !chosenSchool.isEmpty();
        // Only the colour changes; the button stays clickable, which is why updateAccount
        // validates again.
        doneButton.setTextColor(validUsername && validSchool ? white : invalidWhite);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops its reference to this
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The bus delivers to this method by its name and SnackbarEvent parameter type; events for
     * other screens are ignored.
     */
    public void onEvent(SnackbarEvent event) {
        if (event.getScreen().equals(LOG_TAG)) {
            progressDialog.dismiss();
            FormUtils.showRedSnackbar(parent, event.getMessage());
        }
    }

    /**
     * A String event equal to LOG_TAG signals success. The username is read from the field again,
     * and the school fields are written only when the UserInfo was missing a school.
     */
    public void onEvent(String event) {
        if (event.equals(LOG_TAG)) {
            progressDialog.dismiss();
            userInfo.setUsername(usernameInput.getText().toString());
            if (userInfo.isMissingSchool()) {
                userInfo.setSchool(chosenSchool);
                userInfo.setSchoolId(schoolId);
            }
            CurrentUser.get().setUserInformation(userInfo);

            Toast.makeText(this, getString(R.string.update_success), Toast.LENGTH_LONG).show();
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back button cannot leave the screen; only finish after a
        // successful update closes it.
        FormUtils.showRedSnackbar(parent, getString(R.string.please_complete_profile));
    }
}
