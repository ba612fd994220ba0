/*
 * Holds float tensor operations on flat row-major arrays, three Compose UI functions, serializer
 * and component factories, and stream, resource and duration helpers. The tensor operations first
 * return early, with null or the input unchanged, when CrashReporter.isDisabled is true for
 * TensorOps. Otherwise they run inside a try whose catch passes any Throwable to
 * CrashReporter.report, so callers get null or a partly updated tensor instead of an exception.
 * Those that read a shape address data so that element [i, j, k] of an [X, Y, Z] tensor sits at
 * i*Y*Z + j*Z + k. linear builds on matmul, and embedding and reshapeToMatrix call into
 * TextEncoder.
 */
package app.ops

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.camera.core.impl.D0_2
import androidx.camera.core.impl.F0_2
import androidx.compose.foundation.layout.B_2
import androidx.compose.foundation.layout.o0
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.i3_2
import androidx.compose.material3.r3_2
import androidx.compose.material3.s3_2
import androidx.compose.material3.v2_2
import androidx.compose.material3.w2_2
import androidx.compose.runtime.m0_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.graphics.T_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.p_2
import androidx.compose.ui.s_2
import androidx.navigation.W_2
import app.compose.ComposeHelpers
import app.compose.theme.AppColors
import app.crash.CrashReporter
import app.datetime.DateFormatFields
import app.datetime.FormatBuilder
import app.drawables.DrawableLoader
import app.errors.ConsentStateException
import app.graphics.PainterResources
import app.media.AnyMediaRequest
import app.media.ImageRequest
import app.media.MediaRequest
import app.sequences.SequenceFactory
import app.serialization.ValueSerializer
import app.serializers.ElementListSerializer
import app.serializers.KeyValueMapSerializer
import app.serializers.NullableWrapperSerializer
import app.serializers.PlainStringSerializer
import app.text.TextResources
import app.utils.io.ExposedByteArrayStream
import com.mitevel.mitevel.ui.Components.ClearFormAction
import com.mitevel.mitevel.ui.Components.ContentLambda2
import com.mitevel.mitevel.ui.Components.LabelLambda
import com.mitevel.mitevel.ui.Components.LambdaCacheC
import com.mitevel.mitevel.ui.aica.AicaActionLambda
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.M_2
import org.slf4j.helpers.n_2
import providers.Component
import providers.ValueProvider

abstract class TensorOps : F0_2 {

    abstract override fun E(entries: List<*>, config: D0_2): Int

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0

        /**
         * Stays null until getVerifyIcon first runs, then holds the built vector so later calls
         * return it; setting it back to null makes the next call build it again.
         */
        @JvmField
        var cachedRefreshIcon: androidx.compose.ui.graphics.vector.g_2? = null

