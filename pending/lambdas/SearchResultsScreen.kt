/*
 * Composes the course search results as one full-width column node. The node takes its background
 * from the theme's color scheme, its top padding from the incoming padding, and has 20 dp of
 * padding at the bottom. Each run reads the lists, the loading flag and the content type from the
 * supplied states. It then remembers four action handlers keyed on the view model and, for clicks,
 * the content id. Everything is handed to SearchResultsContent inside the column, which
 * startReusableNode opens and endNode closes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package lambdas





import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.foundation.layout.i0_2
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.y_2
import com.mitevel.mitevel.ViewModels.course.CoursePageViewModel
import com.mitevel.falcon.search.ContentType

import com.mitevel.mitevel.Models.DocumentSearchResult
import com.mitevel.mitevel.Models.QuestionSearchResult
import nodes.NodeUpdater
import searchresults.SearchResultsContentKt


/**
 * Screen content that lays out the course search results below the given top padding.
 */
class SearchResultsScreen(
    @JvmField val primaryItemsState: MutableState<Any?>,
    @JvmField val secondaryItemsState: MutableState<Any?>?,
    @JvmField val loadingState: MutableState<Any?>,
    @JvmField val contentTypeState: MutableState<Any?>,
    @JvmField val viewModel: CoursePageViewModel,
    @JvmField val contentId: Long
) : (Any?, Any?, Any?) -> Any {
    /**
     * Padding, composer and change flags arrive untyped, and the casts below throw if callers pass
     * anything else.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = paddingArg as i0_2
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // When the padding bits of changed are 0, the composer is asked directly: dirty gets 4 if
        // the padding changed and 2 if it did not. For example, changed 0 with the same padding
        // gives dirty 2.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as Composer).changed(padding)) 4 else 2)
        }
        // Work is skipped only when dirty masked by 0x13 equals 18 (0x12), meaning the padding
        // bits are 2 with bit 0x10 set and bit 0x1 clear, and the composer also reports skipping.
        if ((dirty and 0x13) == 18 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val fill = Modifier.fillMaxWidth()
            val colorSchemeLocal = LocalColorScheme
            val impl = composer as Composer
            // Only the top edge follows the incoming padding; start and end stay at 0 dp and the
            // bottom is fixed at 20 dp.
            val modifier = fill.background(Color((impl.consume(colorSchemeLocal) as ColorScheme).n.toULong()), y_2.a).padding(start = Dp(0.0f), top = Dp(padding.c()), end = Dp(0.0f), bottom = Dp(20f))
            val measurePolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.Top, Alignment.Start) }
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentCompositionLocalMap
            val materialized = composer.materialize(modifier)
            val constructor = ComposeUiNode.Constructor
            // Emit the layout node
            impl.startReusableNode()
            // On the first composition a new node is created, and on later compositions the
            // existing node is reused.
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node or when the remembered value differs
            // from the current hash, which avoids rewriting it on every recomposition.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                NodeUpdater.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // Primary items must hold a List, loading a Boolean and the content type a
            // ContentType. A missing secondary state, or a null value in it, becomes an empty
            // list.
            val primaryItems = primaryItemsState.value as List<*>
            val secondaryState: State<Any?>? = secondaryItemsState
            val secondaryItems = (secondaryState?.value as List<*>?) ?: emptyList<Any>()
            val loading = loadingState.value as Boolean
            val contentType = contentTypeState.value as ContentType
            // Each replace group remembers one handler. A new handler is built only when its
            // inputs change or nothing is stored yet (Composer.Empty), so SearchResultsContent
            // receives the same instances across recompositions.
            impl.startReplaceGroup(2072736610)
            val model = viewModel
            val modelChanged = impl.changedInstance(model)
            var contentTypeHandler = impl.rememberedValue()
            val empty = Composer.Empty
            if (modelChanged || contentTypeHandler === empty) {
                // Kind 0 makes this handler apply a content-type selection.
                contentTypeHandler = SearchActionHandler(model, 0)
                impl.updateRememberedValue(contentTypeHandler)
            }
            val onContentTypeSelected = contentTypeHandler as (ContentType) -> Unit
            impl.endReplaceGroup()
            impl.startReplaceGroup(2072742674)
            val modelChangedForPage = impl.changedInstance(model)
            var pageHandler = impl.rememberedValue()
            if (modelChangedForPage || pageHandler === empty) {
                // Kind 1 makes this handler fetch a page number.
                pageHandler = SearchActionHandler(model, 1)
                impl.updateRememberedValue(pageHandler)
            }
            val onNextPage = pageHandler as (Int) -> Unit
            impl.endReplaceGroup()
            impl.startReplaceGroup(2072747487)
            val modelChangedForQuestion = impl.changedInstance(model)
            val id = contentId
            // The click handlers also depend on contentId, so a new id replaces them even when the
            // view model stays the same.
            val questionInputsChanged = modelChangedForQuestion or impl.changed(id)
            var questionHandler = impl.rememberedValue()
            if (questionInputsChanged || questionHandler === empty) {
                questionHandler = DetailClickHandler(model, id, 0)
                impl.updateRememberedValue(questionHandler)
            }
            val onQuestionClick = questionHandler as (QuestionSearchResult) -> Unit
            impl.endReplaceGroup()
            impl.startReplaceGroup(2072757663)
            val documentInputsChanged = impl.changedInstance(model) or impl.changed(id)
            var documentHandler = impl.rememberedValue()
            if (documentInputsChanged || documentHandler === empty) {
                // Kind 1 makes this handler read clicked values as document results.
                documentHandler = DetailClickHandler(model, id, 1)
                impl.updateRememberedValue(documentHandler)
            }
            val onDocumentClick = documentHandler as (DocumentSearchResult) -> Unit
            impl.endReplaceGroup()
            SearchResultsContentKt.SearchResultsContent(
                primaryItems,
                secondaryItems,
                loading,
                contentType,
                onContentTypeSelected,
                onNextPage,
                onQuestionClick,
                onDocumentClick,
                composer,
                0
            )
            // This closes the node opened by startReusableNode and must stay paired with it for
            // composition groups to remain balanced.
            impl.endNode()
        }
        return Unit
    }
}
