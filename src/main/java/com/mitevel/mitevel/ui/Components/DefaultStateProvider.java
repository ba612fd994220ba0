/*
 * Returns either Unit.INSTANCE or a newly built initial value, chosen by kind, so one class can
 * serve both as a zero-argument callback and as a factory for state. Nothing is cached: each call
 * for a state kind creates a new object, so two calls with the same kind give two separate states.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.SnapshotStateKt;
import com.mitevel.mitevel.Utils.PermissionUtils;
import com.mitevel.mitevel.ui.Components.camera.FullScreenCameraRoute;
import com.mitevel.mitevel.ui.compose.ComposeText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Supplies no-op callbacks or initial state values, selected by kind.
 */
public final class DefaultStateProvider implements Function0 {
    /**
     * Kinds 0 to 5, 9 to 11, 13, 14, 21 to 27 and any unlisted value return Unit.INSTANCE, so they
     * act only as no-op callbacks. The remaining kinds return a mutableStateOf result or a serializer.
     */
    public final int kind;

    public DefaultStateProvider(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                // The CAMERA permission is checked when invoke runs, so the state starts with that
                // result and does not follow later permission changes unless it is set.
                return SnapshotStateKt.mutableStateOf(PermissionUtils.isPermissionGranted("android.permission.CAMERA"), SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                // Kinds 7, 8, 12, 17, 20 and 28 all start at false under structural equality, so
                // setting an equal Boolean again does not count as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Kind 15 returns the route's serializer directly rather than
                // wrapping it in mutableStateOf.
                return FullScreenCameraRoute.INSTANCE.serializer();
            case 16:
                // Kind 16 starts with the value ComposeText.textFieldValue builds from a new empty
                // String.
                return SnapshotStateKt.mutableStateOf(ComposeText.textFieldValue(new String()), SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 18:
                // Kinds 18 and 19 start at null, so their readers must handle null until a value
                // is set.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
