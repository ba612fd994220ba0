package com.mitevel.mitevel.ui.rating

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Lambda bodies for the rating navigation; [kind] selects the body.
 */
class RatingNavLambda(val kind: Int) : (Any?) -> Any? {

	/**
	 * Kinds without their own branch do nothing. The branches R8 merged in from library code
	 * (HTTP client, JSON settings) and the search input (kind 3, used only by the older falcon
	 * search copy; SearchService.processSSEData is its live twin) wait in RatingNavLambdaMerged.kt.
	 */
	override fun invoke(p0: Any?): Any? { when (kind) {
		1 -> {
			val argumentBuilder = p0 as NavArgumentBuilder
			val stringType = NavType.StringType
			argumentBuilder.type = stringType
			return Unit
		}
		else -> return Unit
	} }
}
