package com.mitevel.mitevel.ui.Components


/**
 * One callback type dispatching on id. Each branch casts arg to its expected type, so a mismatched
 * argument throws ClassCastException. Ids other than 25, 26 and 28 take the else branch (the other
 * decompiled branches stand in UiCallbackMerged.kt).
 */
class UiCallback(@JvmField val id: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {

        when(id) {
            25 -> {
                val navigation = arg as com.facebook.CallbackManager.ActivityResultParameters
                Unit
            }
            26 -> {
                val navController = arg as androidx.navigation.NavOptionsBuilder
                val startDest = "signup"
                // Registers the "signup" destination, with UiCallback(28) applied to its builder.
                navController.popUpTo(startDest, UiCallback(28) as androidx.navigation.PopUpToBuilder.() -> Unit)
                navController.launchSingleTop = true
                return Unit
            }
            28 -> {
                val signUpDest = arg as androidx.navigation.PopUpToBuilder
                return Unit
            }
            else -> {
                // Treats arg as a navigation argument: a nullable string with default "".
                val navArgument = arg as androidx.navigation.NavArgumentBuilder
                val argumentType = androidx.navigation.NavType.StringType
                val builder = navArgument
                builder.type = argumentType
                builder.nullable = true
                builder.defaultValue = ""
                return Unit
            }
        }
        // Reached by branches without their own return: id 25.
        return Unit
    }

}
