/*
 * Runs one of two unrelated actions, depending on which constructor built the object. The launcher
 * constructor opens an image picker. It uses the system photo picker on API 33 and up, and the
 * legacy pick intent when storage read permission is held. Otherwise it either raises the
 * rationale sheet flag or asks for the permission. The state constructor reuses the same Any?
 * fields to hold MutableStates and SearchFilters, and clears query text whose paired selection
 * state is null. Each branch casts the fields to what its own constructor stored.
 */
package com.mitevel.mitevel.ui.Components

import activityresult.MediaPickRequest
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.MutableState
import appactivity.HostActivity
import com.mitevel.mitevel.ui.search.SearchFilters
import mediatype.DefaultMediaType
import mediatype.ImageMediaType
import permissions.Permissions

class MediaPickerAction : Function0<Unit> {
    /**
     * Set to 0 by the launcher constructor and 1 by the state constructor; it must match how the
     * Any? fields were filled, or the casts in invoke fail.
     */
    private val variant: Int
    private val isSheetVisible: MutableState<Any?>
    /**
     * Holds the photo-picker launcher in variant 0 and the SearchFilters in variant 1.
     */
    private val launcher: Any?
    private val legacyImagePickerLauncher: Any?
    private val legacyPermissionLauncher: Any?
    private val activity: Any?

    constructor(
        launcher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
        legacyImagePickerLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
        activity: HostActivity?,
        legacyPermissionLauncher: androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>,
        isSheetVisible: MutableState<Any?>
    ) {
        variant = 0
        this.launcher = launcher
        this.legacyImagePickerLauncher = legacyImagePickerLauncher
        this.activity = activity
        this.legacyPermissionLauncher = legacyPermissionLauncher
        this.isSheetVisible = isSheetVisible
    }

    constructor(
        isSheetVisible: MutableState<Any?>,
        imaePickerLauncher: SearchFilters,
        legacyImagePickerLauncher: MutableState<Any?>,
        legacyPermissionLauncher: MutableState<Any?>,
        activity: MutableState<Any?>
    ) {
        // Arguments map by field name: imaePickerLauncher becomes launcher, so in variant 1 the
        // field names do not describe what they hold.
        variant = 1
        this.isSheetVisible = isSheetVisible
        this.launcher = imaePickerLauncher
        this.legacyImagePickerLauncher = legacyImagePickerLauncher
        this.legacyPermissionLauncher = legacyPermissionLauncher
        this.activity = activity
    }

    override fun invoke() {
        if (variant == 0) {
            if (Build.VERSION.SDK_INT >= 33) {
                // Ask the system photo picker for images only
                val request = MediaPickRequest()
                request.mediaType = DefaultMediaType
                request.mediaType = ImageMediaType
                (launcher as androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>).launch(
                    request
                )
            } else if (Permissions.isGranted("android.permission.READ_EXTERNAL_STORAGE")) {
                // Below API 33, when permission is granted, an ACTION_PICK over external images
                // goes through legacyImagePickerLauncher rather than the photo picker.
                val intent = Intent(
                    "android.intent.action.PICK",
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                (legacyImagePickerLauncher as androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>).launch(
                    intent
                )
            } else if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
                    activity as HostActivity,
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            ) {
                // When a rationale is due, the sheet flag is set instead of launching the permission
                // request.
                isSheetVisible.value = true
            } else {
                (legacyPermissionLauncher as androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>).launch(
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            }
        } else {
            val selection = isSheetVisible.value
            val filters = launcher as SearchFilters
            // The two null checks are independent, so one call may clear neither, one or both
            // queries.
            if (selection == null) {
                (legacyPermissionLauncher as MutableState<Any?>).value = null
                filters.primaryQuery.update(
                    ""
                )
            }
            // The second pair works the same way: a null legacyImagePickerLauncher state clears
            // the activity state and the secondary query.
            if ((legacyImagePickerLauncher as MutableState<Any?>).value == null) {
                (activity as MutableState<Any?>).value = null
                filters.secondaryQuery.update(
                    ""
                )
            }
        }
    }
}
