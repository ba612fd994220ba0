@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ops






import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.copyPackedColor
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedWhite
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.camera.core.impl.D0_2
import androidx.camera.core.impl.F0_2
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.T_2
import androidx.compose.ui.Modifier
import androidx.navigation.W_2
import app.compose.ComposeHelpers
import app.compose.theme.AppColors
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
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

/**
 * Library code R8 merged into app.ops.TensorOps (Facebook SDK's on-device model operators, CameraX
 * config, navigation, Hilt entry points, serializers, media pickers); a second copy, kept out of the build.
 */
abstract class TensorOps : F0_2 {

    abstract override fun E(entries: List<*>, config: D0_2): Int

    companion object {
        const val DEFAULT_FLAGS = 0
        const val DEFAULT_INDEX = 0
        const val DEFAULT_OFFSET = 0

        @JvmField
        var cachedRefreshIcon: androidx.compose.ui.graphics.vector.ImageVector? = null

        // Element-wise max with 0
        @JvmStatic
        fun clampNegatives(x: Tensor) {
            // Like every tensor operation here, this does nothing when reporting for TensorOps is
            // disabled. Any Throwable is reported instead of thrown, and the tensor may then be
            // left partly changed.
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return
            }
            try {
                val data = x.data
                for (i in data.indices) {
                    // NaN compares false with 0, so NaN values are left in place.
                    if (data[i] < 0f) {
                        data[i] = 0f
                    }
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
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
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return
            }
            try {
                val shape = x.shape
                val rows = shape[0]
                val cols = shape[1]
                val data = x.data
                for (row in 0 until rows) {
                    val start = row * cols
                    // Rows are contiguous in row-major order, so row r covers indices r*cols until
                    // (r+1)*cols.
                    val end = start + cols
                    var max = Float.MIN_VALUE
                    for (i in start until end) {
                        if (data[i] > max) {
                            max = data[i]
                        }
                    }
                    // Subtracting the row maximum before exp keeps large inputs from overflowing,
                    // and the common factor cancels in the division. A row of [1, 2] becomes about
                    // [0.269, 0.731].
                    var sum = 0f
                    for (i in start until end) {
                        data[i] = Math.exp((data[i] - max).toDouble()).toFloat()
                        sum += data[i]
                    }
                    for (i in start until end) {
                        data[i] /= sum
                    }
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
            }
        }

        @JvmStatic
        fun transpose2d(tensor: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
                val rows = tensor.shape[0]
                val cols = tensor.shape[1]
                val result = Tensor(intArrayOf(cols, rows))

                val source = tensor.data
                val target = result.data
                for (i in 0 until rows) {
                    for (j in 0 until cols) {
                        // The result is row-major [cols, rows]. A [2, 3] input puts source[1*3+2]
                        // at target[2*2+1].
                        target[j * rows + i] = source[i * cols + j]
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        // [x, y, z] -> [z, y, x]
        @JvmStatic
        fun permute3d(tensor: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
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
                            // The source is read row-major as [x, y, z] and written row-major as
                            // [z, y, x]. Element (i, j, k) goes from i*y*z + j*z + k to k*y*x +
                            // j*x + i.
                            target[j * xDim + k * xDim * yDim + i] = source[j * zDim + i * yDim * zDim + k]
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun zigzagDecodeInt(value_1: Int): Int {
            // Decodes zigzag encoding: 0→0, 1→-1, 2→1, 3→-2.
            return ((value_1 ushr 1) xor (-(value_1 and 1)))
        }

        @JvmStatic
        fun zigzagDecodeLong(value_1: Long): Long {
            // Uses the same mapping as zigzagDecodeInt on 64 bits. ushr is required, because a
            // signed shift would copy the top bit down.
            return ((value_1 ushr 1) xor (-(1L and value_1)))
        }

        @JvmStatic
        fun listSerializer(elementSerializer: ValueSerializer): ElementListSerializer {
            return ElementListSerializer(elementSerializer, 0)
        }

        @JvmStatic
        fun mapSerializer(keySerializer: ValueSerializer, valueSerializer: ValueSerializer): KeyValueMapSerializer {
            return KeyValueMapSerializer(keySerializer, valueSerializer, 1)
        }

        // Adds the bias b along the last dimension of a [x, y, z] tensor, in place
        @JvmStatic
        fun addBias(x: Tensor, b: Tensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return
            }
            try {
                val shape = x.shape
                val xDim = shape[0]
                val yDim = shape[1]
                val zDim = shape[2]
                val data = x.data
                val bias = b.data
                for (i in 0 until xDim) {
                    for (j in 0 until yDim) {
                        for (k in 0 until zDim) {
                            // The bias must hold at least z values. Each (i, j) slice of z values
                            // gets the same bias added.
                            data[j * zDim + i * yDim * zDim + k] += bias[k]
                        }
                    }
                }
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
            }
        }

        // Concatenates [rows, cols_i] tensors along the column axis
        @JvmStatic
        fun concatenate(tensors: Array<Tensor>): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
                // The row count comes from the first tensor, so every tensor must have that many
                // rows. An empty array throws here, which is reported, and the method returns
                // null.
                val rows = tensors[0].shape[0]
                var totalCols = 0
                for (tensor in tensors) {
                    totalCols += tensor.shape[1]
                }
                val result = Tensor(intArrayOf(rows, totalCols))
                val target = result.data
                for (row in 0 until rows) {
                    // Each output row is laid out as the row's slice from every tensor in array
                    // order. With column counts 2 and 3, row 1 fills target[5..6] from the first
                    // tensor and target[7..9] from the second.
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
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        // x: [batch, length, channels], w: [kernel, channels, filters]
        @JvmStatic
        fun conv1d(x: Tensor, w: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                val weightShape = w.shape
                val kernel = weightShape[0]
                // Only positions where the whole kernel fits are computed, with stride 1. A length
                // of 10 and a kernel of 3 give 8 outputs.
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
                                    // The weights are read row-major as [kernel, channels,
                                    // filters], and w.shape[1] must equal x's channels, since the
                                    // channel count comes from x.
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
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun createViewModel(modelClass: Class<*>): androidx.lifecycle.o0 {
            var viewModel: androidx.lifecycle.o0
            try {
                // The class needs a no-argument constructor. Exceptions other than the three
                // caught here, such as one thrown by the constructor itself, propagate unwrapped.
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
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
                val batch = x.shape[0]
                val output = b.shape[0]
                // If matmul returns null, the !! throws, and the catch below reports it and
                // returns null.
                val result = matmul(x, w)!!

                // Add bias
                val bias = b.data
                val data = result.data
                for (s in 0 until batch) {
                    for (o in 0 until output) {
                        // The bias length must be at least w's column count. Every row gets the
                        // same bias added.
                        data[s * output + o] += bias[o]
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        // Looks up 128 token embeddings per text: [texts, 128, dim]
        @JvmStatic
        fun embedding(texts: Array<String>, w: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
                val count = texts.size
                val dim = w.shape[1]
                val result = Tensor(intArrayOf(count, 128, dim))
                val target = result.data
                val weights = w.data
                for (i in 0 until count) {
                    // Each text must encode to at least 128 ids, and every id must be below
                    // w.shape[0]. Fewer ids, or an id out of range, throws here and ends with
                    // null.
                    val tokens = TextEncoder.shared.encode(texts[i])
                    for (j in 0 until 128) {
                        // Row tokens[j] of w fills position j of text i. The result is row-major
                        // [texts, 128, dim].
                        System.arraycopy(weights, tokens[j] * dim, target, j * dim + dim * 128 * i, dim)
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun reshapeToMatrix(tensor: Tensor) {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return
            }
            try {
                // Only reshape if tensor has more than 1 dimension
                val shape = tensor.shape
                // A tensor with zero or one dimension is left as it is.
                if (1 >= shape.size) return

                // Calculate new shape: [batch_size, rest_dimensions_product]
                val length = shape.size
                var product = 1
                // All dimensions after the first are folded into one, so [2, 3, 4] becomes [2, 12]
                // and the element count stays the same.
                for (i in 1 until length) {
                    product *= tensor.shape[i]
                }

                // Update shape
                val newShape = intArrayOf(tensor.shape[0], product)
                tensor.shape = newShape

                val newSize = TextEncoder.sizeOf(newShape)
                val newData = FloatArray(newSize)
                // The copy is bounded by the smaller of the old size and the new size, so neither
                // array is overrun.
                System.arraycopy(tensor.data, 0, newData, 0, Math.min(tensor.size, newSize))
                tensor.data = newData
                tensor.size = newSize
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
            }
        }

        @JvmStatic
        fun resolveComponent(clazz: Class<*>, componentHolder: Any): Any? {
            // Holders are unwrapped through ValueProvider.get() until a Component is reached. If
            // that Component is not an instance of clazz, cast throws ClassCastException.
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
            // Ids of 0x00FFFFFF and below have no package byte, so they are shown as a number
            // without any lookup. An id that cannot be resolved also falls back to its number.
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
            // A serializer that is already nullable is returned as it is, so repeated calls do not
            // nest wrappers.
            return if (!descriptor().isNullable()) NullableWrapperSerializer(this) else this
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
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                // The window slides one step at a time, so a length of 5 with poolSize 2 gives 4
                // outputs. The window must not be longer than the input.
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
                            output[outIndex] = Float.MIN_VALUE
                            for (k in 0 until poolSize) {
                                output[outIndex] = Math.max(output[outIndex], input[k * channels + inIndex])
                            }
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        fun matmul(x: Tensor, w: Tensor): Tensor? {
            if (CrashShieldHandler.isObjectCrashing(TensorOps::class.java)) {
                return null
            }
            try {
                val rows = x.shape[0]
                val weightShape = w.shape
                // The inner dimension comes from w, so x must be row-major [rows, inner]. The
                // result is [rows, cols].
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
                        for (k in 0 until inner) {
                            output[index] = input[i * inner + k] * weights[k * cols + j] + output[index]
                        }
                    }
                }
                return result
            } catch (t: Throwable) {
                CrashShieldHandler.handleThrowable(t, TensorOps::class.java)
                return null
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyTo(fileInputStream: FileInputStream, expectedSize: Long): ByteArray {
            // A declared size above Int.MAX_VALUE cannot back a single ByteArray, so this fails
            // before anything is allocated or read.
            if (expectedSize > Int.MAX_VALUE) {
                throw OutOfMemoryError("file is too large to fit in a byte array: $expectedSize bytes")
            }

            // Unknown size: read everything through a growing buffer
            if (expectedSize == 0L) {
                val output = ByteArrayOutputStream()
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
            var remaining = size
            while (remaining > 0) {
                val offset = size - remaining
                val read = fileInputStream.read(bytes, offset, remaining)
                // If the file shrank after its size was taken, only the bytes actually read are
                // returned. With an expected size of 10 and 6 bytes available, the result holds 6
                // bytes.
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
            if (next == -1) {
                return bytes
            }
            val moreByteStream = ExposedByteArrayStream()
            moreByteStream.write(next)
            val buffer = ByteArray(4096)
            while (true) {
                val read = fileInputStream.read(buffer)
                if (read == -1) {
                    // The result is sized to hold the first size bytes plus everything gathered
                    // after them.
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