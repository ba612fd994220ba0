/*
 * Chains the animations that swap the rating dialog between its reasons list and its comments
 * group. Type 2, and any value above 2, act as exit listeners: when the outgoing animation ends,
 * they hide that part and start the incoming part's animation with type 1 or type 0. Types 0 and 1
 * make the incoming part visible as soon as its animation starts, and do nothing on end or repeat.
 */
package com.mitevel.mitevel.Fragments.Documents

import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils
import com.mitevel.mitevel.R

class ToggleAnimationListener(
	val fragment: RatingDialogFragment,
	val type: Int
) : AnimationListener {
	override fun onAnimationEnd(animation: Animation) {
		when (type) {
			0, 1 -> {}
			2 -> {
				fragment.binding.groupComments.visibility = View.GONE
				val animation =
					AnimationUtils.loadAnimation(fragment.requireContext(), 2130772024)
				animation.setAnimationListener(ToggleAnimationListener(fragment, 1))
				fragment.binding.llReasons.startAnimation(animation)
			}
			else -> {
				fragment.binding.llReasons.visibility = View.GONE
				val animation =
					AnimationUtils.loadAnimation(fragment.requireContext(), R.anim.slide_in_right)
				animation.setAnimationListener(ToggleAnimationListener(fragment, 0))
				fragment.binding.groupComments.startAnimation(animation)
			}
		}
	}

	override fun onAnimationRepeat(animation: Animation) {
		when (type) {
			0, 1 -> {}
		}
	}

	override fun onAnimationStart(animation: Animation) {
		when (type) {
			0 -> { fragment.binding.groupComments.visibility = View.VISIBLE }
			1 -> { fragment.binding.llReasons.visibility = View.VISIBLE }
			2 -> {}
		}
	}
}
