/*
 * Shows the question-sharing consent dialog and gives both buttons the same close-out steps; they
 * differ only in the choice string sent to the profile view model. Each press counts the dialog as
 * answered, hides the dismissed view, records the choice, starts hiding the sheet and clears the
 * dialog flag, all through state owned by the caller.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.aica

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ConsentDialogContent(
    private val profileViewModel: ProfileViewModel,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: SheetState,
    private val questionSharingConsentDialogCount: MutableIntState,
    private val showDismissedView: MutableState<Boolean>,
    private val showConsentDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // The first lambda handles allow, the second deny.
        QuestionSharingConsentDialog(
            {
                questionSharingConsentDialogCount.intValue += 1

                showDismissedView.value = false
                profileViewModel.updateChatConsent("allow")
                // hide() suspends, so it is launched rather than awaited, and the dialog flag
                // below is cleared before the sheet finishes hiding.
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
                showConsentDialog.value = false
            },
            {
                questionSharingConsentDialogCount.intValue += 1

                showDismissedView.value = false
                profileViewModel.updateChatConsent("deny")
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
                showConsentDialog.value = false
            }
        )
    }
}
