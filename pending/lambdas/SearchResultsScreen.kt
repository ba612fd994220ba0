package lambdas

import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.i0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.y_2
import androidx.compose.ui.node.l_2

import com.mitevel.mitevel.ViewModels.course.CoursePageViewModel
import com.mitevel.falcon.search.ContentType

import app.model2.Document
import app.model2.Question
import nodes.NodeUpdater
import searchresults.SearchResultsContentKt
import slots.ComposableSlot

/**
 * Screen content that lays out the course search results below the given top padding.
 */
class SearchResultsScreen(
    @JvmField val primaryItemsState: m0_2,
    @JvmField val secondaryItemsState: m0_2?,
    @JvmField val loadingState: m0_2,
    @JvmField val contentTypeState: m0_2,
    @JvmField val viewModel: CoursePageViewModel,
    @JvmField val contentId: Long
) : ComposableSlot {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        val padding = paddingArg as i0_2
        val composer = composerArg as m_2
        val changed = (changedArg as Number).toInt()
        var dirty = changed
        // Bit values 4 and 2 are only added when the caller left bits 6 clear: 4 if padding
        // changed, 2 if not.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as t_2).g(padding)) 4 else 2)
        }
        // Skipping needs dirty and 0x13 to equal 18, so bit 16 must come from the caller. For
        // example, changed = 0 with unchanged padding gives dirty = 2, and 2 and 0x13 = 2, so the
        // content is drawn.
        if ((dirty and 0x13) == 18 && (composer as t_2).x()) {
            composer.N()
        } else {
            val fill = s0_2.c
            val colorSchemeLocal = f0_2.a
            val impl = composer as t_2
            // Fills the space, takes its background from the color scheme, and pads the top by
            // padding.c() and the bottom by 20f.
            val modifier = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.t_2.f(fill, (impl.k(colorSchemeLocal) as d0_2).n, y_2.a),
                0.0f, padding.c(), 0.0f, 20f, 5
            )
            val measurePolicy = B_2.a(k_2.c, androidx.compose.ui.c_2.n, composer, 0)
            val keyHash = impl.P
            val localMap = impl.m()
            val materialized = androidx.compose.ui.a_2.d(composer, modifier)
            val constructor = l_2.b
            // Emit the layout node
            impl.W()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.g0()
            }
            androidx.compose.runtime.b_2.x(composer, measurePolicy, l_2.e)
            androidx.compose.runtime.b_2.x(composer, localMap, l_2.d)
            val setKeyHash = l_2.f
            if (impl.O || impl.H() != keyHash) {
                NodeUpdater.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.b_2.x(composer, materialized, l_2.c)
            // Primary items, loading and content type are cast without null checks, so each state
            // must already hold a non-null value of that type.
            val primaryItems = primaryItemsState.getValue() as List<*>
            val secondaryState: u1_2? = secondaryItemsState
            // A missing secondary state, or one holding null, becomes an empty list.
            val secondaryItems = (secondaryState?.getValue() as List<*>?) ?: emptyList<Any>()
            val loading = loadingState.getValue() as Boolean
            val contentType = contentTypeState.getValue() as ContentType
            // Each handler is stored under its own S key, so one can be rebuilt without replacing
            // the others.
            impl.S(2072736610)
            val model = viewModel
            val modelChanged = impl.i(model)
            var contentTypeHandler = impl.H()
            val empty = androidx.compose.runtime.l_2.a
            if (modelChanged || contentTypeHandler === empty) {
                contentTypeHandler = SearchActionHandler(model, 0)
                impl.d0(contentTypeHandler)
            }
            val onContentTypeSelected = contentTypeHandler as (ContentType) -> Unit
            impl.p(false)
            impl.S(2072742674)
            val modelChangedForPage = impl.i(model)
            var pageHandler = impl.H()
            if (modelChangedForPage || pageHandler === empty) {
                pageHandler = SearchActionHandler(model, 1)
                impl.d0(pageHandler)
            }
            val onNextPage = pageHandler as (Int) -> Unit
            impl.p(false)
            impl.S(2072747487)
            val modelChangedForQuestion = impl.i(model)
            val id = contentId
            // The question and document handlers capture contentId as well as the model, so a new
            // id rebuilds them. The content-type and page handlers depend on the model alone.
            val questionInputsChanged = modelChangedForQuestion or impl.f(id)
            var questionHandler = impl.H()
            if (questionInputsChanged || questionHandler === empty) {
                questionHandler = DetailClickHandler(model, id, 0)
                impl.d0(questionHandler)
            }
            val onQuestionClick = questionHandler as (Question) -> Unit
            impl.p(false)
            impl.S(2072757663)
            val documentInputsChanged = impl.i(model) or impl.f(id)
            var documentHandler = impl.H()
            if (documentInputsChanged || documentHandler === empty) {
                documentHandler = DetailClickHandler(model, id, 1)
                impl.d0(documentHandler)
            }
            val onDocumentClick = documentHandler as (Document) -> Unit
            impl.p(false)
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
            impl.p(true)
        }
        return Unit
    }
}
