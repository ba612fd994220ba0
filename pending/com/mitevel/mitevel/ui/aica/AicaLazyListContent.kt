/*
 * Builds the content lambda for a lazy list of AI chat answers. Each entry is handed to
 * AicaMessageListItem along with the shared view model, scroll state, visibility flags and
 * callbacks. The answers state is read when the lambda runs, so the list is built from whatever
 * that state holds at that moment.
 */
package com.mitevel.mitevel.ui.aica

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope

fun aicaLazyListContent(
    answers: MutableState<List<AICAMessageResult?>>,
    onRetry: () -> Unit,
    searchViewModel: SearchViewModel,
    isDownArrowVisible: MutableState<Boolean>,
    isTitleVisible : MutableState<Boolean>,
    scope: CoroutineScope,
    listState: LazyListState,
    chatThreadId: String?,
    onScrollDone: () -> Unit,
    onLoadMore: () -> Unit,
    context: Context,
    onItemEvent: (Any?) -> Unit
): LazyListScope.() -> Unit = {
    val answerList = answers.value

    items(
        count = answerList.size,
        key = { index -> answerList[index]?.id ?: index },
        contentType = { index -> answerList[index]?.resultModelType }
    ) { index ->
        val item = answerList[index]
        // A null entry still takes a slot, keyed by its index, but draws nothing; Compose requires
        // all keys to be distinct, so an id repeated in the list would fail.
        item?.let {
            AicaMessageListItem(
                item = it,
                onRetry = onRetry,
                answers = answerList,
                searchViewModel,
                isDownArrowVisible,
                isTitleVisible,
                scope,
                listState,
                chatThreadId,
                onScrollDone = onScrollDone,
                onLoadMore = onLoadMore,
                context,
                onItemEvent

            )
        }
    }
}
