package com.mitevel.mitevel.ui.rating

import com.mitevel.falcon.search.ConfigStore2
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Lambda bodies for the rating navigation and the search input; [kind] selects the body.
 */
class RatingNavLambda(val kind: Int) : (Any?) -> Any? {

	/**
	 * Kinds without their own branch do nothing. The branches R8 merged in from library code
	 * (HTTP client, JSON settings) wait in RatingNavLambdaMerged.kt.
	 */
	override fun invoke(p0: Any?): Any? { when (kind) {
		1 -> {
			val argumentBuilder = p0 as NavArgumentBuilder
			val stringType = NavType.StringType
			argumentBuilder.type = stringType
			return Unit
		}
		3 -> { ConfigStore2.onInput(p0 as String); return Unit }
		else -> return Unit
	} }
}
