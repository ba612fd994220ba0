package com.mitevel.mitevel.ui.rating

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l_2
import androidx.compose.runtime.t_2
import rows.IndexMath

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

        val composerImpl = composer as t_2

        var dirty = changed

        // Scope contributes 4 or 2 and index contributes 32 or 16 to dirty.
        if ((changed and 6) == 0) {

            dirty = (if (composerImpl.g(scope)) 4 else 2) or changed
        }

        if ((changed and 0x30) == 0) {

            dirty = dirty or (if (composerImpl.e(index)) 32 else 16)
        }

        // Example: 2 from scope, 16 from index, bit 128 set and bit 1 clear gives 146 after
        // masking with 0x93, so the else branch runs.
        if (composerImpl.K(dirty and 1, (dirty and 0x93) != 146)) {

            val reason = items[index]

            composerImpl.S(1189849557)

            val reasonText = reason.component1()

            val goToCommentScreen = reason.component2()

            // Every row but the last gets a separator; with one reason, lastIndex is 0 and no row
            // gets one. The bound comes from reasons, not items.
            val showReasonSeparator = index < reasons.lastIndex

            composerImpl.S(-1762726836)

            // The handler is rebuilt when any of these four inputs is flagged; submitEnabled is
            // not among them.
            val selectedChanged = composerImpl.g(onSelectedReasonAdded) or composerImpl.h(goToCommentScreen) or
                    composerImpl.g(navigateToCommentScreen) or composerImpl.i(selectedReasons)

            var selectedHandler = composerImpl.H()

            val empty = l_2.a

            if (selectedChanged || selectedHandler === empty) {

                // The pair's second value decides whether selecting this reason also opens the
                // comment screen.
                selectedHandler = ReasonSelectedHandler(onSelectedReasonAdded, goToCommentScreen, navigateToCommentScreen, selectedReasons, submitEnabled)

                composerImpl.d0(selectedHandler)
            }

            val onReasonSelected = selectedHandler as (String) -> Unit

            composerImpl.p(false)

            composerImpl.S(-1762715453)

            val deletedChanged = composerImpl.g(onSelectedReasonDeleted) or composerImpl.i(selectedReasons)

            var deletedHandler = composerImpl.H()

            if (deletedChanged || deletedHandler === empty) {

                deletedHandler = ReasonDeletedHandler(onSelectedReasonDeleted, selectedReasons, submitEnabled)

                composerImpl.d0(deletedHandler)
            }

            val onReasonDeleted = deletedHandler as (String) -> Unit

            composerImpl.p(false)

            IndexMath.ReasonItem(showReasonSeparator, reasonText, selectedReasons, onReasonSelected, onReasonDeleted, composerImpl, 0)

            // Closes the group opened by S(1189849557) before the row's data was read.
            composerImpl.p(false)

        } else {

            composerImpl.N()
        }
    }
}
