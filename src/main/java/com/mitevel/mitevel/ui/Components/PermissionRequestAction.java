/*
 * A click action that holds an activity result launcher and a MutableState, with its kind fixed by
 * which constructor is used. Kind 0 launches a storage read permission request and then marks the
 * state false. Kind 1 checks the Facebook SDK's current access token: if it is active the state
 * becomes true, and otherwise the state becomes false and a launcher, if one exists, is launched
 * with a list holding "email".
 */
package com.mitevel.mitevel.ui.Components;


import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import com.facebook.AccessToken;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class PermissionRequestAction implements Function0 {
    public final int kind;
    public final ManagedActivityResultLauncher launcher;
    public final MutableState permissionGranted;

    public PermissionRequestAction(ManagedActivityResultLauncher activityLauncher, MutableState mutableState) {
        this.kind = 0;
        this.launcher = activityLauncher;
        this.permissionGranted = mutableState;
    }

    public PermissionRequestAction(MutableState mutableState, ManagedActivityResultLauncher activityLauncher) {
        this.kind = 1;
        this.permissionGranted = mutableState;
        this.launcher = activityLauncher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            default:
                AccessToken.Companion date = AccessToken.Companion;
                ManagedActivityResultLauncher activityLauncher = this.launcher;
                MutableState mutableState = this.permissionGranted;
                // An active token returns early without launching anything, so the launcher is
                // only used when no active token exists.
                if (AccessToken.isCurrentAccessTokenActive()) {
                    mutableState.setValue(true);
                    return Unit.INSTANCE;
                }
                mutableState.setValue(false);
                // A null launcher is tolerated here, unlike kind 0, which dereferences it
                // directly.
                if (activityLauncher != null) {
                    activityLauncher.launch(CollectionsKt.listOf("email"));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 0:
                this.launcher.launch("android.permission.READ_EXTERNAL_STORAGE");
                // The state is set false as soon as launch returns, before any permission result
                // comes back.
                this.permissionGranted.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
