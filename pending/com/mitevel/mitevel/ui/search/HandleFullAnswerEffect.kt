/*
 * Starts a chat thread from the finished search answer when the incoming flag is true.
 * SearchService's answer card is preferred. Its AI answer explanation is the fallback, used only
 * when there is no card and the text is non-empty; with neither source the function just logs.
 * Both thread-creating branches set the response state to loading, read the query and search id,
 * then call createChatThread with two adapters that forward every action and result callback to
 * the same-named view model method. Nothing is stored here: SearchService and the view model hold
 * all the state.
 */
package com.mitevel.mitevel.ui.search

import com.mitevel.falcon.search.SearchService

fun handleFullAnswerEffect(viewModel: SearchViewModel, available: Boolean) {
    if (available) {
        // Printed on every true flag, before either answer source is checked.
        println("Can set up thread from source ${viewModel.searchText}")
        val answCard = SearchService.answerCard.value

        // A non-null card always wins; the explanation is considered only in the else branch.
        if (answCard != null) {
            val answerCard = SearchService.answerCard.value
            val asr = SearchService.searchRequestParams?.searchId
            println("AICA object: full answer NON AI $answerCard and search id $asr")
            // Set before the repository call; the outcome later reaches the view model through
            // onSuccess or onError below.
            viewModel.responseState.value = ChatThreadEmpty.loading
            // Precondition: searchQuery must hold a String here; any other value, null included,
            // makes the cast throw.
            val query = viewModel.searchQuery.value as String
            // The !! rests on the null check above; the card's answer becomes the thread's initial
            // AI message.
            val initialAiMessage = SearchService.answerCard.value!!.answer
            // May be null when searchRequestParams is unset, and is passed on as is.
            val searchId = SearchService.searchRequestParams?.searchId
            viewModel.aicaRepository.createChatThread(
                query,
                initialAiMessage,
                searchId,
                object : AnswerRepo.ActionHandler {
                    override suspend fun retry(query: String, message: String?, searchId: String) {
                        viewModel.retry(query, message, searchId)
                    }

                    override suspend fun complete(threadId: String) {
                        viewModel.complete(threadId)
                    }

                    override suspend fun viewProfile(userId: String) {
                        viewModel.viewProfile(userId)
                    }

                    override fun createAnswer(query: String, message: String?, searchId: String?) {
                        viewModel.createAnswer(query, message, searchId)
                    }

                    override fun preview(docObj: Document?, pageNumber: Int?) {
                        viewModel.preview(docObj, pageNumber)
                    }

                    override fun onQuestionFlagged() {
                        viewModel.onQuestionFlagged()
                    }

                },
                object : AnswerRepo.SearchQueryCallback {
                    override fun onSuccess(
                        threadId: String,
                        queryId: String,
                        aiCAppStatus: String,
                        aiCAppErrorStatus: String?
                    ) {
                        viewModel.onSuccess(
                            threadId,
                            queryId,
                            aiCAppStatus,
                            aiCAppErrorStatus
                        )
                    }

                    override fun onError(error: String) {
                        viewModel.onError(error)
                    }

                }
            )
        } else {
            // Reached only when there is no answer card; an empty explanation means no thread is
            // created.
            val initialAiMessage = SearchService.aiAnswerExplanation.value
            if (initialAiMessage.isNotEmpty()) {
                viewModel.responseState.value = ChatThreadEmpty.loading
                val query = viewModel.searchQuery.value as String
                val initialAiMessage = SearchService.aiAnswerExplanation.value
                val searchId = SearchService.searchRequestParams?.searchId
                // Same call and adapters as the card branch; only the initial message differs.
                viewModel.aicaRepository.createChatThread(
                    query,
                    initialAiMessage,
                    searchId,
                    object : AnswerRepo.ActionHandler {
                        override suspend fun retry(
                            query: String,
                            message: String?,
                            searchId: String
                        ) {
                            viewModel.retry(query, message, searchId)
                        }

                        override suspend fun complete(threadId: String) {
                            viewModel.complete(threadId)
                        }

                        override suspend fun viewProfile(userId: String) {
                            viewModel.viewProfile(userId)
                        }

                        override fun createAnswer(
                            query: String,
                            message: String?,
                            searchId: String?
                        ) {
                            viewModel.createAnswer(query, message, searchId)
                        }

                        override fun preview(docObj: Document?, pageNumber: Int?) {
                            viewModel.preview(docObj, pageNumber)
                        }

                        override fun onQuestionFlagged() {
                            viewModel.onQuestionFlagged()
                        }

                    },
                    object : AnswerRepo.SearchQueryCallback {
                        override fun onSuccess(
                            threadId: String,
                            queryId: String,
                            aiCAppStatus: String,
                            aiCAppErrorStatus: String?
                        ) {
                            viewModel.onSuccess(
                                threadId,
                                queryId,
                                aiCAppStatus,
                                aiCAppErrorStatus
                            )
                        }

                        override fun onError(error: String) {
                            viewModel.onError(error)
                        }

                    }
                )
                // Here the log follows createChatThread, while the card branch logs before calling
                // it.
                val query_AI = SearchService.aiAnswerExplanation.value
                val asr = SearchService.searchRequestParams?.searchId
                println("AICA object: full answer AI $query_AI and search id $asr")
            } else {
                // Neither source exists, so the response state stays as it was and no thread
                // starts.
                println("AICA object: full answer not available")
            }
        }

    }
}
