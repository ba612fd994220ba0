/*
 * Supplies a text field's decoration lambda. Given the inner text field composable, it calls
 * P1_2.a.c with the stored text, interaction source, icons and colors, plus two composable lambdas
 * built here. One shows the label through StringContentLambda; the other is built from
 * interactionSource, colors and shape through ScreenContentLambda2.
 */
package com.mitevel.mitevel.ui.Components


import androidx.compose.runtime.internal.composableLambda
import androidx.compose.material3.O2_2
import androidx.compose.material3.P1_2

class TextFieldDecorator(
    @JvmField val text: String,
    @JvmField val interactionSource: androidx.compose.foundation.interaction.l_2,
    @JvmField val leadingIcon: Function2<*, *, *>?,
    @JvmField val trailingIcon: Function2<*, *, *>?,
    @JvmField val colors: O2_2,
    @JvmField val label: String,
    @JvmField val shape: m0.a_2
) : fc.c_2 {
    override fun a(innerTextFieldArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val innerTextField = innerTextFieldArg as Function2<*, *, *>
        val composer = composerArg as androidx.compose.runtime.Composer
        val changed = (changedArg as Number).toInt()

        // Only the inner field's instance is compared: 4 marks it changed and 2 unchanged.
        // Rendering is skipped only for 18 while the composer is skipping.
        val modifiedPartialMask0 = if (changed and 6 == 0) {
            changed or (if ((composer as androidx.compose.runtime.Composer).changedInstance(innerTextField)) 4 else 2)
        } else {
            changed
        }

        if (modifiedPartialMask0 and 19 != 18 || !(composer as androidx.compose.runtime.Composer).skipping) {
            // The inner field's flags are shifted from bits 0 to 3 into bits 3 to 6 and merged
            // with 0x6036d80. For example, 4 becomes 0x20, giving 0x6036da0. The last two integers
            // are passed as fixed values.
            P1_2.a.c(
                text,
                innerTextField,
                true,
                true,
                androidx.compose.ui.text.input.K_2.b,
                interactionSource,
                false,
                null,
                composableLambda(composer, 983678075, true, StringContentLambda(label, 2)),
                leadingIcon,
                trailingIcon,
                null,
                null,
                null,
                colors,
                null,
                composableLambda(composer, -1708309242, true, ScreenContentLambda2(
                        interactionSource,
                        colors,
                        shape,
                        1
                    )),
                composer,
                (modifiedPartialMask0 shl 3 and 0x70) or 0x6036d80,
                14155776,
                47296
            )
        } else {
            (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
        }

        return Unit
    }
}
