@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose.theme


import com.mitevel.mitevel.ui.compose.packedWhite
import android.content.res.Configuration
import androidx.compose.material3.I0
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.f0_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

val DarkColors: ColorScheme = f0_2.e(
    AppColors.primary,
    packedWhite,
    packedWhite,
    -8226
)

val LightColors: ColorScheme = f0_2.e(
    AppColors.primary,
    packedWhite,
    packedWhite,
    -8226
)

fun AppTheme(darkTheme: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
    var isDark = darkTheme
    val group = composer as Composer
    group.startRestartGroup(1579446777)
    // Worked example: changed = 0 gives dirty = 2, then 18 or 34 after the content bits. Only 18
    // passes the 0x13 test below.
    var dirty = if ((changed and 6) == 0) changed or 2 else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (group.changedInstance(content)) 32 else 16
    }
    if ((dirty and 0x13) == 18 && group.skipping) {
        group.skipToGroupEnd()
    } else {
        group.startDefaults()
        if ((changed and 1) != 0 && !group.defaultsInvalid) {
            group.skipToGroupEnd()
        } else {
            // follows the system night mode (uiMode night mask 0x30, night-yes 0x20)
            isDark = ((group.consume(AndroidCompositionLocals_androidKt.a) as Configuration).uiMode and 0x30) == 32
        }
        val contentChanged = dirty and 0xe.inv()
        group.endDefaults()
        val colors = if (isDark) DarkColors else LightColors
        I0.a(
            colors,
            AppShapes.shapes,
            Typography,
            content,
            group,
            contentChanged shl 6 and 0x1c00 or 0x1b0, 0
        )
    }
    val scope = group.endRestartGroup()
    if (scope != null) {
        // The restart lambda passes the resolved isDark, not the caller's darkTheme, with bit 1
        // set in changed.
        scope.updateScope({ nextComposer: Composer, _: Int -> AppTheme(isDark, content, nextComposer, changed or 1) })
    }
}
