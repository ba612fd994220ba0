/*
 * Click listener for a pair of buttons: it casts the owner's d field to
 * StudentTutorInteractionFragment and calls showRatingDialog, passing true for kind 0 and false
 * for every other kind.
 */
package app.callbacks3;

import android.view.View;

import com.mitevel.mitevel.Fragments.AAQ.STI.StudentTutorInteractionFragment;
import com.google.android.gms.internal.measurement.e1_2;

public final class ToggleClickListener implements View.OnClickListener {

    public final e1_2 owner;

    public final int kind;

    public ToggleClickListener(final e1_2 owner, final int kind) {
        this.kind = kind;

        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // The clicked view is ignored; kind alone picks the argument, and a d that is not that
        // fragment throws ClassCastException.
        switch (kind) {
            case 0:
                ((StudentTutorInteractionFragment) owner.d).showRatingDialog(true);
                break;

            default:
                ((StudentTutorInteractionFragment) owner.d).showRatingDialog(false);
                break;
        }
    }
}
