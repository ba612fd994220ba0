/*
 * Builds a search bar row by driving the Composer directly. A full-width, 60dp white row holds a
 * box at 88% of its width, followed by the optional trailing content. Inside the box, a text input
 * fed by query comes first and the placeholder text second, both reading the stored fields on each
 * run. Every layout node goes through start or reuse, then measure policy, composition locals, key
 * hash and modifier, then end node. Each startReusableNode therefore needs a matching endNode in
 * the same order. Handlers and the interaction source are cached in replace groups and rebuilt
 * only when their keys change.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.ui.Components






import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedTransparent
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.material3.O2_2
import androidx.compose.material3.U2_2
import androidx.compose.runtime.MutableState
import composables.ScopedComposable
import fonts.AppFonts
import interactions.InteractionSources
import nodes.NodeUpdater
import textunit.TextUnits
import androidx.compose.foundation.layout.fillMaxHeight

/**
 * Plain fields are fixed at construction. The MutableState<Any?> and u1_2 fields are read inside invoke,
 * so each run uses their current values.
 */
class SearchBarCardContent : ScopedComposable {
    /**
     * Optional trailing composable, invoked inside the row after the box node ends so it sits
     * beside the box; null adds nothing.
     */
    private val content: Function2<Any, Any, Unit>?
    private val query: MutableState<String>
    /**
     * Given with isFocused to ComponentClickHandlerHolder; a changed instance makes that
     * remembered handler be rebuilt.
     */
    private val onQueryChange: Function1<Any, Unit>
    private val focusRequester: androidx.compose.ui.focus.FocusRequester
    private val keyboardOptions: KeyboardOptions
    /**
     * Passed to QueryChangeHandler and keyed into its remembering, separate from isFocused, which
     * goes to the focus handler.
     */
    private val isFocusedState: MutableState<Boolean>
    private val singleLine: Boolean
    private val readOnly: Boolean
    private val visualTransformation: androidx.compose.ui.text.input.L_2
    private val shiftY: androidx.compose.runtime.State<Float>
    /**
     * One value feeds both the placeholder's font size and its line height.
     */
    private val fontSize: androidx.compose.runtime.State<Float>
    private val placeholder: String
    private val textColor: Long
    private val isFocused: MutableState<Boolean>

    constructor(
        content: Function2<Any, Any, Unit>?,
        query: MutableState<String>,
        onQueryChange: Function1<Any, Unit>,
        focusRequester: androidx.compose.ui.focus.FocusRequester,
        keyboardOptions: KeyboardOptions,
        isFocusedState: MutableState<Boolean>,
        singleLine: Boolean,
        readOnly: Boolean,
        visualTransformation: androidx.compose.ui.text.input.L_2,
        shiftY: androidx.compose.runtime.State<Float>,
        fontSize: androidx.compose.runtime.State<Float>,
        placeholder: String,
        textColor: Long,
        isFocused: MutableState<Boolean>
    ) {
        this.content = content
        this.query = query
        this.onQueryChange = onQueryChange
        this.focusRequester = focusRequester
        this.keyboardOptions = keyboardOptions
        this.isFocusedState = isFocusedState
        this.singleLine = singleLine
        this.readOnly = readOnly
        this.visualTransformation = visualTransformation
        this.shiftY = shiftY
        this.fontSize = fontSize
        this.placeholder = placeholder
        this.textColor = textColor
        this.isFocused = isFocused
    }

