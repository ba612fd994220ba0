/*
 * Shows a column with a small rounded grey bar above a single report option, and opens a bottom
 * sheet when that option is tapped. ReportContentOption owns the sheet state and a coroutine
 * scope. Its open lambda and the sheet's close lambda share both of them. The URL passed to
 * MenuView goes unchanged into ReportContentView. onNextClicked is called only from inside the
 * sheet, just before the sheet starts hiding.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.report_content.ReportContentView
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

import kotlinx.coroutines.launch

/**
 * onNextClicked defaults to a no-op, so callers that ignore the sheet's action can leave it out.
 */
@Composable
fun MenuView(
    reportedUrl: String,
    onNextClicked: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .padding(top = 24.dp, bottom = 24.dp)
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // A 32 by 5 dp bar with a 100 dp corner radius, which rounds its ends fully; it is
            // centred by the Row's arrangement.
            Spacer(modifier = Modifier
                .size(width = 32.dp, height = 5.dp)
                .background(Color(0xFFC4C4C4), shape = RoundedCornerShape(100.dp))
            )
        }
        ReportContentOption(
            reportedUrl = reportedUrl,
            onNextClicked
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ReportContentOption(
    reportedUrl: String,
    onNextClicked: () -> Unit = {}
) {
    // With skipPartiallyExpanded set, show() takes the sheet straight to full height instead of
    // stopping at a half state.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val scope = rememberCoroutineScope()
    // Keyed on scope and sheetState so the same lambda instance is reused across recompositions
    // unless either of them changes.
    val onReportContentButtonClicked: () -> Unit = remember(scope, sheetState) {
        {
            // show() is a suspend function, so the non-suspending click handler starts it in the
            // composition's scope.
            scope.launch { sheetState.show() }
        }
    }
    IconText(
        iconModifier = Modifier.size(24.dp),
        painter = painterResource(R.drawable.ic_flag),
        text = stringResource(R.string.report_document),
        style = MaterialTheme.typography.bodyLarge,
        modifier = Modifier.clickable(onClick = onReportContentButtonClicked)
    )

    // Report Content bottom sheet dialog.
    BottomSheet(
        state = sheetState
    ) {
        ReportContentView(
            reportedUrl = reportedUrl,
            onClick = remember(onNextClicked, scope, sheetState) {
                {
                    // The caller's callback runs first, then the hide animation is launched
                    // without waiting for it.
                    onNextClicked()
                    scope.launch { sheetState.hide() }
                }
            }
        )
    }
}


@Preview(showBackground = true)
@Composable
fun DocumentQuestionMenuViewPreview() {
    MiteVelAppTheme {
        // An empty URL is enough for a layout preview.
        MenuView(reportedUrl = "")
    }
}
