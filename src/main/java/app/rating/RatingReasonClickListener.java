/*
 * Handles debounced clicks on the rating screen, with clickType, fixed per instance, choosing
 * which activity method gets the click. Types 1, 12, 13 and 14 call methods that take no argument;
 * every other type, including values above 16, casts the clicked view to RadioButton and passes it
 * on, so such instances must be attached only to radio buttons. Several types share one handler:
 * 0, 15, 16 and any unlisted value reach mainReasonClicked, 2 to 4 incorrectInfoReasonClicked, 5
 * to 8 poorQualityClicked and 9 to 11 somethingElseClicked.
 */
package app.rating;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.rey.material.widget.RadioButton;

public final class RatingReasonClickListener extends DebouncingOnClickListener {
    public final int clickType;
    public final RatingActivity activity;

    public RatingReasonClickListener(RatingActivity ratingActivity, int clickType) {
        this.clickType = clickType;
        this.activity = ratingActivity;
    }

    /**
     * Called by the debouncing base class in place of onClick, so rapid repeat clicks do not reach
     * the activity.
     */
    @Override
    public final void doClick(View view) {
        RadioButton radioButton;
        switch (this.clickType) {
            case 0:
                // The method names and positions passed here only label the error raised when the
                // view is not a RadioButton.
                radioButton = Utils.castParam(view, "doClick", 0, "mainReasonClicked", 0, RadioButton.class);
                this.activity.mainReasonClicked(radioButton);
                return;
            case 1:
                // Back arrow, like, dislike and submit types ignore the clicked view.
                this.activity.backArrowClicked();
                return;
            case 2:
                radioButton = Utils.castParam(view, "doClick", 0, "incorrectInfoReasonClicked", 0, RadioButton.class);
                this.activity.incorrectInfoReasonClicked(radioButton);
                return;
            case 3:
                // Types 3 and 4 repeat type 2 exactly, so only the RadioButton passed along
                // differs between them.
                radioButton = Utils.castParam(view, "doClick", 0, "incorrectInfoReasonClicked", 0, RadioButton.class);
                this.activity.incorrectInfoReasonClicked(radioButton);
                return;
            case 4:
                radioButton = Utils.castParam(view, "doClick", 0, "incorrectInfoReasonClicked", 0, RadioButton.class);
                this.activity.incorrectInfoReasonClicked(radioButton);
                return;
            case 5:
                radioButton = Utils.castParam(view, "doClick", 0, "poorQualityClicked", 0, RadioButton.class);
                this.activity.poorQualityClicked(radioButton);
                return;
            case 6:
                // Types 6 to 8 repeat type 5; only the clicked RadioButton differs.
                radioButton = Utils.castParam(view, "doClick", 0, "poorQualityClicked", 0, RadioButton.class);
                this.activity.poorQualityClicked(radioButton);
                return;
            case 7:
                radioButton = Utils.castParam(view, "doClick", 0, "poorQualityClicked", 0, RadioButton.class);
                this.activity.poorQualityClicked(radioButton);
                return;
            case 8:
                radioButton = Utils.castParam(view, "doClick", 0, "poorQualityClicked", 0, RadioButton.class);
                this.activity.poorQualityClicked(radioButton);
                return;
            case 9:
                radioButton = Utils.castParam(view, "doClick", 0, "somethingElseClicked", 0, RadioButton.class);
                this.activity.somethingElseClicked(radioButton);
                return;
            case 10:
                // Types 10 and 11 repeat type 9; only the clicked RadioButton differs.
                radioButton = Utils.castParam(view, "doClick", 0, "somethingElseClicked", 0, RadioButton.class);
                this.activity.somethingElseClicked(radioButton);
                return;
            case 11:
                radioButton = Utils.castParam(view, "doClick", 0, "somethingElseClicked", 0, RadioButton.class);
                this.activity.somethingElseClicked(radioButton);
                return;
            case 12:
                this.activity.likeContent();
                return;
            case 13:
                this.activity.dislikeContent();
                return;
            case 14:
                this.activity.submitClicked();
                return;
            case 15:
                // Types 15 and 16 repeat type 0, sending their RadioButton to mainReasonClicked.
                radioButton = Utils.castParam(view, "doClick", 0, "mainReasonClicked", 0, RadioButton.class);
                this.activity.mainReasonClicked(radioButton);
                return;
            case 16:
                radioButton = Utils.castParam(view, "doClick", 0, "mainReasonClicked", 0, RadioButton.class);
                this.activity.mainReasonClicked(radioButton);
                return;
            default:
                // Any clickType outside 0 to 16 lands here and behaves like type 0.
                radioButton = Utils.castParam(view, "doClick", 0, "mainReasonClicked", 0, RadioButton.class);
                this.activity.mainReasonClicked(radioButton);
                return;
        }
    }
}
