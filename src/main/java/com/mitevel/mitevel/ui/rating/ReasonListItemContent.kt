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

        val composerImpl = composer as Composer

        var dirty = changed

        // Scope contributes 4 or 2 and index contributes 32 or 16 to dirty.
        if ((changed and 6) == 0) {

            dirty = (if (composerImpl.changed(scope)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {

            dirty = dirty or (if (composerImpl.changed(index)) 32 else 16)
        }

        // Example: 2 from scope, 16 from index, bit 128 set and bit 1 clear gives 146 after
        // masking with 0x93, so the else branch runs.
        if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {

            val reason = items[index]

            composerImpl.startReplaceGroup(1189849557)

            val reasonText = reason.component1()

            val goToCommentScreen = reason.component2()

            // Every row but the last gets a separator; with one reason, lastIndex is 0 and no row
            // gets one. The bound comes from reasons, not items.
            val showReasonSeparator = index < reasons.lastIndex

            composerImpl.startReplaceGroup(-1762726836)

            // The handler is rebuilt when any of these four inputs is flagged; submitEnabled is
            // not among them.
            val selectedChanged = composerImpl.changed(onSelectedReasonAdded) or composerImpl.changed(goToCommentScreen) or
                    composerImpl.changed(navigateToCommentScreen) or composerImpl.changedInstance(selectedReasons)

            var selectedHandler = composerImpl.rememberedValue()

            val empty = Composer.Empty

            if (selectedChanged || selectedHandler === empty) {

                // The pair's second value decides whether selecting this reason also opens the
                // comment screen.
                selectedHandler = ReasonSelectedHandler(onSelectedReasonAdded, goToCommentScreen, navigateToCommentScreen, selectedReasons, submitEnabled)

                composerImpl.updateRememberedValue(selectedHandler)
            }

            val onReasonSelected = selectedHandler as (String) -> Unit

            composerImpl.endReplaceGroup()

            composerImpl.startReplaceGroup(-1762715453)

            val deletedChanged = composerImpl.changed(onSelectedReasonDeleted) or composerImpl.changedInstance(selectedReasons)

            var deletedHandler = composerImpl.rememberedValue()

            if (deletedChanged || deletedHandler === empty) {

                deletedHandler = ReasonDeletedHandler(onSelectedReasonDeleted, selectedReasons, submitEnabled)

                composerImpl.updateRememberedValue(deletedHandler)
            }

            val onReasonDeleted = deletedHandler as (String) -> Unit

            composerImpl.endReplaceGroup()

            callComposable(composerImpl) { ReasonItem(showReasonSeparator, reasonText, selectedReasons, onReasonSelected, onReasonDeleted) }

            // Closes the group opened by S(1189849557) before the row's data was read.
            composerImpl.endReplaceGroup()

        } else {

            composerImpl.skipToGroupEnd()
        }
    }
}
