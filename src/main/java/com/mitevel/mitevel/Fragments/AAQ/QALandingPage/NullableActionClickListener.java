/*
 * A click handler that runs a stored no-argument action. Kinds 1 and 2 call it directly, so a null
 * action throws NullPointerException on click. Kind 0 and any other kind skip the call when the
 * action is null.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class NullableActionClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * May be null only when kind is neither 1 nor 2.
     */
    public final Function0 action;

    public NullableActionClickListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            case 1:
                this.action.invoke();
                return;
            case 2:
                this.action.invoke();
                return;
            default: {
                Function0 function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
        }
    }
}
