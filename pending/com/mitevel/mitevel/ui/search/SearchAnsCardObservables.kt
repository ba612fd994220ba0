/*
 * Starts the search screen's answer-card collectors in a coroutine scope and turns the view
 * model's flags into AICA chat-thread requests and related-result entries. observeSearchAnsCard
 * launches each collector as its own coroutine, so they run side by side and end with the scope.
 * Thread setup writes Loading, then Success or Error, into _chatThreadIdState, and a separate
 * collector passes each Success id on to setChatThreadId. The two extension functions above it
 * each suspend for as long as their flow is being collected.
 */
package com.mitevel.mitevel.ui.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import com.mitevel.mitevel.API.Models.AICA.RelatedResult
import com.mitevel.falcon.aica.AICAService
import com.mitevel.falcon.search.AnswerCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun SearchViewModel.collectLimitActions(limitAction: Flow<Unit>) {
    limitAction.collectLatest {
    }
}

/**
 * Hands each answer card the search service emits to an AnswerCardCollector bound to this view
 * model.
 */
internal suspend fun SearchViewModel.observeAnswerCards() {
    searchService.answerCard.collect(AnswerCardCollector(this))
}

internal fun CoroutineScope.observeSearchAnsCard(
    limitAction: Flow<Unit>,
    model: SearchViewModel,
) {
    // launch returns at once, so these collectors start without waiting on one another.
    launch { collectLimitAction(limitAction) }
    launch { runSearchAnsCardJob2(model) }
    launch { runSearchAnsCardJob3(model) }
    launch { runSearchAnsCardJob4(model) }
    launch { runSearchAnsCardJob5(model) }
    launch { runSearchAnsCardJob6(model) }

    launch {
        // Only a true value acts, and a new value cancels the block still running for the previous
        // one.
        model.canSetUpThreadAfterSearch.collectLatest { value ->
            if (value) {
                println("Can set up thread from source ${model.source}")
                // The answer card is preferred; the AI explanation is used only when there is no
                // card and the explanation is non-empty, otherwise nothing is requested.
                if (model.searchService.answerCard.value != null) {
                    println(
                        "AICA object: full answer NON AI ${model.searchService.answerCard.value} " +
                            "and search id ${model.searchService.searchRequestParams?.searchId}",
                    )

                    model._chatThreadIdState.value = SearchViewModel.ChatThreadIdState.Loading

                    model.aicaService.setUpThread(
                        prompt = model.query.value,
                        aiGeneratedAnswer = (model.searchService.answerCard.value as AnswerCard).answer,
                        searchId = model.searchService.searchRequestParams?.searchId,
                        onSuccess = { chatThreadId ->
                            model._chatThreadIdState.value = SearchViewModel.ChatThreadIdState.Success(chatThreadId)
                        },
                        onFailure = { errorCode, errorMessage ->
                            model._chatThreadIdState.value = SearchViewModel.ChatThreadIdState.Error(errorCode, errorMessage)
                        },
                    )
                } else if (model.searchService.aiAnswerExplanation.value.isNotEmpty()) {
                    model._chatThreadIdState.value = SearchViewModel.ChatThreadIdState.Loading
                    model.aicaService.setUpThread(
                        prompt = model.query.value,
                        aiGeneratedAnswer = model.searchService.aiAnswerExplanation.value,
                        searchId = model.searchService.searchRequestParams?.searchId,
                        onSuccess = { chatThreadId ->
                            model._chatThreadIdState.value = SearchViewModel.ChatThreadIdState.Success(chatThreadId)
                        },
                        onFailure = { errorCode, errorMessage ->
                            model._chatThreadIdState.value = SearchViewModel.ChatThreadIdState.Error(errorCode, errorMessage)
                        },
                    )
                    println(
                        "AICA object: full answer AI ${model.searchService.aiAnswerExplanation.value} " +
                            "and search id ${model.searchService.searchRequestParams?.searchId}",
                    )
                } else {
                    println("AICA object: full answer not available")
                }
            }
        }
    }

    launch {
        // Loading and Error states are ignored here.
        model._chatThreadIdState.collectLatest { state ->
            when (state) {
                is SearchViewModel.ChatThreadIdState.Success -> {
                    model.setChatThreadId(state.chatThreadId)
                }

                else -> {}
            }
        }
    }

    launch {
        model.addRelatedResult.collectLatest { value ->
            if (value) {
                // This inner collection keeps running until addRelatedResult emits again.
                model.results.collectLatest { results ->
                    if (!model.aicaMessageList.value.contains(RelatedResult()) && results.isNotEmpty()) {
                        val relatedResult = RelatedResult()
                        // Keeps at most the first three results: 5 results give indices 0 to 2,
                        // and 2 results give both.
                        relatedResult.relatedResults.addAll(results.subList(0, minOf(3, results.size)))
                        model._aicaMessageList.value.add(relatedResult)
                    } else {
                        // Reached both for an empty results list and when a RelatedResult is
                        // already present.
                        println("Attempting to collect search result, results list is empty?")
                    }
                }
            }
        }
    }
}
