/*
 * Shows a bottom sheet where the user picks one reason for reporting a page, then opens a report
 * link built from that reason and the reported page's address. ReportContentView pairs each entry
 * of the titles resource array with the subtitle at the same index and keeps the chosen index in
 * remembered state, starting at -1 for no choice. Each ReportContentItemView draws one option, and
 * a tap on its row or its radio button writes that option's index back to the state. The Next
 * button stays disabled until an option is chosen; pressing it opens the formatted link and then
 * calls the caller's onClick.
 */
@file:OptIn(kotlin.uuid.ExperimentalUuidApi::class)
package com.mitevel.mitevel.ui.report_content

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.Models.ReportContentItem
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.BottomSheetTopBar
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.openUrl
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray40
import com.mitevel.mitevel.ui.theme.gray60
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.mitevel.ui.theme.primaryBlue

@Composable
fun ReportContentView(
    modifier: Modifier = Modifier,
    reportedUrl: String,
    onClick: () -> Unit = {},
) {
    val titlesString = stringArrayResource(R.array.report_content_titles)
    val subtitlesString = stringArrayResource(R.array.report_content_subtitles)
    val context = LocalContext.current
    val reportUrl = stringResource(R.string.report_content_url)
    // Subtitles are looked up by the title's index, so the subtitles array needs at least as many
    // entries as the titles array, or an index past its end throws.
    val optionsList = titlesString.mapIndexed { index, title ->
        ReportContentItem(title = title, subtitle = subtitlesString[index])
    }
    // The value -1 means no option is chosen. Any value from 0 up is an index into optionsList,
    // and that index drives both the radio button shown as selected and whether the Next button is
    // enabled.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    Column(modifier.padding(bottom = 32.dp).clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))) {
        BottomSheetTopBar(
            modifier = Modifier.padding(top = 16.dp),
            title = stringResource(R.string.sorry_unhelpful)
        )
        Spacer(Modifier.height(16.dp))
        Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            optionsList.forEachIndexed { index, item ->
                ReportContentItemView(
                    item = item,
                    isSelected = selectedIndex.intValue == index,
                    onClick = { selectedIndex.intValue = index }
                )
            }
        }
        Spacer(Modifier.height(32.dp))
        // The lambda is rebuilt only when one of its keys changes. selectedIndex is not a key, but
        // the lambda reads selectedIndex.intValue when it runs, so it always uses the latest
        // choice. The button is enabled only when that value is not -1.
        PrimaryBlueButton(
            onClick = remember(context, reportUrl, optionsList, reportedUrl, onClick) {
                {
                    // The report link template takes the selected reason and the reported page
                    val fullUrl = String.format(
                        reportUrl,
                        optionsList[selectedIndex.intValue].getReasonQuery(),
                        Uri.encode(reportedUrl)
                    )
                    openUrl(context, fullUrl)
                    // The caller's callback runs after the link is opened, for example to dismiss
                    // the sheet.
                    onClick()
                }
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = selectedIndex.intValue != -1,
            text = stringResource(R.string.next),
            style = MaterialTheme.typography.titleLarge,
            48
        )
    }
}

@Composable
private fun ReportContentItemView(
    item: ReportContentItem,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The interaction source is remembered so the same instance is kept across recompositions and
    // drives the gray ripple on the row.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(
                onClick = onClick,
                interactionSource = interactionSource,
                indication = ripple(color = Color.Gray)
            )
            .padding(top = 16.dp)
    ) {
        Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.Top) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = item.title,
                    color = gray80,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = item.subtitle,
                    color = gray60,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            val radioButtonColors = RadioButtonDefaults.colors(selectedColor = primaryBlue, unselectedColor = gray40)
            // The radio button shares the row's onClick, so a tap on either one selects this
            // option.
            RadioButton(
                selected = isSelected,
                onClick = onClick,
                modifier = Modifier.size(24.dp),
                colors = radioButtonColors
            )
        }
        Spacer(Modifier.height(16.dp).background(color = gray30))
        // A 1dp full-width gray line below the 16dp gap separates this option from the next one.
        Spacer(Modifier.height(1.dp).fillMaxWidth().background(gray30))
    }
}

@Preview
@Composable
fun ReportContentViewPreview() {
    // Wrapping the preview in the app theme lets MaterialTheme.typography resolve to the app's
    // text styles.
    MiteVelAppTheme {
        ReportContentView(reportedUrl = "")
    }
}