        // Element-wise max with 0
        @JvmStatic
        fun clampNegatives(x: Tensor) {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return
            }
            try {
                val data = x.data
                for (i in data.indices) {
                    // NaN fails the < 0f test and so stays NaN; -0f also fails it and is kept as
                    // -0f.
                    if (data[i] < 0f) {
                        data[i] = 0f
                    }
                }
            } catch (t: Throwable) {
                // The work is in place, so a failure midway leaves the entries already visited
                // clamped and the rest untouched.
                CrashReporter.report(t, TensorOps::class.java)
            }
        }

        @JvmStatic
        fun registerDateFormat(builder: FormatBuilder) {
            builder.addFormat(kotlinx.datetime.internal.format.c_2(DateFormatFields()))
        }

        @JvmStatic
        fun M_2.applyDefaultConfig() {
            PlainStringSerializer.instance
        }

        // Row-wise softmax over a [rows, cols] tensor, in place
        @JvmStatic
        fun softmax(x: Tensor) {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return
            }
            try {
                // Only shape[0] and shape[1] are read, so extra dimensions are ignored and each
                // row is taken as cols consecutive values from the start of data; a shape with
                // fewer than two entries throws and is reported.
                val shape = x.shape
                val rows = shape[0]
                val cols = shape[1]
                val data = x.data
                for (row in 0 until rows) {
                    val start = row * cols
                    val end = start + cols
                    // Subtracting the row maximum keeps every exponent at or below 0, so each exp
                    // result lies in (0, 1] and cannot overflow, and the largest entry contributes
                    // exp(0) = 1, which makes sum at least 1 for a finite row.
                    var max = Float.NEGATIVE_INFINITY
                    for (i in start until end) {
                        if (data[i] > max) {
                            max = data[i]
                        }
                    }
                    var sum = 0f
                    for (i in start until end) {
                        data[i] = Math.exp((data[i] - max).toDouble()).toFloat()
                        sum += data[i]
                    }
                    // Example row [1, 2, 3]: max 3, exponentials [0.135, 0.368, 1], sum 1.503,
                    // giving about [0.090, 0.245, 0.665].
                    for (i in start until end) {
                        data[i] /= sum
                    }
                }
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
            }
        }

        @JvmStatic
        fun transpose2d(tensor: Tensor): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // Builds a new [cols, rows] tensor and leaves the input as it was. Element (i, j)
                // moves from i*cols + j to j*rows + i; in a [2, 3] input, (0, 2) goes from index 2
                // to index 4.
                val rows = tensor.shape[0]
                val cols = tensor.shape[1]
                val result = Tensor(intArrayOf(cols, rows))

                val source = tensor.data
                val target = result.data
                for (i in 0 until rows) {
                    for (j in 0 until cols) {
                        target[j * rows + i] = source[i * cols + j]
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        // [x, y, z] -> [z, y, x]
        @JvmStatic
        fun permute3d(tensor: Tensor): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // Reverses the axis order into a new tensor: source [i, j, k] of an [X, Y, Z]
                // tensor lands at [k, j, i] of the [Z, Y, X] result.
                val shape = tensor.shape
                val xDim = shape[0]
                val yDim = shape[1]
                val zDim = shape[2]
                val result = Tensor(intArrayOf(zDim, yDim, xDim))
                val source = tensor.data
                val target = result.data
                for (i in 0 until xDim) {
                    for (j in 0 until yDim) {
                        for (k in 0 until zDim) {
                            // Example with X=2, Y=3, Z=4: source (1, 0, 2) is read at 1*12 + 0*4 +
                            // 2 = 14 and written at 2*6 + 0*2 + 1 = 13.
                            target[j * xDim + k * xDim * yDim + i] = source[j * zDim + i * yDim * zDim + k]
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun zigzagDecodeInt(value_1: Int): Int {
            // Turns a zigzag-coded value back into a signed one: 0→0, 1→-1, 2→1, 3→-2. ushr keeps
            // the sign bit from spreading, and -(value and 1) is all ones for odd inputs, so the
            // xor flips every bit of those.
            return ((value_1 ushr 1) xor (-(value_1 and 1)))
        }

        @JvmStatic
        fun zigzagDecodeLong(value_1: Long): Long {
            // Same mapping as the Int version; the 1L mask keeps the negation in Long so all 64
            // bits get flipped for odd inputs.
            return ((value_1 ushr 1) xor (-(1L and value_1)))
        }

        /**
         * Shows a clear control only while textFieldValueState holds non-empty text; that control
         * gets a ClearFormAction built from both states. The modifier argument is carried through
         * only on the short branch, and otherwise the companion p_2.b is used and handed to
         * ContentLambda2.
         */
        @JvmStatic
        fun ErrorTextFieldSection(
            textFieldValueState: m0_2,
            errorState: m0_2,
            modifier: s_2?,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as t_2
            composerImpl.U(664152180)
            // Each parameter has a 3-bit group in changed; when that group is 0 it is filled with
            // 4 or 2 from composerImpl.g on the argument, and a non-zero group is kept as sent.
            // With changed 0 and g true for both states the result is 4 | 32 | 0x180 = 0x1A4.
            var dirty = if ((changed and 6) == 0) {
                changed or (if (composerImpl.g(textFieldValueState)) 4 else 2)
            } else {
                changed
            }
            // 0x180 is always set, so the modifier's group never depends on the modifier's value.
            dirty = (if ((changed and 0x30) == 0) dirty or (if (composerImpl.g(errorState)) 32 else 16) else dirty) or 0x180
            // The short branch needs bits 0x2, 0x10 and 0x80 set and bit 0x1 clear, plus
            // composerImpl.x() true. With g false for both states dirty is 0x192, and 0x192 and
            // 0x93 gives 0x92, which matches; the earlier 0x1A4 gives 0x80 and takes the long
            // branch.
            val resultModifier: s_2?
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
                resultModifier = modifier
            } else {
                val companion = p_2.b
                // The state's value must be a CharSequence; anything else throws
                // ClassCastException here, and this function has no catch.
                if ((textFieldValueState.value as CharSequence).length > 0) {
                    composerImpl.S(-1019342015)
                    // invalid is true when either state's group reads 4, that is, when g returned
                    // true for it. A new ClearFormAction then replaces the object from
                    // composerImpl.H().
                    val invalid = (dirty and 0xe) == 4 || (dirty and 0x70) == 32
                    var onClick = composerImpl.H()
                    // A new action is also built when H() returns the l_2.a object, and it is
                    // passed to d0 before the cast below.
                    if (invalid || onClick === androidx.compose.runtime.l_2.a) {
                        onClick = ClearFormAction(textFieldValueState, errorState, 0)
                        composerImpl.d0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val function = onClick as () -> Unit
                    composerImpl.p(false)
                    g2_2.g(function, companion, false, null, null, LambdaCacheC.clearIcon, composerImpl, 196608, 28)
                }
                resultModifier = companion
            }
            // When composerImpl.r() returns a scope, its d field gets a ContentLambda2 holding
            // both states, the chosen modifier and the original changed value, not dirty.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ContentLambda2(textFieldValueState, errorState, resultModifier, changed, 3)
            }
        }

        @JvmStatic
        fun listSerializer(elementSerializer: ValueSerializer): ElementListSerializer {
            return ElementListSerializer(elementSerializer, 0)
        }

        @JvmStatic
        fun mapSerializer(keySerializer: ValueSerializer, valueSerializer: ValueSerializer): KeyValueMapSerializer {
            return KeyValueMapSerializer(keySerializer, valueSerializer, 1)
        }

        /**
         * Passes n_2.a a painter and four strings looked up by resource id, followed by the two
         * callbacks as given.
         */
        @JvmStatic
        fun NotificationPermissionPrompt(
            onAcceptNotifications: () -> Unit,
            dismiss: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as t_2
            composerImpl.U(-40250058)
            // Same group filling as in ErrorTextFieldSection, but it uses composerImpl.i: 4 or 2
            // for onAcceptNotifications and 32 or 16 for dismiss, and only when the caller's group
            // is 0.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(onAcceptNotifications)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(dismiss)) 32 else 16)
            }
            // (dirty and 0x13) == 0x12 needs bits 0x2 and 0x10 set and bit 0x1 clear; for example,
            // changed 0 with i false for both callbacks gives 0x12.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The mask keeps dirty bits 1 to 6 moved up to 16 to 21, so the callbacks' groups
                // line up with the sixth and seventh arguments; for example, dirty 0x24 becomes
                // 0x120000.
                n_2.a(
                    PainterResources.painterOf(2131231275, composerImpl, 6),
                    TextResources.stringOf(2131952509, composerImpl),
                    TextResources.stringOf(2131952507, composerImpl),
                    TextResources.stringOf(2131952508, composerImpl),
                    TextResources.stringOf(2131952402, composerImpl),
                    onAcceptNotifications,
                    dismiss,
                    composerImpl,
                    (dirty shl 15) and 0x3f0000
                )
            }
            // The lambda gets the original changed value, not dirty.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = AicaActionLambda(onAcceptNotifications, dismiss, changed, 2)
            }
        }

        /**
         * Draws a bordered box. With a non-empty value it shows that text; otherwise it shows a
         * row holding placeHolder and, when showDivider is true, one more accent-colored element.
         * Bit 8 of defaults means alpha was left out (1.0f), and bit 0x10 means showDivider was
         * left out (false).
         */
        @JvmStatic
        fun LabeledTextField(
            modifier: s_2,
            value: String,
            placeHolder: String,
            alpha: Float,
            showDivider: Boolean,
            composer: m_2,
            changed: Int,
            defaults: Int
        ) {
            var alphaValue = alpha
            var showDividerValue = showDivider
            val composerImpl = composer as t_2
            composerImpl.U(1588209632)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(value)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(placeHolder)) 256 else 128)
            }
            // A left-out parameter gets its group forced to 0xc00 or 0x6000 instead of asking
            // composerImpl.d or composerImpl.h, so its passed value never enters dirty.
            val alphaDefault = defaults and 8
            if (alphaDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composerImpl.d(alphaValue)) 2048 else 1024)
            }
            val dividerDefault = defaults and 0x10
            if (dividerDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composerImpl.h(showDividerValue)) 16384 else 8192)
            }
            // The mask needs the 2-bit of all five groups set and bit 0x1 clear. For example, 0x2
            // | 0x10 | 0x80 with defaults 0x18 gives 0x6C92, and 0x6C92 and 0x2493 is 0x2492, so
            // the short branch is taken if composerImpl.x() is also true.
            if ((dirty and 0x2493) == 9362 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // Default values are filled in only on the long branch; on the short branch
                // alphaValue and showDividerValue keep the raw arguments, and either way they are
                // what reaches LabelLambda.
                if (alphaDefault != 0) {
                    alphaValue = 1.0f
                }
                if (dividerDefault != 0) {
                    showDividerValue = false
                }
                // Every later modifier in the box chain wraps alphaModifier, and the same shape
                // object w2_2.a .b is used for both the background and the border.
                val alphaModifier = androidx.compose.ui.draw.h_2.a(modifier, alphaValue)
                val white = r_2.d
                val shapes = w2_2.a

                // TextField box: background, full width, 56 high, 1 wide border
                val boxModifier = androidx.compose.foundation.t_2.g(
                    s0_2.d(
                        s0_2.c(
                            androidx.compose.foundation.t_2.f(alphaModifier, white, (composerImpl.k(shapes) as v2_2).b),
                            1.0f
                        ),
                        56f
                    ),
                    1f,
                    AppColors.borderColor,
                    (composerImpl.k(shapes) as v2_2).b
                )
                val columnPolicy = B_2.a(
                    androidx.compose.foundation.layout.k_2.e,
                    androidx.compose.ui.c_2.n,
                    composerImpl,
                    6
                )
                // The same node setup sequence is repeated for the row below, with the same
                // constructor object and the same four setters.
                val compositeKey = composerImpl.P
                val locals = composerImpl.m()
                val materialized = androidx.compose.ui.a_2.d(composerImpl, boxModifier)
                val constructor = androidx.compose.ui.node.l_2.b
                composerImpl.W()
                if (composerImpl.O) {
                    composerImpl.l(constructor)
                } else {
                    composerImpl.g0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.l_2.e
                androidx.compose.runtime.b_2.x(composerImpl, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.l_2.d
                androidx.compose.runtime.b_2.x(composerImpl, locals, setLocals)
                val setKeyHash = androidx.compose.ui.node.l_2.f
                if (composerImpl.O || composerImpl.H() != compositeKey) {
                    ComposeHelpers.updateKeyHash(compositeKey, composerImpl, compositeKey, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.l_2.c
                androidx.compose.runtime.b_2.x(composerImpl, materialized, setModifier)
                val companion = p_2.b
                // Only the length of value is checked, so a value made only of spaces still takes
                // the text branch and the placeholder is not shown.
                if (value.length > 0) {
                    composerImpl.S(1557973620)
                    val textColor = r_2.b
                    val textStyle = (composerImpl.k(s3_2.a) as r3_2).m
                    val horizontalPadding = 16f
                    // ((dirty shr 3) and 0xe) moves value's group down to bits 1 to 3; for
                    // example, a group of 0x20 becomes 0x4, and OR-ing it with 0x1B0 gives 0x1B4.
                    i3_2.b(
                        value,
                        androidx.compose.foundation.layout.b_2.s(companion, horizontalPadding, 0f, horizontalPadding, 0f, 10),
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle,
                        composerImpl, ((dirty shr 3) and 0xe) or 0x1b0, 3120, 55288
                    )
                    composerImpl.p(false)
                } else {
                    // Placeholder inside a Row along with the optional divider
                    composerImpl.S(1558310311)
                    val centerVertically = androidx.compose.ui.c_2.l
                    val horizontalPadding = 16f
                    val rowModifier =
                        androidx.compose.foundation.layout.b_2.s(companion, horizontalPadding, 0f, horizontalPadding, 0f, 10)
                    val rowPolicy = o0.a(androidx.compose.foundation.layout.k_2.a, centerVertically, composerImpl, 48)
                    val rowKey = composerImpl.P
                    val rowLocals = composerImpl.m()
                    val rowMaterialized = androidx.compose.ui.a_2.d(composerImpl, rowModifier)
                    composerImpl.W()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.g0()
                    }
                    androidx.compose.runtime.b_2.x(composerImpl, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.b_2.x(composerImpl, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != rowKey) {
                        ComposeHelpers.updateKeyHash(rowKey, composerImpl, rowKey, setKeyHash)
                    }
                    androidx.compose.runtime.b_2.x(composerImpl, rowMaterialized, setModifier)
                    // alphaValue feeds both this color and alphaModifier on the box.
                    val placeholderColor = r_2.b(AppColors.placeholderColor, alphaValue)
                    // ((dirty shr 6) and 0xe) moves placeHolder's group (bits 7 to 9) down to bits
                    // 1 to 3 before it is OR-ed with 0x30.
                    i3_2.b(
                        placeHolder,
                        androidx.compose.foundation.layout.b_2.s(companion, 0f, 0f, horizontalPadding, 0f, 11),
                        placeholderColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                        composerImpl, ((dirty shr 6) and 0xe) or 0x30, 3120, 120824
                    )
                    composerImpl.S(-957892615)
                    // It uses the same two wrappers as the box, with 8f in place of 56f, and the d
                    // member of the shapes object instead of b.
                    if (showDividerValue) {
                        androidx.compose.foundation.layout.b_2.d(
                            composerImpl,
                            s0_2.d(
                                s0_2.c(
                                    androidx.compose.foundation.t_2.f(
                                        companion,
                                        AppColors.accentColor,
                                        (composerImpl.k(shapes) as v2_2).d
                                    ),
                                    1.0f
                                ),
                                8f
                            )
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                    composerImpl.p(false)
                }
                composerImpl.p(true)
            }
            // LabelLambda gets the possibly defaulted alpha and divider values together with the
            // original changed and defaults.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = LabelLambda(modifier, value, placeHolder, alphaValue, showDividerValue, changed, defaults)
            }
        }

        // Adds the bias b along the last dimension of a [x, y, z] tensor, in place
        @JvmStatic
        fun addBias(x: Tensor, b: Tensor) {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return
            }
            try {
                // b must hold at least zDim values, and bias[k] is added to every [i, j, k]; in a
                // [2, 3, 4] tensor each bias value is added 6 times. If b is too short, the throw
                // leaves the earlier elements already updated.
                val shape = x.shape
                val xDim = shape[0]
                val yDim = shape[1]
                val zDim = shape[2]
                val data = x.data
                val bias = b.data
                for (i in 0 until xDim) {
                    for (j in 0 until yDim) {
                        for (k in 0 until zDim) {
                            data[j * zDim + i * yDim * zDim + k] += bias[k]
                        }
                    }
                }
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
            }
        }

        // Concatenates [rows, cols_i] tensors along the column axis
        @JvmStatic
        fun concatenate(tensors: Array<Tensor>): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // The row count comes from the first tensor only, so every tensor needs at least
                // that many rows; an empty array throws on tensors[0], which is reported and gives
                // null.
                val rows = tensors[0].shape[0]
                var totalCols = 0
                for (tensor in tensors) {
                    totalCols += tensor.shape[1]
                }
                val result = Tensor(intArrayOf(rows, totalCols))
                val target = result.data
                for (row in 0 until rows) {
                    // Each output row starts at row*totalCols, and the inputs' rows are copied one
                    // after another. Joining [2, 3] with [2, 1] gives [2, 4]: in row 1 the first
                    // tensor's data[3..5] goes to 4..6 and the second's data[1] goes to 7.
                    var offset = row * totalCols
                    for (tensor in tensors) {
                        val source = tensor.data
                        val cols = tensor.shape[1]
                        System.arraycopy(source, row * cols, target, offset, cols)
                        offset += cols
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        // x: [batch, length, channels], w: [kernel, channels, filters]
        @JvmStatic
        fun conv1d(x: Tensor, w: Tensor): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // Stride 1 with no padding, so outLength = length - kernel + 1; length 10 with
                // kernel 3 gives 8 positions. w.shape[1] is never read, and channels is taken from
                // x, so w's middle dimension has to equal x's channels.
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                val weightShape = w.shape
                val kernel = weightShape[0]
                val outLength = length - kernel + 1
                val filters = weightShape[2]
                val result = Tensor(intArrayOf(batch, outLength, filters))
                val input = x.data
                val output = result.data
                val weights = w.data
                for (n in 0 until batch) {
                    for (f in 0 until filters) {
                        for (t in 0 until outLength) {
                            var sum = 0f
                            for (k in 0 until kernel) {
                                for (c in 0 until channels) {
                                    // output[n, t, f] is the sum over k and c of x[n, t+k, c] *
                                    // w[k, c, f], and the weight index (k*channels + c)*filters +
                                    // f is the row-major address of w[k, c, f].
                                    sum = input[(k + t) * channels + length * channels * n + c] *
                                        weights[(k * channels + c) * filters + f] + sum
                                }
                            }
                            output[t * filters + outLength * filters * n + f] = sum
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): androidx.lifecycle.o0 {
            // This needs a no-argument constructor. The three reflective exceptions caught below
            // are wrapped in RuntimeException naming the class; an exception thrown by the
            // constructor itself, or ClassCastException when the instance is not an
            // androidx.lifecycle.o0, passes through unchanged.
            var viewModel: androidx.lifecycle.o0
            try {
                viewModel = modelClass.getDeclaredConstructor().newInstance() as androidx.lifecycle.o0
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }

            return viewModel
        }

        @JvmStatic
        fun linear(x: Tensor, w: Tensor, b: Tensor): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // x is [batch, in], w is [in, out] and b is [out]; result[s, o] = (x times w)[s,
                // o] + b[o]. The output width comes from b.shape[0], so it has to equal w.shape[1]
                // for the index s*output + o to match matmul's layout.
                val batch = x.shape[0]
                val output = b.shape[0]
                // When matmul is gated off or fails it returns null, and !! then throws; the catch
                // below reports that and returns null.
                val result = matmul(x, w)!!

                // Add bias
                val bias = b.data
                val data = result.data
                for (s in 0 until batch) {
                    for (o in 0 until output) {
                        data[s * output + o] += bias[o]
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        // Looks up 128 token embeddings per text: [texts, 128, dim]
        @JvmStatic
        fun embedding(texts: Array<String>, w: Tensor): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // Each text is encoded by TextEncoder.shared.encode, and its first 128 token ids
                // select rows of w, whose shape is [rows, dim]. Fewer than 128 ids, or an id at or
                // past w's row count, throws and is reported.
                val count = texts.size
                val dim = w.shape[1]
                val result = Tensor(intArrayOf(count, 128, dim))
                val target = result.data
                val weights = w.data
                for (i in 0 until count) {
                    val tokens = TextEncoder.shared.encode(texts[i])
                    for (j in 0 until 128) {
                        // Example with dim 4: token 7 at position 2 of text 1 copies
                        // w.data[28..31] to 2*4 + 4*128*1 = 520.
                        System.arraycopy(weights, tokens[j] * dim, target, j * dim + dim * 128 * i, dim)
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun reshapeToMatrix(tensor: Tensor) {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return
            }
            try {
                // Only reshape if tensor has more than 1 dimension
                val shape = tensor.shape
                // Shapes with zero or one entry are left unchanged.
                if (1 >= shape.size) return

                // Calculate new shape: [batch_size, rest_dimensions_product]
                val length = shape.size
                // Multiplies all dimensions after the first; for example, [2, 3, 4] becomes [2,
                // 12].
                var product = 1
                for (i in 1 until length) {
                    product *= tensor.shape[i]
                }

                // Update shape
                val newShape = intArrayOf(tensor.shape[0], product)
                tensor.shape = newShape

                // shape is assigned before this call, so a throw here leaves the new shape with
                // the old data and size. The copy takes min(old size, new size) values, and any
                // extra tail of newData stays 0f.
                val newSize = TextEncoder.sizeOf(newShape)
                val newData = FloatArray(newSize)
                System.arraycopy(tensor.data, 0, newData, 0, Math.min(tensor.size, newSize))
                tensor.data = newData
                tensor.size = newSize
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
            }
        }

        @JvmStatic
        fun resolveComponent(clazz: Class<*>, componentHolder: Any): Any? {
            // Unwraps ValueProvider layers by calling get() and recursing until a Component turns
            // up, then casts it to clazz, which throws ClassCastException if it is not an
            // instance. Anything that is neither type throws IllegalStateException naming its
            // class.
            if (componentHolder is Component) {
                return clazz.cast(componentHolder)
            }
            if (componentHolder !is ValueProvider) {
                throw IllegalStateException(
                    "Given component holder " + componentHolder.javaClass.toString() +
                        " does not implement " + Component::class.java.toString() +
                        " or " + ValueProvider::class.java.toString()
                )
            }
            return resolveComponent(clazz, componentHolder.get())
        }

        @JvmStatic
        fun resourceNameOf(context: Context, id: Int): String {
            // Ids above 0x00FFFFFF are looked up by name. Smaller ids, and ids the resources do
            // not know, come back as decimal text; for example, 42 gives "42".
            return if (id > 0x00FFFFFF) {
                try {
                    context.resources.getResourceName(id)
                } catch (nfe: Resources.NotFoundException) {
                    id.toString()
                }
            } else {
                id.toString()
            }
        }

        @JvmStatic
        fun loadDrawable(context: Context, resId: Int): Drawable? {
            return DrawableLoader
                .get()
                .load(
                    context,
                    resId
                )
        }

        @JvmStatic
        fun W_2.parentSequence(): Sequence<*> {
            return SequenceFactory.iterate(androidx.navigation.b_2.q, this)
        }

        @JvmStatic
        fun ValueSerializer.asNullable(): ValueSerializer {
            // A serializer whose descriptor already reports nullable is returned as is, so a
            // non-nullable one is wrapped once rather than on every call.
            return if (!descriptor().isNullable()) NullableWrapperSerializer(this) else this
        }

        @JvmStatic
        fun getVerifyIcon(): androidx.compose.ui.graphics.vector.g_2 {
            // Only the first call, or one made after cachedRefreshIcon has been cleared, runs the
            // building below; every other call returns the stored vector.
            val cached = cachedRefreshIcon
            if (cached != null) {
                return cached
            }

            val builder = androidx.compose.ui.graphics.vector.f_2(
                "Outlined.Refresh",
                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
            )
            val fill = T_2(r_2.b)
            val pathBuilder = androidx.compose.ui.graphics.vector.h_2(0)

            pathBuilder.h(17.65f, 6.35f)
            pathBuilder.c(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f)
            pathBuilder.d(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f)
            pathBuilder.i(3.57f, 8.0f, 7.99f, 8.0f)
            pathBuilder.d(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f)
            pathBuilder.e(-2.08f)
            pathBuilder.d(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f)
            pathBuilder.d(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            pathBuilder.i(2.69f, -6.0f, 6.0f, -6.0f)
            pathBuilder.d(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f)
            pathBuilder.f(13.0f, 11.0f)
            pathBuilder.e(7.0f)
            val nodes = pathBuilder.a
            nodes.add(androidx.compose.ui.graphics.vector.C_2(4.0f))

            // Arrow head
            pathBuilder.g(-2.35f, 2.35f)
            pathBuilder.b()

            androidx.compose.ui.graphics.vector.f_2.a(builder, nodes, fill)
            val icon = builder.b()
            cachedRefreshIcon = icon
            return icon
        }

        /**
         * Like spOf, this puts 4294967296L (1L shl 32) above the value's float bits. The Double is
         * narrowed to Float first, so only float precision is kept: 1.0 gives 0x13F800000.
         */
        @JvmStatic
        fun getProfileReservation(value: Double): Long {
            return packBitsWithFloat(
                high = 4294967296L,
                low = value.toFloat()
            )
        }

        /**
         * The Int is converted to Float, so magnitudes above 2^24 may round; for example, 16777217
         * becomes 16777216f before its bits are packed.
         */
        @JvmStatic
        fun spOf(value: Int): Long {
            return packBitsWithFloat(
                high = 4294967296L,
                low = value.toFloat()
            )
        }

        @JvmStatic
        fun mimeTypeFor(input: MediaRequest): String? {
            if (input is ImageRequest) {
                return "image/*"
            } else if (input is AnyMediaRequest) {
                return null
            } else {
                throw ConsentStateException(0)
            }
        }

        // x: [batch, length, channels], sliding max over poolSize steps
        @JvmStatic
        fun maxPool1d(x: Tensor, poolSize: Int): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // Stride 1 with no padding, so outLength = length - poolSize + 1; length 5 with
                // pool 2 gives 4. Each output [n, t, c] is the maximum of x[n, t .. t+poolSize-1,
                // c].
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                val outLength = length - poolSize + 1
                val result = Tensor(intArrayOf(batch, outLength, channels))
                val input = x.data
                val output = result.data
                for (n in 0 until batch) {
                    for (c in 0 until channels) {
                        for (t in 0 until outLength) {
                            val offset = t * channels
                            val outIndex = n * outLength * channels + offset + c
                            val inIndex = n * length * channels + offset + c
                            // Starting from negative infinity means an output stays -inf only if
                            // every input in its window is -inf. Math.max returns NaN when either
                            // argument is NaN, so a single NaN makes its whole window NaN.
                            output[outIndex] = Float.NEGATIVE_INFINITY
                            for (k in 0 until poolSize) {
                                output[outIndex] = Math.max(output[outIndex], input[k * channels + inIndex])
                            }
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun matmul(x: Tensor, w: Tensor): Tensor? {
            if (CrashReporter.isDisabled(TensorOps::class.java)) {
                return null
            }
            try {
                // x is taken as [rows, inner], with inner read from w.shape[0] and x.shape[1]
                // never checked. The result is a new [rows, cols] tensor.
                val rows = x.shape[0]
                val weightShape = w.shape
                val inner = weightShape[0]
                val cols = weightShape[1]
                val result = Tensor(intArrayOf(rows, cols))
                val input = x.data
                val weights = w.data
                val output = result.data
                for (i in 0 until rows) {
                    for (j in 0 until cols) {
                        val index = i * cols + j
                        output[index] = 0f
                        // Each cell is zeroed and then accumulated in place; for example, [[1, 2]]
                        // times [[3], [4]] gives 1*3 + 2*4 = 11.
                        for (k in 0 until inner) {
                            output[index] = input[i * inner + k] * weights[k * cols + j] + output[index]
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashReporter.report(t, TensorOps::class.java)
                return null
            }
        }

        // Puts the float's raw bits into the low 32 bits
        @JvmStatic
        fun packBitsWithFloat(high: Long, low: Float): Long {
            // The 0xffffffffL mask keeps the Int's sign bit from spreading into the upper half.
            // Without it, a negative float such as -1f (raw bits 0xBF800000) would set every upper
            // bit and wipe out high.
            return high or (java.lang.Float.floatToRawIntBits(low).toLong() and 0xffffffffL)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyTo(fileInputStream: FileInputStream, expectedSize: Long): ByteArray {
            // Sizes above Int.MAX_VALUE are refused with OutOfMemoryError before anything is read.
            if (expectedSize > Int.MAX_VALUE) {
                throw OutOfMemoryError("file is too large to fit in a byte array: $expectedSize bytes")
            }

            // Unknown size: read everything through a growing buffer
            if (expectedSize == 0L) {
                val output = ByteArrayOutputStream()
                // With size 0, bytes are gathered 4096 at a time until read returns -1, so the
                // array length follows the stream rather than the hint.
                val buffer = ByteArray(4096)
                while (true) {
                    val read = fileInputStream.read(buffer)
                    if (read == -1) {
                        return output.toByteArray()
                    }
                    output.write(buffer, 0, read)
                }
            }

            val size = expectedSize.toInt()
            val bytes = ByteArray(size)
            // It reads in a loop because one read may return fewer bytes than asked; offset counts
            // the bytes already stored.
            var remaining = size
            while (remaining > 0) {
                val offset = size - remaining
                val read = fileInputStream.read(bytes, offset, remaining)
                // For example, an expected 100 bytes with end of stream after 60 returns a 60-byte
                // copy.
                if (read == -1) {
                    // Stream ended early
                    val truncated = ByteArray(offset)
                    System.arraycopy(bytes, 0, truncated, 0, offset)
                    return truncated
                }
                remaining -= read
            }

            // Assumed size already reached, but not EOF, read the rest by buffer
            val next = fileInputStream.read()
            // One extra byte is read to tell a stream that ends exactly at expectedSize from one
            // that holds more. If there is none, the full-size array is returned without copying.
            if (next == -1) {
                return bytes
            }
            // The byte read ahead as next has to be written first, or it would be missing from the
            // result.
            val moreByteStream = ExposedByteArrayStream()
            moreByteStream.write(next)
            val buffer = ByteArray(4096)
            while (true) {
                val read = fileInputStream.read(buffer)
                if (read == -1) {
                    // The result holds size plus the extra bytes. For example, with an expected
                    // 100 and 150 actual bytes, the first 100 come from bytes and
                    // moreByteStream.copyInto fills the other 50 starting at index size.
                    val result = ByteArray(moreByteStream.size() + size)
                    System.arraycopy(bytes, 0, result, 0, size)
                    moreByteStream.copyInto(size, result)
                    return result
                }
                moreByteStream.write(buffer, 0, read)
            }
        }

        @JvmStatic
        fun formatDuration(duration_micros: Long): String {
            // Sub-millisecond micros are dropped by toMillis, and then hours, minutes, seconds and
            // milliseconds are taken off in turn: 3_723_456_789 µs → 3_723_456 ms →
            // "01:02:03.456". %02d is a minimum width, so 100 or more hours print with more
            // digits, and Locale.US keeps the digits ASCII.
            return String.format(
                Locale.US, "%02d:%02d:%02d.%03d",
                TimeUnit.MICROSECONDS.toMillis(duration_micros).let {
                    TimeUnit.MILLISECONDS.toHours(it)
                },
                TimeUnit.MICROSECONDS.toMillis(duration_micros).let {
                    val hours = TimeUnit.MILLISECONDS.toHours(it)
                    TimeUnit.MILLISECONDS.toMinutes(it - TimeUnit.HOURS.toMillis(hours))
                },
                TimeUnit.MICROSECONDS.toMillis(duration_micros).let {
                    val hours = TimeUnit.MILLISECONDS.toHours(it)
                    val minutes =
                        TimeUnit.MILLISECONDS.toMinutes(it - TimeUnit.HOURS.toMillis(hours))
                    TimeUnit.MILLISECONDS.toSeconds(
                        it - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(
                            minutes
                        )
                    )
                },
                TimeUnit.MICROSECONDS.toMillis(duration_micros).let {
                    val hours = TimeUnit.MILLISECONDS.toHours(it)
                    val minutes =
                        TimeUnit.MILLISECONDS.toMinutes(it - TimeUnit.HOURS.toMillis(hours))
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(
                        it - TimeUnit.HOURS.toMillis(hours) -
                                TimeUnit.MINUTES.toMillis(minutes)
                    )
                    it - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(
                        minutes
                    ) - TimeUnit.SECONDS.toMillis(seconds)
                })
        }
    }
}
