package com.mitevel.mitevel.ui.Components.camera

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.mitevel.mitevel.ui.authentication.loginStatusDialog

/**
 * One composable body chosen by kind (the login status screen; the other decompiled bodies stand
 * in CameraComposableLambdaMerged.kt). The payload must have the type that branch casts to, or
 * invoke throws ClassCastException.
 */
internal class CameraComposableLambda(
    private val kind: Int,
    private val payload: Any,
) : Function4<Any?, Any?, Composer, Int, Unit> {
    override fun invoke(
        scope: Any?,
        argument: Any?,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            else -> {
                // A missing emailId argument, or missing arguments, becomes an empty string.
                loginStatusDialog(
                    (argument as NavBackStackEntry).arguments?.getString("emailId", "").orEmpty(),
                    payload as NavHostController,
                    null,
                    composer,
                    0,
                )
            }
        }
    }
}
