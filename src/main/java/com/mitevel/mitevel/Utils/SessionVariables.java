/*
 * Holds process-wide session flags in one lazily created instance: whether the access token is
 * still valid, and whether the logged-out dialog has been shown. showLoggedOutDialog shows that
 * dialog at most once for the life of the instance and offers login or cancel. It records
 * analytics events when the dialog appears and when either button is tapped.
 */
package com.mitevel.mitevel.Utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

public class SessionVariables {
    /**
     * Created on the first get and then kept for the rest of the process.
     */
    private static SessionVariables instance = null;
    /**
     * Set once the dialog is shown and never reset here, so later calls return early.
     */
    private boolean hasSeenLoggedOutDialog = false;
    /**
     * Starts true and changes only through setAccessTokenValid.
     */
    private boolean isAccessTokenValid = true;

    private SessionVariables() {

    }

    public static SessionVariables get() {
        if (instance == null) {
            instance = new SessionVariables();
        }

        return instance;
    }

    /**
     * Synchronized on the instance, so two callers cannot both pass the check before the flag is
     * set. context must be one that can host a dialog.
     */
    public synchronized void showLoggedOutDialog(final Context context) {
        if (hasSeenLoggedOutDialog) {
            return;
        }

        // FormUtils.getBasicDialog's dialog (no title), built here: FormUtils waits with the screens.
        MaterialDialog dialog = new MaterialDialog.Builder(context).content(context.getString(R.string.logged_out))
                .positiveText(context.getString(R.string.login)).positiveColorRes(R.color.magenta)
                .negativeText(context.getString(android.R.string.cancel)).negativeColorRes(R.color.magenta)
                .contentLineSpacing(1.5f).build();
        dialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                // Login opens LoginSignUpActivity from the given context, then dismisses.
                // By name: LoginSignUpActivity waits with the screens (BaseActivity).
                Intent mIntent = new Intent().setClassName(context, "com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity");
                context.startActivity(mIntent);
                dialog.dismiss();
                MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Logged Out Dialog - Login Tapped");
            }
        });
        dialog.getBuilder().onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Logged Out Dialog - Cancel Tapped");
            }
        });
        // Taps outside the dialog do not close it; only its buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after show, so the dialog counts as seen even if the user then ignores it.
        hasSeenLoggedOutDialog = true;
        MyApplication.getAnalyticsTracker().trackAmplitudeEventWithoutProperties("Logged Out Dialog Shown");
    }

    public boolean isAccessTokenValid() {
        return isAccessTokenValid;
    }

    public void setAccessTokenValid(boolean isAccessTokenValid) {
        this.isAccessTokenValid = isAccessTokenValid;
    }
}
