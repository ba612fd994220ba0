/*
 * Renders one entry of the AICA message lazy list as a Compose item function that takes the item
 * scope, index, composer and change flags. It first checks whether its inputs changed and, if not,
 * skips to the group end. Otherwise it shows related results for RelatedResults items; for any
 * other item it shows an optional follow-up indicator and then an AicaMessageCell for the message.
 * Each callback given to the cell lives in its own replace group and is rebuilt only when the
 * composer reports a change in the inputs it captures, so the same lambda instances survive
 * recompositions. Groups must open and close in matched pairs and in a fixed order so that
 * remembered slots line up.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.aica



import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.ui.Modifier
import aicamessage.AicaMessageCell
import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.mitevel.mitevel.API.Models.AICA.AICAItem
import com.mitevel.mitevel.API.Models.AICA.AICAItemType
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.API.Models.AICA.AICARequestType
import com.mitevel.mitevel.API.Models.AICA.RelatedResult
import com.mitevel.mitevel.ui.search.SearchViewModel
import followup.FollowUpIndicator
import kotlinx.coroutines.CoroutineScope
import com.mitevel.mitevel.Models.UserInfo

/**
 * Holds everything the item needs beyond what the list call passes in. items is indexed on each
 * call, while aicaMessageList only supplies the size used to find the last message.
 */
