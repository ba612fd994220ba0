/*
 * Compose UI functions for a chat input bar, a row of search-type filter chips with an optional
 * chip that opens a sheet, a password field, an icon toggle, a terms notice with tagged link
 * spans, and a feedback navigation host. Each function opens a restart group and folds the
 * caller's changed masks and defaults bits into dirty masks. It then either skips to the group end
 * or remembers its callbacks and states in replace groups and emits its children. FilterRow
 * composes FilterChip and FilterSheetChip itself and re-packs its own dirty slots into their
 * changed arguments. Remembered slots are read by position, so every start call must meet its end
 * in the same order on each pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.helpers2







import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedWhite
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import analytics.EventLogger
import analytics.EventLoggerImpl
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.ExtractedText
import androidx.compose.foundation.k1_2
import androidx.compose.material3.F1_2
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import callbacks.IndexedCallback
import com.mitevel.mitevel.Activities.AICAExperience.PasswordFieldContent
import com.mitevel.mitevel.Activities.AICAExperience.ToggleIconButtonRestarter
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.ui.Components.ChatInputBarRestarter
import com.mitevel.mitevel.ui.Components.ChatInputFieldContent
import com.mitevel.mitevel.ui.Components.FilterChipRestarter
import com.mitevel.mitevel.ui.Components.FilterRowRestarter
import com.mitevel.mitevel.ui.Components.FilterSheetChipRestarter
import com.mitevel.mitevel.ui.Components.PasswordFieldRestarter
import com.mitevel.mitevel.ui.Components.SectionTitles
import com.mitevel.mitevel.ui.Components.SheetLaunchAction
import com.mitevel.mitevel.ui.Components.StateToggleAction
import com.mitevel.mitevel.ui.Components.TextValueChangeHandler
import com.mitevel.mitevel.ui.Components.ToggleButtonContents
import com.mitevel.mitevel.ui.aica.AicaLambdas
import com.mitevel.mitevel.ui.aica.FeedbackNavHostRestarter
import com.mitevel.mitevel.ui.authentication.AuthLambdas
import com.mitevel.mitevel.ui.rating.CommentChangeHandler
import com.mitevel.mitevel.ui.rating.FeedbackGraphBuilder
import com.mitevel.mitevel.ui.rating.FeedbackNavigator
import com.mitevel.mitevel.ui.rating.FeedbackTransitions
import com.mitevel.falcon.MessageBundles
import com.mitevel.falcon.search.SearchContentType
import contexts.Contexts
import decoding.DecoderSource
import encoding.EncoderSink
import firebase.DefaultApp
import io.ktor.http.ContentType
import image.ImageLoadRequest
import image.ImageLoadRequestBuilder
import image.ImageRequestExtras
import java.io.IOException
import java.nio.charset.Charset
import jsonformat.JsonDecoderSource
import keyboard.KeyboardState
import legal.LinkClickHandler
import legal.TermsNoticeRestarter
import legal.TermsNoticeSingletons
import painter.ImagePainter
import painters.ResourcePainters
import sheets.BottomSheets
import shared.SharedFunctions
import strings.ResourceText
import support.ComposeSupport
import textfield.TextFieldComponents
import theme.Colors

/**
 * The app's chat, filter, password, terms and feedback composables; the library code R8 merged in is
 * in AppUtilsMerged.kt.
 */
abstract class AppUtils {

