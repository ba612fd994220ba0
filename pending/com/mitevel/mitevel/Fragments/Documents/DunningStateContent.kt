/*
 * Shows the dunning-state bottom sheet from a QuestionDetailBottomSheet's Compose content. Each
 * run reads a subtitle string and the owner's show-state LiveData. It keeps a remembered dismiss
 * callback that writes false to the owner's mutable LiveData, then passes all of these to
 * DunningStateBottomSheet through callComposable. Trace calls wrap the work only while tracing is
 * active.
 */
package com.mitevel.mitevel.Fragments.Documents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.profile.DunningStateBottomSheet
import com.mitevel.mitevel.ui.compose.callComposable

class DunningStateContent(private val owner: QuestionDetailBottomSheet) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and the composer
        // allows skipping; for example, changed = 6 gives 6 and 3 = 2, so a skipping composer goes
        // straight to skipToGroupEnd.
        if (changed and 3 != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1806642976,
                    changed,
                    -1,
                    "com.mitevel.mitevel.Fragments.Documents.QuestionDetailBottomSheet.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuestionDetailBottomSheet.kt:329)"
                )
            }
            val containerSubtitle = owner.getString(R.string.subscription_starts_after_update_aaq)
            val showSheetState = owner.showDunningStateLiveData
            // The start and end replace-group calls must stay paired so that the remembered
            // callback keeps a stable slot.
            composer.startReplaceGroup(-1753865239)
            val changedInstance = composer.changedInstance(owner)
            var remembered: Any? = composer.rememberedValue()
            // Rebuild the dismiss callback only when the owning sheet changed or nothing is remembered yet
            if (changedInstance || remembered === Composer.Companion.Empty) {
                remembered = {
                    owner._showDunningStateMutableLiveData.setValue(false)
                }
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onDismiss = remembered as Function0<Unit>
            composer.endReplaceGroup()
            callComposable(composer) { DunningStateBottomSheet(
                "Learning panel",
                containerSubtitle,
                showSheetState,
                onDismiss
            ) }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
