/*
 * Stacks a Material 3 CenterAlignedTopAppBar with a white container above an optional gray20
 * divider. The title and the back icon are both tinted gray80. When no backIcon is passed, the
 * default loads the ic_back drawable through painterResource, and tapping the icon calls
 * onBackButtonPressed.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.theme.gray20
import com.mitevel.mitevel.ui.theme.gray80

/** White top bar: the title centred, a back icon that calls [onBackButtonPressed], a divider below. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhiteCenterAlignedTopBarWithBackIcon(
    title: String = "",
    onBackButtonPressed: () -> Unit,
    showDivider: Boolean = true,
    backIcon: Painter = painterResource(R.drawable.ic_back)
) {
    Column {
        // Only containerColor is set and no scroll behavior is passed, so the bar keeps its white
        // container.
        CenterAlignedTopAppBar(
            title = { Text(title, color = gray80, style = MaterialTheme.typography.titleMedium) },
            navigationIcon = {
                IconButton(onClick = onBackButtonPressed) {
                    // contentDescription is null, so screen readers get no label from this icon
                    // for the back button.
                    Icon(painter = backIcon, contentDescription = null, tint = gray80)
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = Color.White)
        )
        // With the default empty title the bar still takes its full height and shows only the back
        // icon; the divider is drawn below it, outside the app bar.
        if (showDivider) HorizontalDivider(color = gray20)
    }
}