    companion object {
        const val DEFAULT_VALUE: Int = 0


        /**
         * While expandedState is true, shows an animated panel. While it is false, shows either a
         * chat text field or, when skipTextField resolves true, only writes true into the skipped
         * state. It also watches keyboard: an OPEN pass followed by a CLOSED pass flips
         * expandedState to true. changed, changed1 and changed2 carry three-bit slots per
         * parameter, and defaults carries one bit per omitted argument.
         */
        @JvmStatic
        fun ChatInputBar(
            textFieldState: androidx.compose.runtime.MutableState<Any?>,
            modifier: androidx.compose.ui.Modifier?,
            buttonModifier: androidx.compose.ui.Modifier?,
            keyboard: KeyboardState,
            placeHolder: String,
            maxLines: Int,
            showCameraButton: Boolean,
            imageBitmap: Bitmap?,
            cameraIconRes: Int,
            skipTextField: Boolean,
            keyboardOptions: androidx.compose.foundation.text.N0_2?,
            keyboardActions: androidx.compose.foundation.text.M0_2?,
            controlActivityKeyboard: Boolean,
            textFieldSkippedState: androidx.compose.runtime.MutableState<Any?>?,
            expandedState: androidx.compose.runtime.MutableState<Any?>,
            errorState: androidx.compose.runtime.MutableState<Any?>?,
            onValueChange: Function1<*, *>?,
            onTrailingAction: Function0<*>?,
            sendIconTapped: Function1<*, *>,
            cameraIconAction: Function0<*>,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            // The key identifies this group in the slot table. Both branches below reach
            // endRestartGroup, and that call is what yields the scope the restarter is registered
            // on.
            composerImpl.startRestartGroup(791653869)
            // Each parameter owns a three-bit slot in the changed masks, starting at bit 1; bit 0
            // is tested separately. A slot the caller left at zero is filled here: 4 when the
            // composer check reports a change, 2 otherwise. A defaulted argument's slot is set to
            // 6, for example 0x30 for slot 1.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(textFieldState)) 4 else 2) or changed
            } else {
                changed
            }
            // Bit n of defaults stands for parameter n. Here 2 is modifier, 0x80 is
            // showCameraButton, 0x400 is skipTextField, and so on.
            val modifierDefault = defaults and 2
            // An omitted modifier gets slot value 6, so it is not reported as changed, and the
            // skip check treats it like an unchanged argument.
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(modifier)) 32 else 16)
            }
            // buttonModifier's slot is always set to 6, and so are the slots for maxLines and
            // cameraIconRes below.
            dirty = dirty or 0x180
            // keyboard is compared with changed, an equality check. The same state as last pass
            // gives 1024 (slot value 2), and a different state gives 2048 (slot value 4).
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(keyboard)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(true)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.changed(placeHolder)) 131072 else 65536)
            }
            dirty = dirty or 0x180000
            val showCameraDefault = defaults and 0x80
            if (showCameraDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.changed(showCameraButton)) 8388608 else 4194304)
            }
            // changedInstance compares by identity, so a new Bitmap object counts as changed
            // (67108864, slot value 4) even if it holds the same pixels.
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(imageBitmap)) 67108864 else 33554432)
            }
            dirty = dirty or 0x30000000
            val skipDefault = defaults and 0x400
            // Parameters from skipTextField onward go into dirty1, again three bits each from bit
            // 1. cameraIconAction alone spills into dirty2.
            var dirty1 = if (skipDefault != 0) {
                // A defaulted skipTextField gets 6 in dirty1's first slot, the same pattern the
                // modifier got in dirty.
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.changed(skipTextField)) 4 else 2)
            } else {
                changed1
            }
            val keyboardOptionsDefault = defaults and 0x800
            if (keyboardOptionsDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(keyboardOptions)) 32 else 16)
            }
            val keyboardActionsDefault = defaults and 0x1000
            if (keyboardActionsDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(keyboardActions)) 256 else 128)
            }
            val controlDefault = defaults and 0x2000
            if (controlDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(controlActivityKeyboard)) 2048 else 1024)
            }
            val skippedStateDefault = defaults and 0x4000
            if (skippedStateDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(textFieldSkippedState)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(expandedState)) 131072 else 65536)
            }
            val errorStateDefault = defaults and 0x10000
            if (errorStateDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changed(errorState)) 1048576 else 524288)
            }
            val onValueChangeDefault = defaults and 0x20000
            if (onValueChangeDefault != 0) {
                dirty1 = dirty1 or 0xc00000
            } else if ((changed1 and 0xc00000) == 0) {
                // The callbacks use identity checks. A caller that creates a new lambda on each
                // pass marks its slot changed every time, and the skip check below then fails.
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onValueChange)) 8388608 else 4194304)
            }
            if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(onTrailingAction)) 67108864 else 33554432)
            }
            if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.changedInstance(sendIconTapped)) 536870912 else 268435456)
            }
            // dirty2 holds only cameraIconAction, in bits 1 to 3. The skip check tests just bits 0
            // and 1 of it.
            val dirty2 = if ((changed2 and 6) == 0) {
                changed2 or (if (composerImpl.changedInstance(cameraIconAction)) 4 else 2)
            } else {
                changed2
            }

            // These start as the caller's values and are overwritten only on the recompose branch.
            // Whatever they hold at the end is what the restarter is given.
            var currentMaxLines = maxLines
            var currentShowCamera = showCameraButton
            var currentCameraIconRes = cameraIconRes
            var currentSkipTextField = skipTextField
            var currentControl = controlActivityKeyboard
            // Each resolved value is assigned exactly once on each of the two branches below,
            // which is why they can be vals declared without initializers.
            val resolvedModifier: androidx.compose.ui.Modifier?
            val resolvedButtonModifier: androidx.compose.ui.Modifier?
            val resolvedKeyboardOptions: androidx.compose.foundation.text.N0_2?
            val resolvedKeyboardActions: androidx.compose.foundation.text.M0_2?
            val resolvedErrorState: androidx.compose.runtime.MutableState<Any?>?
            val resolvedOnValueChange: Function1<*, *>?
            val resolvedSkippedState: androidx.compose.runtime.MutableState<Any?>?

            // Nothing changed: skip recomposition and keep the incoming values.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378
                && (dirty2 and 3) == 2 && composerImpl.skipping
            ) {
                // Reached only when bit 0 is clear and every tested slot reads 2 or 6. The masks
                // pick bit 1 of each slot, and 306783378 is 0x12492492, the same pattern without
                // bit 0. The caller's arguments are then forwarded to the restarter as they came.
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
                resolvedButtonModifier = buttonModifier
                resolvedKeyboardOptions = keyboardOptions
                resolvedKeyboardActions = keyboardActions
                resolvedErrorState = errorState
                resolvedOnValueChange = onValueChange
                resolvedSkippedState = textFieldSkippedState
            } else {
                // Defaults are substituted only on this path: an empty modifier, the camera button
                // shown, the text field not skipped, default keyboard options and actions, and
                // activity keyboard control on.
                val empty = Modifier
                // Only the omitted-modifier case swaps in the empty Modifier. A modifier the
                // caller passed goes through as it is.
                resolvedModifier = if (modifierDefault != 0) empty else modifier
                if (showCameraDefault != 0) {
                    currentShowCamera = true
                }
                if (skipDefault != 0) {
                    currentSkipTextField = false
                }
                // Bit 0x800 selects the shared instance held on the options type. Otherwise the
                // caller's options are used, null included.
                resolvedKeyboardOptions = if (keyboardOptionsDefault != 0) {
                    androidx.compose.foundation.text.N0_2.g
                } else {
                    keyboardOptions
                }
                resolvedKeyboardActions = if (keyboardActionsDefault != 0) {
                    androidx.compose.foundation.text.M0_2.g
                } else {
                    keyboardActions
                }
                if (controlDefault != 0) {
                    currentControl = true
                }
                // Composer.Empty is what rememberedValue returns for a slot never written.
                // Comparing against it by identity tells a first pass from a later one.
                val emptySlot = Composer.Empty
                // Defaulted states are built once and reused across passes. A new one is created
                // only while the stored value is still the empty marker.
                if (skippedStateDefault != 0) {
                    // The remember sits in its own replace group, so its slot exists only while
                    // the skipped state is omitted. If the caller later passes its own state, this
                    // group is absent from that pass, and the remembered state goes with it.
                    composerImpl.startReplaceGroup(-1109009060)
                    var cached = composerImpl.rememberedValue()
                    if (cached === emptySlot) {
                        cached = mutableStateOf(false)
                        composerImpl.updateRememberedValue(cached)
                    }
                    resolvedSkippedState = cached as androidx.compose.runtime.MutableState<Any?>
                    composerImpl.endReplaceGroup()
                } else {
                    resolvedSkippedState = textFieldSkippedState
                }
                if (errorStateDefault != 0) {
                    composerImpl.startReplaceGroup(-1109003236)
                    var cached = composerImpl.rememberedValue()
                    if (cached === emptySlot) {
                        cached = mutableStateOf(false)
                        composerImpl.updateRememberedValue(cached)
                    }
                    resolvedErrorState = cached as androidx.compose.runtime.MutableState<Any?>
                    composerImpl.endReplaceGroup()
                } else {
                    resolvedErrorState = errorState
                }
                if (onValueChangeDefault != 0) {
                    composerImpl.startReplaceGroup(-1109000560)
                    var cached = composerImpl.rememberedValue()
                    if (cached === emptySlot) {
                        // The fallback value-change callback is built on the first defaulted pass
                        // and then read back, so its identity stays the same across passes.
                        cached = SharedFunctions(27)
                        composerImpl.updateRememberedValue(cached)
                    }
                    resolvedOnValueChange = cached as Function1<*, *>
                    composerImpl.endReplaceGroup()
                } else {
                    resolvedOnValueChange = onValueChange
                }
                // Remembers that the keyboard has been seen open, so an open in one pass can be
                // paired with a close in a later pass.
                composerImpl.startReplaceGroup(-1108995876)
                var cachedOpenState = composerImpl.rememberedValue()
                if (cachedOpenState === emptySlot) {
                    cachedOpenState = mutableStateOf(false)
                    composerImpl.updateRememberedValue(cachedOpenState)
                }
                val keyboardWasOpenState = cachedOpenState as androidx.compose.runtime.MutableState<Any?>
                composerImpl.endReplaceGroup()
                // expanded is read once here for the panel. The write to expandedState further
                // down this branch is not seen by the panel call in the same pass.
                val expanded = expandedState.value as Boolean
                val easing = androidx.compose.animation.core.B_2.c
                // The enter and exit specs are built from identical arguments and the same easing,
                // so both directions of the panel get matching timing.
                val enterSpec = androidx.compose.animation.core.e_2.r(200, 0, easing, 2)
                composerImpl.startReplaceGroup(-1108988568)
                var cachedEnterOffset = composerImpl.rememberedValue()
                if (cachedEnterOffset === emptySlot) {
                    // Enter and exit use the same SharedFunctions argument, but each is remembered
                    // under its own group key, so two separate instances are kept.
                    cachedEnterOffset = SharedFunctions(28)
                    composerImpl.updateRememberedValue(cachedEnterOffset)
                }
                val enterOffset = cachedEnterOffset as Function1<*, *>
                composerImpl.endReplaceGroup()
                val enterSlide = androidx.compose.animation.e0_2(enterOffset)
                val enter = androidx.compose.animation.EnterTransition(
                    androidx.compose.animation.J0_2(
                        null,
                        androidx.compose.animation.H0_2(enterSlide, enterSpec), null, null, false, null, 61
                    )
                )
                val exitSpec = androidx.compose.animation.core.e_2.r(200, 0, easing, 2)
                composerImpl.startReplaceGroup(-1108984952)
                var cachedExitOffset = composerImpl.rememberedValue()
                if (cachedExitOffset === emptySlot) {
                    cachedExitOffset = SharedFunctions(28)
                    composerImpl.updateRememberedValue(cachedExitOffset)
                }
                val exitOffset = cachedExitOffset as Function1<*, *>
                composerImpl.endReplaceGroup()
                val exitSlide = androidx.compose.animation.g0_2(exitOffset)
                val exit = androidx.compose.animation.ExitTransition(
                    androidx.compose.animation.J0_2(
                        null,
                        androidx.compose.animation.H0_2(exitSlide, exitSpec), null, null, false, null, 61
                    )
                )
                currentCameraIconRes = 2131231067
                // The panel content is a tracked composableLambda under a fixed key. It captures
                // textFieldState and expandedState so the inner content can use them. dirty and
                // 0x70 keeps modifier's slot in place, because resolvedModifier is the second
                // argument here too. 0x30000 is value 6 in slot 5, the content lambda's position,
                // marking it static.
                androidx.compose.animation.J_2.c(
                    expanded, resolvedModifier, enter, exit, null,
                    composableLambda(composerImpl, -1474312507, true, ChatInputFieldContent(
                            textFieldState, empty, currentShowCamera, placeHolder, imageBitmap,
                            2131231067, cameraIconAction, expandedState
                        )),
                    composerImpl, (dirty and 0x70) or 0x30000, 16
                )
                resolvedOnValueChange
                composerImpl.startReplaceGroup(-1108964831)
                // The text field is composed only while the bar is not expanded. When it is
                // skipped, the skipped state is set instead, so that state must be non-null here;
                // the default path always supplies one.
                if (!(expandedState.value as Boolean)) {
                    // When the bar is collapsed and the text field is skipped, nothing is composed
                    // inside this group; the only effect is the write to the skipped state.
                    if (!currentSkipTextField) {
                        // The state is cast to TextFieldValue, so textFieldState must hold one;
                        // any other value throws ClassCastException here.
                        val value = textFieldState.value as androidx.compose.ui.text.input.TextFieldValue
                        composerImpl.startReplaceGroup(-1108956601)
                        // (dirty and 0xe) == 4 means textFieldState changed, and (dirty1 and
                        // 0x1c00000) == 8388608 means onValueChange changed. Either one rebuilds
                        // the handler; otherwise the earlier handler is reused.
                        val inputsChanged = ((dirty and 0xe) == 4) || ((dirty1 and 0x1c00000) == 8388608)
                        var cachedHandler = composerImpl.rememberedValue()
                        if (inputsChanged || cachedHandler === emptySlot) {
                            cachedHandler = TextValueChangeHandler(textFieldState, resolvedOnValueChange, 0)
                            composerImpl.updateRememberedValue(cachedHandler)
                        }
                        val valueChangeHandler = cachedHandler as Function1<*, *>
                        composerImpl.endReplaceGroup()
                        // The flags below re-pack slots from dirty, dirty1 and dirty2 by shifting.
                        // Each shift of 3 moves a value by one parameter position.
                        val shiftedDirty1 = dirty1 shr 12
                        val shiftedDirty = dirty shl 3
                        // The shifts work as follows. (dirty1 shr 21) and 0x380 moves
                        // sendIconTapped's slot from bits 28 to 30 of dirty1 into slot 2, its
                        // position as third argument. (dirty2 shl 9) and 0x1c00 moves
                        // cameraIconAction from bits 1 to 3 into slot 3. 0xe000 and (dirty1 shr
                        // 12) moves onTrailingAction from bits 25 to 27 into slot 4. (dirty shl
                        // 15) and 0x380000 moves modifier from bits 4 to 6 into slot 6, matching
                        // resolvedModifier as the seventh argument.
                        TextFieldComponents.ChatTextField(
                            value, valueChangeHandler, sendIconTapped, cameraIconAction, onTrailingAction,
                            placeHolder, resolvedModifier, 8, imageBitmap, resolvedKeyboardOptions,
                            resolvedKeyboardActions, resolvedErrorState, false, composerImpl,
                            ((dirty1 shr 21) and 0x380) or ((dirty2 shl 9) and 0x1c00) or
                                    (0xe000 and shiftedDirty1) or (dirty and 0x70000) or
                                    ((dirty shl 15) and 0x380000) or (shiftedDirty and 0x1c00000) or
                                    ((dirty shl 12) and 0xe000000) or (shiftedDirty and 0x70000000),
                            ((dirty1 shr 3) and 0x7e) or (shiftedDirty1 and 0x380),
                            8192
                        )
                    } else {
                        resolvedSkippedState!!.value = true
                    }
                }
                composerImpl.endReplaceGroup()
                // Any state other than OPEN counts as closed for the activity callback below, but
                // the expand step checks for CLOSED explicitly.
                val open = KeyboardState.OPEN
                // keyboard is compared with ==, that is equals, against OPEN. A pass that sees
                // OPEN only sets the flag and does not expand, since expanding needs CLOSED.
                if (keyboard == open) {
                    keyboardWasOpenState.value = true
                }
                // Expand once the keyboard has been opened and then closed again.
                if ((keyboardWasOpenState.value as Boolean) && !(expandedState.value as Boolean)
                    && keyboard == KeyboardState.CLOSED
                ) {
                    // For example, pass one sees OPEN and sets the flag. Pass two sees CLOSED
                    // while the bar is collapsed, so the bar expands and the flag is cleared for
                    // the next open. If the bar is already expanded when CLOSED arrives, the flag
                    // stays set, and the bar expands on the first CLOSED pass after it collapses.
                    expandedState.value = true
                    keyboardWasOpenState.value = false
                }
                // Runs on every pass through this branch, so the activity can be told the same
                // keyboard state repeatedly. It is told only when it is a CameraFirstMainActivity
                // and keyboard control is on.
                val activity = Contexts.findActivity(
                    composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                )
                if (activity is CameraFirstMainActivity && currentControl) {
                    if (keyboard == open) {
                        activity.onKeyboardOpened()
                    } else {
                        activity.onKeyboardClosed()
                    }
                }
                currentMaxLines = 8
                resolvedButtonModifier = empty
            }
            // The restarter receives the resolved values together with the original changed and
            // defaults masks.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ChatInputBarRestarter(
                    textFieldState, resolvedModifier, resolvedButtonModifier, keyboard, placeHolder,
                    currentMaxLines, currentShowCamera, imageBitmap, currentCameraIconRes, currentSkipTextField,
                    resolvedKeyboardOptions, resolvedKeyboardActions, currentControl, resolvedSkippedState,
                    expandedState, resolvedErrorState, resolvedOnValueChange, onTrailingAction, sendIconTapped,
                    cameraIconAction, changed, changed1, changed2, defaults
                ))
            }
        }

        // One selectable chip for contentType. It counts as selected only when it is the very same
        // object as selectedContentType.
        @JvmStatic
        fun FilterChip(
            selectedContentType: SearchContentType,
            contentType: SearchContentType,
            onFilterSelected: Function1<*, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1625923562)
            // Both content types are compared with changed, an equality check, while the callback
            // is compared with changedInstance, an identity check.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(selectedContentType)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(contentType)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFilterSelected)) 256 else 128)
            }
            // 0x93 tests bit 0 and bit 1 of each of the three slots. 146 is 0x92, which means all
            // three are unchanged.
            if ((dirty and 0x93) == 146 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val selected = selectedContentType === contentType
                // The label comes from contentType, not from the selection, so the All chip and
                // each list chip show their own text.
                val label = contentType.label()
                val empty = Modifier
                // LocalShapes is consumed twice in the chain below: once for the first h_2.b step
                // and once for the border's shape.
                val shapes = LocalShapes
                // Selected chips get the accent fill and border, unselected ones the outline
                // border. The text takes whichever of the two fill colours the fill does not use.
                val chipModifier = androidx.compose.ui.draw.h_2.b(empty, (composerImpl.consume(shapes) as Shapes).e).background(Color(if (selected) Colors.accent else packedWhite.toULong()), androidx.compose.ui.graphics.y_2.a).border(Dp(1f), Color(if (selected) Colors.accent else Colors.outline.toULong()), (composerImpl.consume(shapes) as Shapes).e).padding(horizontal = Dp(16f), vertical = Dp(8f))
                composerImpl.startReplaceGroup(1209185300)
                // The click callback is rebuilt when any of the three arguments is marked changed
                // (slot value 4).
                val inputsChanged = ((dirty and 0xe) == 4) || ((dirty and 0x70) == 32) || ((dirty and 0x380) == 256)
                var cachedClick = composerImpl.rememberedValue()
                if (inputsChanged || cachedClick === Composer.Empty) {
                    cachedClick = IndexedCallback(contentType, selectedContentType, onFilterSelected, 15)
                    composerImpl.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as Function0<*>
                composerImpl.endReplaceGroup()
                // The selection wrapper receives selected and the remembered click, so the whole
                // padded chip is the click target. The text style fills in only the colour
                // argument on top of the theme's typography entry.
                ComposeJ.Text(
                    label, androidx.compose.foundation.selection.d_2.b(chipModifier, selected, onClick),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.TextStyle.a(
                        (composerImpl.consume(LocalTypography) as Typography).l,
                        if (selected) packedWhite else Colors.accent,
                        0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                    ),
                    composerImpl, 0, 0, 65532
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restarter receives the caller's original changed mask, not dirty.
                scope.updateScope(FilterChipRestarter(selectedContentType, contentType, onFilterSelected, changed, 13))
            }
        }

        // Lays out the All chip first, then the attachment chip when it is shown, then one chip
        // per filter. There is 16 of space at both ends.
        @JvmStatic
        fun FilterRow(
            filters: List<*>,
            onFilterSelected: Function1<*, *>,
            selectedContentType: SearchContentType,
            attachmentName: String?,
            showAttachmentChip: Boolean,
            scrollState: k1_2?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(925389477)
            // filters uses an identity check, so a new list with the same elements counts as
            // changed and stops this row from being skipped.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changedInstance(filters)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onFilterSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(selectedContentType)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changed(attachmentName)) 2048 else 1024)
            }
            // Bit 0x10 marks showAttachmentChip as omitted, and its slot is then set to 6.
            val showDefault = defaults and 0x10
            if (showDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changed(showAttachmentChip)) 16384 else 8192)
            }
            var currentScrollState = scrollState
            if ((0x30000 and changed) == 0) {
                // A defaulted scrollState gets slot value 2 here, and that slot is cleared again
                // once the default is chosen.
                dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.changed(scrollState)) 131072 else 65536)
            }
            var currentShow = showAttachmentChip
            // 0x12493 covers bit 0 and six slots, and 74898 is 0x12492.
            if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // startDefaults and endDefaults bracket the default calculation, so the composer
                // can tell a fresh computation from a pass that reuses earlier results.
                composerImpl.startDefaults()
                // When bit 0 of changed is set and the composer reports its defaults as still
                // valid, the defaults group is skipped and the incoming values are used as they
                // are. Bits 16 to 18 of dirty are still cleared for an omitted scroll state, as on
                // the other branch.
                if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
                    composerImpl.skipToGroupEnd()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    // Defaults are applied here: the attachment chip is shown, and a scroll state
                    // is created when the caller left it out.
                    if (showDefault != 0) {
                        currentShow = true
                    }
                    if ((defaults and 0x20) != 0) {
                        // The new scroll state comes from rememberScrollState, so later passes
                        // through this position get the same instance back.
                        currentScrollState = callComposable(composerImpl) { rememberScrollState() }
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composerImpl.endDefaults()
                // Children are spaced 8 apart from the start edge and aligned to the top. Each
                // edge spacer is 16 wide, so the first chip sits 16 plus 8, that is 24, in from
                // the start.
                val arrangement = Arrangement.spacedBy(Dp(8f), Alignment.Start)
                val alignment = Alignment.Top
                val empty = Modifier
                // The row fills the full width and is combined with currentScrollState, so a row
                // whose scroll state was omitted uses the one remembered above.
                val rowModifier = androidx.compose.foundation.t_2.r(
                    empty.fillMaxWidth(1.0f),
                    currentScrollState, false, null, true, false
                )
                val measurePolicy = callComposable(composerImpl) { rowMeasurePolicy(arrangement, alignment) }
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                // Node emission follows a fixed order: start a reusable node, create it on an
                // inserting pass or reuse the existing one, set the measure policy, locals, key
                // hash and modifier, compose the children, then call endNode. The chips below
                // become children of this node only because they come before that endNode.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs, so a node whose position has not changed gets no update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                val edgeSpace = 16f
                callComposable(composerImpl) { Spacer(empty.width(Dp(edgeSpace))) }
                val allType = SearchContentType.All
                // chipFlags moves selectedContentType's slot (bits 7–9) to FilterChip's first
                // slot. callbackFlags moves onFilterSelected's slot (bits 4–6) to FilterChip's
                // third slot. Worked: a changed selection, 256 in dirty, becomes 4; a changed
                // callback, 32, becomes 256.
                val chipFlags = (dirty shr 6) and 0xe
                val callbackFlags = (dirty shl 3) and 0x380
                // 0x30 marks SearchContentType.All as unchanged, since it is a fixed value.
                FilterChip(selectedContentType, allType, onFilterSelected, composerImpl, chipFlags or 0x30 or callbackFlags)
                composerImpl.startReplaceGroup(1799962308)
                if (currentShow) {
                    // (dirty shr 9) and 0xe moves attachmentName's slot (bits 10–12) into
                    // FilterSheetChip's first slot.
                    FilterSheetChip(attachmentName, composerImpl, (dirty shr 9) and 0xe)
                }
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(1799966030)
                // index counts the chips so the trailing spacer can follow the last one.
                // filters.size is read again on each iteration.
                var index = 0
                // Each element is cast to SearchContentType, so any other element type throws
                // ClassCastException. With an empty list, only the leading spacer appears.
                for (filter in filters) {
                    // List chips are not given 0x30, so their contentType slot is left at 0, and
                    // FilterChip then checks that argument with changed itself.
                    FilterChip(
                        selectedContentType, filter as SearchContentType, onFilterSelected, composerImpl,
                        chipFlags or callbackFlags
                    )
                    // This replace group is entered once per element under the same key. The
                    // spacer can therefore be present for one element and absent for another
                    // without shifting the chips' remembered slots.
                    composerImpl.startReplaceGroup(1799973584)
                    // Trailing space after the last chip
                    if (index == filters.size - 1) {
                        callComposable(composerImpl) { Spacer(empty.width(Dp(edgeSpace))) }
                    }
                    composerImpl.endReplaceGroup()
                    index++
                }
                composerImpl.endReplaceGroup()
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // The restarter is handed currentShow and currentScrollState together with the
                // unchanged changed and defaults masks.
                scope.updateScope(FilterRowRestarter(
                    filters, onFilterSelected, selectedContentType, attachmentName, currentShow,
                    currentScrollState, changed, defaults
                ))
            }
        }

        /**
         * Wraps PasswordFieldContent, which captures all three states and the focus callback, in a
         * tracked composableLambda and passes it, after a null first argument, to Y_2.e. The flag
         * 48 is 6 shl 3, value 6 in slot 1, which marks the lambda argument as static.
         */
        @JvmStatic
        fun PasswordField(
            passwordFieldState: androidx.compose.runtime.MutableState<Any?>,
            passwordErrorState: androidx.compose.runtime.MutableState<Any?>,
            showPassword: androidx.compose.runtime.MutableState<Any?>,
            focusChangeCallback: Function1<*, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-364221877)
            // The three states are compared with changed, an equality check; only the focus
            // callback uses an identity check.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(passwordFieldState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(passwordErrorState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changed(showPassword)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(focusChangeCallback)) 2048 else 1024)
            }
            // 0x493 covers bit 0 and four slots, and 1170 is 0x492.
            if ((dirty and 0x493) == 1170 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                com.braintreepayments.api.Y_2.e(
                    null,
                    composableLambda(composerImpl, -2117841744, true, PasswordFieldContent(passwordFieldState, passwordErrorState, showPassword, focusChangeCallback)),
                    composerImpl, 48
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(PasswordFieldRestarter(
                    passwordFieldState, passwordErrorState, showPassword, focusChangeCallback, changed, 1
                ))
            }
        }

        /**
         * Shows an IconButton whose content and click action depend on toggleState's current
         * Boolean. Both branches build the click from StateToggleAction over the same state and
         * differ only in the number passed to it and the content shown.
         */
        @JvmStatic
        fun ToggleIconButton(
            toggleState: androidx.compose.runtime.MutableState<Any?>,
            modifier: androidx.compose.ui.Modifier?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1872906618)
            // modifier's slot is forced to 6, so only toggleState decides whether the pass is
            // skipped.
            val dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.changed(toggleState)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            var currentModifier = modifier
            // 0x13 tests bit 0, toggleState's slot, and bit 4 of modifier's forced slot; 18 is
            // 0x12. For example, an unchanged toggleState gives slot value 2 (bit 1), and the
            // forced 0x30 supplies bit 4. The pass is then skipped if the composer is skipping.
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                currentModifier = Modifier
                // The state must hold a Boolean; any other value throws ClassCastException here.
                val active = toggleState.value as Boolean
                val emptySlot = Composer.Empty
                if (!active) {
                    // Each branch opens its own outer group with a distinct key. Switching between
                    // active and inactive therefore drops the other branch's remembered action
                    // instead of reusing it.
                    composerImpl.startReplaceGroup(-1209949267)
                    composerImpl.startReplaceGroup(-1563050574)
                    // Each branch keeps its own action, rebuilt only when toggleState is marked
                    // changed. The two actions differ only in the number passed to
                    // StateToggleAction.
                    val stateChanged = (dirty and 0xe) == 4
                    var cachedAction = composerImpl.rememberedValue()
                    if (stateChanged || cachedAction === emptySlot) {
                        cachedAction = StateToggleAction(toggleState, 4)
                        composerImpl.updateRememberedValue(cachedAction)
                    }
                    val onClick = cachedAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    // 196608 is 0x30000, value 6 in slot 5, which marks the content argument as
                    // static. The defaults mask 28 sets bits 2, 3 and 4, so the false and the two
                    // nulls in positions 2 to 4 are treated as omitted.
                    ComposeJ.IconButton(
                        onClick, currentModifier, false, null, null,
                        ToggleButtonContents.inactiveContent, composerImpl, 196608, 28
                    )
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-1209606004)
                    composerImpl.startReplaceGroup(-1563039501)
                    val stateChanged = (dirty and 0xe) == 4
                    var cachedAction = composerImpl.rememberedValue()
                    if (stateChanged || cachedAction === emptySlot) {
                        cachedAction = StateToggleAction(toggleState, 5)
                        composerImpl.updateRememberedValue(cachedAction)
                    }
                    val onClick = cachedAction as Function0<*>
                    composerImpl.endReplaceGroup()
                    ComposeJ.IconButton(
                        onClick, currentModifier, false, null, null,
                        ToggleButtonContents.activeContent, composerImpl, 196608, 28
                    )
                    composerImpl.endReplaceGroup()
                }
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ToggleIconButtonRestarter(toggleState, currentModifier, changed, 2))
            }
        }

        /**
         * Lays out a padded row holding a section title and an annotated sentence with one tooltip
         * span and two link spans. It passes the sentence, with a remembered click handler, to
         * a_2.a. The sentence is rebuilt on every pass that is not skipped.
         */
        @JvmStatic
        fun TermsNotice(
            modifier: androidx.compose.ui.Modifier,
            linkStyle: androidx.compose.ui.text.I_2?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1258691962)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.changed(modifier)) 4 else 2)
            } else {
                changed
            }
            // Bit 1 of defaults marks linkStyle as omitted. It then resolves to null, and the
            // built-in styles below apply.
            val styleDefault = defaults and 2
            var currentStyle = linkStyle
            if (styleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changed(linkStyle)) 32 else 16)
            }
            // Skips only when bit 0 is clear and both modifier and linkStyle read slot value 2 or
            // 6; 18 is 0x12.
            if ((dirty and 0x13) == 18 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                if (styleDefault != 0) {
                    currentStyle = null
                }
                val arrangement = Arrangement.spacedBy(Dp(8f), Alignment.Start)
                val alignment = Alignment.Top
                // The padding of 24 across and 16 down is appended after the caller's modifier
                // rather than replacing it.
                val paddedModifier = modifier.padding(horizontal = Dp(24f), vertical = Dp(16f))
                // This row's node follows the same emit sequence as FilterRow's and is closed by
                // endNode at the end of this branch.
                val measurePolicy = callComposable(composerImpl) { rowMeasurePolicy(arrangement, alignment) }
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(paddedModifier)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                // The flag 48 is value 6 in slot 1, which marks the title's second argument, the
                // leading content, as static.
                SectionTitles.SectionTitle(
                    ResourceText.load(2131952041, composerImpl),
                    TermsNoticeSingletons.leadingContent, composerImpl, 48
                )
                // Both link texts are loaded before the builder group opens, second before first.
                // Their order in the sentence is set only by where they are appended.
                val secondLinkText = ResourceText.load(2131952230, composerImpl)
                val firstLinkText = ResourceText.load(2131951995, composerImpl)
                // This replace group encloses every resource load made while building, so those
                // loads keep their slots together as one unit.
                composerImpl.startReplaceGroup(1662653720)
                val builder = androidx.compose.ui.text.e_2()
                // The sentence is built in append order: lead text, tooltip span, connecting text,
                // first link, more text, second link, closing text. Reordering the appends
                // reorders the visible text.
                builder.b(ResourceText.load(2131952271, composerImpl))
                val tooltipText = ResourceText.load(2131952272, composerImpl)
                // A caller-supplied linkStyle styles the tooltip span as well as both links.
                // Without one, the tooltip and the links get different built-in styles.
                val tooltipIndex = builder.e(
                    currentStyle ?: androidx.compose.ui.text.I_2(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        androidx.compose.ui.text.style.l_2.c, null, 61439
                    )
                )
                // The index returned when the style was opened is handed back in finally,
                // including when the block throws.
                try {
                    // The TOOLTIP tag's value is the very string that is appended on the next
                    // line.
                    builder.d("TOOLTIP", tooltipText)
                    builder.b(tooltipText)
                } finally {
                    builder.c(tooltipIndex)
                }
                builder.b(ResourceText.load(2131952273, composerImpl))
                builder.b(ResourceText.load(2131952804, composerImpl))
                // One style object serves both links. When the caller supplied linkStyle, it is
                // the same object the tooltip span used.
                val linkSpanStyle = currentStyle ?: androidx.compose.ui.text.I_2(
                    Colors.link, 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, 65534
                )
                // Each link gets its own replace group around its annotation value's resource
                // load.
                composerImpl.startReplaceGroup(1662674844)
                val firstLinkIndex = builder.e(linkSpanStyle)
                try {
                    // Tagged "URL". The annotation value comes from its own string resource, not
                    // from firstLinkText.
                    builder.d("URL", ResourceText.load(2131952267, composerImpl))
                    builder.b(firstLinkText)
                } finally {
                    builder.c(firstLinkIndex)
                }
                composerImpl.endReplaceGroup()
                builder.b(ResourceText.load(2131952274, composerImpl))
                composerImpl.startReplaceGroup(1662686806)
                val secondLinkIndex = builder.e(linkSpanStyle)
                try {
                    builder.d("URL", ResourceText.load(2131952269, composerImpl))
                    builder.b(secondLinkText)
                } finally {
                    builder.c(secondLinkIndex)
                }
                composerImpl.endReplaceGroup()
                builder.b(ResourceText.load(2131952275, composerImpl))
                // The finished annotated text is both displayed and captured by LinkClickHandler.
                val annotated = builder.f()
                composerImpl.endReplaceGroup()
                // The context comes from the Android composition local. The click handler captures
                // it, which is why its identity is part of the rebuild check.
                val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                val description = ResourceText.load(2131952876, composerImpl)
                // The base colour is accent on the theme's typography entry. Spans whose style
                // sets a colour override it within their range.
                val textStyle = androidx.compose.ui.text.TextStyle.a(
                    (composerImpl.consume(LocalTypography) as Typography).l, Colors.accent, 0L,
                    null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                composerImpl.startReplaceGroup(1662708176)
                // The click handler is rebuilt whenever the annotated text or the context differs
                // from the last pass.
                val inputsChanged = composerImpl.changed(annotated) or composerImpl.changedInstance(context)
                var cachedClick = composerImpl.rememberedValue()
                if (inputsChanged || cachedClick === Composer.Empty) {
                    cachedClick = LinkClickHandler(annotated, context, 0)
                    composerImpl.updateRememberedValue(cachedClick)
                }
                val onClick = cachedClick as Function1<*, *>
                composerImpl.endReplaceGroup()
                // The defaults mask 244 sets bits 2, 4, 5, 6 and 7. That marks the null, false, 0,
                // 0 and null in those positions as omitted, leaving description, annotated,
                // textStyle and onClick as given.
                android.support.v4.media.session.a_2.a(
                    description, annotated, null, textStyle, false, 0, 0, null, onClick, composerImpl, 0, 244
                )
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // When linkStyle was omitted, currentStyle is null here and defaults still carries
                // bit 1.
                scope.updateScope(TermsNoticeRestarter(modifier, currentStyle, changed, defaults, 0))
            }
        }

        /**
         * Obtains a navigation controller and remembers a FeedbackNavigator over it, plus four
         * transition functions. It passes them, the string "reasons" and a remembered
         * graph-building function to h_2.f. The graph builder captures every argument and the
         * navigator.
         */
        @JvmStatic
        fun FeedbackNavHost(
            enabled: Boolean,
            reasons: ArrayList<*>,
            selectedReasons: ArrayList<*>,
            onCommentChange: CommentChangeHandler,
            onSubmitFeedback: IndexedCallback,
            onSelectedReasonAdded: Function1<*, *>,
            onSelectedReasonDeleted: Function1<*, *>,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(1781300047)
            // enabled is compared with changed, an equality check; both lists and every callback
            // use identity checks.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(reasons)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(selectedReasons)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onCommentChange)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSubmitFeedback)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSelectedReasonAdded)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.changedInstance(onSelectedReasonDeleted)) 1048576 else 524288)
            }
            // 0x92493 covers bit 0 and seven slots, and 599186 is 0x92492.
            if ((0x92493 and dirty) == 599186 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                val navController = com.facebook.appevents.cloudbridge.c_2.F(
                    arrayOf<androidx.navigation.t0_2>(), composerImpl
                )
                composerImpl.startReplaceGroup(-1338499951)
                // The navigator is rebuilt when changed reports a controller that is not equal to
                // the one from the last pass.
                val navChanged = composerImpl.changed(navController)
                var cachedNavigator = composerImpl.rememberedValue()
                val emptySlot = Composer.Empty
                if (navChanged || cachedNavigator === emptySlot) {
                    cachedNavigator = FeedbackNavigator(navController)
                    composerImpl.updateRememberedValue(cachedNavigator)
                }
                val feedbackNavigator = cachedNavigator as FeedbackNavigator
                // The four transitions are created once and never rebuilt. Only the navigator and
                // the graph builder depend on the arguments.
                var cachedEnter = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1338492331); rememberedValue() }
                if (cachedEnter === emptySlot) {
                    cachedEnter = AuthLambdas(27)
                    composerImpl.updateRememberedValue(cachedEnter)
                }
                val enterTransition = cachedEnter as Function1<*, *>
                var cachedExit = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1338490155); rememberedValue() }
                if (cachedExit === emptySlot) {
                    cachedExit = AuthLambdas(28)
                    composerImpl.updateRememberedValue(cachedExit)
                }
                val exitTransition = cachedExit as Function1<*, *>
                var cachedPopEnter = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1338487855); rememberedValue() }
                if (cachedPopEnter === emptySlot) {
                    cachedPopEnter = AuthLambdas(29)
                    composerImpl.updateRememberedValue(cachedPopEnter)
                }
                val popEnterTransition = cachedPopEnter as Function1<*, *>
                var cachedPopExit = composerImpl.run { endReplaceGroup(); startReplaceGroup(-1338485712); rememberedValue() }
                if (cachedPopExit === emptySlot) {
                    cachedPopExit = FeedbackTransitions(0)
                    composerImpl.updateRememberedValue(cachedPopExit)
                }
                val popExitTransition = cachedPopExit as Function1<*, *>
                composerImpl.endReplaceGroup()
                composerImpl.startReplaceGroup(-1338483060)
                // reasons, selectedReasons and feedbackNavigator are checked directly rather than
                // through dirty, so a different list instance always rebuilds the graph builder.
                val inputsChanged = ((dirty and 0xe) == 4) or composerImpl.changedInstance(reasons) or
                        composerImpl.changedInstance(selectedReasons) or ((0xe000 and dirty) == 16384) or
                        ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
                        composerImpl.changedInstance(feedbackNavigator) or ((dirty and 0x1c00) == 2048)
                var cachedBuilder = composerImpl.rememberedValue()
                if (inputsChanged || cachedBuilder === emptySlot) {
                    val graphBuilder = FeedbackGraphBuilder(
                        enabled, reasons, selectedReasons, onSubmitFeedback, onSelectedReasonAdded,
                        onSelectedReasonDeleted, feedbackNavigator, onCommentChange
                    )
                    composerImpl.updateRememberedValue(graphBuilder)
                    cachedBuilder = graphBuilder
                }
                val buildGraph = cachedBuilder as Function1<*, *>
                composerImpl.endReplaceGroup()
                // 115015728 is 0x6DB0030: value 6 in slot 1 for "reasons" and in slots 5 to 8 for
                // the four remembered transitions, marking them as static. The defaults mask 540
                // sets bits 2, 3, 4 and 9, covering the four null arguments.
                com.google.android.gms.internal.auth.h_2.f(
                    navController, "reasons", null, null, null, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, null, buildGraph, composerImpl, 115015728, 0, 540
                )
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.updateScope(FeedbackNavHostRestarter(
                    enabled, reasons, selectedReasons, onCommentChange, onSubmitFeedback,
                    onSelectedReasonAdded, onSelectedReasonDeleted, changed
                ))
            }
        }

        // Counts as selected only when label is non-empty; null and "" both get the unselected
        // colours. A click runs SheetLaunchAction with the remembered scope and sheetState.
        @JvmStatic
        fun FilterSheetChip(
            label: String?,
            composer: androidx.compose.runtime.Composer,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startRestartGroup(-1554728369)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.changed(label)) 4 else 2) or changed
            } else {
                changed
            }
            // Only label is tracked. Slot value 2 with bit 0 clear means unchanged.
            if ((dirty and 3) == 2 && composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
            } else {
                // The sheet state and the coroutine scope below go to both ContentSheet and the
                // click action, so the click works on the same sheet that is composed here.
                val sheetState = F1_2.f(false, null, composerImpl, 0, 3)
                var cachedScope = composerImpl.rememberedValue()
                val emptySlot = Composer.Empty
                // The coroutine scope is created once and kept across passes.
                if (cachedScope === emptySlot) {
                    // The scope is made once through createCompositionCoroutineScope and then read
                    // back from its slot, so one scope serves every pass.
                    cachedScope = createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl)
                    composerImpl.updateRememberedValue(cachedScope)
                }
                val coroutineScope = cachedScope as kotlinx.coroutines.CoroutineScope
                // ContentSheet is composed ahead of the chip row on every pass that is not
                // skipped, whatever the label.
                BottomSheets.ContentSheet(null, sheetState, coroutineScope, composerImpl, 0, 1)
                val isEmpty = label == null || label.length == 0
                val hasLabel = !isEmpty
                val empty = Modifier
                val shapes = LocalShapes
                // This follows the same colour rule as FilterChip, with a non-empty label taking
                // the selected colours; the padding is added separately below.
                val chipModifier = androidx.compose.ui.draw.h_2.b(empty, (composerImpl.consume(shapes) as Shapes).e).background(Color(if (!isEmpty) Colors.accent else packedWhite.toULong()), androidx.compose.ui.graphics.y_2.a).border(Dp(1f), Color(if (!isEmpty) Colors.accent else Colors.outline.toULong()), (composerImpl.consume(shapes) as Shapes).e)
                val iconSize = 16f
                // Padding of 16 and 6. The same 16 is reused as the icon size below.
                val paddedModifier = chipModifier.padding(horizontal = Dp(iconSize), vertical = Dp(6f))
                composerImpl.startReplaceGroup(-27445340)
                // The selection callback captures nothing that can change, so it is created on the
                // first pass and then only read back.
                var cachedSelect = composerImpl.rememberedValue()
                if (cachedSelect === emptySlot) {
                    cachedSelect = AicaLambdas(9)
                    composerImpl.updateRememberedValue(cachedSelect)
                }
                val onSelect = cachedSelect as Function0<*>
                composerImpl.endReplaceGroup()
                // selected follows hasLabel, so a chip with a non-empty label reports itself as
                // selected.
                val selectableModifier = androidx.compose.foundation.selection.d_2.b(paddedModifier, hasLabel, onSelect)
                composerImpl.startReplaceGroup(-27443976)
                // The checks are joined with or rather than ||, so both changed calls run on every
                // pass and keep their slots in order.
                val inputsChanged = composerImpl.changedInstance(coroutineScope) or composerImpl.changed(sheetState)
                var cachedOpen = composerImpl.rememberedValue()
                if (inputsChanged || cachedOpen === emptySlot) {
                    cachedOpen = SheetLaunchAction(coroutineScope, sheetState, 3)
                    composerImpl.updateRememberedValue(cachedOpen)
                }
                val onClick = cachedOpen as Function0<*>
                composerImpl.endReplaceGroup()
                val clickableModifier = selectableModifier.clickable(onClick = onClick)
                val alignment = Alignment.CenterVertically
                // Children are centred vertically, with 8 between the text and the icon.
                val measurePolicy = callComposable(composerImpl) { rowMeasurePolicy(Arrangement.spacedBy(Dp(8f), Alignment.Start), alignment) }
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val materialized = composerImpl.materialize(clickableModifier)
                val factory = ComposeUiNode.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composerImpl).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.SetModifier)
                // The chip text is a fixed resource. label affects only the colours and the
                // selected flag, not the text shown.
                val text = ResourceText.load(2131952737, composerImpl)
                val textStyle = androidx.compose.ui.text.TextStyle.a(
                    (composerImpl.consume(LocalTypography) as Typography).l,
                    if (!isEmpty) packedWhite else Colors.accent,
                    0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                ComposeJ.Text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, 0, 0, 65534
                )
                // The icon is 16 square and tinted with the text's colour. 432 is 0x1B0, value 6
                // in slots 1 and 2, which marks the null description and the size modifier as
                // static.
                androidx.compose.material3.D0_2.a(
                    ResourcePainters.load(2131231041, composerImpl, 6), null,
                    empty.size(Dp(iconSize)),
                    if (!isEmpty) packedWhite else Colors.accent,
                    composerImpl, 432, 0
                )
                composerImpl.endNode()
            }
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                // Only label, the original changed mask and a constant go to the restarter. The
                // coroutine scope comes back from its remembered slot.
                scope.updateScope(FilterSheetChipRestarter(label, changed, 1))
            }
        }

    }
}
