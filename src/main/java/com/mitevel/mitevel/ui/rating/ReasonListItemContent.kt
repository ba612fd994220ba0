/*
 * Renders one row of a lazy reason list. It works out whether scope and index changed, skips when
 * neither did, and otherwise reads the pair at index as reason text and a needs-comment flag. Two
 * handlers are kept in remembered slots and rebuilt only when their inputs change. After acting,
 * both set submitEnabled from whether selectedReasons is non-empty. The row then calls ReasonItem
 * with a separator flag, the text, the list and both handlers.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.ui.compose.callComposable

/**
 * Composable content of one row of the reason list.
 */
class ReasonListItemContent(
    val items: ArrayList<Pair<String, Boolean>>,
    val reasons: ArrayList<String>,
    val selectedReasons: ArrayList<String>,
    val onSelectedReasonAdded: Function1<String, Unit>,
    val navigateToCommentScreen: Function1<String, Unit>,
    val onSelectedReasonDeleted: Function1<String, Unit>,
    val submitEnabled: MutableState<Boolean>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {


        var dirty = changed

        // If the caller left scope's bits unset, the composer decides: 4 marks scope changed and 2
        // marks it the same.
        if ((changed and 6) == 0) {

            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }

        // Index follows the same scheme one field higher: 32 if it differs, 16 if it matches.
        if ((changed and 0x30) == 0) {

            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }

        // The masked value equals 146 only when bits 1, 4 and 7 are set and bit 0 is clear.
        // Example: dirty 0x92 masks to 146, so the row may skip; if index changed, 32 replaces 16,
        // giving 0x82, and the body runs.
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {

            val reason = items[index]

            composer.startReplaceGroup(1189849557)

            val reasonText = reason.component1()

            val goToCommentScreen = reason.component2()

            // Each row except the one at reasons' last index gets a separator; with 3 reasons,
            // indices 0 and 1 get one and index 2 does not.
            val showReasonSeparator = index < reasons.lastIndex

            composer.startReplaceGroup(-1762726836)

            // A new callback or a flipped needs-comment flag yields a fresh handler, while
            // selectedReasons is compared by instance, not by contents.
            val selectedChanged = composer.changed(onSelectedReasonAdded) or composer.changed(goToCommentScreen) or
                    composer.changed(navigateToCommentScreen) or composer.changedInstance(selectedReasons)

            var selectedHandler = composer.rememberedValue()

            val empty = Composer.Empty

            if (selectedChanged || selectedHandler === empty) {

                selectedHandler = ReasonSelectedHandler(onSelectedReasonAdded, goToCommentScreen, navigateToCommentScreen, selectedReasons, submitEnabled)

                composer.updateRememberedValue(selectedHandler)
            }

            val onReasonSelected = selectedHandler as (String) -> Unit

            composer.endReplaceGroup()

            composer.startReplaceGroup(-1762715453)

            val deletedChanged = composer.changed(onSelectedReasonDeleted) or composer.changedInstance(selectedReasons)

            var deletedHandler = composer.rememberedValue()

            if (deletedChanged || deletedHandler === empty) {

                deletedHandler = ReasonDeletedHandler(onSelectedReasonDeleted, selectedReasons, submitEnabled)

                composer.updateRememberedValue(deletedHandler)
            }

            val onReasonDeleted = deletedHandler as (String) -> Unit

            composer.endReplaceGroup()

            callComposable(composer) { ReasonItem(showReasonSeparator, reasonText, selectedReasons, onReasonSelected, onReasonDeleted) }

            // Closes the group opened before the pair was read, so it must stay in this branch to
            // match that start.
            composer.endReplaceGroup()

        } else {

            // Keeps the row's previous output when neither parameter changed.
            composer.skipToGroupEnd()
        }
    }
}
