/*
 * Builds a developer preview screen by calling the Compose runtime Composer directly. In mode 0,
 * invoke opens a padded, scrolling column node. Inside it come section titles, a row node holding
 * two buttons, answer cards, a message, a suggestion list and a cell preview, all filled with
 * fixed sample data. The row is closed before the column, so each endNode must match the most
 * recent startReusableNode. Every handler is cached in the slot table inside its own replace
 * group, and handlers that capture the context are rebuilt when the context instance changes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components





import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.content.res.Configuration

import androidx.compose.material3.Typography
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import buttons.LabeledButtons
import cards.AicaAnswerCards
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.falcon.search.SearchSuggestion
import com.google.android.gms.internal.measurement.p2_2
import controls.ActionButtons
import messages.AicaMessages
import options.AicaCardOptions
import sources.AnswerSource
import suggestions.SearchSuggestions

/**
 * Composable content of the developer tools: mode 0 lays out previews of the buttons and
 * AICA components, any other mode shows the "Developer tools" entry.
 */
class AicaPreviewContent(@JvmField val context: Context, @JvmField val mode: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The casts are unchecked because invoke receives the composer and the change flags as Any?;
     * any other argument types throw ClassCastException at the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        // Both branches follow the same skip rule; only the emitted content differs.
        when (mode) {
            0 -> {
                val composer = o as androidx.compose.runtime.Composer
                // When the low two bits of the flags equal 2 and the composer allows skipping,
                // nothing is re-emitted and the nodes from the previous composition are kept as
                // they are.
                if (((o1 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Modifier is the empty chain, so each modifier below starts fresh from it and
                    // none inherits another's settings.
                    val baseModifier = Modifier
                    // The white, full-width, rectangle-shaped background and the remembered scroll
                    // state are both handed to t_2.v, whose result becomes the column's base
                    // modifier.
                    val columnModifier = androidx.compose.foundation.t_2.v(
                        baseModifier.background(Color(packedWhite.toULong()), androidx.compose.ui.graphics.RectangleShape).fillMaxWidth(1.0f),
                        callComposable(composer) { rememberScrollState() }
                    )
                    // This one value sets both the column padding and the spacer between the two
                    // buttons, so changing it changes both.
                    val spacing = 16f
                    val paddedModifier = columnModifier.padding(Dp(spacing))
                    // Every child of the column is separated by 20 dp and aligned to the start
                    // edge.
                    val columnMeasurePolicy = callComposable(composer) { columnMeasurePolicy(Arrangement.spacedBy(Dp(20f)), Alignment.Start) }
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    // The key hash and locals are read before the node is started, so they
                    // describe the position where the column is being emitted.
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentCompositionLocalMap
                    // The modifier is resolved against the current composer before being stored on
                    // the node.
                    val columnNodeModifier = composer.materialize(paddedModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Everything emitted until the matching endNode near the end of this branch
                    // becomes a child of this column node.
                    composerImpl.startReusableNode()
                    // On the first composition a new node is built from the factory; on
                    // recomposition the existing node at this slot is reused.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // The measure policy and the locals are stored on every pass; each Updater.set
                    // call leaves the node untouched when the value is unchanged.
                    Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is pushed to the node only on insertion or when it differs from
                    // the remembered one, and it is remembered first so the next pass can compare
                    // against it.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        composerImpl.updateRememberedValue(columnKeyHash)
                        composerImpl.apply(columnKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(columnNodeModifier, setModifier)
                    // The same typography member and weight value are used for every section
                    // title, so all five headings share one style.
                    val typographyLocal = LocalTypography
                    val themeComposer = composer as androidx.compose.runtime.Composer
                    val headingStyle = (themeComposer.consume(typographyLocal) as Typography).d
                    val boldWeight = androidx.compose.ui.text.font.E_2.g
                    // The trailing integers passed with the composer are fixed argument masks
                    // shared by all five headings; keep them identical if the headings should stay
                    // alike.
                    ComposeJ.Text(
                        "Buttons", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.TextStyle.a(
                            headingStyle, 0L, 0L, boldWeight, null, null, 0L, 0, 0L, null, null,
                            16777211
                        ), composer, 6, 0, 65534
                    )
                    // The button row takes the full width, places its children from the start edge
                    // and aligns them to the top.
                    val rowModifier = baseModifier.fillMaxWidth(1.0f)
                    val rowMeasurePolicy = callComposable(composer) { rowMeasurePolicy(Arrangement.Start, Alignment.Top) }
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocals = composerImpl.currentCompositionLocalMap
                    val rowNodeModifier = composer.materialize(rowModifier)
                    // This repeats the column's node steps for the row, so both layouts are
                    // updated the same way.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                        composerImpl.updateRememberedValue(rowKeyHash)
                        composerImpl.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowNodeModifier, setModifier)
                    val rowScope = androidx.compose.foundation.layout.r0_2.a
                    // Both buttons get their modifier from the same r0_2.a call with 1.0f, so
                    // changing one without the other makes the two buttons differ.
                    val clearModifier = androidx.compose.foundation.layout.r0_2.a(rowScope, baseModifier, 1.0f)
                    // Each replace group key is a fixed literal. Changing a key drops whatever was
                    // remembered under it and rebuilds it once.
                    composerImpl.startReplaceGroup(-372296608)
                    val ctx = context
                    // If the context instance changes, a new DevToolsAction is stored so the
                    // button never keeps a handler built from an older context.
                    val clearContextChanged = composerImpl.changedInstance(ctx)
                    var clearAction = composerImpl.rememberedValue()
                    val empty = Composer.Empty
                    if (clearContextChanged || clearAction === empty) {
                        // The second argument picks the action: 0 is used for Clear, 1 for Results
                        // and 2 in the non-zero mode.
                        clearAction = DevToolsAction(ctx, 0)
                        composerImpl.updateRememberedValue(clearAction)
                    }
                    val onClear = clearAction as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    LabeledButtons.LabeledButton(onClear, clearModifier, null, false, "Clear", composer, 24576, 12)
                    // The spacer separates the two row children by the same 16 dp used as column
                    // padding.
                    callComposable(composer) { Spacer(baseModifier.width(Dp(spacing))) }
                    val resultsModifier = androidx.compose.foundation.layout.r0_2.a(rowScope, baseModifier, 1.0f)
                    composerImpl.startReplaceGroup(-372285154)
                    val resultsContextChanged = composerImpl.changedInstance(ctx)
                    var resultsAction = composerImpl.rememberedValue()
                    if (resultsContextChanged || resultsAction === empty) {
                        resultsAction = DevToolsAction(ctx, 1)
                        composerImpl.updateRememberedValue(resultsAction)
                    }
                    val onResults = resultsAction as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    ActionButtons.ActionButton(onResults, resultsModifier, false, "Results", null, 0, composer, 3072, 52)
                    // This closes the row node, so the headings and cards that follow are children
                    // of the column.
                    composerImpl.endNode()
                    ComposeJ.Text(
                        "Aica Answer Card", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        androidx.compose.ui.text.TextStyle.a(
                            (themeComposer.consume(typographyLocal) as Typography).d, 0L, 0L, boldWeight, null, null, 0L, 0, 0L,
                            null, null, 16777211
                        ), composer, 6, 0, 65534
                    )
                    // Each card gets a newly built result on every pass, so nothing in the sample
                    // data is kept between compositions.
                    val aiResult = AICAMessageResult(0L)
                    aiResult.questionText = "This is an example of question"
                    // The answer and explanation texts all go through the same k_2.b call before
                    // being stored on the result.
                    aiResult.answer = kotlinx.coroutines.flow.k_2.b("This is an example answer")
                    val aiSource = AnswerSource.AI
                    aiResult.answerSource = aiSource
                    composerImpl.startReplaceGroup(162676322)
                    var aiCardHandler = composerImpl.rememberedValue()
                    // These handlers capture no context, so they are created only when the slot is
                    // still empty and are reused from then on.
                    if (aiCardHandler === empty) {
                        // The indexes 7 to 15 passed to PreviewCallback are all different, so each
                        // card or action gets its own handler.
                        aiCardHandler = PreviewCallback(12)
                        composerImpl.updateRememberedValue(aiCardHandler)
                    }
                    val onAiCardEvent = aiCardHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    AicaAnswerCards.AnswerCard(
                        aiResult, null, null, null, onAiCardEvent, "", AicaCardOptions(0), null, null, null, null, null,
                        composer, 221184, 0, 3982
                    )
                    // The second card uses the same data as the first, so the two AI cards render
                    // the same content.
                    val secondAiResult = AICAMessageResult(0L)
                    secondAiResult.questionText = "This is an example of question"
                    secondAiResult.answer = kotlinx.coroutines.flow.k_2.b("This is an example answer")
                    secondAiResult.answerSource = aiSource
                    composerImpl.startReplaceGroup(162691714)
                    var secondAiCardHandler = composerImpl.rememberedValue()
                    if (secondAiCardHandler === empty) {
                        secondAiCardHandler = PreviewCallback(13)
                        composerImpl.updateRememberedValue(secondAiCardHandler)
                    }
                    val onSecondAiCardEvent = secondAiCardHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    AicaAnswerCards.AnswerCard(
                        secondAiResult, null, null, null, onSecondAiCardEvent, "", AicaCardOptions(0), null, null, null,
                        null, null, composer, 221184, 0, 3982
                    )
                    // Unlike the first two cards, this one adds an explanation with the TUTOR
                    // source on top of the AI answer.
                    val tutorResult = AICAMessageResult(0L)
                    tutorResult.questionText = "This is an example of question"
                    tutorResult.answer = kotlinx.coroutines.flow.k_2.b("This is an example answer")
                    tutorResult.answerSource = aiSource
                    tutorResult.explanation = kotlinx.coroutines.flow.k_2.b("This is an example of explanation")
                    val tutorSource = AnswerSource.TUTOR
                    tutorResult.explanationSource = tutorSource
                    composerImpl.startReplaceGroup(162711874)
                    var tutorCardHandler = composerImpl.rememberedValue()
                    if (tutorCardHandler === empty) {
                        tutorCardHandler = PreviewCallback(14)
                        composerImpl.updateRememberedValue(tutorCardHandler)
                    }
                    val onTutorCardEvent = tutorCardHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    AicaAnswerCards.AnswerCard(
                        tutorResult, null, null, null, onTutorCardEvent, "", AicaCardOptions(0), null, null, null, null,
                        null, composer, 221184, 0, 3982
                    )
                    // The answer source here is DOCUMENT, while the explanation still uses the
                    // TUTOR source taken from the previous card.
                    val documentResult = AICAMessageResult(0L)
                    documentResult.questionText = "This is an example of question"
                    documentResult.answer = kotlinx.coroutines.flow.k_2.b("This is an example answer")
                    val documentSource = AnswerSource.DOCUMENT
                    documentResult.answerSource = documentSource
                    documentResult.explanation = kotlinx.coroutines.flow.k_2.b("This is an example of explanation")
                    documentResult.explanationSource = tutorSource
                    composerImpl.startReplaceGroup(162732226)
                    var documentCardHandler = composerImpl.rememberedValue()
                    if (documentCardHandler === empty) {
                        documentCardHandler = PreviewCallback(15)
                        composerImpl.updateRememberedValue(documentCardHandler)
                    }
                    val onDocumentCardEvent = documentCardHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    AicaAnswerCards.AnswerCard(
                        documentResult, null, null, null, onDocumentCardEvent, "", AicaCardOptions(0), null, null, null,
                        null, null, composer, 221184, 0, 3982
                    )
                    val actionableDocumentResult = AICAMessageResult(0L)
                    actionableDocumentResult.questionText = "This is an example of question"
                    actionableDocumentResult.answer = kotlinx.coroutines.flow.k_2.b("This is an example answer")
                    actionableDocumentResult.answerSource = documentSource
                    actionableDocumentResult.explanation =
                        kotlinx.coroutines.flow.k_2.b("This is an example of explanation")
                    actionableDocumentResult.explanationSource = tutorSource
                    composerImpl.startReplaceGroup(162752728)
                    // The first two handlers of the actionable card capture the context, so each
                    // one is rebuilt when the context instance changes, just like the buttons.
                    val firstActionContextChanged = composerImpl.changedInstance(ctx)
                    var firstContextHandler = composerImpl.rememberedValue()
                    if (firstActionContextChanged || firstContextHandler === empty) {
                        firstContextHandler = DevToolsCallback(ctx, 1)
                        composerImpl.updateRememberedValue(firstContextHandler)
                    }
                    val onFirstContextAction = firstContextHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    composerImpl.startReplaceGroup(162758021)
                    val secondActionContextChanged = composerImpl.changedInstance(ctx)
                    var secondContextHandler = composerImpl.rememberedValue()
                    if (secondActionContextChanged || secondContextHandler === empty) {
                        secondContextHandler = DevToolsCallback(ctx, 2)
                        composerImpl.updateRememberedValue(secondContextHandler)
                    }
                    val onSecondContextAction = secondContextHandler as Function1<Any?, Unit>
                    // The previous group must end before the next one starts; here both steps and
                    // the lookup of the next slot run in that order in one block.
                    var documentActionHandler = composerImpl.run { endReplaceGroup(); startReplaceGroup(162764578); rememberedValue() }
                    if (documentActionHandler === empty) {
                        documentActionHandler = PreviewCallback(7)
                        composerImpl.updateRememberedValue(documentActionHandler)
                    }
                    val onDocumentAction = documentActionHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    // The fourth argument, true, is passed the same way to both actionable cards.
                    AicaAnswerCards.ActionableAnswerCard(
                        actionableDocumentResult, onFirstContextAction, onSecondContextAction, true, null, null, null,
                        onDocumentAction, "", AicaCardOptions(0),
                        null, null, null, null, null, composer, 113249280, 0, 31856
                    )
                    val actionableAiResult = AICAMessageResult(0L)
                    actionableAiResult.questionText = "This is an example of question"
                    actionableAiResult.answer = kotlinx.coroutines.flow.k_2.b("This is an example answer")
                    actionableAiResult.answerSource = aiSource
                    composerImpl.startReplaceGroup(162780020)
                    var firstAiActionHandler = composerImpl.rememberedValue()
                    if (firstAiActionHandler === empty) {
                        firstAiActionHandler = PreviewCallback(8)
                        composerImpl.updateRememberedValue(firstAiActionHandler)
                    }
                    val onFirstAiAction = firstAiActionHandler as Function1<Any?, Unit>
                    // The AI actionable card takes three context-free handlers, created once each
                    // with indexes 8, 9 and 10.
                    var secondAiActionHandler = composerImpl.run { endReplaceGroup(); startReplaceGroup(162782100); rememberedValue() }
                    if (secondAiActionHandler === empty) {
                        secondAiActionHandler = PreviewCallback(9)
                        composerImpl.updateRememberedValue(secondAiActionHandler)
                    }
                    val onSecondAiAction = secondAiActionHandler as Function1<Any?, Unit>
                    var thirdAiActionHandler = composerImpl.run { endReplaceGroup(); startReplaceGroup(162785154); rememberedValue() }
                    if (thirdAiActionHandler === empty) {
                        thirdAiActionHandler = PreviewCallback(10)
                        composerImpl.updateRememberedValue(thirdAiActionHandler)
                    }
                    val onThirdAiAction = thirdAiActionHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    AicaAnswerCards.ActionableAnswerCard(
                        actionableAiResult, onFirstAiAction, onSecondAiAction, true, null, null, null, onThirdAiAction,
                        "", AicaCardOptions(0),
                        null, null, null, null, null, composer, 113249712, 0, 31856
                    )
                    ComposeJ.Text(
                        "Aica message", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.TextStyle.a(
                            (themeComposer.consume(typographyLocal) as Typography).d, 0L, 0L, boldWeight, null, null, 0L, 0, 0L,
                            null, null, 16777211
                        ), composer, 6, 0, 65534
                    )
                    // Unlike the cards, the message preview uses a result built with the
                    // no-argument constructor and no fields set.
                    val messageResult = AICAMessageResult()
                    composerImpl.startReplaceGroup(162797218)
                    var messageHandler = composerImpl.rememberedValue()
                    if (messageHandler === empty) {
                        messageHandler = PreviewCallback(11)
                        composerImpl.updateRememberedValue(messageHandler)
                    }
                    val onMessageEvent = messageHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    AicaMessages.AicaMessage(null, messageResult, true, null, null, onMessageEvent, "", null, composer, 1769856, 153)
                    ComposeJ.Text(
                        "Search Suggestions", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null,
                        androidx.compose.ui.text.TextStyle.a(
                            (themeComposer.consume(typographyLocal) as Typography).d, 0L, 0L, boldWeight, null, null, 0L, 0, 0L,
                            null, null, 16777211
                        ), composer, 6, 0, 65534
                    )
                    // The loop fills 10 suggestions with indexes 0 to 9; each one's first and
                    // fourth arguments come from the same p2_2.e call.
                    val suggestionItems = ArrayList<SearchSuggestion>()
                    for (index in 0 until 10) {
                        suggestionItems.add(
                            SearchSuggestion(
                                p2_2.e(index, "Item "), index, "source",
                                p2_2.e(index, "Item ")
                            )
                        )
                    }
                    // The Configuration read here gives the screen height used for both the
                    // suggestion list and the cell preview.
                    val configuration = composerImpl.consume(AndroidCompositionLocals_androidKt.a) as Configuration
                    // The list is given the full screen height in dp; for example, a
                    // screenHeightDp of 800 gives a height of 800 dp.
                    val suggestionsModifier = baseModifier.height(Dp(configuration.screenHeightDp.toFloat()))
                    composerImpl.startReplaceGroup(162825870)
                    val suggestionContextChanged = composerImpl.changedInstance(ctx)
                    var suggestionHandler = composerImpl.rememberedValue()
                    if (suggestionContextChanged || suggestionHandler === empty) {
                        // Index 3 sets the suggestion handler apart from the actionable card's
                        // handlers, which use 1 and 2.
                        suggestionHandler = DevToolsCallback(ctx, 3)
                        composerImpl.updateRememberedValue(suggestionHandler)
                    }
                    val onSuggestionSelected = suggestionHandler as Function1<Any?, Unit>
                    composerImpl.endReplaceGroup()
                    SearchSuggestions.SuggestionList(suggestionsModifier, null, suggestionItems, onSuggestionSelected, composer, 0, 2)
                    ComposeJ.Text(
                        "Aica Cell", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.TextStyle.a(
                            (themeComposer.consume(LocalTypography) as Typography).d, 0L, 0L,
                            androidx.compose.ui.text.font.E_2.g, null, null, 0L, 0, 0L, null, null, 16777211
                        ), composer,
                        6, 0, 65534
                    )
                    AicaMessages.AicaCellPreview(configuration.screenHeightDp, composer, 0)
                    // This closes the column node opened at the start of this branch; it must come
                    // after all of its children.
                    composerImpl.endNode()
                }
                return Unit
            }
            else -> {
                val composer = o as androidx.compose.runtime.Composer
                if (((o1 as Number).toInt() and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The non-zero mode emits no layout node of its own, only a remembered action
                    // and a labelled call.
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(952552119)
                    val ctx = context
                    val contextChanged = composerImpl.changedInstance(ctx)
                    var toolsAction = composerImpl.rememberedValue()
                    // As with the buttons, a new action is stored whenever the context instance
                    // changes or the slot is still empty.
                    if (contextChanged || toolsAction === Composer.Empty) {
                        toolsAction = DevToolsAction(ctx, 2)
                        composerImpl.updateRememberedValue(toolsAction)
                    }
                    val onOpenTools = toolsAction as Function0<Unit>
                    composerImpl.endReplaceGroup()
                    // The label and the remembered action are passed to n_2.m, together with the
                    // composer and fixed trailing arguments.
                    com.google.android.gms.internal.auth.n_2.m("Developer tools", onOpenTools, false, null, composerImpl, 6, 12)
                }
                return Unit
            }
        }
    }
}
