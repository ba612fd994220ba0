/*
 * Supplies the chat screen's top bar as a composable function object: invoking it draws a centered
 * white top bar titled with the answer string, and its back icon calls the stored callback.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIcon

internal class AICAChatTopBarContent  (private val onBackButtonPressed: () -> Unit): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WhiteCenterAlignedTopBarWithBackIcon(
            title = stringResource(
                R.string.answer
            ),
            onBackButtonPressed = onBackButtonPressed,
            false
        )
    }
}
