/*
 * Exposes reusable composable lambdas that all render through one private composable chosen by an
 * integer kind. Kinds 0, 1 and 2 draw the same 20 dp tinted search icon, while kind 3, and any
 * other value, draws a centered search label on a light full-size background.
 */
package com.mitevel.mitevel.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import app.compose.theme.AppColors

// Shared composable lambdas: three search icons and a search label.
object SearchIconComposables {
    val searchIcon: @Composable () -> Unit = { SearchIconContent(0) }
    val searchIconAlt: @Composable () -> Unit = { SearchIconContent(1) }
    val searchIconSmall: @Composable () -> Unit = { SearchIconContent(2) }
    val searchLabel: @Composable () -> Unit = { SearchIconContent(3) }
}

@Composable
private fun SearchIconContent(kind: Int) {
    // The kind only picks a branch, so the three icon kinds produce identical output.
    when (kind) {
        0, 1, 2 -> {
            // Color built from a ULong reads the value as Compose's packed color form, so the tint
            // relies on AppColors.iconTint converting to those bits.
            Icon(
                painter = painterResource(id = R.drawable.search_icon),
                contentDescription = "icon search",
                modifier = Modifier.size(20.dp),
                tint = Color(AppColors.iconTint.toULong()),
            )
        }
        else -> {
            val text = stringResource(R.string.search)
            // fillMaxSize lets the column take all the space its parent allows, and the
            // arrangement and alignment center the label both ways.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color(0xFFF9F9F9)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = Color.Black.copy(alpha = 0.6f),
                    ),
                )
            }
        }
    }
}
