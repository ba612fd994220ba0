/*
 * Drives onboarding transitions between sign-up, login and forgot-password states by building
 * animators from AnimationsFetcher into AnimatorSets and starting them at once. Each method reads
 * current view heights to compute translations, so the views must already be laid out when it is
 * called. Enabled state and visibility are set when sets start or end, so hidden buttons stop
 * taking taps. loadForgotPassword and loadLoginFromForgotPassword form a pair: the second brings
 * back and re-enables what the first faded out and disabled.
 */
package com.mitevel.mitevel.Animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

public class OnboardingAnimations {

	public static void toggleCreateInfo(
		final TextView toggleTitle,
		final View formContainer,
		final View headerView,
		final View middleView,
		final View bottomView,
		final boolean toLogin,
		final View rightButton,
		final View notAStudent,
		final TextView loginWithText)
	{
		// Toward login, the lower views shift down by form plus header height, e.g. 400 + 120 =
		// 520 px; toward sign-up they return to 0.
		long translation = toLogin ? formContainer.getHeight() + headerView.getHeight() : 0;
		Context context = MyApplication.getAppContext();
		String buttonText = toLogin ? context.getString(R.string.login) : context.getString(R.string.sign_up);

		// The fade-in flag is toLogin, so the form fades in toward login and fades out toward
		// sign-up.
		ObjectAnimator fade = AnimationsFetcher
			.getFadeAnimation(formContainer, 250, toLogin);
		ObjectAnimator textAnimator = AnimationsFetcher
			.getTextViewChangeAnimation(toggleTitle, buttonText, 250);
		ObjectAnimator headerAnimator = AnimationsFetcher
			.getTranslationYAnimation(headerView, translation, 250);
		ObjectAnimator middleTranslation = AnimationsFetcher
			.getTranslationYAnimation(middleView, translation, 250);
		ObjectAnimator bottomTranslation = AnimationsFetcher
			.getTranslationYAnimation(bottomView, translation, 250);
		// Each button fade lasts 125 ms and they play one after another, so the pair spans 250 ms
		// like the other animators.
		ObjectAnimator rightButtonFade = AnimationsFetcher
			.getFadeAnimation(rightButton, 125, !toLogin);
		ObjectAnimator notAStudentFade = AnimationsFetcher
			.getFadeAnimation(notAStudent, 125, toLogin);

		AnimatorSet rightAndLeftButtons = new AnimatorSet();
		// Toward login the right button fades out before notAStudent fades in; toward sign-up
		// notAStudent fades out first, then the right button fades in.
		if (toLogin) {
			rightAndLeftButtons.playSequentially(rightButtonFade, notAStudentFade);
		} else {
			rightAndLeftButtons.playSequentially(notAStudentFade, rightButtonFade);
		}

		String loginWithString = toLogin ? context.getString(R.string.sign_up_with) : context.getString(R.string.login_with);
		ObjectAnimator loginWithAnimation = AnimationsFetcher
			.getTextViewChangeAnimation(loginWithText, loginWithString, 250);

		AnimatorSet s = new AnimatorSet();
		// notAStudent is shown when a set toward login starts; otherwise enabled state and
		// visibility change only when the set ends, so both views stay in the layout while they fade.
		s.addListener(new AnimatorListenerAdapter() {

			@Override
			public void onAnimationStart(Animator animation) {
				if (toLogin) {
					notAStudent.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// right button stays usable only when not switching to login
				rightButton.setEnabled(!toLogin);
				// not-a-student button is shown only when switching to login
				int visibility = toLogin ? View.VISIBLE : View.GONE;
				notAStudent.setVisibility(visibility);
			}
		});
		// All children start together; the nested sequential button set counts as a single child.
		s.playTogether(
			fade,
			textAnimator,
			headerAnimator,
			middleTranslation,
			bottomTranslation,
			rightAndLeftButtons,
			loginWithAnimation);
		s.start();
	}

	public static void loadLoginFromForgotPassword(
		View forgot,
		TextView title,
		View formContainer,
		View fb,
		View google,
		View privacy,
		View alreadyHAc)
	{
		// A target of 0 puts the form back at its resting position, undoing any earlier shift.
		ObjectAnimator formTranslate = AnimationsFetcher
			.getTranslationYAnimation(formContainer, 0, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH);
		ObjectAnimator titleChange = AnimationsFetcher
			.getTextViewChangeAnimation(title, MyApplication.getAppContext().getString(R.string.sign_up), AnimationsFetcher.DEFAULT_ANIMATION_LENGTH);
		AnimatorSet fbGoogleSet = new AnimatorSet();
		fbGoogleSet.playTogether(
			AnimationsFetcher.getFadeAnimation(fb, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, true),
			AnimationsFetcher.getFadeAnimation(google, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, true),
			AnimationsFetcher.getFadeAnimation(alreadyHAc, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, true));
		// The forgot view fades out over 125 ms, and only then do the social buttons and the
		// already-have-account view fade back in together.
		AnimatorSet forgotFade = new AnimatorSet();
		forgotFade.playSequentially(AnimationsFetcher.getFadeAnimation(forgot, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, false),
			fbGoogleSet);
		// The privacy view fades in over the full 250 ms, alongside the forgot and social-button
		// sequence.
		ObjectAnimator privacyFade = AnimationsFetcher.getFadeAnimation(privacy, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH, true);
		AnimatorSet totalSet = new AnimatorSet();
		totalSet.playTogether(formTranslate, titleChange, forgotFade, privacyFade);
		// loadForgotPassword disabled these buttons once they had faded out; they fade back in usable.
		fb.setEnabled(true);
		google.setEnabled(true);
		alreadyHAc.setEnabled(true);
		totalSet.start();
	}

	public static void loadForgotPassword(
		final View forgot,
		final View formContainer,
		View headerView,
		View belowForm,
		final View loginButtons,
		View privacy,
		TextView title,
		final View rightButton)
	{
		// belowForm moves up by form plus header height, e.g. -(400 + 120) = -520 px.
		ObjectAnimator belowFormMove = AnimationsFetcher
			.getTranslationYAnimation(belowForm, (formContainer.getHeight() + headerView.getHeight()) * -1, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH);
		ObjectAnimator formTranslate = AnimationsFetcher
			.getTranslationYAnimation(formContainer, 0, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH);
		ObjectAnimator titleChange = AnimationsFetcher
			.getTextViewChangeAnimation(title, MyApplication.getAppContext().getString(R.string.login), AnimationsFetcher.DEFAULT_ANIMATION_LENGTH);
		// Login buttons, privacy text and the form fade out together over 125 ms, then the forgot
		// view fades in over the next 125 ms.
		AnimatorSet fadeOutSet = new AnimatorSet();
		fadeOutSet.playTogether(
			AnimationsFetcher.getFadeAnimation(loginButtons, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, false),
			AnimationsFetcher.getFadeAnimation(privacy, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, false),
			AnimationsFetcher.getFadeAnimation(formContainer, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, false));
		AnimatorSet forgotFade = new AnimatorSet();
		forgotFade.playSequentially(fadeOutSet, AnimationsFetcher.getFadeAnimation(forgot, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH / 2, true));
		ObjectAnimator rightButtonFade = AnimationsFetcher
			.getFadeAnimation(rightButton, AnimationsFetcher.DEFAULT_ANIMATION_LENGTH, false);
		final AnimatorSet totalAnimation = new AnimatorSet();
		// Disabling waits until the set ends, so the buttons stay enabled while they fade; both
		// ids are looked up inside loginButtons, so that view must contain them.
		totalAnimation.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				loginButtons.findViewById(R.id.facebook_container).setEnabled(false);
				loginButtons.findViewById(R.id.google_button).setEnabled(false);
				rightButton.setEnabled(false);
			}
		});
		totalAnimation.playTogether(belowFormMove, formTranslate, titleChange, forgotFade, rightButtonFade);
		totalAnimation.start();
	}

}
