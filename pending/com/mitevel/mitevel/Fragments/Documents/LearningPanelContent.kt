/*
 * Stands in for a composable lambda as a plain Function2 taking a Composer and change flags. The
 * themed branch wraps a new kind-0 instance in composableLambda and hands it to AppTheme, so both
 * branches end in the same bottom sheet. The kind-0 branch reads a string resource and the
 * fragment's subscription prompt, remembers the paywall click handler, then passes all four to
 * DunningStateBottomSheet.
 */
package com.mitevel.mitevel.Fragments.Documents


import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import com.mitevel.mitevel.ui.compose.callComposable
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import app.compose.theme.AppTheme

/**
 * Compose content owned by [DocumentQuestionFragment]. [kind] `0` renders the
 * learning panel; any other value renders that panel inside [AppTheme].
 */
class LearningPanelContent(
    private val fragment: DocumentQuestionFragment,
    private val kind: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // When the low two bits of changed equal 2 and the composer is skipping, the whole
                // group is skipped and the earlier output is kept.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val subtitle = fragment.getString(2131952847)
                    val paywallData = fragment.subscriptionPrompt
                    // Keeps the click handler across recompositions while the fragment instance is unchanged.
                    composer.startReplaceGroup(-1753864791)
                    val fragmentChanged = composer.changedInstance(fragment)
                    // Composer.Empty marks a slot with nothing remembered yet, so the first
                    // composition always stores the handler.
                    var onOpenPaywallClick = composer.rememberedValue()
                    if (fragmentChanged || onOpenPaywallClick === Composer.Empty) {
                        // A bound reference with no arguments, which the unchecked cast at the
                        // call site relies on.
                        onOpenPaywallClick = fragment.paywallController::showSubscriptionFullScreen
                        composer.updateRememberedValue(onOpenPaywallClick)
                    }
                    composer.endReplaceGroup()
                    @Suppress("UNCHECKED_CAST")
                    callComposable(composer) { DunningStateBottomSheet("Learning panel", subtitle, paywallData, onOpenPaywallClick as () -> Unit) }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    AppTheme(false, composableLambda(composer, -1806642976, true, LearningPanelContent(fragment, 0)), composer, 48)
                }
            }
        }
    }
}
