/*
 * Binds one source link to a callback, as a no-argument action that reports the link's type and
 * id.
 */
package com.mitevel.mitevel.ui.Components

import com.mitevel.mitevel.API.Models.AICA.AICASourceLink
import com.mitevel.mitevel.API.Models.AICA.AICASourceLinkType

internal class AicaAnswerCardViewKtSourcesComponent11111(
    private val onSourceClicked: (AICASourceLinkType, Long) -> Unit,
    private val sourceLink: AICASourceLink
) : () -> Unit {

    override fun invoke() {
        // type!! throws when the link's type is null, so the callback never runs in that case.
        onSourceClicked(sourceLink.type!!, sourceLink.id)
    }
}
