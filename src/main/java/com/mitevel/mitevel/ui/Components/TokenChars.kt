package com.mitevel.mitevel.ui.Components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import com.mitevel.mitevel.ui.compose.callComposable

/**
 * The composable lambda body LambdaCacheC keys with -1633897364: the clear icon of the text
 * field's clear button (app.ops.TensorOps.ErrorTextFieldSection).
 */
class TokenChars private constructor() : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        callComposable(composer) { Icon(Icons.Filled.Clear, contentDescription = "Clear") }
    }

    companion object {
        @JvmField
        val contentNeg1633897364 = TokenChars()
    }
}
