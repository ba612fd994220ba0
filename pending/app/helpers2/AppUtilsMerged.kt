/*
 * Collects static helpers in the companion of an otherwise empty abstract class. The helpers cover
 * byte-level steps that turn checked UTF-8 sequences into UTF-16 chars, and composer-driven UI
 * functions for a chat input bar, filter chips and their row, a password field, a toggle button, a
 * terms paragraph and a feedback navigation host. Small utilities handle packed float pairs, JSON
 * serializer guards, charsets, Firebase messaging analytics, a reflective Unity call and image
 * request checks. Every UI function follows one sequence: it folds the caller's changed words and
 * defaults mask into dirty flag words, takes the short path when every slot passes the skip test
 * and otherwise builds its content, then gives a restarter made from the resolved arguments to the
 * scope returned by r(). FilterRow calls FilterChip and FilterSheetChip and re-slots its own flag
 * bits for them. Mutable shared state is limited to the companion fields; sendUnityMessage fills
 * unityPlayerClass on first use.
 */
package app.helpers2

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
import androidx.compose.material3.g2_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.w2_2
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
import http.MediaTypeHeader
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

abstract class AppUtils {

    /**
     * Subclasses supply this mapping; none of the companion helpers below call it.
     */
    abstract fun resolveValues(
        format: String,
        values: List<*>
    ): List<*>

