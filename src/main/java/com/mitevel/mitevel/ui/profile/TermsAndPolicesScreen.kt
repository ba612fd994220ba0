/*
 * Builds a screen that lists links to the terms of use, privacy policy and honor code under a top
 * bar with a back button. Each link's title and URL come from string resources. Tapping a row
 * passes the URL and the current Android context to openUrl. The screen stacks the three row
 * composables in a fixed order inside a white, full-size column.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.RowOption
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon
import com.mitevel.mitevel.ui.openUrl
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme

@Composable
fun TermsAndPolicesScreen(onBackButtonPressed: () -> Unit = {}) {
    Scaffold(
        topBar = {
            WhiteCenterAlignedTopBarWithBackIcon(
                title = stringResource(R.string.terms_and_policies),
                onBackButtonPressed = onBackButtonPressed,
                false,
            )
        }
    ) {
        // The Scaffold's content padding (it) is applied here so the rows start below the top bar
        // instead of under it.
        Box(
            modifier = Modifier
                .padding(it)
                .background(color = Color.White)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = Color.White)
            ) {
                // Call order sets the on-screen order of the rows.
                TermsOfUseOption()
                PrivacyPolicyOption()
                HonorCodeOption()
            }
        }
    }
}

@Composable
internal fun TermsOfUseOption() {
    // LocalContext and stringResource are composable-only, so both values are read during
    // composition and captured by the onClick lambda.
    val context = LocalContext.current
    val url = stringResource(R.string.terms_of_use_url)
    RowOption(title = stringResource(R.string.terms_of_use), onClick = {
        openUrl(context, url)
    })
}

@Composable
internal fun PrivacyPolicyOption() {
    val context = LocalContext.current
    val url = stringResource(R.string.privacy_policy_url)
    RowOption(title = stringResource(R.string.privacy_policy), onClick = {
        openUrl(context, url)
    })
}

@Composable
internal fun HonorCodeOption() {
    val context = LocalContext.current
    val url = stringResource(R.string.honor_code_url)
    // Only this row turns off its divider, because it is the last row in the column.
    RowOption(title = stringResource(R.string.honor_code), showDivider = false, onClick = {
        openUrl(context, url)
    })
}

@Preview
@Composable
fun TermsAndPolicesScreenPreview() {
    // The back callback falls back to its no-op default, so the preview needs no navigation.
    MiteVelAppTheme {
        TermsAndPolicesScreen()
    }
}
