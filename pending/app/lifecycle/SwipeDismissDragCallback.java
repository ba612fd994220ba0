/*
 * Drives a horizontal swipe-to-dismiss drag of a view. Capture records the pointer and starting
 * left edge in activePointerId and originalLeft, and later callbacks measure against them, so
 * capture must come first. Dragging is clamped to one width either side with the top pinned, and
 * alpha fades as the view moves. Release decides dismissal by fling direction or by distance, then
 * settles the view off-screen or back.
 */
package app.lifecycle;

import android.view.View;
import android.view.ViewParent;

import bars.DismissibleBar;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.x_2;

import compat.ViewCompatHelper;

import java.util.WeakHashMap;

import app.util.CommonUtils;

public final class SwipeDismissDragCallback extends CommonUtils {
    /**
     * -1 means no pointer owns the drag; it is reset on release so any pointer may capture next.
     */
    public int activePointerId;
    public int originalLeft;

    public final SwipeDismissBehavior behavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            // Keeps ancestors from taking the gesture mid-swipe.
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // State changes are ignored when b is null; b.b must be a DismissibleBar or the cast
        // fails.
        com.google.android.gms.internal.fido.b_2 dismissCallback = this.behavior.b;
        if (dismissCallback != null) {
            DismissibleBar dismissTarget = (DismissibleBar) dismissCallback.b;
            // State 0 calls t with the bar's callback, states 1 and 2 call s, and any other state
            // does nothing.
            if (state != 0) {
                if (state == 1 || state == 2) {
                    x_2.l().s(dismissTarget.callback);
                    return;
                }
                return;
            }
            x_2.l().t(dismissTarget.callback);
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float alpha;
        float startLeft = this.originalLeft;
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // Example: originalLeft 0, width 200, e 0.1 and f 0.6 give fadeStart 20 and fadeEnd 120,
        // so left 70 yields alpha 0.5; any left at or below fadeStart, including leftward drags,
        // stays opaque.
        float fadeStart = (swipeDismissBehavior.e * width) + startLeft;
        float fadeEnd = (view.getWidth() * swipeDismissBehavior.f) + this.originalLeft;
        float currentLeft = left;
        if (currentLeft <= fadeStart) {
            alpha = 1.0f;
        } else if (currentLeft >= fadeEnd) {
            alpha = 0.0f;
        } else {
            alpha = 1.0f - ((currentLeft - fadeStart) / (fadeEnd - fadeStart));
        }
        view.setAlpha(Math.min(Math.max(0.0f, alpha), 1.0f));
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean dismiss;
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A nonzero velocity is a fling, decided by direction alone; layout direction 1 is
        // right-to-left, which swaps the velocity sign that dismisses.
        if (xVelocity != 0.0f) {
            WeakHashMap weakHashMap = ViewCompatHelper.weakMap;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.d;
            // Direction 2 dismisses a fling either way; values other than 0, 1 and 2 never do.
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                // Dismiss only when flung towards the end of the layout
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (swipeDirection == 1) {
                // Dismiss only when flung towards the start of the layout
                dismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            int distance = view.getLeft() - this.originalLeft;
            float viewWidth = view.getWidth();
            swipeDismissBehavior.getClass();
            // Width 300 gives threshold 150, so a 160 px drag in either direction dismisses and a
            // 140 px drag snaps back.
            int threshold = Math.round(viewWidth * 0.5f);
            dismiss = Math.abs(distance) >= threshold;
        }
        if (dismiss) {
            int left = view.getLeft();
            int startLeft = this.originalLeft;
            // The view leaves one full width past its start on the side it was dragged toward:
            // originalLeft 0 and width 300 give -300 or 300.
            if (left < startLeft) {
                targetLeft = startLeft - width;
            } else {
                targetLeft = startLeft + width;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // If a.n returns true, a ViewTask carrying the dismiss flag is posted for the next
        // animation frame; otherwise a dismissal is reported at once through b.g, and a snap-back
        // does nothing more.
        if (swipeDismissBehavior.a.n(targetLeft, view.getTop())) {
            ViewTask viewTask = new ViewTask(swipeDismissBehavior, view, dismiss);
            WeakHashMap weakHashMap2 = ViewCompatHelper.weakMap;
            view.postOnAnimation(viewTask);
        } else if (dismiss) {
            com.google.android.gms.internal.fido.b_2 dismissCallback = swipeDismissBehavior.b;
            if (dismissCallback != null) {
                dismissCallback.g(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        int capturedPointerId = this.activePointerId;
        // A second pointer is refused while another owns the drag, and behavior.s must also accept
        // the view.
        if ((capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.s(view)) {
            return true;
        }
        return false;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        boolean isRtl;
        int minLeft;
        int maxLeft;
        WeakHashMap weakHashMap = ViewCompatHelper.weakMap;
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        int swipeDirection = swipeDismissBehavior.d;
        // Direction 0 allows movement only toward the layout end, 1 only toward the start, and any
        // other value one width either way; originalLeft 100, width 200, left-to-right and
        // direction 0 give the range 100 to 300.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.originalLeft - view.getWidth();
                maxLeft = this.originalLeft;
            } else {
                minLeft = this.originalLeft;
                maxLeft = this.originalLeft + view.getWidth();
            }
        } else if (swipeDirection != 1) {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = this.originalLeft + view.getWidth();
        } else if (isRtl) {
            minLeft = this.originalLeft;
            maxLeft = this.originalLeft + view.getWidth();
        } else {
            minLeft = this.originalLeft - view.getWidth();
            maxLeft = this.originalLeft;
        }
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Keeps the drag purely horizontal.
        return view.getTop();
    }
}
