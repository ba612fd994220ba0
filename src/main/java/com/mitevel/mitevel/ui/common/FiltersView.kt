/*
 * Draws a sideways-scrolling row of pill-shaped chips for picking a search content type, plus an
 * optional school chip that opens a bottom sheet. FiltersView places the All chip first, then the
 * school chip, then one chip per entry in filters. Each FilterItem compares its own type with
 * selectedContentType and reports taps through onFilterSelected. The caller owns the selection and
 * must pass the new value back in before the chip highlight changes. Selected chips get a gray80
 * fill with white text, and unselected ones a white fill with a gray30 border.
 */
@file:OptIn(ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.ui.common

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.search.SchoolCourseFilterBottomSheet
import com.mitevel.mitevel.ui.theme.gray30
import com.mitevel.mitevel.ui.theme.gray80
import com.mitevel.falcon.search.SearchRequest

import kotlinx.coroutines.launch

@Composable
fun FiltersView(
    filters: List<SearchRequest.ContentType>,
    onFilterSelected: (SearchRequest.ContentType) -> Unit,
    selectedContentType: SearchRequest.ContentType,
    schoolName: String?,
    showSchoolFilter: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        // Because spacedBy also puts 8dp after this spacer, the first chip starts 24dp from the
        // leading edge.
        Spacer(Modifier.width(16.dp))
        // The All chip is drawn whatever the filters list holds, so the row always offers a way
        // back to the unfiltered state.
        FilterItem(
            selectedContentType,
            SearchRequest.ContentType.All,
            onFilterSelected,
        )
        if (showSchoolFilter) {
            SchoolFilter(schoolName)
        }
        // The index is used only to spot the last filter. With an empty list no trailing spacer is
        // added, so the row then ends at the All or school chip.
        filters.forEachIndexed { index, filter ->
            FilterItem(
                selectedContentType,
                filter,
                onFilterSelected,
            )
            // Trailing spacer after the last filter
            if (index == filters.size - 1) {
                Spacer(Modifier.width(16.dp))
            }
        }
    }
}

@Composable
fun SchoolFilter(schoolName: String?) {
    // The sheet state and scope are remembered for this composable's lifetime and handed to the
    // sheet. That way the chip's click below and the sheet work on the same state.
    val modalBottomSheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()
    SchoolCourseFilterBottomSheet(
        state = modalBottomSheetState,
        scope = coroutineScope,
    )

    // Null and "" are both treated as no school chosen, so both render the chip in its unselected
    // colours.
    val isSelected = !schoolName.isNullOrEmpty()
    Row(
        modifier = Modifier
            .clip(shape = MaterialTheme.shapes.extraLarge)
            .background(if (isSelected) gray80 else Color.White)
            .border(
                width = 1.dp,
                color = if (isSelected) gray80 else gray30,
                shape = MaterialTheme.shapes.extraLarge
            )
            .padding(vertical = 6.dp, horizontal = 16.dp)
            .selectable(selected = isSelected, onClick = {})
            .clickable {
                // show() is a suspend function, so it has to be launched. Launching from the
                // remembered scope ties the animation to this composition.
                coroutineScope.launch {
                    modalBottomSheetState.show()
                }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    ) {
        Text(
            text = stringResource(R.string.school_filter_empty),
            style = MaterialTheme.typography.bodySmall.copy(color = if (isSelected) Color.White else gray80)
        )
        Icon(
            painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (isSelected) Color.White else gray80,
        )
    }
}

@Composable
fun FilterItem(
    selectedContentType: SearchRequest.ContentType,
    contentType: SearchRequest.ContentType,
    onFilterSelected: (SearchRequest.ContentType) -> Unit,
) {
    // The chip is highlighted by equality alone, so at most the chips whose type equals
    // selectedContentType appear selected.
    val isSelected = selectedContentType == contentType
    Text(
        text = contentType.displayName,
        modifier = Modifier
            .clip(shape = MaterialTheme.shapes.extraLarge)
            .background(if (isSelected) gray80 else Color.White)
            .border(
                width = 1.dp,
                color = if (isSelected) gray80 else gray30,
                shape = MaterialTheme.shapes.extraLarge
            )
            .padding(vertical = 8.dp, horizontal = 16.dp)
            .selectable(
                selected = isSelected,
                onClick = {
                    if (contentType == SearchRequest.ContentType.All) {
                        // Tapping All while All is already selected sends no callback, which
                        // avoids a needless search refresh.
                        if (selectedContentType != SearchRequest.ContentType.All) {
                            onFilterSelected(SearchRequest.ContentType.All)
                        }
                    } else if (contentType == selectedContentType) {
                        // Tapping the chip that is already selected toggles it off. For example,
                        // with type X selected, a tap on X reports All.
                        onFilterSelected(SearchRequest.ContentType.All)
                    } else if (contentType != selectedContentType) {
                        // Tapping an unselected type switches to it. For example, with X selected,
                        // a tap on Y reports Y.
                        onFilterSelected(contentType)
                    }
                }
            ),
        style = MaterialTheme.typography.bodySmall.copy(color = if (isSelected) Color.White else gray80)
    )
}
