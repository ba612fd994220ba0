/*
 * Adapts a Kotlin Function0 to Android's DialogInterface.OnDismissListener. When the dialog is
 * dismissed, onDismiss is invoked and the DialogInterface argument is ignored. Every kind follows
 * the same path.
 */
package com.mitevel.mitevel.ui.rating;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class RatingDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Function0 onDismiss;

    public RatingDismissListener(int kind, Function0 onDismiss) {
        this.kind = kind;
        this.onDismiss = onDismiss;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                this.onDismiss.invoke();
                return;
            }
            default: {
                this.onDismiss.invoke();
                return;
            }
        }
    }
}
