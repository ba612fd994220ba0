/*
 * Debounced click handler for the passback activity: action 0 calls onClick, and every other value
 * calls onArrowClick. The constructor fixes action, so one instance always triggers the same
 * method.
 */
package app.ui.listeners2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.mitevel.mitevel.Activities.QA.PassbackActivity;

public final class PassbackClickListener extends DebouncingOnClickListener {
    public final int action; public final PassbackActivity activity;

    public PassbackClickListener(PassbackActivity passbackActivity, int action) {
        this.action = action; this.activity = passbackActivity; }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onClick();
                return;
            // Covers all nonzero actions, negatives included.
            default:
                this.activity.onArrowClick();
                return;
        }
    }
}
