/*
 * Renders the reasons step of a rating bottom sheet: a titled list of selectable reasons above a
 * submit button. ReasonsScreen owns the button's enabled flag and passes every selection change to
 * its caller, which holds the selected list. Each ReasonItem keeps its own saved checked flag and
 * resyncs it from that list. Selecting a reason marked as needing a comment also navigates to the
 * comment screen.
 */
package com.mitevel.mitevel.ui.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.BottomSheetTopBar
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray80

@Composable
fun ReasonsScreen(
    wasHelpful: Boolean,
    reasons: List<Pair<String, Boolean>>,
    selectedReasons: List<String>,
    onSubmitFeedback: () -> Unit,
    onSelectedReasonAdded: (String) -> Unit,
    onSelectedReasonDeleted: (String) -> Unit,
    navigateToCommentScreen: (String) -> Unit
) {
    // Seeded once from the incoming list. Because remember has no key, after that it changes only
    // inside the two item callbacks below.
    var submitEnabled by remember { mutableStateOf(selectedReasons.isNotEmpty()) }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetTopBar(
            title = if (wasHelpful) {
                stringResource(R.string.was_answer_helpful)
            } else {
                stringResource(R.string.sorry_unhelpful)
            }
        )

        LazyColumn(
            modifier = Modifier.padding(horizontal = 24.dp)
        ) {
            // Each pair splits into the reason text and whether choosing it needs a comment. With
            // three reasons, rows 0 and 1 get a divider and row 2 does not.
            itemsIndexed(reasons) { index, (reason, requiresComment) ->

                ReasonItem(
                    showDivider = index < reasons.size - 1,
                    reason = reason,
                    selectedReasons = selectedReasons,
                    onSelectedReasonAdded = {
                        onSelectedReasonAdded(it)

                        if (requiresComment) {
                            // Runs only on selection, after onSelectedReasonAdded, and never when
                            // a reason is deselected.
                            navigateToCommentScreen(it)
                        }

                        submitEnabled = selectedReasons.isNotEmpty()
                    },
                    onSelectedReasonDeleted = {
                        onSelectedReasonDeleted(it)
                        submitEnabled = selectedReasons.isNotEmpty()
                    }
                )
            }
        }

        Spacer(modifier = Modifier.height(109.dp))
        // The click goes straight to onSubmitFeedback without passing the selection along.
        PrimaryBlueButton(
            onClick = onSubmitFeedback,
            modifier = Modifier
                .padding(24.dp)
                .height(44.dp),
            enabled = submitEnabled,
            text = stringResource(R.string.submit_feedback)
        )
    }
}

@Composable
internal fun ReasonItem(
    showDivider: Boolean,
    reason: String,
    selectedReasons: List<String>,
    onSelectedReasonAdded: (String) -> Unit,
    onSelectedReasonDeleted: (String) -> Unit
) {
    // Keyed by the reason text, so each reason's checked flag is saved separately. It starts false
    // until the effect below syncs it.
    var isSelected by rememberSaveable(key = reason) {
        mutableStateOf(false)
    }

    // Runs on first composition and whenever the number of selected reasons changes, setting the
    // flag to whether this reason is in the list. A change that keeps the size the same, such as
    // swapping one reason for another, does not rerun it.
    LaunchedEffect(key1 = selectedReasons.size) {
        isSelected = selectedReasons.contains(reason)
    }

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = reason,
            modifier = Modifier
                .weight(1f)
                .padding(top = 32.dp, bottom = 16.dp),
            maxLines = 2,
            style = MaterialTheme.typography.bodyLarge.copy(
                color = gray80
            )
        )

        // The isChecked argument is not used. The local flag is flipped first, and its new value
        // decides whether an add or a delete is reported.
        IconToggleButton(
            checked = isSelected,
            onCheckedChange = { isChecked ->
                isSelected = !isSelected

                if (isSelected) {
                    onSelectedReasonAdded(reason)
                } else {
                    onSelectedReasonDeleted(reason)
                }
            }
        ) {
            // A tint of Color.Unspecified draws the radio drawable in its own colors.
            Icon(
                painter = painterResource(
                    id = if (isSelected) {
                        R.drawable.bg_radio_button_selected
                    } else {
                        R.drawable.bg_radio_button_unselected
                    }
                ),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = Color.Unspecified
            )
        }
    }

    // A 1 dp full-width gray line is placed under every row except the last.
    if (showDivider) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(
                    color = gray30
                )
        )
    }
}
