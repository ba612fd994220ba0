/*
 * Notifies the rating activity after a field's text changes: kind 0 calls onCommentChanged and any
 * other kind calls onAnotherReasonChanged. Only afterTextChanged acts; the before and during
 * callbacks return without doing anything for every kind.
 */
package app.rating;

import android.text.Editable;
import android.text.TextWatcher;

import com.mitevel.mitevel.Activities.Content.RatingActivity;

public final class RatingTextWatcher implements TextWatcher {
    public final int kind;
    public final RatingActivity activity;

    public RatingTextWatcher(RatingActivity ratingActivity, int kind) {
        this.kind = kind;
        this.activity = ratingActivity;
    }

    private final void onCommentBeforeTextChanged(int start, int before, int count, CharSequence sequence) {}
    private final void onCommentTextChanged(int start, int before, int count, CharSequence sequence) {}
    private final void onReasonBeforeTextChanged(int start, int before, int count, CharSequence sequence) {}
    private final void onReasonTextChanged(int start, int before, int count, CharSequence sequence) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.activity.onCommentChanged();
                return;
            default:
                this.activity.onAnotherReasonChanged();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // Both branches return at once; no kind inspects text before a change.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // As with beforeTextChanged, every kind returns without acting while the change is
        // applied.
        switch (this.kind) {
            case 0:
                return;
            default:
                return;
        }
    }
}
