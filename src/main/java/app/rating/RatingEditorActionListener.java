package app.rating;

import android.view.KeyEvent;
import android.widget.TextView;

import com.mitevel.mitevel.Activities.Content.RatingActivity;

/**
 * actionType 0 handles the review field; any other value handles the other-reason field.
 */
public final class RatingEditorActionListener implements TextView.OnEditorActionListener {
    public final int actionType;
    public final RatingActivity activity;

    public RatingEditorActionListener(RatingActivity ratingActivity, int i) {
        this.actionType = i;
        this.activity = ratingActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.actionType) {
            case 0:
                return this.activity.reviewDoneClicked(i);
            default:
                return this.activity.anotherReasonDoneClicked(i);
        }
    }
}
