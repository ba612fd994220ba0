/*
 * Watches content state for the credit card activity and closes the screen once work succeeds. A
 * loaded state with a positive questionId, or an idle state, dismisses any showing progress dialog
 * and then finishes. Other states, and loaded states with a questionId of 0 or less, leave the
 * screen as it is.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.mitevel.mitevel.Activities.QA.BaseCreditCardActivity;
import com.mitevel.mitevel.ViewModels.ContentIdleState;
import com.mitevel.mitevel.ViewModels.ContentState;
import com.mitevel.mitevel.ViewModels.ContentLoadedState;

public final class CreditCardResultObserver implements Observer {
    public final BaseCreditCardActivity activity;

    public CreditCardResultObserver(BaseCreditCardActivity baseCreditCardActivity) {
        this.activity = baseCreditCardActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // A null value passes the cast and fails both instanceof checks, so nothing happens; a
        // value that is not a ContentState throws ClassCastException.
        ContentState state = (ContentState) value;
        boolean isLoaded = state instanceof ContentLoadedState;
        BaseCreditCardActivity baseCreditCardActivity = this.activity;
        if (isLoaded) {
            if (((ContentLoadedState) state).questionId > 0L) {
                if (baseCreditCardActivity.getProgressDialog().isShowing()) {
                    baseCreditCardActivity.getProgressDialog().dismiss();
                }
                // -1 is Activity.RESULT_OK, handing the unchanged launch intent back to the
                // caller.
                baseCreditCardActivity.setResult(-1, baseCreditCardActivity.getIntent());
                baseCreditCardActivity.finish();
                return;
            }
            return;
        }
        boolean isIdle = state instanceof ContentIdleState;
        if (isIdle) {
            if (baseCreditCardActivity.getProgressDialog().isShowing()) {
                baseCreditCardActivity.getProgressDialog().dismiss();
            }
            baseCreditCardActivity.setResult(-1, baseCreditCardActivity.getIntent());
            baseCreditCardActivity.finish();
        }
    }
}
