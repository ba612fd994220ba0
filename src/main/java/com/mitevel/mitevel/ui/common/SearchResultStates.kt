/*
 * Supplies the two placeholders a search results area shows when a search yields nothing or fails.
 * Both delegate to one private layout that centres an icon above a message, so they differ only in
 * the drawable and string they pass.
 */
package com.mitevel.mitevel.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray80

/** Shown in place of search results when a search finds nothing. */
@Composable
fun NoResultsFoundView() {
    SearchStateMessage(R.drawable.ic_search_empty, stringResource(R.string.no_result_found))
}

/** Shown in place of search results when the search failed. */
@Composable
fun SearchErrorView() {
    SearchStateMessage(R.drawable.ic_error_red, stringResource(R.string.error_tha_something_went_wrong))
}

/**
 * icon is a drawable resource id, and message is text already resolved by the caller, which does
 * the stringResource lookup.
 */
@Composable
private fun SearchStateMessage(icon: Int, message: String) {
    // fillMaxWidth together with CenterHorizontally centres both children across the whole width,
    // and the 48 dp vertical padding keeps them clear of the content around them.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // A tint of Color.Unspecified draws the drawable in its own colors instead of the content
        // color. A null contentDescription marks the icon as decorative beside the message.
        Icon(painter = painterResource(icon), contentDescription = null, tint = Color.Unspecified)
        Text(message, color = gray80, style = MaterialTheme.typography.bodyLarge)
    }
}
