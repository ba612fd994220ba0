/*
 * Base screen for the app's activities. It shows a privacy-policy bottom sheet when the
 * configuration ViewModel asks for one, reacts to forced-update signals, loads configuration
 * modals on start, and records screen views and app opens. Screen tracking relies on two static
 * fields shared by every activity, compared across pause and resume to tell a return to the app
 * from navigation between screens. It also closes the keyboard when launching or finishing, wraps
 * the context for ViewPump, and handles security provider install callbacks.
 */
package com.mitevel.mitevel.Activities.Core;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.mitevel.mitevel.API.RestClient;
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.Activities.Onboarding.NewOnboardingActivity;
import com.mitevel.mitevel.Activities.WebActivity;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Fragments.PrivacyPolicyBottomSheetDialog;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;
import com.mitevel.mitevel.Utils.PermissionUtils;
import com.mitevel.mitevel.ViewModels.ConfigurationViewModel;
import com.mitevel.mitevel.ViewModels.ShowPrivacyPolicy;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.security.ProviderInstaller;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class BaseActivity extends Hilt_BaseActivity implements ProviderInstaller.ProviderInstallListener {

    public final static int PLAY_SERVICES_REQUEST_CODE = 555;
    /**
     * Static, so shared across all activities; holds the screen name most recently tracked on
     * resume.
     */
    public static String currentlyActiveScreen;
    /**
     * Set in onPause; trackScreen compares it with the resuming screen to detect an app reopen.
     */
    public static String lastScreenBeforePause;
    /**
     * Subclasses must set this before onResume, since trackScreen calls isEmpty and equals on it.
     */
    protected String screenName;
    protected long contentId;
    protected ConfigurationViewModel configurationViewModel;
    PrivacyPolicyBottomSheetDialog privacyPolicyBottomSheetDialog;
    /** Cleared by the shell before onResume/onStart when it tracks and loads after its update check. */
    public boolean refreshOnResume = true;
    /**
     * When false, onStart does not call loadData.
     */
    public boolean refreshOnStart = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        privacyPolicyBottomSheetDialog = new PrivacyPolicyBottomSheetDialog();

        configurationViewModel = new ViewModelProvider(this)
                .get(ConfigurationViewModel.class);

        configurationViewModel.getPrivacyPolicyDialogState().observe(this, state -> {
            // Shows the sheet only for a ShowPrivacyPolicy state on an eligible activity, and not
            // while it is already visible, so repeated emissions do not stack sheets.
            if (shouldShowPrivacyPolicy(state) && !privacyPolicyBottomSheetDialog.isVisible()) {
                privacyPolicyBottomSheetDialog.show(
                        getSupportFragmentManager(),
                        PrivacyPolicyBottomSheetDialog.class.getName()
                );
            }
        });
        // forceUpdateRequired is a static LiveData, so every live activity observes it, each bound
        // to its own lifecycle.
        ConfigurationViewModel.forceUpdateRequired.observe(this, value -> new ActivityEventHandler(this, 1).invoke(value));
    }

    /** Called when the backend says this version needs no update. */
    public void onUpdateNotRequired() {
    }

    private Boolean shouldShowPrivacyPolicy(ConfigurationViewModel.PrivacyPolicyDialogState message) {
        return (message instanceof ShowPrivacyPolicy) &&
                isRightInstanceOfActivity();
    }

    /**
     * Onboarding, web and login/sign-up screens neither show the privacy sheet nor load modals.
     */
    private Boolean isRightInstanceOfActivity() {
        return !(this instanceof NewOnboardingActivity) &&
                !(this instanceof WebActivity) &&
                !(this instanceof LoginSignUpActivity);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!refreshOnStart) return;
        loadData();
    }

    /** What onStart loads; the shell calls it itself after its update check. */
    public void loadData() {
        if (isRightInstanceOfActivity()) {
            configurationViewModel.loadModals();
        }

        // After a short delay, close the privacy policy sheet if it has already been dismissed.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            if (configurationViewModel.isPrivacyPolicyDismissed() && privacyPolicyBottomSheetDialog.isVisible()) {
                privacyPolicyBottomSheetDialog.dismiss();
            }
        }, 200);
    }

    /**
     * Hides the soft keyboard after launching another activity, and likewise after finishing, so
     * it does not linger over the next screen.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        FormUtils.closeKeyboard(this);
    }

    public void finish() {
        super.finish();
        FormUtils.closeKeyboard(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (refreshOnResume)
            trackScreen();
    }

    /**
     * An empty screenName skips the screen-view event but still becomes currentlyActiveScreen. If
     * the resumed screen matches the one paused last, it counts as an app open. Pausing and
     * resuming Rating Comments gives a match, while going from screen A to screen B compares B
     * with A and records nothing.
     */
    public void trackScreen() {
        if (!screenName.isEmpty())
            MyApplication.getAnalyticsTracker().trackScreenView(screenName, contentId);

        currentlyActiveScreen = screenName;
        if (currentlyActiveScreen.equals(lastScreenBeforePause))
            MyApplication.getAnalyticsTracker().trackAppOpen(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        lastScreenBeforePause = screenName;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    protected void requestPermission(String permission, int requestCode) {
        PermissionUtils.requestPermission(this, permission, requestCode);
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * Also changes what later trackScreen and onPause calls record.
     */
    public void logPageTransformation(String screenName) {
        this.screenName = screenName;
        MyApplication.getAnalyticsTracker().trackScreenView(this.screenName, contentId);
    }

    @Override
    public void onProviderInstalled() { doPostProviderInstallTasks(); }

    /**
     * If Play services are available, nothing is done. If the problem is user-resolvable, Google's
     * error dialog is shown when one is returned. Otherwise a long toast is shown.
     */
    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(this);
        if (resultCode == ConnectionResult.SUCCESS) {
            // No action required.
        } else if (availability.isUserResolvableError(resultCode)) {
            Dialog dialog = availability.getErrorDialog(this, resultCode, PLAY_SERVICES_REQUEST_CODE);
            if (dialog != null) {
                dialog.show();
            }
        } else {
            Toast.makeText(this, getString(R.string.google_play_services_unresolvable_error), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs after the security provider is installed: creates a fresh RestClient and records an app
     * open.
     */
    private void doPostProviderInstallTasks() {
        RestClient.createNewRestClient();
        MyApplication.getAnalyticsTracker().trackAppOpen(false);
    }

}
