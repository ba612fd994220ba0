/*
 * Lazy-list item content that draws a fixed 32 dp vertical gap. The companion holds shared leading
 * and trailing instances, so callers reuse one object for each rather than building new ones.
 */
package com.mitevel.mitevel.ui.payments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SpacerItemContent(private val kind: Int) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Spacer(modifier = Modifier.height(32.dp))
    }

    companion object {
        val leadingSpacer = SpacerItemContent(0)
        val trailingSpacer = SpacerItemContent(1)
    }
}
