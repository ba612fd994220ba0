/*
 * Renders SourcesComponent with three document-type source links, each carrying a sample title and
 * a thumbnail value. Clicking a source runs a callback that does nothing.
 */
package com.mitevel.mitevel.ui.Components

import androidx.compose.runtime.Composable
import com.mitevel.mitevel.API.Models.AICA.AICASourceLink
import com.mitevel.mitevel.API.Models.AICA.AICASourceLinkType

internal object ComposableSingletonsAicaAnswerCardViewKt1 {
    @Composable
    operator fun invoke() {
        // All three links use the same id, 123, so the id does not tell them apart.
        val answersCardView = mutableListOf(
            AICASourceLink(123).apply {
                type = AICASourceLinkType.Document
                title = "EAPS study guide exam"
                thumbNailUrl = ""
            },
            AICASourceLink(123).apply {
                type = AICASourceLinkType.Document
                title =  "Lesson 2 Astrobiology Astrobiology = science of life in the universe Answers "
                thumbNailUrl = ""
            },
            AICASourceLink(123).apply {
                type =  AICASourceLinkType.Document
                title = "SETI \u2013 Search for Extraterrestrial Intelligence Usually involves searching for radio signals but it could possible involve detecting optical signals or other communication "
                thumbNailUrl = ""
            }
        )
        // The click callback discards both of its arguments.
        SourcesComponent(
            sourceLinks = answersCardView,
            onSourceClicked =  { _, _ ->

            }
        )
    }
}
