/*
 * Wraps content in MaterialTheme with a color scheme chosen by night mode, the shared shapes and
 * the Typography value, and drives recomposition by hand through the Composer. AppTheme opens a
 * restart group and uses the changed bits and changedInstance to decide whether it can skip.
 * Otherwise it resolves defaults and emits the theme. Finally it registers a scope that calls
 * AppTheme again with bit 1 set.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose.theme


import com.mitevel.mitevel.ui.compose.packedWhite
import android.content.res.Configuration
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import com.mitevel.mitevel.ui.compose.callComposable
import com.mitevel.mitevel.ui.theme.shapes

val DarkColors: ColorScheme = lightColorScheme(
    primary = Color(AppColors.primary.toULong()),
    secondary = Color(packedWhite.toULong()),
    background = Color(packedWhite.toULong())
)

val LightColors: ColorScheme = lightColorScheme(
    primary = Color(AppColors.primary.toULong()),
    secondary = Color(packedWhite.toULong()),
    background = Color(packedWhite.toULong())
)

fun AppTheme(darkTheme: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
    var isDark = darkTheme
    val group = composer as Composer
    group.startRestartGroup(1579446777)
    var dirty = if ((changed and 6) == 0) changed or 2 else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (group.changedInstance(content)) 32 else 16
    }
    // 0x13 masks bits 1, 2 and 16, so skipping needs bits 2 and 16 set and bit 1 clear. If
    // changedInstance reported new content, dirty holds 32 instead of 16, and the body runs again.
    if ((dirty and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        group.startDefaults()
        // With bit 1 set, as on the restart call below, and defaults still valid, the night-mode
        // lookup is skipped and the isDark passed in is kept.
        if ((changed and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
        } else {
            // follows the system night mode
            isDark = (group.consume(LocalConfiguration).uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        val contentChanged = dirty and 0xe.inv()
        group.endDefaults()
        val colors = if (isDark) DarkColors else LightColors
        callComposable(group) {
            MaterialTheme(
                colorScheme = colors,
                shapes = shapes,
                typography = Typography,
                content = { content.invoke(currentComposer, 0) }
            )
        }
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        // The lambda captures isDark, so a restart reuses the value resolved on this pass.
        scope.updateScope({ nextComposer: Composer, _: Int -> AppTheme(isDark, content, nextComposer, changed or 1) })
    }
}
