/*
 * Supplies the home destination's screen, turning the home screen's two callbacks into actions:
 * one launches the suggestions activity through the given result launcher, and the other opens the
 * crop screen. The crop height is written into a mutable state owned by the caller before
 * navigation starts, so both the caller and the crop route see the same value.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import com.mitevel.mitevel.Activities.AICASuggestionsActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity

internal class HomeNavEntryContent(
    private val context: Context,
    private val suggestionsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val homeNavigationActions: HomeNavigationActions,
    private val croppingHeight: MutableIntState
) {
    @Composable
    fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each callback is wrapped in remember, so the same lambda is reused across recompositions
        // and rebuilt only when its keys change.
        HomeScreen(
            onSuggestions = remember(context, suggestionsLauncher) {
                {
                    suggestionsLauncher.launch(
                        Intent(
                            context,
                            AICASuggestionsActivity::class.java
                        )
                    )
                    // Runs after launch; if findActivity returns null, no transition override is
                    // applied.
                    context.findActivity()?.overridePendingTransition(R.anim.slide_top_out, 0)
                }
            },
            onCrop = remember(homeNavigationActions) {
                { uri: Uri, height: Int ->
                    croppingHeight.intValue = height
                    // The height was already stored in croppingHeight above, and it is also
                    // carried in the route itself.
                    homeNavigationActions.navigateToCropImageScreen(uri, height)
                }
            }
        )
    }
}
