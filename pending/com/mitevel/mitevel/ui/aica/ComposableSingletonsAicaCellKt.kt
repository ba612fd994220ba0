/*
 * Holds one composable lambda with a fixed key and tracking off, which draws the AicaCell preview.
 */
package com.mitevel.mitevel.ui.aica

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsAicaCellKt {
    internal val lambda1 = composableLambdaInstance(
        key = 1235120328, tracked = false,
        block = @Composable { AicaCellPreviewContent().invoke() }
    )
}
