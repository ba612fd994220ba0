/*
 * Lays out one scrolling column of sample widgets inside the app theme and a Scaffold, grouped
 * under three labelled dividers. Every callback goes through a single local toast helper, so the
 * screen keeps no state besides its scroll position.
 */
package com.mitevel.mitevel.Activities

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.DividerWithText
import com.mitevel.mitevel.ui.Components.ErrorMessage
import com.mitevel.mitevel.ui.Components.ErrorRedButton
import com.mitevel.mitevel.ui.Components.IconText
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import com.mitevel.mitevel.ui.Components.SecondaryBlueCTAText
import com.mitevel.mitevel.ui.Components.SecondaryWhiteButton
import com.mitevel.mitevel.ui.Components.ShimmerText
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

/**
 * Debug showcase of ComposeViewsActivity: the app's shared components (ui/Components) in the app
 * theme, one under the other with placeholder content. A tap shows a toast naming the component.
 */
@Composable
fun ComposeViewsScreen() {
    // The helper below captures this context, so each toast uses whatever context hosts the
    // composable.
    val context = LocalContext.current
    // Not remembered, so it is rebuilt on each recomposition; each sample passes its own label so
    // the toast names the one that was tapped.
    val showToast: (String) -> Unit = { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
    MiteVelAppTheme {
        // The Scaffold's padding is applied outside the scroll and the 16 dp side padding inside
        // it, so the scroll area stays within the insets and the side margins scroll with the
        // content.
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                DividerWithText(text = "Buttons")
                PrimaryBlueButton(onClick = { showToast("PrimaryBlueButton") }, text = "Primary button")
                PrimaryBlueButton(
                    onClick = { showToast("PrimaryBlueButton with icon") },
                    text = "Primary button with icon",
                    icon = painterResource(id = R.drawable.main_logo_filled)
                )
                SecondaryWhiteButton(onClick = { showToast("SecondaryWhiteButton") }, text = "Secondary button")
                // ErrorRedButton and SecondaryBlueCTAText take the click as a trailing lambda
                // instead of an onClick argument.
                ErrorRedButton(text = "Error button", isShowDot = true) { showToast("ErrorRedButton") }
                SecondaryBlueCTAText(text = "Secondary CTA text") { showToast("SecondaryBlueCTAText") }

                DividerWithText(text = "Texts")
                IconText(painter = painterResource(id = R.drawable.outline_star_24), text = "Icon text")
                ErrorMessage(message = "This is an error message", dismissAction = { showToast("ErrorMessage") })

                DividerWithText(text = "Loading")
                // The newline makes the placeholder span two lines.
                ShimmerText(text = "This text is loading\nover two lines")
            }
        }
    }
}
