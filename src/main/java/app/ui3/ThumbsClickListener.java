/*
 * Handles a click by flipping one thumb state on a RatingView and then forwarding the click. Which
 * thumb it flips is fixed when the listener is built.
 */
package app.ui3;

import android.view.View;

import com.mitevel.mitevel.Utils.Views.RatingView;

public final class ThumbsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: only 0 selects thumbs up, and any other value selects thumbs down.
     */
    public final int action;
    public final RatingView ratingView;
    public final View.OnClickListener listener;

    public ThumbsClickListener(RatingView ratingView, View.OnClickListener listener, int action) {
        this.action = action;
        this.ratingView = ratingView;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // action 0 toggles thumbs up, anything else toggles thumbs down
        switch (action) {
            case 0: {
                ratingView.setThumbsUpClicked(!ratingView.isThumbsUpClicked());
                // The wrapped listener runs after the toggle, so it sees the new state.
                listener.onClick(view);
                return;
            }
            default: {
                ratingView.setThumbsDownClicked(!ratingView.isThumbsDownClicked());
                listener.onClick(view);
                return;
            }
        }
    }
}
