/*
 * Wraps runtime permission checks and requests, device feature checks, and a rationale dialog
 * whose positive button opens this app's system settings page. It also holds a dialog holder that
 * disables the positive button while "never ask again" is checked. Checks use the application
 * context, while requests need an Activity. Results come back to that Activity with the
 * requestCode given.
 */
package com.mitevel.mitevel.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.rey.material.widget.CheckBox;

public class PermissionUtils {
    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(MyApplication.getAppContext(), permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity context, String permission, int requestCode) {
        // The single permission is wrapped in an array, and requestCode is echoed back with the
        // result so the caller can tell requests apart.
        ActivityCompat.requestPermissions(context, new String[]{ permission }, requestCode);
    }

    public static boolean deviceHasFeature(String feature) {
        return MyApplication.getAppContext().getPackageManager().hasSystemFeature(feature);
    }

    public static String getReadImagePermission() {
        // Returns READ_EXTERNAL_STORAGE whatever the API level.
        return Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static boolean shouldUsePhotoPicker() {
        // True on API 33 and above.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * The dialog has an empty title, a settings button and a cancel button, both in magenta.
     * Settings is started for a result with requestCode, so the caller can check the permission
     * again on return. A null negativeCallback becomes a plain dismiss.
     */
    public static MaterialDialog getRationaleDialogForPermission(Activity activity, String message, final int requestCode, MaterialDialog.SingleButtonCallback negativeCallback) {
        MaterialDialog dialog = FormUtils.getBasicDialog(activity, "", message,
                activity.getString(R.string.settings), R.color.magenta, activity.getString(android.R.string.cancel),  R.color.magenta);
        dialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                try {
                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The package scheme with this app's own package name opens this app's details
                    // page.
                    i.setData(Uri.parse("package:" + activity.getPackageName()));
                    activity.startActivityForResult(i, requestCode);
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, activity.getString(R.string.generic_error), Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (negativeCallback == null) {
            negativeCallback = new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    dialog.dismiss();
                }
            };
        }
        dialog.getBuilder().onNegative(negativeCallback);
        return dialog;
    }

    /**
     * The dialog's custom view must contain never_ask_again, or binding throws.
     */
    public static class CameraDialogViewHolder {
        @BindView(R.id.never_ask_again)
        CheckBox neverAskAgain;
        private MaterialDialog cameraDialog;

        public CameraDialogViewHolder(MaterialDialog dialog) {
            ButterKnife.bind(this, dialog.getCustomView());
            cameraDialog = dialog;
        }

        @OnClick(R.id.never_ask_again)
        public void onCheckChanged() {
            // A CheckBox toggles before its click listener runs, so this reads the new state.
            // Checking the box disables the positive button, and unchecking enables it again.
            cameraDialog.getActionButton(DialogAction.POSITIVE).setEnabled(!neverAskAgain.isChecked());
        }
    }
}
