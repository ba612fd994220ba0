/*
 * Renders one row of a lazy list of assistant items, choosing the content by the item's type. The
 * class keeps every collaborator as a constructor field and is itself the item lambda, so the list
 * calls invoke with a scope and an index. Related-results items go to RelatedResults with the
 * view-more action. Message items go to AicaCell along with handler objects built from the view
 * model, context, coroutine scope and list state, each kept across recompositions by remember.
 * State fields are read through value during composition, so changes to them recompose the row.
 */
package com.mitevel.mitevel.ui.aica

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.mitevel.API.Models.AICA.RelatedResult
import com.mitevel.mitevel.Models.UserInfo
import com.mitevel.mitevel.ui.Components.Separator
import com.mitevel.mitevel.ui.search.SearchViewModel

import kotlinx.coroutines.CoroutineScope

/**
 * Implements the per-index item lambda of a lazy list, so each list index renders either a
 * related-results block or one message cell.
 */
class AicaItemContent (private val items:List<AICAItem>,
                       private val navigateToViewMoreAction: () -> Unit,
                       private val aicaMessageList: State<SnapshotStateList<AICAItem>>,
                       private val searchViewModel: SearchViewModel,
                       private val htmlFileAsString: MutableState<String>,
                       private val userInfo: State<UserInfo?>,
                       private val context: Context,
                       private val coroutineScope: CoroutineScope,
                       private val listState: LazyListState,
                       private val moreExplanationTitle: String,
                       private val loginCallback: () -> Unit,
                       private val premierCallback: () -> Unit,
                       private val dunningStateCallback: (Boolean) -> Unit,): @Composable LazyItemScope.(Int) -> Unit {

    /**
     * Because the class implements a function type with a receiver, the LazyItemScope receiver
     * arrives as the first parameter and the list position arrives as idx.
     */
    @Composable
    override fun invoke(scope: LazyItemScope, idx: Int) {
        // idx must be a valid index into items, or this throws.
        val aicaItem = items[idx]
        // The cast on the next line relies on the RelatedResults type tag always belonging to a
        // RelatedResult instance.
        if (aicaItem.getItemType() == AICAItemType.RelatedResults) {
            // Only the item's related results and the view-more action are passed; none of the
            // message handlers are used for this branch.
            RelatedResults(
                (aicaItem as RelatedResult).getRelatedResults(),
                navigateToViewMoreAction
            )
        } else {
            // Every item that is not RelatedResults is assumed to be an AICAMessageResult; any
            // other type makes this cast throw.
            val aicaMessageResult = aicaItem as AICAMessageResult
            // Follow-ups get a divider and 24dp gap above them, except at index 0, so the list
            // never starts with a separator.
            if (idx != 0 && aicaMessageResult.getRequestType() == AICARequestType.FollowUp) {
                // The divider is drawn before the gap, so the 24dp of space sits between the line
                // and the cell.
                Separator()
                Spacer(modifier = Modifier.height(24.dp))
            }
            // Measured against aicaMessageList, not items: with 5 messages, only idx 4 shows the
            // dot.
            var isDotVisible = idx == aicaMessageList.value.size - 1
            // This is true only for the row whose list index equals the view model's
            // currentMessageIndex; with currentMessageIndex 2, only idx 2 gets it.
            var isUsePrevBackground =
                (idx == this.searchViewModel.currentMessageIndex)
            // The arguments are positional, so reordering them here changes which value each
            // AicaCell parameter receives.
            AicaCell(
                isDotVisible,
                aicaMessageResult,
                isUsePrevBackground,
                remember(this.context) {
                    // Keyed only on context, so one handler is reused for as long as the context
                    // stays the same.
                    HtmlContextHandler(
                        this.context
                    )
                },
                remember(
                    this.searchViewModel,
                    idx,
                    coroutineScope,
                    listState
                ) {
                    // idx is a key, so a row that moves to a new index gets a fresh handler
                    // holding the new index instead of the old one.
                    SearchScrollHandler(
                        this.searchViewModel,
                        idx,
                        this.coroutineScope,
                        this.listState
                    )
                },
                remember(
                    key1 = this.searchViewModel,
                    moreExplanationTitle
                ) {
                    // Rebuilt whenever the title string changes, so the handler never keeps a
                    // stale title.
                    MoreExplanationHandler(
                        this.searchViewModel,
                        this.moreExplanationTitle
                    )
                },
                remember(aicaItem, this.searchViewModel, idx) {
                    // Keyed on the item as well as the index, so a different item landing at the
                    // same index gets its own handler.
                    ItemActionHandler(
                        aicaItem,
                        this.searchViewModel,
                        idx
                    )
                },
                remember(this.searchViewModel) {
                    // Depends only on the view model, so it survives changes to the item and the
                    // index.
                    SearchStopHandler(
                        this.searchViewModel
                    )
                },
                remember(this.searchViewModel) {
                    // Rebuilt only if a different view model instance is supplied.
                    SearchDismissHandler(
                        this.searchViewModel
                    )
                },
                remember(aicaItem, this.searchViewModel) {
                    // Not keyed on idx, so moving an item to another index keeps its existing
                    // feedback handler.
                    ItemFeedbackHandler(
                        aicaItem,
                        this.searchViewModel
                    )
                },
                this.htmlFileAsString.value,
                this.userInfo.value,
                this.loginCallback,
                this.premierCallback,
                remember(this.searchViewModel) { SearchPremiumHandler(this.searchViewModel) },
                remember(context, aicaItem) { ItemLinkHandler(this.context, aicaItem) },
                this.dunningStateCallback
            )
        }
    }

}
