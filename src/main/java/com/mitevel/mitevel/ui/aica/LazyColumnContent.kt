/*
 * Fills a LazyListScope with one item per entry in items and, if showFooter is set, one footer
 * item after them. Kind 0 uses ContentTypeMapper and AnswerItemContent; every other kind uses
 * IndexedContentLambda, ResultCardItemContent and the CommonComposables footer. Both branches pass
 * null keys and wrap the item content in composableLambdaInstance with the same key. The item
 * count is taken from items.size when invoke runs.
 */
package com.mitevel.mitevel.ui.aica


import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.mitevel.mitevel.ui.common.CommonComposables
import com.mitevel.mitevel.ui.common.IndexedContentLambda
import com.mitevel.mitevel.ui.common.ResultCardItemContent

/** Lazy-list content lambda — adds the items with the card click callbacks and, if asked, a footer item. */
class LazyColumnContent(
    val items: List<*>,
    val showFooter: Boolean,
    val onDocumentCardClicked: (Any?) -> Unit,
    val onCourseCardClicked: (Any?) -> Unit,
    val onQuestionCardClicked: (Any?) -> Unit,
    val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(j1: LazyListScope) {
        when (kind) {
            0 -> {
                // The null key leaves items keyed by their position. ContentTypeMapper goes
                // through NullContentTypeLambda, so every item's content type is null.
                j1.items(
                    items.size,
                    null,
                    ContentTypeMapper(items),
                    composableLambdaInstance(-632812321, true, AnswerItemContent(items, onDocumentCardClicked, onCourseCardClicked, onQuestionCardClicked)) as @Composable LazyItemScope.(Int) -> Unit
                )
                // The footer is added after the items, so it always comes last in the list.
                if (showFooter) j1.item(null, null, AicaHeaderHolder.headerLambda as @Composable LazyItemScope.() -> Unit)
            }
            else -> {
                // Same layout as kind 0, but with the common content-type and item-content
                // functions.
                j1.items(
                    items.size,
                    null,
                    IndexedContentLambda(items),
                    composableLambdaInstance(-632812321, true, ResultCardItemContent(items, onDocumentCardClicked, onCourseCardClicked, onQuestionCardClicked)) as @Composable LazyItemScope.(Int) -> Unit
                )
                if (showFooter) j1.item(null, null, CommonComposables.composableLambda as @Composable LazyItemScope.() -> Unit)
            }
        }
    }
}