    companion object {
        @JvmField
        var thread: Thread? = null

        // Assigned on the first successful Class.forName in sendUnityMessage and reused
        // afterwards; a failed lookup leaves it uninitialized, so isInitialized stays false and
        // the next call tries again.
        lateinit var unityPlayerClass: Class<*>

        @JvmField
        var braintreeClient: com.braintreepayments.api.g_2? = null

        @JvmField
        var pendingName:
                String? = null

        const val DEFAULT_VALUE: Int = 0

        // Decodes a four-byte UTF-8 sequence into a surrogate pair.
        @JvmStatic
        @Throws(com.google.android.gms.internal.auth.U_2::class)
        fun decodeFourByteUtf8(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            byte3: Byte,
            destination: CharArray,
            destinationIndex: Int
        ) {

            // The whole sequence is checked before any write, so destination is untouched on
            // failure. The shifted sum tests the lead byte against byte1: byte0's low nibble lands
            // in bits 28–31, and byte1 + 112 is negative only for 0x80–0x8F. With F0, byte1 0x80
            // gives -16, which shifts to -1 (an overlong form). With F4, byte1 0x90 gives
            // 0x40000000, which shifts to 1 (above U+10FFFF). F0 9F and F4 8F both give 0.
            if (

                isMalformedContinuation(
                    byte1
                ) ||

                (

                        (

                                (byte1 + 112) +
                                        (
                                                byte0.toInt() shl 28

                                                )

                                ) shr 30

                        ) != 0 ||

                isMalformedContinuation(
                    byte2
                ) ||

                isMalformedContinuation(
                    byte3
                )

            ) {
                // Thrown before anything is stored; on success two slots are written, at
                // destinationIndex and destinationIndex + 1, so both must exist in destination.
                throw com.google.android.gms.internal.auth.U_2.a()
            }

            // Keeps the low 3 bits of the lead byte and 6 bits of each continuation byte. Example
            // F0 9F 98 80: 0<<18 | 0x1F<<12 | 0x18<<6 | 0 = 0x1F600. 55232 is 0xD7C0, which is
            // 0xD800 minus 0x40, so the usual subtraction of 0x10000 is folded into the high
            // surrogate: 0x1F600 >> 10 = 0x7D, plus 0xD7C0 gives 0xD83D. The low surrogate is
            // 0x1F600 and 1023 = 0x200, plus 0xDC00 (56320) gives 0xDE00.
            val codePoint =

                (

                        (byte0.toInt() and 7) shl 18

                        ) or

                        (

                                (
                                        byte1.toInt() and 63

                                        ) shl 12

                                ) or

                        (

                                (
                                        byte2.toInt() and 63

                                        ) shl 6

                                ) or

                        (byte3.toInt() and 63)

            // High surrogate
            destination[
                    destinationIndex
            ] =

                ((codePoint ushr 10) +

                        55232
                        ).toChar()

            // Low surrogate
            destination[
                    destinationIndex + 1
            ] =

                ((codePoint and 1023) +

                        56320
                        ).toChar()
        }

        // Writes exactly one char. Only the low four bits of byte0 are used, so the caller is
        // expected to pass a lead byte from the three-byte range.
        @JvmStatic
        @Throws(com.google.android.gms.internal.auth.U_2::class)
        fun decodeThreeByteUtf8(
            byte0: Byte,
            byte1: Byte,
            byte2: Byte,
            destination: CharArray,
            destinationIndex: Int
        ) {

            // Rejects a non-continuation byte1 or byte2 and two lead-specific cases. E0 (-32) with
            // byte1 below 0xA0 (-96) is an overlong encoding of a value under U+0800. ED (-19)
            // with byte1 at or above 0xA0 would produce U+D800–U+DFFF, the UTF-16 surrogate range.
            // && binds tighter than ||, so each lead test pairs only with its own byte1 bound.
            if (
                isMalformedContinuation(
                    byte1
                ) ||

                (byte0.toInt() == -32) &&

                (byte1 < -96) ||

                (byte0.toInt() == -19) &&

                (byte1 >= -96) ||

                isMalformedContinuation(
                    byte2
                )

            ) {
                throw com.google.android.gms.internal.auth.U_2.a()
            }

            // Example E2 82 AC: (2 << 12) | (2 << 6) | 0x2C = 0x20AC, stored as one char at
            // destinationIndex.
            destination[
                    destinationIndex
            ] =

                ((
                        (byte0.toInt() and 15) shl 12

                        ) or

                        (

                                (
                                        byte1.toInt() and 63

                                        ) shl 6

                                ) or

                        (byte2.toInt() and 63)).toChar()
        }

        // Writes one char from a two-byte sequence after checking the lead and the continuation
        // byte.
        @JvmStatic
        @Throws(com.google.android.gms.internal.auth.U_2::class)
        fun decodeTwoByteUtf8(
            byte0: Byte,
            byte1: Byte,
            destination: CharArray,
            destinationIndex: Int
        ) {

            // -62 is 0xC2 as a signed byte. Leads C0 and C1 (-64 and -63) could only encode values
            // below 0x80, which fit in one byte, so they are rejected along with every smaller
            // signed value, including continuation bytes used as a lead.
            if (
                (byte0 < -62) ||

                isMalformedContinuation(
                    byte1
                )
            ) {
                throw com.google.android.gms.internal.auth.U_2.a()
            }

            // Example C3 A9: (3 << 6) | 0x29 = 0xE9.
            destination[
                    destinationIndex
            ] =

                ((
                        (byte0.toInt() and 31) shl 6

                        ) or

                        (byte1.toInt() and 63)).toChar()
        }

        // Kotlin bytes are signed, so 0..127 are the one-byte range and any byte with its top bit
        // set is negative.
        @JvmStatic
        fun isAsciiByte(
            value: Byte
        ): Boolean =
            value >= 0

        // A byte expected to be a continuation byte (10xxxxxx) is malformed above -65.
        @JvmStatic
        fun isMalformedContinuation(
            value: Byte
        ): Boolean =
            value > -65

        // Computes 2·value − first − second in Int arithmetic, wrapping on overflow. Example:
        // value 5, first 3, second 4 gives 3. The result is zero exactly when value is the mean of
        // the other two.
        @JvmStatic
        fun doubledDifference(value: Int, first: Int, second: Int): Int =
            value * 2 - first - second

        // Shows the animated input content while expandedState is true, and while it is false
        // shows ChatTextField unless the text field is skipped. It also turns a keyboard
        // open-then-close into expandedState = true and forwards keyboard state to
        // CameraFirstMainActivity. Parameter status is packed into three words, dirty, dirty1 and
        // dirty2, three bits per parameter, built from changed, changed1, changed2 and the
        // defaults mask.
        @JvmStatic
        fun ChatInputBar(
            textFieldState: androidx.compose.runtime.m0_2,
            modifier: androidx.compose.ui.s_2?,
            buttonModifier: androidx.compose.ui.s_2?,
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
            textFieldSkippedState: androidx.compose.runtime.m0_2?,
            expandedState: androidx.compose.runtime.m0_2,
            errorState: androidx.compose.runtime.m0_2?,
            onValueChange: Function1<*, *>?,
            onTrailingAction: Function0<*>?,
            sendIconTapped: Function1<*, *>,
            cameraIconAction: Function0<*>,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            changed1: Int,
            changed2: Int,
            defaults: Int
        ) {
            // The composer has to be a t_2; any other implementation fails this cast before
            // anything is emitted.
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(791653869)
            // Each parameter owns a three-bit slot. When the caller's bits for that slot are zero,
            // the slot is filled from composerImpl.g, h or i: 4 on true, 2 on false. Nonzero
            // caller bits are kept as passed. Example: changed = 0 and g(textFieldState) true
            // gives dirty = 4.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(textFieldState)) 4 else 2) or changed
            } else {
                changed
            }
            // A set defaults bit means the argument was omitted. Its slot is then forced to 0x30,
            // both low bits of the slot, without asking g, and the else branch later substitutes
            // the default value.
            val modifierDefault = defaults and 2
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            // Slots written unconditionally (0x180, 0x180000, 0x30000000) always carry their
            // 2-bit, so those arguments never push the call off the short path by themselves.
            dirty = dirty or 0x180
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(keyboard)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(true)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composerImpl.g(placeHolder)) 131072 else 65536)
            }
            dirty = dirty or 0x180000
            val showCameraDefault = defaults and 0x80
            if (showCameraDefault != 0) {
                dirty = dirty or 0xc00000
            } else if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composerImpl.h(showCameraButton)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composerImpl.i(imageBitmap)) 67108864 else 33554432)
            }
            dirty = dirty or 0x30000000
            val skipDefault = defaults and 0x400
            // dirty1 continues the same three-bit layout from changed1, with skipTextField in its
            // first slot and the later parameters following in order.
            var dirty1 = if (skipDefault != 0) {
                changed1 or 6
            } else if ((changed1 and 6) == 0) {
                changed1 or (if (composerImpl.h(skipTextField)) 4 else 2)
            } else {
                changed1
            }
            val keyboardOptionsDefault = defaults and 0x800
            if (keyboardOptionsDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(keyboardOptions)) 32 else 16)
            }
            val keyboardActionsDefault = defaults and 0x1000
            if (keyboardActionsDefault != 0) {
                dirty1 = dirty1 or 0x180
            } else if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(keyboardActions)) 256 else 128)
            }
            val controlDefault = defaults and 0x2000
            if (controlDefault != 0) {
                dirty1 = dirty1 or 0xc00
            } else if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composerImpl.h(controlActivityKeyboard)) 2048 else 1024)
            }
            val skippedStateDefault = defaults and 0x4000
            if (skippedStateDefault != 0) {
                dirty1 = dirty1 or 0x6000
            } else if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(textFieldSkippedState)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(expandedState)) 131072 else 65536)
            }
            val errorStateDefault = defaults and 0x10000
            if (errorStateDefault != 0) {
                dirty1 = dirty1 or 0x180000
            } else if ((changed1 and 0x180000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.g(errorState)) 1048576 else 524288)
            }
            val onValueChangeDefault = defaults and 0x20000
            if (onValueChangeDefault != 0) {
                dirty1 = dirty1 or 0xc00000
            } else if ((changed1 and 0xc00000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onValueChange)) 8388608 else 4194304)
            }
            if ((changed1 and 0x6000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(onTrailingAction)) 67108864 else 33554432)
            }
            if ((changed1 and 0x30000000) == 0) {
                dirty1 = dirty1 or (if (composerImpl.i(sendIconTapped)) 536870912 else 268435456)
            }
            // dirty2 carries only cameraIconAction, in its first slot.
            val dirty2 = if ((changed2 and 6) == 0) {
                changed2 or (if (composerImpl.i(cameraIconAction)) 4 else 2)
            } else {
                changed2
            }

            // These start as the arguments and may be replaced in the full branch. Whatever they
            // hold at the end goes to ChatInputBarRestarter, which is why each resolved val below
            // must be assigned in both branches.
            var currentMaxLines = maxLines
            var currentShowCamera = showCameraButton
            var currentCameraIconRes = cameraIconRes
            var currentSkipTextField = skipTextField
            var currentControl = controlActivityKeyboard
            val resolvedModifier: androidx.compose.ui.s_2?
            val resolvedButtonModifier: androidx.compose.ui.s_2?
            val resolvedKeyboardOptions: androidx.compose.foundation.text.N0_2?
            val resolvedKeyboardActions: androidx.compose.foundation.text.M0_2?
            val resolvedErrorState: androidx.compose.runtime.m0_2?
            val resolvedOnValueChange: Function1<*, *>?
            val resolvedSkippedState: androidx.compose.runtime.m0_2?

            // Nothing changed: skip recomposition and keep the incoming values.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12492493) == 306783378
                && (dirty2 and 3) == 2 && composerImpl.x()
            ) {
                // Reached only when bit 0 of dirty and dirty1 is clear and every slot has its
                // 2-bit set (mask 0x12492493 compared with 0x12492492, written as 306783378), when
                // dirty2 passes the same test with mask 3, and when composerImpl.x() is true. A
                // slot holding 4 lacks that bit, so a single changed argument sends the call to
                // the else branch.
                composerImpl.N()
                resolvedModifier = modifier
                resolvedButtonModifier = buttonModifier
                resolvedKeyboardOptions = keyboardOptions
                resolvedKeyboardActions = keyboardActions
                resolvedErrorState = errorState
                resolvedOnValueChange = onValueChange
                resolvedSkippedState = textFieldSkippedState
            } else {
                // empty (p_2.b) stands in for an omitted modifier. It is also handed to
                // ChatInputFieldContent and becomes resolvedButtonModifier at the end of this
                // branch.
                val empty = androidx.compose.ui.p_2.b
                resolvedModifier = if (modifierDefault != 0) empty else modifier
                // Defaults applied here: showCameraButton true and skipTextField false. Further
                // down, keyboard options and actions fall back to N0_2.g and M0_2.g, and
                // controlActivityKeyboard to true.
                if (showCameraDefault != 0) {
                    currentShowCamera = true
                }
                if (skipDefault != 0) {
                    currentSkipTextField = false
                }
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
                // Each remembered value uses the same steps inside its own S(key) … p(false) pair:
                // H() is read, and only when it returns the emptySlot object itself is a new value
                // built and passed to d0.
                val emptySlot = androidx.compose.runtime.l_2.a
                // An omitted textFieldSkippedState or errorState becomes a value from
                // b_2.t(false), and an omitted onValueChange becomes SharedFunctions(27); passed
                // values are used as they are.
                if (skippedStateDefault != 0) {
                    composerImpl.S(-1109009060)
                    var cached = composerImpl.H()
                    if (cached === emptySlot) {
                        cached = androidx.compose.runtime.b_2.t(false)
                        composerImpl.d0(cached)
                    }
                    resolvedSkippedState = cached as androidx.compose.runtime.m0_2
                    composerImpl.p(false)
                } else {
                    resolvedSkippedState = textFieldSkippedState
                }
                if (errorStateDefault != 0) {
                    composerImpl.S(-1109003236)
                    var cached = composerImpl.H()
                    if (cached === emptySlot) {
                        cached = androidx.compose.runtime.b_2.t(false)
                        composerImpl.d0(cached)
                    }
                    resolvedErrorState = cached as androidx.compose.runtime.m0_2
                    composerImpl.p(false)
                } else {
                    resolvedErrorState = errorState
                }
                if (onValueChangeDefault != 0) {
                    composerImpl.S(-1109000560)
                    var cached = composerImpl.H()
                    if (cached === emptySlot) {
                        cached = SharedFunctions(27)
                        composerImpl.d0(cached)
                    }
                    resolvedOnValueChange = cached as Function1<*, *>
                    composerImpl.p(false)
                } else {
                    resolvedOnValueChange = onValueChange
                }
                // keyboardWasOpenState is always local, never a parameter. It records that the
                // keyboard reached OPEN, so the check further down can react to the following
                // CLOSED.
                composerImpl.S(-1108995876)
                var cachedOpenState = composerImpl.H()
                if (cachedOpenState === emptySlot) {
                    cachedOpenState = androidx.compose.runtime.b_2.t(false)
                    composerImpl.d0(cachedOpenState)
                }
                val keyboardWasOpenState = cachedOpenState as androidx.compose.runtime.m0_2
                composerImpl.p(false)
                // expanded is read once for the animated block; the text-field check below reads
                // expandedState.value again.
                val expanded = expandedState.value as Boolean
                val easing = androidx.compose.animation.core.B_2.c
                // Enter and exit are built from identical settings (200, 0, easing), and each gets
                // its own SharedFunctions(28) under a separate key. The offsets are then passed to
                // e0_2 and g0_2 respectively.
                val enterSpec = androidx.compose.animation.core.e_2.r(200, 0, easing, 2)
                composerImpl.S(-1108988568)
                var cachedEnterOffset = composerImpl.H()
                if (cachedEnterOffset === emptySlot) {
                    cachedEnterOffset = SharedFunctions(28)
                    composerImpl.d0(cachedEnterOffset)
                }
                val enterOffset = cachedEnterOffset as Function1<*, *>
                composerImpl.p(false)
                val enterSlide = androidx.compose.animation.e0_2(enterOffset)
                val enter = androidx.compose.animation.s0_2(
                    androidx.compose.animation.J0_2(
                        null,
                        androidx.compose.animation.H0_2(enterSlide, enterSpec), null, null, false, null, 61
                    )
                )
                val exitSpec = androidx.compose.animation.core.e_2.r(200, 0, easing, 2)
                composerImpl.S(-1108984952)
                var cachedExitOffset = composerImpl.H()
                if (cachedExitOffset === emptySlot) {
                    cachedExitOffset = SharedFunctions(28)
                    composerImpl.d0(cachedExitOffset)
                }
                val exitOffset = cachedExitOffset as Function1<*, *>
                composerImpl.p(false)
                val exitSlide = androidx.compose.animation.g0_2(exitOffset)
                val exit = androidx.compose.animation.u0_2(
                    androidx.compose.animation.J0_2(
                        null,
                        androidx.compose.animation.H0_2(exitSlide, exitSpec), null, null, false, null, 61
                    )
                )
                // The cameraIconRes argument is replaced by this resource id on every full pass.
                // The same literal goes to ChatInputFieldContent, so the restarter receives it
                // instead of the caller's value.
                currentCameraIconRes = 2131231067
                // The animated block receives expanded, the resolved modifier and the enter and
                // exit values. Its flag word passes on only dirty's modifier slot (and 0x70) plus
                // 0x30000.
                androidx.compose.animation.J_2.c(
                    expanded, resolvedModifier, enter, exit, null,
                    androidx.compose.runtime.internal.g_2.d(
                        -1474312507,
                        ChatInputFieldContent(
                            textFieldState, empty, currentShowCamera, placeHolder, imageBitmap,
                            2131231067, cameraIconAction, expandedState
                        ),
                        composerImpl
                    ),
                    composerImpl, (dirty and 0x70) or 0x30000, 16
                )
                resolvedOnValueChange
                composerImpl.S(-1108964831)
                // The text field section runs only while expandedState is false. It either emits
                // ChatTextField or, when currentSkipTextField is true, sets resolvedSkippedState
                // to true. That path needs a non-null skipped state: the default supplies one, but
                // a caller passing null without the defaults bit hits the !! and throws.
                if (!(expandedState.value as Boolean)) {
                    if (!currentSkipTextField) {
                        val value = textFieldState.value as androidx.compose.ui.text.input.B_2
                        composerImpl.S(-1108956601)
                        // The handler is rebuilt when textFieldState's slot holds 4, or when
                        // onValueChange's slot in dirty1 (bits 22–24) holds 4, which is 4 << 21 =
                        // 8388608. Otherwise the object from H() is reused.
                        val inputsChanged = ((dirty and 0xe) == 4) || ((dirty1 and 0x1c00000) == 8388608)
                        var cachedHandler = composerImpl.H()
                        if (inputsChanged || cachedHandler === emptySlot) {
                            cachedHandler = TextValueChangeHandler(textFieldState, resolvedOnValueChange, 0)
                            composerImpl.d0(cachedHandler)
                        }
                        val valueChangeHandler = cachedHandler as Function1<*, *>
                        composerImpl.p(false)
                        // The two final flag words move slots from dirty, dirty1 and dirty2 into
                        // the positions of ChatTextField's parameters. For example, (dirty2 shl 9)
                        // and 0x1c00 moves cameraIconAction from bits 1–3 to bits 10–12. Line
                        // count goes in as the literal 8.
                        val shiftedDirty1 = dirty1 shr 12
                        val shiftedDirty = dirty shl 3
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
                composerImpl.p(false)
                // keyboard is compared with OPEN and CLOSED on every full pass. A value that is
                // neither one leaves the flag as it is.
                val open = KeyboardState.OPEN
                if (keyboard == open) {
                    keyboardWasOpenState.value = true
                }
                // Expand once the keyboard has been opened and then closed again.
                if ((keyboardWasOpenState.value as Boolean) && !(expandedState.value as Boolean)
                    && keyboard == KeyboardState.CLOSED
                ) {
                    // Example: a pass with OPEN sets the flag; a later pass with CLOSED while
                    // collapsed sets expandedState to true and clears the flag, so another OPEN
                    // then CLOSED is needed to trigger it again. While already expanded, the flag
                    // stays set.
                    expandedState.value = true
                    keyboardWasOpenState.value = false
                }
                // The activity is resolved with Contexts.findActivity from the Context read out of
                // AndroidCompositionLocals_androidKt.b.
                val activity = Contexts.findActivity(
                    composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                )
                // Only a CameraFirstMainActivity with currentControl true is notified, and it is
                // notified on every full pass: onKeyboardOpened for OPEN and onKeyboardClosed for
                // any other state. It therefore receives repeated calls for an unchanged state.
                if (activity is CameraFirstMainActivity && currentControl) {
                    if (keyboard == open) {
                        activity.onKeyboardOpened()
                    } else {
                        activity.onKeyboardClosed()
                    }
                }
                // Like cameraIconRes, the incoming maxLines and buttonModifier are replaced in the
                // full branch, and these replacements are what the restarter receives.
                currentMaxLines = 8
                resolvedButtonModifier = empty
            }
            // Runs after both branches. When r() returns a scope, its d field gets a
            // ChatInputBarRestarter holding the resolved values along with the incoming changed
            // words and defaults.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ChatInputBarRestarter(
                    textFieldState, resolvedModifier, resolvedButtonModifier, keyboard, placeHolder,
                    currentMaxLines, currentShowCamera, imageBitmap, currentCameraIconRes, currentSkipTextField,
                    resolvedKeyboardOptions, resolvedKeyboardActions, currentControl, resolvedSkippedState,
                    expandedState, resolvedErrorState, resolvedOnValueChange, onTrailingAction, sendIconTapped,
                    cameraIconAction, changed, changed1, changed2, defaults
                )
            }
        }

        // Draws one chip for contentType, highlighted when it is the same object as
        // selectedContentType. A click goes through an IndexedCallback built from both types and
        // onFilterSelected.
        @JvmStatic
        fun FilterChip(
            selectedContentType: SearchContentType,
            contentType: SearchContentType,
            onFilterSelected: Function1<*, *>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(-1625923562)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(selectedContentType)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(contentType)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onFilterSelected)) 256 else 128)
            }
            // 0x93 compared with 146 (0x92): bit 0 clear and each of the three slots holding its
            // 2-bit; anything else rebuilds the chip.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // Selection is decided by identity (===), not equals, so only the very same
                // SearchContentType instance counts as selected.
                val selected = selectedContentType === contentType
                val label = contentType.label()
                val empty = androidx.compose.ui.p_2.b
                val shapes = w2_2.a
                // Colors swap with selection. Selected gives Colors.accent fill, accent border and
                // r_2.d text. Unselected gives r_2.d fill, Colors.outline border and accent text.
                // The shape read from the w2_2.a local is passed to both wrapping calls, and the
                // padding is 16 by 8.
                val chipModifier = androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.t_2.g(
                        androidx.compose.foundation.t_2.f(
                            androidx.compose.ui.draw.h_2.b(empty, (composerImpl.k(shapes) as v2_2).e),
                            if (selected) Colors.accent else androidx.compose.ui.graphics.r_2.d,
                            androidx.compose.ui.graphics.y_2.a
                        ),
                        1f,
                        if (selected) Colors.accent else Colors.outline,
                        (composerImpl.k(shapes) as v2_2).e
                    ),
                    16f, 8f
                )
                composerImpl.S(1209185300)
                // The callback is rebuilt when any of the three slots holds 4 (values 4, 32 and
                // 256); otherwise the one from H() is reused.
                val inputsChanged = ((dirty and 0xe) == 4) || ((dirty and 0x70) == 32) || ((dirty and 0x380) == 256)
                var cachedClick = composerImpl.H()
                if (inputsChanged || cachedClick === androidx.compose.runtime.l_2.a) {
                    cachedClick = IndexedCallback(contentType, selectedContentType, onFilterSelected, 15)
                    composerImpl.d0(cachedClick)
                }
                val onClick = cachedClick as Function0<*>
                composerImpl.p(false)
                // The label goes to i3_2.b with the selectable modifier made from chipModifier,
                // selected and onClick, and with a text style whose color is the opposite of the
                // fill.
                i3_2.b(
                    label, androidx.compose.foundation.selection.d_2.b(chipModifier, selected, onClick),
                    0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.U_2.a(
                        (composerImpl.k(s3_2.a) as r3_2).l,
                        if (selected) androidx.compose.ui.graphics.r_2.d else Colors.accent,
                        0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                    ),
                    composerImpl, 0, 0, 65532
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = FilterChipRestarter(selectedContentType, contentType, onFilterSelected, changed, 13)
            }
        }

        // Emits a row that starts with a 16 spacer and an All chip, then an optional
        // FilterSheetChip for attachmentName, then one chip per entry of filters, and ends with a
        // 16 spacer after the last entry. A scrollState omitted through defaults bit 0x20 is
        // replaced by one from t_2.q.
        @JvmStatic
        fun FilterRow(
            filters: List<*>,
            onFilterSelected: Function1<*, *>,
            selectedContentType: SearchContentType,
            attachmentName: String?,
            showAttachmentChip: Boolean,
            scrollState: k1_2?,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(925389477)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(filters)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onFilterSelected)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(selectedContentType)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.g(attachmentName)) 2048 else 1024)
            }
            val showDefault = defaults and 0x10
            if (showDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(showAttachmentChip)) 16384 else 8192)
            }
            var currentScrollState = scrollState
            // When scrollState is defaulted, g is not asked and the slot gets 65536, its 2-bit.
            // The slot is cleared again in the default handling below.
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.g(scrollState)) 131072 else 65536)
            }
            var currentShow = showAttachmentChip
            // 0x12493 compared with 74898 (0x12492): bit 0 clear and the 2-bit set in each of the
            // six slots.
            if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                // P() and q() enclose the default handling. When bit 0 of changed is set and w()
                // is false, the passed arguments stay as they are, showAttachmentChip included,
                // and only the scroll slot is cleared. Otherwise a defaulted showAttachmentChip
                // becomes true and a defaulted scrollState is replaced.
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    if ((defaults and 0x20) != 0) {
                        dirty = dirty and 0x70000.inv()
                    }
                } else {
                    if (showDefault != 0) {
                        currentShow = true
                    }
                    if ((defaults and 0x20) != 0) {
                        currentScrollState = androidx.compose.foundation.t_2.q(composerImpl)
                        dirty = dirty and 0x70000.inv()
                    }
                }
                composerImpl.q()
                // The node setup runs in a fixed order: O selects l(factory) or g0(), then b_2.x
                // is called with the measure policy, the locals and the materialized modifier
                // using l_2.e, l_2.d and l_2.c. updateKeyHash runs in between when O is set or H()
                // differs from P. TermsNotice and FilterSheetChip repeat this order.
                val arrangement = androidx.compose.foundation.layout.k_2.h(8f, androidx.compose.ui.c_2.n)
                val alignment = androidx.compose.ui.c_2.k
                val empty = androidx.compose.ui.p_2.b
                val rowModifier = androidx.compose.foundation.t_2.r(
                    androidx.compose.foundation.layout.s0_2.c(empty, 1.0f),
                    currentScrollState, false, null, true, false
                )
                val measurePolicy = androidx.compose.foundation.layout.o0.a(arrangement, alignment, composerImpl, 54)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composerImpl, rowModifier)
                val factory = androidx.compose.ui.node.l_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.b_2.x(composerImpl, measurePolicy, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(composerImpl, locals, androidx.compose.ui.node.l_2.d)
                val setKeyHash = androidx.compose.ui.node.l_2.f
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(composerImpl, materialized, androidx.compose.ui.node.l_2.c)
                val edgeSpace = 16f
                androidx.compose.foundation.layout.b_2.d(
                    composerImpl,
                    androidx.compose.foundation.layout.s0_2.n(empty, edgeSpace)
                )
                // chipFlags and callbackFlags re-slot dirty for FilterChip. selectedContentType's
                // slot (bits 7–9) shifts right 6 to bits 1–3, and onFilterSelected's (bits 4–6)
                // shifts left 3 to bits 7–9. Example: a 4 for selectedContentType is 256 and
                // becomes 4; a 4 for onFilterSelected is 32 and becomes 256. The All chip also
                // gets 0x30 because its contentType is a constant.
                val allType = SearchContentType.All
                val chipFlags = (dirty shr 6) and 0xe
                val callbackFlags = (dirty shl 3) and 0x380
                FilterChip(selectedContentType, allType, onFilterSelected, composerImpl, chipFlags or 0x30 or callbackFlags)
                composerImpl.S(1799962308)
                if (currentShow) {
                    // (dirty shr 9) and 0xe moves attachmentName's slot (bits 10–12) into
                    // FilterSheetChip's first slot, so 2048 becomes 4.
                    FilterSheetChip(attachmentName, composerImpl, (dirty shr 9) and 0xe)
                }
                composerImpl.p(false)
                composerImpl.S(1799966030)
                // index counts iterations only to find the last entry. An empty list emits no
                // trailing spacer, leaving the leading spacer, the All chip and the optional sheet
                // chip.
                var index = 0
                // Each entry is cast to SearchContentType, so a list holding anything else fails
                // with ClassCastException partway through the row. These chips get no 0x30, so
                // FilterChip computes their contentType slot itself.
                for (filter in filters) {
                    FilterChip(
                        selectedContentType, filter as SearchContentType, onFilterSelected, composerImpl,
                        chipFlags or callbackFlags
                    )
                    composerImpl.S(1799973584)
                    // Trailing space after the last chip
                    if (index == filters.size - 1) {
                        androidx.compose.foundation.layout.b_2.d(
                            composerImpl,
                            androidx.compose.foundation.layout.s0_2.n(empty, edgeSpace)
                        )
                    }
                    composerImpl.p(false)
                    index++
                }
                composerImpl.p(false)
                // Every S(key) in this function is followed by a p(false), and the node section
                // started by W() ends with this p(true).
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = FilterRowRestarter(
                    filters, onFilterSelected, selectedContentType, attachmentName, currentShow,
                    currentScrollState, changed, defaults
                )
            }
        }

        // Passes PasswordFieldContent, holding all three states and focusChangeCallback, to Y_2.e
        // under key -2117841744. This function reads no state value itself.
        @JvmStatic
        fun PasswordField(
            passwordFieldState: androidx.compose.runtime.m0_2,
            passwordErrorState: androidx.compose.runtime.m0_2,
            showPassword: androidx.compose.runtime.m0_2,
            focusChangeCallback: Function1<*, *>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(-364221877)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(passwordFieldState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(passwordErrorState)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(showPassword)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(focusChangeCallback)) 2048 else 1024)
            }
            // 0x493 compared with 1170 (0x492): bit 0 clear and the 2-bit set in all four slots.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                com.braintreepayments.api.Y_2.e(
                    null,
                    androidx.compose.runtime.internal.g_2.d(
                        -2117841744,
                        PasswordFieldContent(passwordFieldState, passwordErrorState, showPassword, focusChangeCallback),
                        composerImpl
                    ),
                    composerImpl, 48
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = PasswordFieldRestarter(
                    passwordFieldState, passwordErrorState, showPassword, focusChangeCallback, changed, 1
                )
            }
        }

        @JvmStatic
        fun ToggleIconButton(
            toggleState: androidx.compose.runtime.m0_2,
            modifier: androidx.compose.ui.s_2?,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(-1872906618)
            // modifier's slot is forced to 0x30, so only toggleState's slot and bit 0 decide
            // between the two paths.
            val dirty = (if ((changed and 6) == 0) {
                (if (composerImpl.g(toggleState)) 4 else 2) or changed
            } else {
                changed
            }) or 0x30
            var currentModifier = modifier
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The modifier argument is not used in the full branch; p_2.b goes to the button
                // and to the restarter.
                currentModifier = androidx.compose.ui.p_2.b
                val active = toggleState.value as Boolean
                val emptySlot = androidx.compose.runtime.l_2.a
                // The two branches differ only in the action tag (4 when inactive, 5 when active)
                // and in the content (inactiveContent or activeContent). Each uses its own pair of
                // S keys, and each rebuilds its action when toggleState's slot holds 4.
                if (!active) {
                    composerImpl.S(-1209949267)
                    composerImpl.S(-1563050574)
                    val stateChanged = (dirty and 0xe) == 4
                    var cachedAction = composerImpl.H()
                    if (stateChanged || cachedAction === emptySlot) {
                        cachedAction = StateToggleAction(toggleState, 4)
                        composerImpl.d0(cachedAction)
                    }
                    val onClick = cachedAction as Function0<*>
                    composerImpl.p(false)
                    g2_2.g(
                        onClick, currentModifier, false, null, null,
                        ToggleButtonContents.inactiveContent, composerImpl, 196608, 28
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.S(-1209606004)
                    composerImpl.S(-1563039501)
                    val stateChanged = (dirty and 0xe) == 4
                    var cachedAction = composerImpl.H()
                    if (stateChanged || cachedAction === emptySlot) {
                        cachedAction = StateToggleAction(toggleState, 5)
                        composerImpl.d0(cachedAction)
                    }
                    val onClick = cachedAction as Function0<*>
                    composerImpl.p(false)
                    g2_2.g(
                        onClick, currentModifier, false, null, null,
                        ToggleButtonContents.activeContent, composerImpl, 196608, 28
                    )
                    composerImpl.p(false)
                }
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ToggleIconButtonRestarter(toggleState, currentModifier, changed, 2)
            }
        }

        // Shows a section title followed by an annotated paragraph that mixes plain strings with
        // one TOOLTIP span and two URL spans. Clicks on the paragraph go to a LinkClickHandler
        // built from the annotated text and the Context.
        @JvmStatic
        fun TermsNotice(
            modifier: androidx.compose.ui.s_2?,
            linkStyle: androidx.compose.ui.text.I_2?,
            composer: androidx.compose.runtime.m_2,
            changed: Int,
            defaults: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(-1258691962)
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.g(modifier)) 4 else 2)
            } else {
                changed
            }
            val styleDefault = defaults and 2
            var currentStyle = linkStyle
            if (styleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(linkStyle)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // A defaulted linkStyle becomes null, which selects the two fallback styles below.
                // A style passed by the caller replaces both the tooltip style and the link style.
                if (styleDefault != 0) {
                    currentStyle = null
                }
                val arrangement = androidx.compose.foundation.layout.k_2.h(8f, androidx.compose.ui.c_2.n)
                val alignment = androidx.compose.ui.c_2.k
                // Padding of 24 by 16 is applied to the caller's modifier, which has no default in
                // this function.
                val paddedModifier = androidx.compose.foundation.layout.b_2.p(modifier, 24f, 16f)
                val measurePolicy = androidx.compose.foundation.layout.o0.a(arrangement, alignment, composerImpl, 54)
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composerImpl, paddedModifier)
                val factory = androidx.compose.ui.node.l_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.b_2.x(composerImpl, measurePolicy, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(composerImpl, locals, androidx.compose.ui.node.l_2.d)
                val setKeyHash = androidx.compose.ui.node.l_2.f
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(composerImpl, materialized, androidx.compose.ui.node.l_2.c)
                SectionTitles.SectionTitle(
                    ResourceText.load(2131952041, composerImpl),
                    TermsNoticeSingletons.leadingContent, composerImpl, 48
                )
                // Both link texts are loaded before the builder. The paragraph order is
                // 2131952271, tooltip, 2131952273, 2131952804, first link, 2131952274, second
                // link, 2131952275.
                val secondLinkText = ResourceText.load(2131952230, composerImpl)
                val firstLinkText = ResourceText.load(2131951995, composerImpl)
                composerImpl.S(1662653720)
                val builder = androidx.compose.ui.text.e_2()
                builder.b(ResourceText.load(2131952271, composerImpl))
                val tooltipText = ResourceText.load(2131952272, composerImpl)
                // Each span follows the same pattern: e(style) returns an index, d(tag, value) and
                // b(text) run inside try, and c(index) runs in finally. Every e is therefore
                // matched by a c even when loading or appending throws.
                val tooltipIndex = builder.e(
                    currentStyle ?: androidx.compose.ui.text.I_2(
                        0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                        androidx.compose.ui.text.style.l_2.c, null, 61439
                    )
                )
                try {
                    builder.d("TOOLTIP", tooltipText)
                    builder.b(tooltipText)
                } finally {
                    builder.c(tooltipIndex)
                }
                builder.b(ResourceText.load(2131952273, composerImpl))
                builder.b(ResourceText.load(2131952804, composerImpl))
                // Without linkStyle, links use a style built with Colors.link, while the tooltip's
                // fallback uses l_2.c.
                val linkSpanStyle = currentStyle ?: androidx.compose.ui.text.I_2(
                    Colors.link, 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, null, null, 65534
                )
                composerImpl.S(1662674844)
                val firstLinkIndex = builder.e(linkSpanStyle)
                try {
                    // The URL annotation value is a separate string resource from the visible link
                    // text. Both links use the tag "URL", and the tooltip uses "TOOLTIP".
                    builder.d("URL", ResourceText.load(2131952267, composerImpl))
                    builder.b(firstLinkText)
                } finally {
                    builder.c(firstLinkIndex)
                }
                composerImpl.p(false)
                builder.b(ResourceText.load(2131952274, composerImpl))
                composerImpl.S(1662686806)
                val secondLinkIndex = builder.e(linkSpanStyle)
                try {
                    builder.d("URL", ResourceText.load(2131952269, composerImpl))
                    builder.b(secondLinkText)
                } finally {
                    builder.c(secondLinkIndex)
                }
                composerImpl.p(false)
                builder.b(ResourceText.load(2131952275, composerImpl))
                // f() produces the annotated text after the last append. The following p(false)
                // pairs with the S(1662653720) opened before the builder.
                val annotated = builder.f()
                composerImpl.p(false)
                val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
                val description = ResourceText.load(2131952876, composerImpl)
                val textStyle = androidx.compose.ui.text.U_2.a(
                    (composerImpl.k(s3_2.a) as r3_2).l, Colors.accent, 0L,
                    null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                composerImpl.S(1662708176)
                // The handler is rebuilt when g(annotated) or i(context) is true. Boolean or does
                // not short-circuit, so both calls run on every pass.
                val inputsChanged = composerImpl.g(annotated) or composerImpl.i(context)
                var cachedClick = composerImpl.H()
                if (inputsChanged || cachedClick === androidx.compose.runtime.l_2.a) {
                    cachedClick = LinkClickHandler(annotated, context, 0)
                    composerImpl.d0(cachedClick)
                }
                val onClick = cachedClick as Function1<*, *>
                composerImpl.p(false)
                // a_2.a receives description first, then the annotated text, the accent style and
                // the remembered handler.
                android.support.v4.media.session.a_2.a(
                    description, annotated, null, textStyle, false, 0, 0, null, onClick, composerImpl, 0, 244
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = TermsNoticeRestarter(modifier, currentStyle, changed, defaults, 0)
            }
        }

        // Creates a controller with c_2.F, a FeedbackNavigator around it, four transition lambdas
        // and a FeedbackGraphBuilder holding all the inputs, and passes them to h_2.f together
        // with the string "reasons".
        @JvmStatic
        fun FeedbackNavHost(
            enabled: Boolean,
            reasons: ArrayList<*>,
            selectedReasons: ArrayList<*>,
            onCommentChange: CommentChangeHandler,
            onSubmitFeedback: IndexedCallback,
            onSelectedReasonAdded: Function1<*, *>,
            onSelectedReasonDeleted: Function1<*, *>,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(1781300047)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.h(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(reasons)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(selectedReasons)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.i(onCommentChange)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.i(onSubmitFeedback)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onSelectedReasonAdded)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composerImpl.i(onSelectedReasonDeleted)) 1048576 else 524288)
            }
            // 0x92493 compared with 599186 (0x92492): bit 0 clear and the 2-bit set in all seven
            // slots.
            if ((0x92493 and dirty) == 599186 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val navController = com.facebook.appevents.cloudbridge.c_2.F(
                    arrayOf<androidx.navigation.t0_2>(), composerImpl
                )
                composerImpl.S(-1338499951)
                val navChanged = composerImpl.g(navController)
                var cachedNavigator = composerImpl.H()
                val emptySlot = androidx.compose.runtime.l_2.a
                // The navigator is rebuilt whenever g(navController) is true, and the builder's
                // condition below includes i(feedbackNavigator).
                if (navChanged || cachedNavigator === emptySlot) {
                    cachedNavigator = FeedbackNavigator(navController)
                    composerImpl.d0(cachedNavigator)
                }
                val feedbackNavigator = cachedNavigator as FeedbackNavigator
                // Each transition lambda is made under its own key through a0_2.g: AuthLambdas
                // with tags 27, 28 and 29, and FeedbackTransitions with tag 0. They are compared
                // only with emptySlot, so an existing one is never replaced.
                var cachedEnter = androidx.compose.ui.platform.a0_2.g(composerImpl, false, -1338492331)
                if (cachedEnter === emptySlot) {
                    cachedEnter = AuthLambdas(27)
                    composerImpl.d0(cachedEnter)
                }
                val enterTransition = cachedEnter as Function1<*, *>
                var cachedExit = androidx.compose.ui.platform.a0_2.g(composerImpl, false, -1338490155)
                if (cachedExit === emptySlot) {
                    cachedExit = AuthLambdas(28)
                    composerImpl.d0(cachedExit)
                }
                val exitTransition = cachedExit as Function1<*, *>
                var cachedPopEnter = androidx.compose.ui.platform.a0_2.g(composerImpl, false, -1338487855)
                if (cachedPopEnter === emptySlot) {
                    cachedPopEnter = AuthLambdas(29)
                    composerImpl.d0(cachedPopEnter)
                }
                val popEnterTransition = cachedPopEnter as Function1<*, *>
                var cachedPopExit = androidx.compose.ui.platform.a0_2.g(composerImpl, false, -1338485712)
                if (cachedPopExit === emptySlot) {
                    cachedPopExit = FeedbackTransitions(0)
                    composerImpl.d0(cachedPopExit)
                }
                val popExitTransition = cachedPopExit as Function1<*, *>
                composerImpl.p(false)
                composerImpl.S(-1338483060)
                // reasons and selectedReasons are tested with i() on every pass. enabled,
                // onSubmitFeedback, onSelectedReasonAdded, onSelectedReasonDeleted and
                // onCommentChange are tested by their slot holding 4 (4, 16384, 131072, 1048576,
                // 2048).
                val inputsChanged = ((dirty and 0xe) == 4) or composerImpl.i(reasons) or
                        composerImpl.i(selectedReasons) or ((0xe000 and dirty) == 16384) or
                        ((0x70000 and dirty) == 131072) or ((0x380000 and dirty) == 1048576) or
                        composerImpl.i(feedbackNavigator) or ((dirty and 0x1c00) == 2048)
                var cachedBuilder = composerImpl.H()
                if (inputsChanged || cachedBuilder === emptySlot) {
                    // The argument order differs from this function's: onSubmitFeedback comes
                    // before the reason callbacks, then the navigator, and onCommentChange is
                    // last.
                    val graphBuilder = FeedbackGraphBuilder(
                        enabled, reasons, selectedReasons, onSubmitFeedback, onSelectedReasonAdded,
                        onSelectedReasonDeleted, feedbackNavigator, onCommentChange
                    )
                    composerImpl.d0(graphBuilder)
                    cachedBuilder = graphBuilder
                }
                val buildGraph = cachedBuilder as Function1<*, *>
                composerImpl.p(false)
                com.google.android.gms.internal.auth.h_2.f(
                    navController, "reasons", null, null, null, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, null, buildGraph, composerImpl, 115015728, 0, 540
                )
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = FeedbackNavHostRestarter(
                    enabled, reasons, selectedReasons, onCommentChange, onSubmitFeedback,
                    onSelectedReasonAdded, onSelectedReasonDeleted, changed
                )
            }
        }

        // Emits BottomSheets.ContentSheet and then a chip whose click runs SheetLaunchAction with
        // the same coroutine scope and sheet state. label only decides the look, filled when
        // non-empty and outlined when null or empty; the visible text always comes from resource
        // 2131952737.
        @JvmStatic
        fun FilterSheetChip(
            label: String?,
            composer: androidx.compose.runtime.m_2,
            changed: Int
        ) {
            val composerImpl = composer as androidx.compose.runtime.t_2
            composerImpl.U(-1554728369)
            val dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(label)) 4 else 2) or changed
            } else {
                changed
            }
            // (dirty and 3) == 2 means bit 0 is clear and label's slot holds only its 2-bit.
            if ((dirty and 3) == 2 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // sheetState comes from F1_2.f on each full pass. The coroutine scope is created
                // from b_2.n with kotlin.coroutines.g_2.b only when H() returns emptySlot, and is
                // then stored with d0.
                val sheetState = F1_2.f(false, null, composerImpl, 0, 3)
                var cachedScope = composerImpl.H()
                val emptySlot = androidx.compose.runtime.l_2.a
                if (cachedScope === emptySlot) {
                    cachedScope = androidx.compose.runtime.b_2.n(kotlin.coroutines.g_2.b, composerImpl)
                    composerImpl.d0(cachedScope)
                }
                val coroutineScope = cachedScope as kotlinx.coroutines.C_2
                BottomSheets.ContentSheet(null, sheetState, coroutineScope, composerImpl, 0, 1)
                // null and "" both count as empty and give the outlined look; any text, even a
                // single space, gives the filled one.
                val isEmpty = label == null || label.length == 0
                val hasLabel = !isEmpty
                val empty = androidx.compose.ui.p_2.b
                val shapes = w2_2.a
                val chipModifier = androidx.compose.foundation.t_2.g(
                    androidx.compose.foundation.t_2.f(
                        androidx.compose.ui.draw.h_2.b(empty, (composerImpl.k(shapes) as v2_2).e),
                        if (!isEmpty) Colors.accent else androidx.compose.ui.graphics.r_2.d,
                        androidx.compose.ui.graphics.y_2.a
                    ),
                    1f,
                    if (!isEmpty) Colors.accent else Colors.outline,
                    (composerImpl.k(shapes) as v2_2).e
                )
                val iconSize = 16f
                val paddedModifier = androidx.compose.foundation.layout.b_2.p(chipModifier, iconSize, 6f)
                composerImpl.S(-27445340)
                var cachedSelect = composerImpl.H()
                if (cachedSelect === emptySlot) {
                    cachedSelect = AicaLambdas(9)
                    composerImpl.d0(cachedSelect)
                }
                val onSelect = cachedSelect as Function0<*>
                composerImpl.p(false)
                // hasLabel is passed as the selected flag together with AicaLambdas(9), and t_2.l
                // then wraps the result with onClick.
                val selectableModifier = androidx.compose.foundation.selection.d_2.b(paddedModifier, hasLabel, onSelect)
                composerImpl.S(-27443976)
                // The click action is rebuilt when i(coroutineScope) or g(sheetState) is true;
                // both calls are evaluated.
                val inputsChanged = composerImpl.i(coroutineScope) or composerImpl.g(sheetState)
                var cachedOpen = composerImpl.H()
                if (inputsChanged || cachedOpen === emptySlot) {
                    cachedOpen = SheetLaunchAction(coroutineScope, sheetState, 3)
                    composerImpl.d0(cachedOpen)
                }
                val onClick = cachedOpen as Function0<*>
                composerImpl.p(false)
                val clickableModifier = androidx.compose.foundation.t_2.l(selectableModifier, false, null, onClick, 7)
                val alignment = androidx.compose.ui.c_2.l
                val measurePolicy = androidx.compose.foundation.layout.o0.a(
                    androidx.compose.foundation.layout.k_2.h(8f, androidx.compose.ui.c_2.n),
                    alignment, composerImpl, 54
                )
                val keyHash = composerImpl.P
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composerImpl, clickableModifier)
                val factory = androidx.compose.ui.node.l_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(factory)
                } else {
                    composerImpl.g0()
                }
                androidx.compose.runtime.b_2.x(composerImpl, measurePolicy, androidx.compose.ui.node.l_2.e)
                androidx.compose.runtime.b_2.x(composerImpl, locals, androidx.compose.ui.node.l_2.d)
                val setKeyHash = androidx.compose.ui.node.l_2.f
                if (composerImpl.O || composerImpl.H() != keyHash) {
                    ComposeSupport.updateKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.b_2.x(composerImpl, materialized, androidx.compose.ui.node.l_2.c)
                val text = ResourceText.load(2131952737, composerImpl)
                val textStyle = androidx.compose.ui.text.U_2.a(
                    (composerImpl.k(s3_2.a) as r3_2).l,
                    if (!isEmpty) androidx.compose.ui.graphics.r_2.d else Colors.accent,
                    0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                i3_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    textStyle, composerImpl, 0, 0, 65534
                )
                // The icon is 16 in size, matching the horizontal padding, and tinted like the
                // text: r_2.d when filled, accent otherwise.
                androidx.compose.material3.D0_2.a(
                    ResourcePainters.load(2131231041, composerImpl, 6), null,
                    androidx.compose.foundation.layout.s0_2.k(empty, iconSize),
                    if (!isEmpty) androidx.compose.ui.graphics.r_2.d else Colors.accent,
                    composerImpl, 432, 0
                )
                composerImpl.p(true)
            }
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = FilterSheetChipRestarter(label, changed, 1)
            }
        }

        // Packs two floats into one long, the first in the high 32 bits.
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            // toLong sign-extends, which is harmless for the high word after shl 32. val2 has to
            // be masked, because a negative float such as -1.0f (0xBF800000) would otherwise
            // become 0xFFFFFFFFBF800000 and overwrite the high word. Example: 1.0f and 2.0f give
            // 0x3F80000040000000.
            val v1 = val1.toRawBits().toLong() shl 32
            val v2 = (val2.toRawBits().toLong()) and 0xFFFFFFFFL
            return v1 or v2
        }

        @JvmStatic
        fun requireJsonEncoder(encoder: EncoderSink) {
            // Only an instance of kotlinx.serialization.json.internal.D_2 passes. Anything else
            // throws IllegalStateException whose message ends with the actual encoder's class.
            if (encoder !is kotlinx.serialization.json.internal.D_2) {
                throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Encoder to be JsonEncoder, got " +
                            encoder::class
                )
            }
        }

        @JvmStatic
        fun appendChar(appendable: Appendable, c: Char) {
            // The checked IOException is rethrown unchecked, wrapped in a RuntimeException with
            // the IOException as its cause.
            try {
                appendable.append(c)
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun asJsonDecoder(decoder: DecoderSource): JsonDecoderSource {
            // A safe cast lets a non-JSON decoder end in this IllegalStateException instead of a
            // ClassCastException.
            return decoder as? JsonDecoderSource
                ?: throw IllegalStateException(
                    "This serializer can be used only with Json format.Expected Decoder to be JsonDecoder, got " +
                            decoder::class
                )
        }

        // Charset named by the "charset" parameter, or null if absent or unsupported.
        @JvmStatic
        fun charsetOf(contentHeader: MediaTypeHeader): Charset? {
            // A missing parameter returns null before Charset.forName is tried. Illegal and
            // unsupported names throw subclasses of IllegalArgumentException, which map to null.
            // Example: "UTF-8" gives the UTF-8 charset.
            val name = contentHeader.parameter("charset") ?: return null
            return try {
                Charset.forName(name)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        // Checks two sources in order. A stored "export_to_big_query" preference wins, then the
        // application meta-data flag; the result is false otherwise and when no default app
        // exists.
        @JvmStatic
        fun isBigQueryExportEnabled(): Boolean {

            // This first current() call only tests for a default app: an IllegalStateException
            // returns false before any preference is read.
            try {
                DefaultApp.current()
            } catch (e: IllegalStateException) {
                return false
            }

            val firebaseInstance = DefaultApp.current()

            firebaseInstance.verifyActive()

            val context = firebaseInstance.context

            val sharedPreferences =
                context.getSharedPreferences(

                    "com.google.firebase.messaging",

                    Context.MODE_PRIVATE
                )

            // Presence of the key, not its value, picks this source, so a stored false returns
            // false without looking at meta-data.
            if (
                sharedPreferences.contains(
                    "export_to_big_query"
                )
            ) {
                return sharedPreferences.getBoolean(
                    "export_to_big_query",
                    false
                )
            }

            try {

                // A null packageManager returns false. Meta-data is read for this app's own
                // package with GET_META_DATA, and its boolean is used only when the key exists.
                val packageManager =
                    context.packageManager ?: return false

                val applicationInfo =
                    packageManager.getApplicationInfo(

                        context.packageName,

                        PackageManager.GET_META_DATA
                    )

                val extras = applicationInfo?.metaData

                if (
                    applicationInfo != null &&

                    extras?.containsKey(

                        "delivery_metrics_exported_to_big_query_enabled"

                    ) == true
                ) {

                    return applicationInfo.metaData

                        .getBoolean(

                            "delivery_metrics_exported_to_big_query_enabled",

                            false
                        )
                }

            } catch (
                e: PackageManager.NameNotFoundException
            ) {

                // A NameNotFoundException for the app's own package name also ends in false.
                return false
            }

            return false
        }

        // Unpacks the layout that packFloats produces, halves both floats and repacks them.
        // Example: 0x3F80000040000000 (1.0f, 2.0f) becomes 0x3F0000003F800000 (0.5f, 1.0f). Infix
        // calls group left to right, so the return is (packed shl 32) or the masked low word.
        @JvmStatic
        fun halveFloatPair(
            packedValue: Long
        ): Long {

            val halvedFirst =

                Float.fromBits(

                    (packedValue shr 32)

                        .toInt()

                ) / 2f

            val halvedSecond =

                Float.fromBits(

                    (packedValue and 0xFFFFFFFFL)

                        .toInt()

                ) / 2f

            val packed =

                halvedFirst.toRawBits().toLong()

            return packed shl 32 or (

                    halvedSecond.toRawBits().toLong() and

                            0xFFFFFFFFL
                    )
        }

        // True if an annotation of the link type intersects the whole text range.
        @JvmStatic
        fun hasIntersectingAnnotation(text: androidx.compose.ui.text.h_2): Boolean {
            // length is taken from text.c, and a null text.b returns false. Each entry is cast to
            // f_2, and the loop returns on the first entry whose a is a p_2 and for which j.b(0,
            // length, b, c) is true.
            val length = text.c.length
            val annotations = text.b ?: return false
            val size = annotations.size
            for (index in 0 until size) {
                val range = annotations[index] as androidx.compose.ui.text.f_2
                if (range.a is androidx.compose.ui.text.p_2 &&
                    androidx.compose.ui.text.j.b(0, length, range.b, range.c)
                ) {
                    return true
                }
            }
            return false
        }

        // Builds an analytics bundle from message extras and logs it as an "fcm" event with the
        // given type, provided a default app and an EventLogger exist. Null extras are read as an
        // empty Bundle, so none of the extras keys are copied.
        @JvmStatic
        fun logMessageReceived(
            extras: Bundle?,
            type: String?
        ) {

            // Without a default app nothing is logged, and the exception is not passed on.
            try {
                DefaultApp.current()
            } catch (
                exception: IllegalStateException
            ) {
                return
            }

            val data = extras ?: Bundle()

            val bundle = Bundle()

            // The id and name are copied whenever non-null, even when empty, while the label and
            // channel below are skipped when TextUtils.isEmpty reports them empty.
            val mid =
                data.getString(
                    "google.c.a.c_id"
                )

            if (mid != null) {
                bundle.putString(

                    "_nmid",

                    mid
                )
            }

            val name =
                data.getString(
                    "google.c.a.c_l"
                )

            if (name != null) {
                bundle.putString(

                    "_nmn",

                    name
                )
            }

            val label =
                data.getString(
                    "google.c.a.m_l"
                )

            if (
                !TextUtils.isEmpty(
                    label
                )
            ) {
                bundle.putString(

                    "label",

                    label
                )
            }

            val channel =
                data.getString(
                    "google.c.a.m_c"
                )

            if (
                !TextUtils.isEmpty(
                    channel
                )
            ) {
                bundle.putString(

                    "message_channel",

                    channel
                )
            }

            val sender =
                data.getString("from")

            // Only a sender starting with "/topics/" is kept, whole, under "_nt". Example:
            // "/topics/news" is stored as it is; a sender without that prefix is dropped.
            val topic =
                if (
                    sender != null &&
                    sender.startsWith(
                        "/topics/"
                    )
                ) {
                    sender
                } else {
                    null
                }

            if (topic != null) {
                bundle.putString(

                    "_nt",

                    topic
                )
            }

            val timestamp =
                data.getString(
                    "google.c.a.ts"
                )

            if (timestamp != null) {
                // A timestamp that does not parse as Int, such as "12.5" or a number beyond
                // Int.MAX_VALUE, is skipped silently and "_nmt" is left out.
                try {

                    bundle.putInt(

                        "_nmt",

                        timestamp.toInt()
                    )

                } catch (
                    exception:
                    NumberFormatException
                ) {
                }
            }

            // A present key whose value is not a String still yields null from getString, and
            // "_ndt" is left out.
            val delay =
                if (
                    data.containsKey(
                        "google.c.a.udt"
                    )
                ) {
                    data.getString(
                        "google.c.a.udt"
                    )
                } else {
                    null
                }

            if (delay != null) {
                try {

                    bundle.putInt(

                        "_ndt",

                        delay.toInt()
                    )

                } catch (
                    exception:
                    NumberFormatException
                ) {
                }
            }

            // mode is worked out for every message but stored under "_nmc" only for the types
            // "_nr" and "_nf".
            val mode =
                if (
                    MessageBundles.isDisplayNotification(
                        data
                    )
                ) {
                    "display"
                } else {
                    "data"
                }

            if (
                "_nr" == type ||
                "_nf" == type
            ) {
                bundle.putString(

                    "_nmc",

                    mode
                )
            }

            if (
                Log.isLoggable(

                    "FirebaseMessaging",

                    Log.DEBUG

                )
            ) {

                bundle.toString()
            }

            // The default app is fetched again here; the earlier call served only as a presence
            // test.
            val firebaseInstance =
                DefaultApp.current()

            firebaseInstance.verifyActive()

            // The component is looked up as EventLogger but cast to EventLoggerImpl, so a
            // registered logger of another class throws ClassCastException. A missing logger means
            // nothing is logged.
            val analytics =
                firebaseInstance.components

                    .get(
                        EventLogger::class.java
                    ) as EventLogger?

            if (analytics != null) {
                (analytics as EventLoggerImpl).logEvent(

                    "fcm",

                    type,

                    bundle
                )
            }
        }

        // Example: value null with name "context" throws IllegalArgumentException("context can not
        // be null").
        @JvmStatic
        fun requireNotNullArgument(value: Any?, name: String) {
            if (value == null) {
                throw IllegalArgumentException(name + " can not be null")
            }
        }

        // Flags the field as invalid once it is non-empty and shorter than 6 characters.
        @JvmStatic
        fun validateTextFieldLength(
            isLaunch: androidx.compose.runtime.m0_2,
            textFieldValueState: androidx.compose.runtime.m0_2,
            textFieldErrorState: androidx.compose.runtime.m0_2
        ) {
            // Nothing changes while isLaunch is true or the text is empty, so an existing error
            // flag stays as it was. Otherwise "abc" sets the error to true and "abcdef" sets it to
            // false. The length is read after a cast to String, so the state must hold a String,
            // not just any CharSequence.
            if (!(isLaunch.value as Boolean) && (textFieldValueState.value as CharSequence).length != 0) {
                textFieldErrorState.value = (textFieldValueState.value as String).length < 6
            }
        }

        // Calls UnityPlayer.UnitySendMessage by reflection, with the fixed object name
        // "UnityFacebookSDKPlugin" and the given method name and message.
        @JvmStatic
        fun sendUnityMessage(

            methodName: String?,

            message: String?

        ) {

            // Every Exception is swallowed, including ClassNotFoundException,
            // NoSuchMethodException and anything raised by invoke, so callers get no sign of
            // failure.
            try {

                // The class is looked up only while the lateinit field is unset. If Class.forName
                // throws, the field stays unset and the next call tries again.
                if (
                    !::unityPlayerClass.isInitialized
                ) {

                    unityPlayerClass =
                        Class.forName(

                            "com.unity3d.player.UnityPlayer"

                        )
                }

                // The Method is looked up again on every call. invoke gets unityPlayerClass as its
                // receiver, which is ignored when the target method is static.
                val sendMessage =

                    unityPlayerClass

                        .getMethod(

                            "UnitySendMessage",

                            String::class.java,

                            String::class.java,

                            String::class.java
                        )

                sendMessage.invoke(

                    unityPlayerClass,

                    "UnityFacebookSDKPlugin",

                    methodName,

                    message
                )

            } catch (
                exception: Exception
            ) {
            }
        }

        @JvmStatic
        fun isFromFirebaseBroadcast(
            intent: Intent?
        ): Boolean {
            // True only when intent is non-null, its action differs from RECEIVE_DIRECT_BOOT and
            // its extras hold the string "1" under "google.c.a.e". A null action passes the action
            // test, leaving the extras to decide; "0" or a missing key gives false.
            if (
                intent != null &&
                "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" !=
                        intent.action

            ) {
                val extras = intent.extras
                return if (
                    extras != null
                ) {
                    "1" == extras.getString("google.c.a.e")
                } else {
                    false
                }
            }
            return false
        }

        @JvmStatic
        fun toExtractedText(state: androidx.compose.ui.text.input.B_2): ExtractedText {
            // startOffset 0 with partialStartOffset -1 reports the whole text, following
            // ExtractedText's convention; partialEndOffset is still set to the text length.
            val et = ExtractedText()
            val text = state.a.c
            et.text = text
            et.startOffset = 0
            et.partialEndOffset = text.length
            et.partialStartOffset = -1
            val selection = state.b
            // Both selection ends come from state.b, through T_2.e for the start and T_2.d for the
            // end.
            et.selectionStart = androidx.compose.ui.text.T_2.e(selection)
            et.selectionEnd = androidx.compose.ui.text.T_2.d(selection)
            // 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when the text contains no
            // newline character; a text with any newline gets 0.
            et.flags = if (!state.a.c.contains('\n')) 1 else 0
            return et
        }

        // The return type is Nothing, so code after a call is unreachable. Example: "Painter"
        // gives "Unsupported type: Painter. If you wish to display this Painter, use
        // androidx.compose.foundation.Image."
        @JvmStatic
        fun throwUnsupportedType(
            type: String
        ): Nothing {

            throw IllegalArgumentException(
                "Unsupported type: $type. " +

                        "If you wish to display this $type, use androidx.compose.foundation.Image."
            )
        }

        // Checks request.data in order: an unbuilt ImageLoadRequestBuilder, then A_2, g_2 and
        // ImagePainter instances, each throwing IllegalArgumentException. After that, target and
        // the lifecycle extra must both be null, or require throws IllegalArgumentException with
        // its message. The first failing check decides the message.
        @JvmStatic
        fun validateImageRequest(
            request: ImageLoadRequest
        ) {

            val data = request.data

            if (
                data is ImageLoadRequestBuilder
            ) {

                throw IllegalArgumentException(
                    "Unsupported type: ImageRequest.Builder. " +

                            "Did you forget to call ImageRequest.Builder.build()?"
                )
            }

            if (
                data is
                        androidx.compose.ui.graphics.A_2
            ) {

                throwUnsupportedType(

                    "ImageBitmap"
                )
            }

            if (
                data is
                        androidx.compose.ui.graphics.vector.g_2
            ) {

                throwUnsupportedType(

                    "ImageVector"
                )
            }

            if (
                data is
                        ImagePainter
            ) {

                throwUnsupportedType(

                    "Painter"
                )
            }

            require(

                request.target == null

            ) {

                "request.target must be null."
            }

            // The lifecycle is read with coil3.p_2.d using the ImageRequestExtras.lifecycle key.
            require(

                coil3.p_2.d(

                    request,

                    ImageRequestExtras.lifecycle

                ) == null

            ) {

                "request.lifecycle must be null."
            }
        }

        // Adds the charset parameter only to "text" content types.
        @JvmStatic
        fun withCharsetIfText(contentHeader: MediaTypeHeader, charset: Charset): MediaTypeHeader {
            // The type is lowercased before the comparison, so "TEXT" matches too. Only the bare
            // type "text" matches: "application" or "image" is returned unchanged.
            val type = contentHeader.contentType.lowercase()
            return if (type == "text") {
                contentHeader.withCharsetName(com.bumptech.glide.d_2.z(charset))
            } else {
                contentHeader
            }
        }
    }
}
