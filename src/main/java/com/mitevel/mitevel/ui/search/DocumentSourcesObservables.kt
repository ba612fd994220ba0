/*
 * Replaces the first message's source links with links built from the given documents, using the
 * same mapping as the answer-card collector; an empty message list leaves everything unchanged.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICASourceLink
import com.mitevel.mitevel.API.Models.AICA.AICASourceLinkType
import com.mitevel.falcon.search.AnswerCard

internal suspend fun SearchViewModel.syncDocumentSources(
    sourceDocuments: List<AnswerCard.SourceDocument>
) {
    if (messages.value.isNotEmpty()) {
        (messages.value[0] as AICAMessageResult).apply {
            // An empty sourceDocuments list clears the links.
            sourceLinks.value =
                sourceDocuments.map {
                    AICASourceLink(it.id).apply {
                        this.title = it.title
                        this.type = AICASourceLinkType.Document
                        this.thumbNailUrl =
                            "https://www.studyportal.example" + it.thumbnailUrl
                    }
                }
        }
    }
}