class AicaMessageListItemContent(
    private val items: List<AICAItem>,
    private val navigateToViewMoreAction: () -> Unit,
    private val aicaMessageList: State<SnapshotStateList<AICAItem>>,
    private val searchViewModel: SearchViewModel,
    private val htmlFileAsString: MutableState<String>,
    private val userInfo: State<UserInfo?>,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val moreExplanationTitle: String,
    private val loginCallback: () -> Unit,
    private val premierCallback: () -> Unit,
    private val context: Context,
    private val dunningStateCallback: (String) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Recomposition bookkeeping: mark which inputs changed since the last composition
        var dirty = changed
        // Bits 2 and 4 record the item scope: 4 when the composer sees a new scope, 2 when it is
        // the same. If the caller already set either bit, that value is kept.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        // The index uses the next pair of bits, 32 for changed and 16 for unchanged. With changed
        // = 0 and nothing new, dirty becomes 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When the composer reports neither a parameter change nor a forced run, the else branch
        // skips the whole body and keeps the previous output.
        if (composer.shouldExecute(parametersChanged = (dirty and 0x93) != 146, flags = dirty and 1)) {
            val item = items[index]
            composer.startReplaceGroup(-14963639)
            // The item type alone decides whether the item is read as a RelatedResult or as an
            // AICAMessageResult.
            if (item.itemType == AICAItemType.RelatedResults) {
                composer.startReplaceGroup(-15024989)
                callComposable(composer) {
                    RelatedResults((item as RelatedResult).relatedResults, navigateToViewMoreAction)
                }
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-14748376)
                val result = item as AICAMessageResult
                composer.startReplaceGroup(138070530)
                // The first row never shows the follow-up indicator, even when its request is a
                // follow-up.
                if (index != 0 && result.requestType == AICARequestType.FollowUp) {
                    FollowUpIndicator.render(null, composer, 0)
                    callComposable(composer) { Spacer(Modifier.height(Dp(24f))) }
                }
                composer.endReplaceGroup()
                // Compares against the live message list size, so with 5 messages only index 4
                // counts as last.
                val isLastMessage = index == aicaMessageList.value.size - 1
                val isCurrentMessage = index == searchViewModel.currentMessageIndex
                val htmlFile = htmlFileAsString.value
                val user = userInfo.value

                composer.startReplaceGroup(138087228)
                // Works out whether the index counts as changed. A stored flag of 16 gives 16 xor
                // 48 = 32, and (dirty and 0x30) = 16, so the index is unchanged. A flag of 32
                // makes (dirty and 0x30) = 32, so it is changed. Only bit 64, for example 64 xor
                // 48 = 112, makes the composer be asked again.
                val indexDirty = (dirty and 0x70) xor 0x30
                val rewriteChanged = composer.changedInstance(searchViewModel) or
                        (indexDirty > 32 && composer.changed(index) || (dirty and 0x30) == 32) or
                        composer.changedInstance(coroutineScope) or
                        composer.changed(listState)
                var rewriteValue = composer.rememberedValue()
                // Composer.Empty means the slot was never filled, so the first composition always
                // builds the handler. After that it is rebuilt only when the view model, index,
                // scope or list state changes.
                if (rewriteChanged || rewriteValue === Composer.Empty) {
                    rewriteValue = answerRewriteHandler(
                        searchViewModel = searchViewModel,
                        index = index,
                        scope = coroutineScope,
                        listState = listState
                    )
                    composer.updateRememberedValue(rewriteValue)
                }
                val rewriteCallback = rewriteValue as Function1<*, *>
                composer.endReplaceGroup()

                composer.startReplaceGroup(138104189)
                val titleChanged = composer.changedInstance(searchViewModel) or
                        composer.changed(moreExplanationTitle)
                var titleValue = composer.rememberedValue()
                if (titleChanged || titleValue === Composer.Empty) {
                    // The stored callback is the value returned by invoking AicaResultHandler with
                    // the title, so a new title yields a new callback.
                    titleValue = AicaResultHandler(
                        viewModel = searchViewModel)(
                        moreExplanationTitle
                    )
                    composer.updateRememberedValue(titleValue)
                }
                val titleCallback = titleValue as Function1<*, *>
                composer.endReplaceGroup()

                composer.startReplaceGroup(138129206)
                val itemInstanceChanged = composer.changedInstance(item) or
                        composer.changedInstance(searchViewModel)
                val itemChanged = (indexDirty > 32 && composer.changed(index) || (dirty and 0x30) == 32) or
                        itemInstanceChanged
                var itemValue = composer.rememberedValue()
                if (itemChanged || itemValue === Composer.Empty) {
                    // Rebuilt when the index, item or view model changes, since all three are
                    // captured.
                    itemValue = RetryAction(item, searchViewModel, index)
                    composer.updateRememberedValue(itemValue)
                }
                val itemCallback = itemValue as Function0<*>
                composer.endReplaceGroup()

                composer.startReplaceGroup(138114604)
                val firstChanged = composer.changedInstance(searchViewModel)
                var firstValue = composer.rememberedValue()
                if (firstChanged || firstValue === Composer.Empty) {
                    // The three SearchViewModelAction callbacks differ only in their integer
                    // argument (0, 1 or 2), and each depends on the view model alone.
                    firstValue = SearchViewModelAction(searchViewModel, 0)
                    composer.updateRememberedValue(firstValue)
                }
                val firstSearchCallback = firstValue as Function0<*>
                composer.endReplaceGroup()

                composer.startReplaceGroup(138119790)
                val secondChanged = composer.changedInstance(searchViewModel)
                var secondValue = composer.rememberedValue()
                if (secondChanged || secondValue === Composer.Empty) {
                    secondValue = SearchViewModelAction(searchViewModel, 1)
                    composer.updateRememberedValue(secondValue)
                }
                val secondSearchCallback = secondValue as Function0<*>
                composer.endReplaceGroup()

                composer.startReplaceGroup(138148786)
                val itemResultChanged = composer.changedInstance(item) or
                        composer.changedInstance(searchViewModel)
                var itemResultValue = composer.rememberedValue()
                if (itemResultChanged || itemResultValue === Composer.Empty) {
                    // Uses the same handler as the title callback, but invoked with the item
                    // itself, so it is rebuilt when the item or view model instance changes.
                    itemResultValue = AicaResultHandler(searchViewModel)(item)
                    composer.updateRememberedValue(itemResultValue)
                }
                val itemResultCallback = itemResultValue as Function1<*, *>
                composer.endReplaceGroup()

                composer.startReplaceGroup(138169794)
                val thirdChanged = composer.changedInstance(searchViewModel)
                var thirdValue = composer.rememberedValue()
                if (thirdChanged || thirdValue === Composer.Empty) {
                    thirdValue = SearchViewModelAction(searchViewModel, 2)
                    composer.updateRememberedValue(thirdValue)
                }
                val thirdSearchCallback = thirdValue as Function0<*>
                composer.endReplaceGroup()

                composer.startReplaceGroup(138174687)
                val contextChanged = composer.changedInstance(context) or
                        composer.changedInstance(item)
                var contextValue = composer.rememberedValue()
                if (contextChanged || contextValue === Composer.Empty) {
                    // Captures the context and the item, the only two inputs checked above.
                    contextValue = OpenFullImageAction(context, item)
                    composer.updateRememberedValue(contextValue)
                }
                val contextCallback = contextValue as Function0<*>
                composer.endReplaceGroup()

                // The order of the callbacks here must match the parameter order of
                // messageContent. The composer and three zero integers follow the regular
                // arguments.
                AicaMessageCell.messageContent(
                    isLastMessage,
                    result,
                    isCurrentMessage,
                    rewriteCallback,
                    titleCallback,
                    itemCallback,
                    firstSearchCallback,
                    secondSearchCallback,
                    itemResultCallback,
                    htmlFile,
                    user,
                    loginCallback,
                    premierCallback,
                    thirdSearchCallback,
                    contextCallback,
                    dunningStateCallback,
                    composer,
                    0,
                    0,
                    0
                )
                // Closes the message group opened before the cast. The outer group closes next,
                // which keeps both branches balanced.
                composer.endReplaceGroup()
            }
            composer.endReplaceGroup()
        } else {
            // Skipping reuses everything emitted last time, including the remembered callbacks.
            composer.skipToGroupEnd()
        }
    }
}
