/*
 * Acts as the content block of a NavHost composable destination. It unpacks the
 * AnimatedContentScope, back stack entry, Composer and change flags it is called with. It then
 * renders AuthContent inside a CompositionLocalProvider that supplies the given
 * ViewModelStoreOwner. caseIndex selects both the AuthContent mode and the composable key. The
 * CredentialManager and NavHostController pass through to AuthContent unchanged.
 */
package com.mitevel.mitevel.ui.authentication


import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import androidx.credentials.CredentialManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import com.mitevel.mitevel.ui.compose.callComposable

class NavHostContentLambda(
    private val owner: ViewModelStoreOwner?,
    private val callbacks: CredentialManager,
    private val navController: NavHostController,
    private val caseIndex: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // These locals capture the constructor fields for the content lambdas built below.
        val navController = navController
        val callbacks = callbacks
        val owner = owner
        // Index 0 wraps AuthContent mode 0; every other index, not only 1, wraps mode 1.
        when (caseIndex) {
            0 -> {
                val scope = scopeArg as androidx.compose.animation.AnimatedContentScope
                val entry = entryArg as androidx.navigation.NavBackStackEntry
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Number

                // The change bitmask is converted but never used to skip work. The two checks
                // throw if the scope or the back stack entry is null.
                changed.toInt(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it")
                // Provides the view model store owner to the screen content
                callComposable(composer) {
                    // owner!! throws when no ViewModelStoreOwner was supplied, so callers must
                    // pass one before this content runs. The integer key names this lambda's group
                    // for Compose, and each branch uses a different one.
                    CompositionLocalProvider(
                        LocalViewModelStoreOwner provides owner!!,
                        content = composableLambda(composer, 1132754995, true, AuthContent(callbacks, navController, 0)) as @Composable () -> Unit
                    )
                }
            }
            else -> {
                val scope = scopeArg as androidx.compose.animation.AnimatedContentScope
                val entry = entryArg as androidx.navigation.NavBackStackEntry
                val composer = composerArg as androidx.compose.runtime.Composer
                val changed = changedArg as Number

                // This does the same unpacking and null checks as branch 0.
                changed.toInt(); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "\$this\$composable"); kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it")
                callComposable(composer) {
                    // This matches branch 0 except for its own key and AuthContent mode 1.
                    CompositionLocalProvider(
                        LocalViewModelStoreOwner provides owner!!,
                        content = composableLambda(composer, 1240330954, true, AuthContent(callbacks, navController, 1)) as @Composable () -> Unit
                    )
                }
            }
        }
        return Unit
    }
}
