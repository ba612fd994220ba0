/*
 * Forwards an editor action from a text field to the rating activity, using the review handler for
 * type 0 and the other-reason handler for any other type.
 */
package app.rating;

import android.view.KeyEvent;
import android.widget.TextView;

import com.mitevel.mitevel.Activities.Content.RatingActivity;

public final class RatingEditorActionListener implements TextView.OnEditorActionListener {
    public final int actionType;
    public final RatingActivity activity;

    public RatingEditorActionListener(RatingActivity ratingActivity, int actionType) {
        this.actionType = actionType;
        this.activity = ratingActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.actionType) {
            case 0:
                // The handler's boolean goes back to the text view as whether the action was
                // consumed.
                return this.activity.reviewDoneClicked(actionId);
            default:
                return this.activity.anotherReasonDoneClicked(actionId);
        }
    }
}
