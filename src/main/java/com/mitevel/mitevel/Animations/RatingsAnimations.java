/*
 * Slides between the main unhelpful-reasons panel and a secondary panel on the rating screen by
 * changing both panels' FrameLayout left margins. A custom Animation recomputes both margins on
 * each frame from interpolatedTime. It is started on the enclosing layout only to get those frame
 * callbacks. Visibility changes at the start and end keep both panels drawn while they move, and
 * the activity updates its submit button after each slide ends.
 */
package com.mitevel.mitevel.Animations;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mitevel.mitevel.Activities.Content.RatingActivity;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

/**
 * This class is used to create/fetch animations used during rating content
 */
public class RatingsAnimations {

	/**
	 * Animates the present-state layout sliding to the left and the
	 * 2nd info layout coming in from the right
	 */
	public static void showSecondaryInfoLayout(
		final LinearLayout mainUnhelpfulReasons,
		final LinearLayout secondaryReasons,
		final FrameLayout animatedLayout,
		final RatingActivity activity)
	{
		// Width is read once at call time, so the panel must already be measured; the secondary
		// panel starts one width off to the right.
		final int newLeftMargin = mainUnhelpfulReasons.getWidth() * -1;

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				FrameLayout.LayoutParams unhelpfulReasonsParams = (FrameLayout.LayoutParams)
					mainUnhelpfulReasons.getLayoutParams();
				// The main margin goes from 0 to -width while the secondary goes from +width to 0;
				// e.g. width 600 at half time gives -300 and 300, so the panels stay edge to edge.
				unhelpfulReasonsParams.leftMargin = (int) (newLeftMargin * interpolatedTime);
				mainUnhelpfulReasons.setLayoutParams(unhelpfulReasonsParams);

				FrameLayout.LayoutParams secondaryReasonsParams = (FrameLayout.LayoutParams)
					secondaryReasons.getLayoutParams();
				secondaryReasonsParams.leftMargin = (int) (newLeftMargin * -1 * (1 - interpolatedTime));
				secondaryReasons.setLayoutParams(secondaryReasonsParams);
			}
		};
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Shown before the first frame, so it is visible as it slides in.
				secondaryReasons.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				mainUnhelpfulReasons.setVisibility(View.GONE);
				activity.updateSubmitButton();
			}

			@Override
			public void onAnimationRepeat(Animation animation) { }
		});
		a.setDuration(MyApplication.getAppContext().getResources().getInteger(R.integer.default_anim_length));
		// Clearing first cancels any slide still running on this layout before the new one starts.
		animatedLayout.clearAnimation();
		animatedLayout.startAnimation(a);
	}

	/**
	 * Animates the present-state layout sliding to the right and the
	 * main layout coming back in from the left
	 */
	public static void hideSecondaryInfoLayout(
		final LinearLayout mainUnhelpfulReasons,
		final LinearLayout submodule,
		final FrameLayout animatedLayout,
		final EditText anotherReason,
		final RatingActivity activity)
	{
		// Reverses the show slide: main goes from -width back to 0 while the submodule goes from 0
		// to +width, so main is expected to sit at -width when this is called.
		final int leftMargin = mainUnhelpfulReasons.getWidth();

		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				FrameLayout.LayoutParams unhelpfulReasonsParams = (FrameLayout.LayoutParams)
					mainUnhelpfulReasons.getLayoutParams();
				unhelpfulReasonsParams.leftMargin = (int) (leftMargin * -1 * (1 - interpolatedTime));
				mainUnhelpfulReasons.setLayoutParams(unhelpfulReasonsParams);

				FrameLayout.LayoutParams submoduleParams = (FrameLayout.LayoutParams)
					submodule.getLayoutParams();
				submoduleParams.leftMargin = (int) (leftMargin * interpolatedTime);
				submodule.setLayoutParams(submoduleParams);
			}
		};
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// The free-text reason field is hidden at once instead of sliding out with its
				// panel.
				anotherReason.setVisibility(View.GONE);
				mainUnhelpfulReasons.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				submodule.setVisibility(View.GONE);
				activity.updateSubmitButton();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		// Both slides read the same resource duration, so show and hide take equal time.
		a.setDuration(MyApplication.getAppContext().getResources().getInteger(R.integer.default_anim_length));
		animatedLayout.clearAnimation();
		animatedLayout.startAnimation(a);
	}

}
