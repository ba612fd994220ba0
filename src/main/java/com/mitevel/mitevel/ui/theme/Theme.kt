/*
 * Wraps content in MaterialTheme, supplying the app's color scheme, the shapes from Shape.kt and
 * the typography from Type.kt.
 */
package com.mitevel.mitevel.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

private val lightColors = lightColorScheme(primary = primaryBlue, secondary = Color.White, background = Color.White)

/**
 * Built with lightColorScheme and the same three colors as lightColors. Either branch below
 * therefore yields the same palette, and roles left unset keep the library's light defaults.
 */
private val darkColors = lightColorScheme(primary = primaryBlue, secondary = Color.White, background = Color.White)

@Composable
fun MiteVelAppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val colors =
        when {
            darkTheme -> lightColors
            else -> darkColors
        }

    // Content drawn inside reads these values through MaterialTheme, so extensions such as
    // Shapes.rounded sit alongside them.
    MaterialTheme(
        colorScheme = colors,
        shapes = shapes,
        typography = typography,
        content = content,
    )
}