    // Row with the text field and its placeholder in a box, followed by the optional trailing content
    override fun invoke(
        scope: Any,
        composer: Any,
        changed: Any
    ): Any {
        scope as androidx.compose.foundation.layout.E_2
        val composerRef = composer as androidx.compose.runtime.Composer
        val changedFlags = (changed as Number).toInt()
        // Skips the body only when the changed flags masked with 0x11 equal 16 and the composer
        // allows skipping. For example, changed 16 gives 16 and can skip, while 17 gives 17 and
        // always recomposes, as does any value with bit 4 clear.
        if ((changedFlags and 0x11) == 16 && (composerRef as androidx.compose.runtime.Composer).skipping) {
            composerRef.skipToGroupEnd()
        } else {
            val composerImpl = composerRef as androidx.compose.runtime.Composer
            composerImpl.startReplaceGroup(421026132)
            // Remembered in group 421026132. The interaction source is created on the first
            // composition, when the slot holds Composer.Empty, and the same instance is reused
            // afterwards, so the decoration box keeps one source.
            val rememberedSource = composerImpl.rememberedValue()
            val emptySlot = Composer.Empty
            val interactionSource = (if (rememberedSource == emptySlot) {
                InteractionSources.create(composerImpl)
            } else {
                rememberedSource
            }) as androidx.compose.foundation.interaction.l_2
            composerImpl.endReplaceGroup()
            val indicatorColor = packedTransparent
            val backgroundColor = packedWhite
            val colors: O2_2 = U2_2.d(
                0L,
                0L,
                backgroundColor,
                backgroundColor,
                indicatorColor,
                indicatorColor,
                indicatorColor,
                indicatorColor,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                composerImpl,
                2147452879
            )
            val verticalAlignment = Alignment.CenterVertically
            val baseModifier = Modifier
            // Full width and 60dp tall, with the packed white converted to a Color for a
            // rectangular background, so the row matches the white given to the field colors
            // above.
            val rowModifier = baseModifier.fillMaxWidth(1.0f).height(Dp(60f)).background(Color(backgroundColor.toULong()), androidx.compose.ui.graphics.RectangleShape)
            val rowMeasurePolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.Start, verticalAlignment) }
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap
            val rowMaterializedModifier = composerImpl.materialize(rowModifier)
            val nodeFactory = ComposeUiNode.Constructor
            composerImpl.startReusableNode()
            // On first composition a new node is created; on later runs the existing node is
            // reused, and the setters below update it in place.
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(rowLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only when inserting or when the remembered hash differs, so
            // unchanged recompositions skip that update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
                NodeUpdater.applyCompositeKeyHash(
                    rowKeyHash,
                    composerImpl,
                    rowKeyHash,
                    setKeyHash
                )
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(rowMaterializedModifier, setModifier)
            // The box takes 88% of the row width with content aligned CenterStart; on a 400dp row
            // that is 352dp, leaving 48dp for the trailing content.
            val boxModifier = baseModifier.fillMaxWidth(0.88f)
            val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.CenterStart, false)
            val boxKeyHash = composerImpl.compoundKeyHash
            val boxLocalMap = composerImpl.currentCompositionLocalMap
            val boxMaterializedModifier = composerImpl.materialize(boxModifier)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(boxMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(boxLocalMap, setLocalMap)
            if (composerImpl.inserting || composerImpl.rememberedValue() != boxKeyHash) {
                NodeUpdater.applyCompositeKeyHash(
                    boxKeyHash,
                    composerImpl,
                    boxKeyHash,
                    setKeyHash
                )
            }
            Updater<ComposeUiNode>(composerImpl).set(boxMaterializedModifier, setModifier)
            val queryState = query
            // Reading query.value during composition subscribes this scope, so each edit
            // recomposes the row with the new text.
            val queryValue = queryState.value
            val fieldModifier = baseModifier.fillMaxWidth(1.0f).fillMaxHeight(1.0f)
            composerImpl.startReplaceGroup(2015561861)
            val focusHandlerChanged = composerImpl.changed(onQueryChange)
            var rememberedFocusHandler = composerImpl.rememberedValue()
            // Rebuilt only when onQueryChange changes or the slot is empty; isFocused is not part
            // of the key, so the instance captured at the first build stays.
            if (focusHandlerChanged || rememberedFocusHandler == emptySlot) {
                rememberedFocusHandler = ComponentClickHandlerHolder(
                    isFocused,
                    onQueryChange,
                    3
                )
                composerImpl.updateRememberedValue(rememberedFocusHandler)
            }
            val focusHandler = rememberedFocusHandler as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()
            // fieldModifier is wrapped first with focusHandler and then with focusRequester, so
            // both are chained onto the full-size field modifier.
            val textFieldModifier = androidx.compose.ui.focus.c_2.k(
                androidx.compose.ui.focus.c_2.u(
                    fieldModifier,
                    focusHandler
                ),
                focusRequester
            )
            // 16sp text in AppFonts.primary, with the other arguments zero or null.
            val textStyle = androidx.compose.ui.text.TextStyle(
                0L,
                TextUnits.sp(16),
                null,
                AppFonts.primary,
                0L,
                0,
                0L,
                16777181
            )
            val defaultOptions = KeyboardOptions.Default
            val options = keyboardOptions
            val keyboardType = options.keyboardType
            // This starts from the defaults and takes only autoCorrectEnabled and keyboardType from
            // the supplied keyboardOptions. Other settings in keyboardOptions are not carried over.
            val fieldKeyboardOptions = defaultOptions.copy(
                autoCorrectEnabled = options.autoCorrectEnabled,
                keyboardType = keyboardType
            )
            composerImpl.startReplaceGroup(2015543130)
            val queryChanged = composerImpl.changed(queryState)
            val focusState = isFocusedState
            // Uses or instead of || so every composer.changed call runs on every pass.
            // Short-circuiting would skip slot reads and misalign the remembered values that
            // follow.
            val focusChanged = queryChanged or composerImpl.changed(focusState)
            val isSingleLine = singleLine
            val inputsChanged = focusChanged or composerImpl.changed(isSingleLine)
            var rememberedValueChange = composerImpl.rememberedValue()
            // A new QueryChangeHandler is built whenever query, isFocusedState or singleLine
            // changes, so the handler always holds the current references.
            if (inputsChanged || rememberedValueChange == emptySlot) {
                rememberedValueChange = QueryChangeHandler(
                    queryState,
                    focusState,
                    isSingleLine
                )
                composerImpl.updateRememberedValue(rememberedValueChange)
            }
            val onValueChange = rememberedValueChange as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()
            val transformation = visualTransformation
            // Key -702483877 identifies the tracked lambda across recompositions. The decoration
            // box gets the same query state, transformation, interaction source and colors as the
            // field.
            val decorationBox = composableLambda(composerImpl, -702483877, true, SearchFieldDecorationBox(
                    0,
                    queryState,
                    transformation,
                    interactionSource,
                    colors
                ))
            // The input shows queryValue and reports edits to the remembered QueryChangeHandler;
            // readOnly, singleLine and the transformation come from the constructor.
            androidx.compose.foundation.text.u_2.b(
                queryValue,
                onValueChange,
                textFieldModifier,
                false,
                readOnly,
                textStyle,
                fieldKeyboardOptions,
                null,
                isSingleLine,
                0,
                0,
                transformation,
                null,
                null,
                null,
                decorationBox,
                composerImpl,
                196608,
                196608,
                30344
            )
            // Applies 16dp horizontal padding and reads shiftY.value here, so a change in shiftY
            // recomposes with the new value in the placeholder modifier.
            val placeholderModifier = androidx.compose.foundation.layout.b_2.m(
                androidx.compose.foundation.layout.s0_2.q(
                    baseModifier.padding(horizontal = Dp(16f), vertical = Dp(0.0f)),
                    null,
                    3
                ),
                0.0f,
                shiftY.value,
                1
            )
            val fontSizeState = fontSize
            // Font size and line height are packed from the same fontSize.value, so the line
            // height always equals the font size.
            val placeholderFontSize = TextUnits.pack(
                4294967296L,
                fontSizeState.value
            )
            val placeholderLineHeight = TextUnits.pack(
                4294967296L,
                fontSizeState.value
            )
            // Composed after the text input in the same box, so the placeholder is laid over the
            // field; it is emitted on every run, whatever query holds.
            ComposeJ.Text(
                placeholder,
                placeholderModifier,
                textColor,
                placeholderFontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                placeholderLineHeight,
                0,
                false,
                0,
                0,
                null,
                null,
                composerImpl,
                0,
                0,
                130032
            )
            // Closes the box node, so the trailing content that follows becomes the row's next
            // child.
            composerImpl.endNode()
            composerImpl.startReplaceGroup(717717588)
            // The replace group is opened and closed whether or not content exists, keeping the
            // slot layout the same in both cases.
            if (content != null) {
                content.invoke(
                    composerImpl,
                    0
                )
            }
            composerImpl.endReplaceGroup()
            // Closes the row node, balancing the first startReusableNode.
            composerImpl.endNode()
        }

        return Unit
    }
}
