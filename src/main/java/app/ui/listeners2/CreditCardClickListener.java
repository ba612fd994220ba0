/*
 * Debounced click handler bound to a credit card activity: action 0 calls onSubmit, and every
 * other action value calls onAddCard.
 */
package app.ui.listeners2;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.mitevel.mitevel.Activities.QA.BaseCreditCardActivity;

public final class CreditCardClickListener extends DebouncingOnClickListener {
    public final int action; public final BaseCreditCardActivity activity;

    public CreditCardClickListener(BaseCreditCardActivity baseCreditCardActivity, int i) {
        this.action = i; this.activity = baseCreditCardActivity; }

    @Override // butterknife.internal.DebouncingOnClickListener
    public final void doClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.onSubmit();
                return;
            // Any value but 0, including negatives, routes to onAddCard.
            default:
                this.activity.onAddCard();
                return;
        }
    }
}
