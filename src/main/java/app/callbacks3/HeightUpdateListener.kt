/*
 * Copies each animated value from an animator into the content layout height of an
 * ExpandablePanelController and requests a new layout, so the panel's height follows the animation
 * frame by frame.
 */
package app.callbacks3

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener

class HeightUpdateListener(val ref: ExpandablePanelController, val code: Int) :
    AnimatorUpdateListener {
    /**
     * Both codes do the same thing. The animated value is cast to Int, so the animator must
     * produce Int values.
     */
    public override fun onAnimationUpdate(animation: ValueAnimator) {
        when (code) {
            0 -> {
                ref.contentLayout.layoutParams.height = animation.animatedValue as Int
                ref.contentLayout.requestLayout()
            }

            else -> {
                ref.contentLayout.layoutParams.height = animation.animatedValue as Int
                ref.contentLayout.requestLayout()
            }
        }
    }
}
