/*
 * A preview-link handler that takes the message and does nothing with it.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

internal object IgnorePreviewLinkClick : Function1<AICAMessageResult, Unit> {
    override fun invoke(it: AICAMessageResult) {
        /*no-op*/
    }
}
