package app.rating;

import android.view.View;

import com.mitevel.mitevel.Activities.Content.RatingActivity;

/**
 * The type of target must match kind, or the cast throws. The other kinds, Material's text field
 * end icon delegates that R8 merged in, wait in RatingFocusDispatcherMerged.java.
 */
public final class RatingFocusDispatcher implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public RatingFocusDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Kind 0 forwards focus to the rating comment handler.
        switch (this.kind) {
            case 0:
                ((RatingActivity) this.target).onCommentFocusChanged(hasFocus);
                return;
        }
    }
}
