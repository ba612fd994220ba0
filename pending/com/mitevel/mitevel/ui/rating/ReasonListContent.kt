/*
 * Renders the feedback sheet as a composable body. It skips when Compose reports nothing changed;
 * otherwise it builds a reference updater and a submit dispatcher anew on every run and takes two
 * SelectedReasonsUpdater callbacks from the composer's remembered slots. Both remembered callbacks
 * are keyed on the selectedReasons instance, so they survive recomposition until that list object
 * is replaced. All of these go to AppUtils.FeedbackSheet together with the constructor fields.
 */
package com.mitevel.mitevel.ui.rating

import androidx.compose.runtime.Composer
import app.callbacks.ActionDispatcher
import app.helpers2.AppUtils
import kotlin.jvm.internal.Ref
import selection.SelectedReasonsUpdater

/**
 * Composable content that shows the feedback sheet and remembers the
 * callbacks that update the selected reasons.
 */
class ReasonListContent(
    val enabled: Boolean,
    val reasons: ArrayList<String>,
    val selectedReasons: ArrayList<String>,
    val selectedReasonRef: Ref.ObjectRef<String>,
    val content: Function2<*, *, *>
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {

        // When the low two bits of changed equal 2 and the composer allows skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed and 3) == 2 && (composer as Composer).skipping) {

            composer.skipToGroupEnd()

            return
        }

        // Mode 0 makes each call replace the text in selectedReasonRef. This updater is not
        // remembered, so every recomposition creates a new one.
        val selectedReasonUpdater = RefStringUpdater(selectedReasonRef, 0)

        val submitAction = ActionDispatcher(content, selectedReasons, selectedReasonRef, 25)

        val composerImpl = composer as Composer

        composerImpl.startReplaceGroup(-2099560740)

        val addedChanged = composerImpl.changedInstance(selectedReasons)

        var addedAction = composerImpl.rememberedValue()

        val empty = Composer.Empty

        // A new updater is built only when selectedReasons is flagged by i or the value from H is
        // Composer.Empty; otherwise the value from H is reused.
        if (addedChanged || addedAction === empty) {

            addedAction = SelectedReasonsUpdater(1, selectedReasons)

            composerImpl.updateRememberedValue(addedAction)
        }

        val onSelectedReasonAdded = addedAction as (String) -> Unit

        composerImpl.endReplaceGroup()

        composerImpl.startReplaceGroup(-2099557697)

        val deletedChanged = composerImpl.changedInstance(selectedReasons)

        var deletedAction = composerImpl.rememberedValue()

        // Same keying as the mode 1 callback: the mode 2 callback is rebuilt only for a different
        // selectedReasons instance or an empty slot.
        if (deletedChanged || deletedAction === empty) {

            deletedAction = SelectedReasonsUpdater(2, selectedReasons)

            composerImpl.updateRememberedValue(deletedAction)
        }

        val onSelectedReasonDeleted = deletedAction as (String) -> Unit

        composerImpl.endReplaceGroup()

        // The trailing 0 passes no change flags, so FeedbackSheet cannot treat any argument as
        // unchanged.
        AppUtils.FeedbackSheet(
            enabled,
            reasons,
            selectedReasons,
            selectedReasonUpdater,
            submitAction,
            onSelectedReasonAdded,
            onSelectedReasonDeleted,
            composerImpl,
            0
        )
    }
}
