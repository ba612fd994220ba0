/*
 * Serves as one animator listener for several unrelated targets, choosing its behavior by the type
 * fixed at construction. The target must be of the class that its type casts to, or the cast
 * fails. Types 0, 2, 3 and 5 only clear stored state when the animation ends. Type 1 also tracks
 * the running animator from its start, type 3 clears on cancel as well, and type 4 applies a
 * checked state and starts a follow-up animator.
 */
package app.lifecycle;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import animation.AnimationEndCallback;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.transformation.ExpandableTransformationBehavior;

import io.ktor.client.plugins.api.c_2;

import toggle.CheckedStateAnimator;

import visibility.AnimatedVisibilityHelper;

public final class TypedAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public TypedAnimatorListener(final Object target_, final int type_){
        type = type_;
        target = target_;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (type) {
            case 1: {
                // Shows the view through setVisibilityInternal(0, false) as the animation begins
                // and records animState 2 with the animator until onAnimationEnd resets both.
                AnimatedVisibilityHelper visibilityHelper = (AnimatedVisibilityHelper) target;
                visibilityHelper.view.setVisibilityInternal(0, false);
                visibilityHelper.animState = 2;
                visibilityHelper.currentAnimator = animator;
                break;
            }
            default:
                super.onAnimationStart(animator);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (type) {
            case 0:
                ((HideBottomViewOnScrollBehavior) target).c = null;
                break;
            case 1: {
                AnimatedVisibilityHelper visibilityHelper = (AnimatedVisibilityHelper) target;
                visibilityHelper.animState = 0;
                visibilityHelper.currentAnimator = null;
                break;
            }
            case 2: {
                c_2 handler = (c_2) target;
                // Clears d only if it still holds this animator, so an older animation ending does
                // not wipe a newer one stored since.
                if ((ValueAnimator) handler.d == animator) {
                    handler.d = null;
                }
                break;
            }
            case 3: {
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                overlayLayout.x = null;
                overlayLayout.k = false;
                break;
            }
            case 4: {
                CheckedStateAnimator checkedStateAnimator = (CheckedStateAnimator) target;
                // Applies the stored checked state first, then starts pendingAnimator, chaining it
                // after this one.
                checkedStateAnimator.checkable.setChecked(checkedStateAnimator.checked);
                checkedStateAnimator.pendingAnimator.start();
                break;
            }
            case 5:
                ((ExpandableTransformationBehavior) target).b = null;
                break;
            default:
                ((AnimationEndCallback) target).onAnimationFinished();
                animator.removeListener(this);
                break;
        }
    }


    @Override
    public void onAnimationCancel(Animator animator) {
        switch (type) {
            // Cancel clears the same fields as end for type 3; all other types fall back to the
            // adapter's empty default.
            case 3: {
                ActionBarOverlayLayout overlayLayout = (ActionBarOverlayLayout) target;
                overlayLayout.x = null;
                overlayLayout.k = false;
                break;
            }
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }
}
