/*
 * Whatever the t_2 argument, invoke returns n_2.f(startColor, endColor) when useGradient is set
 * and fallbackBrush otherwise.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.t_2
import org.slf4j.helpers.n_2

class BrushSelector(val useGradient: Boolean, val startColor: Long, val endColor: Long, val fallbackBrush: Rect, val caseIndex: Int) : Function1<t_2, Any> {
	/**
	 * All four caseIndex branches are identical, so caseIndex never changes the result.
	 */
	override operator fun invoke(it: t_2) = when (caseIndex) {
		0 -> if (useGradient) n_2.f(startColor, endColor) else fallbackBrush
		1 -> if (useGradient) n_2.f(startColor, endColor) else fallbackBrush
		2 -> if (useGradient) n_2.f(startColor, endColor) else fallbackBrush
		else -> if (useGradient) n_2.f(startColor, endColor) else fallbackBrush
	}
}
