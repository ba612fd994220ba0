/*
 * Lists every A/B test from ABTestConstants.testAndBucketMapping as tappable rows and lets a
 * developer pick one bucket for a test in a dialog, stored as a dev setting through the A/B test
 * DB manager. ABTestsScreen holds which test was tapped and whether the dialog is open. The dialog
 * reads the stored bucket when it opens to preselect a row. On Save it hands the test name and
 * bucket back to the screen, which closes the dialog and writes the setting. Leaving the screen by
 * the top bar arrow or system back calls updateFalconUser(false) before the caller's back action.
 */
package com.mitevel.mitevel.ui.dev

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.mitevel.mitevel.R
import com.mitevel.mitevel.Persistence.Database.DatabaseManager
import com.mitevel.mitevel.Utils.Analytics.ABTestConstants
import com.mitevel.mitevel.Utils.updateFalconUser
import com.mitevel.mitevel.ui.Components.RowOption
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.primaryBlue

@Composable
fun ABTestsScreen(
    onBackButtonPressed: () -> Unit
) {
    // Holds the tapped test's name and bucket array. The row click sets it together with the
    // dialog flag, and nothing shown resets it to null.
    var selectedTest by remember { mutableStateOf<Pair<String, Array<String>>?>(null) }
    var showABTestBucketSelectorDialog by remember { mutableStateOf(false) }

    // Both BackHandler and the top bar use this one lambda, so either way out runs
    // updateFalconUser(false) before delegating to the caller.
    val onBack: () -> Unit = {
        updateFalconUser(false)
        onBackButtonPressed()
    }
    BackHandler(onBack = { onBack() })
    Scaffold(topBar = {
        WhiteCenterAlignedTopBarWithBackIcon(
            title = "A/B test management",
            onBackButtonPressed = onBack
        )
    }) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(innerPadding)
                .padding(horizontal = 24.dp, vertical = 0.dp)
                .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The divider is hidden only for the last entry; with three tests, indices 0 and 1 get
            // dividers and index 2 does not.
            ABTestConstants.testAndBucketMapping.entries.forEachIndexed { index, entry ->
                RowOption(
                    icon = painterResource(R.drawable.ic_sparkle),
                    title = entry.key,
                    showDivider = index != ABTestConstants.testAndBucketMapping.size - 1,
                    onClick = {
                        selectedTest = Pair(entry.key, entry.value)
                        showABTestBucketSelectorDialog = true
                    }
                )
            }
        }
        if (showABTestBucketSelectorDialog) {
            // The !! depends on the click handler assigning selectedTest before it raises the
            // flag. It cannot be null once the dialog has been requested.
            val pair = selectedTest!!

            ABTestBucketsSelectorDialog(
                test = pair,
                onDismiss = {
                    showABTestBucketSelectorDialog = false
                },
                onSave = { test, bucket ->
                    showABTestBucketSelectorDialog = false
                    // Store the chosen bucket as the dev setting for this test
                    DatabaseManager.get()
                        .getABTestDBManager()
                        .insertOrUpdateDevSettingsDO(test, bucket)
                })
        }
    }

}


@Composable
fun ABTestBucketsSelectorDialog(
    test: Pair<String, Array<String>>,
    onDismiss: () -> Unit,
    onSave: (String, String) -> Unit
) {
    // Starts at 0, the first bucket, and stays there if no dev setting is stored for this test.
    var selectedBucketIndex by remember { mutableStateOf(0) }
    // Runs once each time the dialog enters composition, since the key never changes. Closing the
    // dialog removes it, so the next open reloads the stored bucket. If the stored bucket is
    // missing from the array, indexOf gives -1: no row shows a check and Save does nothing until a
    // row is tapped.
    LaunchedEffect(Unit) {
        val bucket = DatabaseManager.get().getABTestDBManager().getDevSettingsBucket(test.first)
        if (bucket != null) {
            selectedBucketIndex = test.second.indexOf(bucket.getBucket())
        }
    }

    Dialog(
        onDismissRequest = onDismiss
    ) {
        Column(
            modifier = Modifier
                .background(Color.White, shape = MaterialTheme.shapes.small)
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Rows come from the mapping looked up by name, not from test.second. Both came from
            // the same map entry, so indices match what Save reads. The !! throws if the name is
            // absent from the mapping.
            val ss = ABTestConstants.testAndBucketMapping[test.first]!!
            ss.forEachIndexed { index, s ->
                BucketRow(
                    Modifier.clickable {
                        // Only moves the check mark; nothing is stored until Save.
                        selectedBucketIndex = index
                    },
                    s,
                    index != ss.size - 1,
                    index == selectedBucketIndex
                )
            }
            Spacer(Modifier.height(10.dp))
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    space = 10.dp,
                    alignment = Alignment.End
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Closes without saving, the same as tapping outside the dialog or pressing back
                // through onDismissRequest.
                Text(text = "Dismiss",
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = gray60),
                            onClick = onDismiss
                        ),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = gray80,
                        fontWeight = FontWeight.Medium
                    )
                )

                // getOrNull skips the save when the index is out of range, such as -1 from a stale
                // stored bucket. The dialog does not close itself here; the screen's onSave clears
                // the flag.
                Text(text = "Save",
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = gray60),
                            onClick = {
                                test.second.getOrNull(selectedBucketIndex)?.let { bucket ->
                                    onSave(test.first, bucket)
                                }
                            }
                        ),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = primaryBlue,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }
}


@Composable
fun BucketRow(
    modifier: Modifier = Modifier,
    text: String,
    showDivider: Boolean = true,
    selected: Boolean
) {

    Column(modifier.fillMaxWidth()) {
        // Giving the text weight 1f lets it take the remaining width, so the check icon sits at
        // the row's right edge.
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge.copy(color = gray80)
            )
            if (selected) {
                Icon(
                    painterResource(R.drawable.ic_green_check), null,
                    tint = gray80
                )
            }
        }
        // The divider is a 12dp gap followed by a 1dp gray line, so rows stay evenly spaced next
        // to the Column's 12dp arrangement spacing.
        if (showDivider) {
            Spacer(modifier = Modifier.height(12.dp))
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(gray30)
            )
        }
    }
}
