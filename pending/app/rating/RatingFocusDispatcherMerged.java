/*
 * Routes one focus change to one of three targets chosen by kind; the target must have the type
 * that kind casts to, or the cast throws.
 */
package app.rating;

import android.view.View;

import com.mitevel.mitevel.Activities.Content.RatingActivity;

import app.input.ConfigCrypto;
import app.input.BundleCarrier;

public final class RatingFocusDispatcherMerged implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public RatingFocusDispatcherMerged(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                ((RatingActivity) this.target).onCommentFocusChanged(z);
                return;
            case 1:
                ConfigCrypto configCrypto = (ConfigCrypto) this.target;
                // Kind 1 ignores the focus flag and reapplies the target's current state to
                // itself.
                configCrypto.applyState(ConfigCrypto.currentState(configCrypto));
                return;
            default:
                BundleCarrier bundleCarrier = (BundleCarrier) this.target;
                bundleCarrier.inputLayout.setEndIconActivated(z);
                // Kind 2 mirrors focus on the end icon and, only on losing focus, collapses the
                // carrier and clears its pending expand.
                if (!z) {
                    bundleCarrier.setExpanded(false);
                    bundleCarrier.expandPending = false;
                    return;
                }
                return;
        }
    }
}
