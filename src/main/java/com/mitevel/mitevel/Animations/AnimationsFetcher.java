/*
 * Builds ObjectAnimators on a view's alpha or Y translation for callers to combine into sets and
 * start. The text change fades the view out over half the total time, swaps the text when fade-out
 * ends, then starts its own fade-in for the other half. For example, 250 ms gives 125 ms out and
 * 125 ms in.
 */
package com.mitevel.mitevel.Animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.TextView;

public class AnimationsFetcher {

	public static final int DEFAULT_ANIMATION_LENGTH = 250;

	public static ObjectAnimator getTextViewChangeAnimation(
		final TextView textView,
		final String newContent,
		final long totalAnimationLength)
	{
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(textView, View.ALPHA, 1, 0)
			.setDuration(totalAnimationLength / 2);
		fadeOut.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The new text is set only after the view is fully transparent, so the swap is
				// never seen.
				textView.setText(newContent);
				ObjectAnimator fadeIn = ObjectAnimator.ofFloat(textView, View.ALPHA, 0, 1)
					.setDuration(totalAnimationLength / 2);
				fadeIn.start();
			}
		});
		return fadeOut;
	}

	public static ObjectAnimator getFadeAnimation(
		View view,
		long totalAnimationLength,
		boolean fadeIn)
	{
		float startAlpha = fadeIn ? 0 : 1;
		float endAlpha = fadeIn ? 1 : 0;
		return ObjectAnimator.ofFloat(view, View.ALPHA, startAlpha, endAlpha)
			.setDuration(totalAnimationLength);
	}

	public static ObjectAnimator getTranslationYAnimation(
		View view,
		long translationY,
		long totalAnimationLength)
	{
		// Only the end value is given, so the animation starts from the view's current
		// translationY.
		return ObjectAnimator
			.ofFloat(view, View.TRANSLATION_Y, translationY)
			.setDuration(totalAnimationLength);
	}

}
