package com.mitevel.mitevel.API

import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.camera2.CaptureResult
import android.util.Log
import android.util.Size
import androidx.camera.core.impl.Q0_2
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk
import androidx.compose.ui.platform.a0_2
import auth.TokenRefreshSpec
import aztec.AztecLayout
import aztec.AztecState
import aztec.AztecTextEncoder
import aztec.AztecToken
import barcode.BarcodeWriter
import barcode.EncodeHint
import bitmaps.BitmapCache
import app.bits.ComposeUtils
import bytes.BufferFiles
import app.prilevio.ui.CameraImage
import capture.FormatNames
import app.prilevio.ui.ImageConversionException
import com.mitevel.mitevel.API.Models.QA.CurrentStateInfo
import com.mitevel.mitevel.Repositories.UserRepository
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import conditions.FinishCondition
import criteria.CriteriaFactory
import criteria.FinishingCriteria
import decoding.DecodeListener
import dialogs.ActionDialog
import dialogs.ButtonCallback
import dialogs.DialogAction
import encoding.EncodeOptions
import encoding.ResourceEncoder
import formats.IndexMath
import gif.FrameLoader
import gif.GifImage
import grid.BitGrid
import grid.BitList
import handlers.ModeHandler
import imaging.Exif
import imaging.Transforms
import info.CameraImageInfo
import keys.DigestContainer
import kotlinx.serialization.json.internal.x_2
import layouter.LayoutItem
import layouter.LayoutState
import metadata.ExifReader
import network.HttpProtocol
import ordering.StateComparator
import app.dispatch.ImageCaptureResult
import pipeline.CaptureInput
import pipeline.CaptureSettings
import pools.PoolFactory
import quirks.QuirkRegistry
import resources.RecyclableResource
import resources.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import strategies.RowStrategy
import stream.SegmentBuffer
import strings.Concat
import app.support.MultiHandler
import text.StyledText
import trace.TraceTrimmer
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.EnumMap
import java.util.IdentityHashMap
import java.util.LinkedList

/**
 * Library code R8 merged into ConfigurableHandler (CameraX image capture processing and empty capture
 * result, Glide pools/decode callbacks/GIF encoder, a ZXing Aztec writer, ChipsLayoutManager row
 * strategies, Amplitude identify intercept storage, OkHttp ALPN protocol names, a stack-trace
 * trimmer). Nothing in the app needs these copies; callers use the real libraries. Moved here
 * unchanged; listed in tools/second-copies.txt and the README.
 */
open class ConfigurableHandlerMerged(
    // Selects which behaviour the shared implementations use.
    @JvmField val mode: Int
) : RowStrategy, CriteriaFactory, FinishCondition, BarcodeWriter, DecodeListener, PoolFactory, androidx.camera.core.impl.v_2, TokenRefreshSpec, com.amplitude.core.i_2, ResourceEncoder, TraceTrimmer {

    constructor(block: x_2) : this(16)

    constructor() : this(15) {
        IdentityHashMap<Any, Any>()
    }

    fun isStyledText(sequence: CharSequence): Boolean {
        return sequence is StyledText
    }

    @Throws(ImageConversionException::class)
    fun buildProcessedImage(`in`: Any): Any {
        val input = `in` as CaptureInput
        val b: CameraImage = input.image
        val settings: CaptureSettings = input.settings
        var nullableExif: Exif? = null
        if (IndexMath.isJpeg(b.getFormat())) {
            try {
                // Read the Exif data from the first plane.
                val buffer: ByteBuffer = b.getPlanes()[0].getBuffer()
                (buffer as Buffer).rewind()
                val data = ByteArray(buffer.capacity())
                // Read JPEG bytes.
                buffer.get(data)
                val byteArrayInputStream = ByteArrayInputStream(data)
                nullableExif = Exif(ExifReader(byteArrayInputStream))
                // Reset the plane after reading so later consumers start at the beginning.
                (b.getPlanes()[0].getBuffer() as Buffer).rewind()
            } catch (e: IOException) {
                throw ImageConversionException(1, "Failed to extract EXIF data.", e)
            }
        }
        val rotationQuirk = QuirkRegistry.quirks.find(ImageCaptureRotationOptionQuirk::class.java) as ImageCaptureRotationOptionQuirk?
        if (rotationQuirk != null) {
            val rotationOption = androidx.camera.core.impl.P_2.i
        } else if (IndexMath.isJpeg(b.getFormat())) {
            a1_2.o(nullableExif, "JPEG image must have exif.")
            val sourceSize = Size(b.getWidth(), b.getHeight())
            // The rotation still to apply is the requested rotation minus what the Exif already
            // records. With 90 requested and Exif 90, this is 0 and the size stays as is. With 90
            // requested and Exif 0, a 640x480 source becomes 480x640.
            val rotationDegrees = settings.rotationDegrees - nullableExif!!.getRotation()
            val isAspectRotated: Int = Transforms.normalizeDegrees(rotationDegrees)
            val newSourceSize =
                if (Transforms.isRotatedQuarter(isAspectRotated)) Size(
                    sourceSize.height,
                    sourceSize.width
                ) else sourceSize
            // The same matrix moves the crop rect into the rotated frame and is appended to the
            // sensor-to-buffer transform.
            val rotationMatrix: Matrix = Transforms.rectToRect(
                RectF(
                    0f,
                    0f,
                    sourceSize.width.toFloat(),
                    sourceSize.height.toFloat()
                ), RectF(
                    0f,
                    0f,
                    newSourceSize.width.toFloat(),
                    newSourceSize.height.toFloat()
                ), rotationDegrees, false
            )
            val rect = RectF(settings.cropRect)
            rotationMatrix.mapRect(rect)
            // A rotated rect can come out with left > right or top > bottom, so it is sorted
            // before being rounded to integer pixels.
            rect.sort()
            val cropRect = Rect()
            rect.round(cropRect)
            // The result reports the Exif rotation, because the rest of the requested rotation is
            // now folded into the crop rect and transform.
            val exifRotation: Int = nullableExif.getRotation()
            val newSensorToBufferTransform = Matrix(settings.sensorToBufferTransform)
            newSensorToBufferTransform.postConcat(rotationMatrix)
            val properties: androidx.camera.core.impl.v_2 =
                if (b.getImageInfo() is CameraImageInfo) (b.getImageInfo() as CameraImageInfo).captureResult else ConfigurableHandlerMerged(20)
            b.getFormat()
            return ImageCaptureResult(
                b,
                nullableExif,
                b.getFormat(),
                newSourceSize,
                cropRect,
                exifRotation,
                newSensorToBufferTransform,
                properties
            )
        }
        // Pass-through path: crop, rotation and transform are used exactly as given in the
        // settings.
        val cropRect: Rect = settings.cropRect
        val properties: androidx.camera.core.impl.v_2 =
            if (b.getImageInfo() is CameraImageInfo) (b.getImageInfo() as CameraImageInfo).captureResult else ConfigurableHandlerMerged(20)
        val rotationDegrees = settings.rotationDegrees
        val sensorToBufferTransform: Matrix = settings.sensorToBufferTransform
        val size = Size(b.getWidth(), b.getHeight())
        if (IndexMath.isJpeg(b.getFormat())) {
            a1_2.o(nullableExif, "JPEG image must have Exif.")
        }
        return ImageCaptureResult(
            b,
            nullableExif,
            b.getFormat(),
            size,
            cropRect,
            rotationDegrees,
            sensorToBufferTransform,
            properties
        )
    }

    /**
     * Mode 17 yields a RecyclableResource. Every other mode yields a SHA-256 digest container, and
     * a missing algorithm is rethrown unchecked.
     */
    override fun create(): Any {
        when (mode) {
            17 -> return RecyclableResource()
            else -> {
                try {
                    return DigestContainer(MessageDigest.getInstance("SHA-256"))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                }
            }
        }
    }

    override fun onBoundsObtained() {}

    override fun onDecoded(pool: BitmapCache, bitmap: Bitmap) {}

    override fun encodeToFile(data: Any, os: File, options: EncodeOptions): Boolean {
        val gifDrawable = (data as Resource<*>).get() as GifImage
        var success: Boolean
        try {
            // The GIF's source bytes are written unchanged. The read-only view has its own
            // position, so the decoder's buffer position is not moved. Returns false on
            // IOException.
            BufferFiles.writeToFile(
                (gifDrawable.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(),
                os
            )
            success = true
        } catch (e: IOException) {
            Log.isLoggable("GifEncoder", Log.WARN)
            success = false
        }
        return success
    }

    override fun encodeStrategy(options: EncodeOptions): Int {
        return 1
    }

    override fun c(): Long {
        return -1L
    }

    override fun endpoint(): String {
        return "refresh_access_token"
    }

    // Renders the contents as an Aztec symbol scaled to at least 200x200.
    override fun encode(contents: String, format: Int, hints: EnumMap<EncodeHint, Any>): BitGrid {
        // Defaults are ISO-8859-1, a 33 percent error correction and 0 layers, where 0 means pick
        // the smallest size that fits. A negative layer hint selects a compact symbol.
        var charset: Charset = StandardCharsets.ISO_8859_1
        val charsetHint = EncodeHint.CHARACTER_SET
        if (hints.containsKey(charsetHint)) {
            charset = Charset.forName(hints[charsetHint]!!.toString())
        }
        val eccHint = EncodeHint.ERROR_CORRECTION
        val eccPercent = if (hints.containsKey(eccHint)) Integer.parseInt(hints[eccHint]!!.toString()) else 33
        val layersHint = EncodeHint.AZTEC_LAYERS
        val userLayers = if (hints.containsKey(layersHint)) Integer.parseInt(hints[layersHint]!!.toString()) else 0
        if (format != 1) {
            throw IllegalArgumentException("Can only encode AZTEC, but got " + FormatNames.barcodeFormatName(format))
        }
        val textEncoder = AztecTextEncoder(contents.toByteArray(charset))
        val text: ByteArray = textEncoder.text
        // Each byte extends every candidate encoding state. The cheapest state left at the end is
        // chosen.
        var states: List<AztecState> = Collections.singletonList(AztecState.INITIAL)
        var index = 0
        while (index < text.size) {
            val nextIndex = index + 1
            // Past the last byte, nextChar is 0, so no two-byte pair can match there.
            val nextChar: Int = if (nextIndex < text.size) text[nextIndex].toInt() else 0
            // Two-character sequences that have a single punctuation code.
            val pairCode = when (text[index].toInt()) {
                // The pairs are CR LF, ". ", ", " and ": ". A matched pair consumes two bytes:
                // index moves to nextIndex here and is advanced again at the loop end.
                13 -> if (nextChar == 10) 2 else 0
                44 -> if (nextChar == 32) 4 else 0
                46 -> if (nextChar == 32) 3 else 0
                58 -> if (nextChar == 32) 5 else 0
                else -> 0
            }
            if (pairCode > 0) {
                val nextStates = LinkedList<AztecState>()
                for (state in states) {
                    val ended = state.endBinaryShift(index)
                    // Mode 4 is the table holding the pair codes. The pair can be latched, or
                    // shifted when the state is not already in mode 4.
                    nextStates.add(ended.latchAndAppend(4, pairCode))
                    if (state.mode != 4) {
                        nextStates.add(ended.shiftAndAppend(4, pairCode))
                    }
                    if (pairCode == 3 || pairCode == 4) {
                        // Pair codes 3 and 4 can also be spelled as two mode-2 codes.
                        nextStates.add(ended.latchAndAppend(2, 16 - pairCode).latchAndAppend(2, 1))
                    }
                    // A state already in binary shift may also take both bytes raw.
                    if (state.binaryShiftByteCount > 0) {
                        nextStates.add(state.addBinaryShiftChar(index).addBinaryShiftChar(nextIndex))
                    }
                }
                states = AztecTextEncoder.simplifyStates(nextStates)
                index = nextIndex
            } else {
                val nextStates = LinkedList<AztecState>()
                for (state in states) {
                    val ch = text[index].toInt() and 0xff
                    val charMap = AztecTextEncoder.CHAR_MAP
                    val charInCurrentTable = charMap[state.mode][ch] > 0
                    var stateNoBinary: AztecState? = null
                    var targetMode = 0
                    while (targetMode <= 4) {
                        val charInMode = charMap[targetMode][ch]
                        if (charInMode > 0) {
                            if (stateNoBinary == null) {
                                stateNoBinary = state.endBinaryShift(index)
                            }
                            // A latch is offered when the byte is missing from the current table,
                            // when the target is the current mode, or when the target is mode 2. A
                            // shift is offered only for a missing byte with a SHIFT_TABLE entry.
                            if (!charInCurrentTable || targetMode == state.mode || targetMode == 2) {
                                nextStates.add(stateNoBinary.latchAndAppend(targetMode, charInMode))
                            }
                            if (!charInCurrentTable && AztecTextEncoder.SHIFT_TABLE[state.mode][targetMode] >= 0) {
                                nextStates.add(stateNoBinary.shiftAndAppend(targetMode, charInMode))
                            }
                        }
                        targetMode++
                    }
                    // Raw binary shift continues an open shift, or covers a byte with no code in
                    // the current table.
                    if (state.binaryShiftByteCount > 0 || charMap[state.mode][ch] == 0) {
                        nextStates.add(state.addBinaryShiftChar(index))
                    }
                }
                states = AztecTextEncoder.simplifyStates(nextStates)
            }
            index++
        }
        val best: AztecState = Collections.min(states, StateComparator(1))
        val tokens = LinkedList<AztecToken>()
        // Closing any open binary shift first makes its token part of the chain. Tokens link
        // backwards, so addFirst restores emit order.
        var token: AztecToken? = best.endBinaryShift(text.size).token
        while (token != null) {
            tokens.addFirst(token)
            token = token.previous
        }
        val bits = BitList()
        for (item in tokens) {
            item.appendTo(bits, text)
        }
        val dataBits = bits.size
        val eccBits = a0_2.w(dataBits, eccPercent, 100, 11)
        val totalSizeBits = dataBits + eccBits
        val wordSizes: IntArray = AztecLayout.WORD_SIZES
        var compact = false
        var layers = 0
        var totalBitsInLayer = 0
        var wordSize = 0
        var stuffedBits: BitList? = null
        if (userLayers == 0) {
            var fits = false
            // i 0..3 gives compact symbols of 1..4 layers, and i 4..32 gives full symbols of 4..32
            // layers. Capacity is (88 or 112 + 16*layers)*layers bits: compact 1 layer holds 104,
            // full 4 layers holds 704.
            for (i in 0..32) {
                compact = i <= 3
                layers = if (compact) i + 1 else i
                totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
                if (totalSizeBits <= totalBitsInLayer) {
                    // Bits are restuffed only when the word size changes between candidate sizes.
                    if (stuffedBits == null || wordSize != wordSizes[layers]) {
                        wordSize = wordSizes[layers]
                        stuffedBits = AztecLayout.stuffBits(bits, wordSize)
                    }
                    // Capacity is rounded down to whole codewords.
                    val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
                    val stuffedSize = stuffedBits!!.size
                    // Compact symbols are also limited to 64 words, because their mode message
                    // stores the word count in 6 bits.
                    if ((!compact || stuffedSize <= (wordSize shl 6)) && stuffedSize + eccBits <= usableBitsInLayers) {
                        fits = true
                        break
                    }
                }
            }
            if (!fits) {
                throw IllegalArgumentException("Data too large for an Aztec code")
            }
        } else {
            // Reaching here means userLayers is nonzero. The magnitude is the layer count: at most
            // 4 for compact symbols and 32 for full ones.
            compact = userLayers < 0
            layers = Math.abs(userLayers)
            if (layers > (if (compact) 4 else 32)) {
                throw IllegalArgumentException(Concat.surround(userLayers, "Illegal value ", " for layers"))
            }
            totalBitsInLayer = ((if (compact) 88 else 112) + (layers shl 4)) * layers
            wordSize = wordSizes[layers]
            val usableBitsInLayers = totalBitsInLayer - totalBitsInLayer % wordSize
            stuffedBits = AztecLayout.stuffBits(bits, wordSize)
            val stuffedSize = stuffedBits.size
            if (eccBits + stuffedSize > usableBitsInLayers) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
            if (compact && stuffedSize > (wordSize shl 6)) {
                throw IllegalArgumentException("Data to large for user specified layer")
            }
        }
        val stuffed: BitList = stuffedBits!!
        // The stuffed data is padded out to the layer capacity with check words.
        val messageBits = AztecLayout.generateCheckWords(stuffed, totalBitsInLayer, wordSize)
        val messageSizeInWords = stuffed.size / wordSize
        val modeMessageBits = BitList()
        val modeMessage: BitList
        if (compact) {
            // The compact mode message holds 2 bits of layers-1 and 6 bits of words-1, which is 8
            // bits extended to 28. The full message holds 5+11 = 16 bits extended to 40.
            modeMessageBits.appendBits(layers - 1, 2)
            modeMessageBits.appendBits(messageSizeInWords - 1, 6)
            modeMessage = AztecLayout.generateCheckWords(modeMessageBits, 28, 4)
        } else {
            modeMessageBits.appendBits(layers - 1, 5)
            modeMessageBits.appendBits(messageSizeInWords - 1, 11)
            modeMessage = AztecLayout.generateCheckWords(modeMessageBits, 40, 4)
        }
        // Logical size is 11+4L for compact and 14+4L for full. For example, compact 1 layer is
        // 15, and full 4 layers is 30.
        val baseMatrixSize = (if (compact) 11 else 14) + (layers shl 2)
        val alignmentMap = IntArray(baseMatrixSize)
        val matrixSize: Int
        if (compact) {
            for (i in 0 until baseMatrixSize) {
                alignmentMap[i] = i
            }
            matrixSize = baseMatrixSize
        } else {
            val half = baseMatrixSize / 2
            // Full symbols insert one reference-grid module every 15 modules from the centre, on
            // both sides. A base of 30 becomes 31 and a base of 142 becomes 151. alignmentMap
            // translates logical coordinates so they skip the grid modules.
            matrixSize = (half - 1) / 15 * 2 + (baseMatrixSize + 1)
            val origCenter = matrixSize / 2
            for (i in 0 until half) {
                val newOffset = i / 15 + i
                alignmentMap[half - i - 1] = origCenter - newOffset - 1
                alignmentMap[half + i] = newOffset + origCenter + 1
            }
        }
        val matrix = BitGrid(matrixSize, matrixSize)
        var rowOffset = 0
        for (i in 0 until layers) {
            // Layers are two modules thick, outermost first, and each inner layer's side is 4
            // shorter. Each side takes 2*rowSize bits, so a layer consumes 8*rowSize bits.
            val rowSize = ((layers - i) shl 2) + (if (compact) 9 else 12)
            for (j in 0 until rowSize) {
                val columnOffset = j shl 1
                for (k in 0 until 2) {
                    if (messageBits.isSet(rowOffset + columnOffset + k)) {
                        val doubled = i shl 1
                        matrix.set(alignmentMap[doubled + k], alignmentMap[doubled + j])
                    }
                    if (messageBits.isSet((rowSize shl 1) + rowOffset + columnOffset + k)) {
                        val doubled = i shl 1
                        matrix.set(alignmentMap[doubled + j], alignmentMap[baseMatrixSize - 1 - doubled - k])
                    }
                    if (messageBits.isSet((rowSize shl 2) + rowOffset + columnOffset + k)) {
                        val edge = baseMatrixSize - 1 - (i shl 1)
                        matrix.set(alignmentMap[edge - k], alignmentMap[edge - j])
                    }
                    if (messageBits.isSet(rowSize * 6 + rowOffset + columnOffset + k)) {
                        val doubled = i shl 1
                        matrix.set(alignmentMap[baseMatrixSize - 1 - doubled - j], alignmentMap[doubled + k])
                    }
                }
            }
            rowOffset += rowSize shl 3
        }
        val center = matrixSize / 2
        if (compact) {
            // The compact mode message puts 7 bits on each side of a ring at distance 5 from the
            // centre, 28 bits in total.
            for (i in 0 until 7) {
                val offset = center - 3 + i
                if (modeMessage.isSet(i)) {
                    matrix.set(offset, center - 5)
                }
                if (modeMessage.isSet(i + 7)) {
                    matrix.set(center + 5, offset)
                }
                if (modeMessage.isSet(20 - i)) {
                    matrix.set(offset, center + 5)
                }
                if (modeMessage.isSet(27 - i)) {
                    matrix.set(center - 5, offset)
                }
            }
        } else {
            for (i in 0 until 10) {
                // i/5 skips the centre grid module between the two groups of 5. Offsets run
                // centre-5..centre-1, then centre+1..centre+5.
                val offset = i / 5 + (center - 5 + i)
                if (modeMessage.isSet(i)) {
                    matrix.set(offset, center - 7)
                }
                if (modeMessage.isSet(i + 10)) {
                    matrix.set(center + 7, offset)
                }
                if (modeMessage.isSet(29 - i)) {
                    matrix.set(offset, center + 7)
                }
                if (modeMessage.isSet(39 - i)) {
                    matrix.set(center - 7, offset)
                }
            }
        }
        if (compact) {
            AztecLayout.drawBullsEye(matrix, center, 5)
        } else {
            AztecLayout.drawBullsEye(matrix, center, 7)
            // Reference grid lines of the full-size symbol.
            var i = 0
            var j = 0
            while (i < baseMatrixSize / 2 - 1) {
                var k = center and 1
                while (k < matrixSize) {
                    val low = center - j
                    matrix.set(low, k)
                    val high = center + j
                    matrix.set(high, k)
                    matrix.set(k, low)
                    matrix.set(k, high)
                    k += 2
                }
                i += 15
                j += 16
            }
        }
        val inputWidth = matrix.width
        // The output is at least 200x200 and uses whole-module scaling. A 31-module symbol is
        // drawn at 6 px per module, which gives 186 px plus 7 px padding on each side. Symbols of
        // 200 or more modules are drawn at 1 px per module.
        val outputWidth = Math.max(200, inputWidth)
        val inputHeight = matrix.height
        val outputHeight = Math.max(200, inputHeight)
        val multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight)
        val leftPadding = (outputWidth - inputWidth * multiple) / 2
        // topPadding doubles as the running output row.
        var topPadding = (outputHeight - inputHeight * multiple) / 2
        val output = BitGrid(outputWidth, outputHeight)
        var inputY = 0
        while (inputY < inputHeight) {
            var outputX = leftPadding
            var inputX = 0
            while (inputX < inputWidth) {
                if (matrix.isSet(inputX, inputY)) {
                    output.setRegion(outputX, topPadding, multiple, multiple)
                }
                inputX++
                outputX += multiple
            }
            inputY++
            topPadding += multiple
        }
        return output
    }


    override fun i(amplitude: com.amplitude.core.e_2): com.amplitude.core.h_2 {
        val configuration = amplitude.a
        // Suffixing configuration.e gives each value its own private preference file. The
        // intercept files go in "identify-intercept" under the storage directory.
        val prefsName = "amplitude-identify-intercept-" + configuration.e
        val sharedPreferences: SharedPreferences = configuration.b.getSharedPreferences(prefsName, 0)
        val logger = configuration.g.B(amplitude)
        val storageDirectory: File = configuration.a()
        val interceptDirectory = File(storageDirectory, "identify-intercept")
        return com.amplitude.android.storage.g_2(
            configuration.e,
            logger,
            sharedPreferences,
            interceptDirectory,
            amplitude.n
        )
    }

    override fun j(): androidx.camera.core.impl.u_2 {
        return androidx.camera.core.impl.u_2.UNKNOWN
    }

    override fun a(): Q0_2 {
        return Q0_2.b
    }

    override fun grantType(): String {
        return "ig_refresh_token"
    }

    override fun isFinished(layouter: LayoutState): Boolean {
        // Layout is finished once the view top reaches or passes the canvas top border.
        return layouter.viewTop <= layouter.canvas.topBorder()
    }

    override fun applyStrategy(bounds: LayoutState?, square: LinkedList<LayoutItem?>?) {
        when (this.mode) {
            2 -> {
                // Mode 2 shifts every item by half the free space, centring the row.
                val horizontalOffset = ComposeUtils.freeSpaceBottom(bounds!!) / 2
                for (borderRect in square!!) {
                    borderRect!!.rect.left += horizontalOffset
                    borderRect.rect.right += horizontalOffset
                }
            }

            else -> {
                // Otherwise, free space is split over rowSize-1 gaps. A single-item row is
                // skipped, which also avoids division by zero.
                if (bounds!!.rowSize != 1) {
                    val horizontalOffset =
                        ComposeUtils.freeSpaceBottom(bounds) / (bounds.rowSize - 1)
                    var i = horizontalOffset
                    for (borderRect in square!!) {
                        if (borderRect!!.rect.right == bounds.canvas.rightBorder()) {
                            borderRect.rect.left += bounds.canvas.rightBorder() - borderRect.rect.right
                            borderRect.rect.right = bounds.canvas.rightBorder()
                        } else {
                            // Each later item moves by one more gap: with 30 free and rowSize 4,
                            // the shifts are 10, 20 and 30. Items touching the right border stay
                            // pinned to it.
                            borderRect.rect.right -= i
                            borderRect.rect.left -= i
                            i += horizontalOffset
                        }
                    }
                }
            }
        }
    }

    override fun backwardCriteria(): FinishingCriteria {
        return MultiHandler(6)
    }

    override fun forwardCriteria(): FinishingCriteria {
        return ModeHandler(6)
    }

    override fun p(): androidx.camera.core.impl.s_2 {
        return androidx.camera.core.impl.s_2.UNKNOWN
    }

    override fun v(): androidx.camera.core.impl.t_2 {
        return androidx.camera.core.impl.t_2.UNKNOWN
    }

    override fun kind(): Int {
        return 1
    }

    override fun r(): CaptureResult? {
        return null
    }
    companion object {
        @JvmStatic
        fun protocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            // Drops HTTP_1_0 and keeps the order of the rest.
            val supported = ArrayList<HttpProtocol>()
            for (protocol in protocols) {
                if (protocol != HttpProtocol.HTTP_1_0) {
                    supported.add(protocol)
                }
            }
            val names = ArrayList<String>(supported.size)
            for (protocol in supported) {
                names.add(protocol.toString())
            }
            return names
        }

        // Each protocol name is written with a one-byte length prefix.
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray {
            val buffer = SegmentBuffer()
            for (name in protocolNames(protocols)) {
                // The prefix is the character count, which matches the UTF-8 byte count only for
                // ASCII names. A two-letter name is written as 2 followed by its two bytes.
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }
    }

    override fun trim(trace: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // Collapses repeated runs of frames; a run is kept at most MAX_DUPLICATES times in a row.
        val recentClassesMap: MutableMap<StackTraceElement?, Int> =
            HashMap()

        val MAX_DUPLICATES: Int = 10

        val newTrace: Array<StackTraceElement?> = arrayOfNulls(trace.size)
        var duplicateCount = 1
        var writeIndex = 0
        var k = 0

        while (k < trace.size) {
            val e: StackTraceElement? = trace[k]
            // The map holds each frame's most recent index. A repeat at distance d counts only if
            // the d frames starting there equal the d frames starting at k.
            val oldSlot = recentClassesMap[e]
            var lastIndex = k
            var isDuplicate = false
            if (oldSlot != null) {
                val distance: Int = k - oldSlot
                // A possible repetition; it is valid only if the whole run repeats.
                if (k + distance <= trace.size) {
                    isDuplicate = true
                    var m: Int = 0
                    while (m < distance) {
                        if (trace[oldSlot + m] != trace[k + m]) {
                            isDuplicate = false
                            break
                        }
                        m++
                    }
                    if (isDuplicate) {
                        // After 10 consecutive copies of a run, further repeats are skipped rather
                        // than copied. The count resets only on a non-repeating frame. For
                        // example, A B repeated 15 times keeps 10 copies.
                        if (duplicateCount < MAX_DUPLICATES) {
                            java.lang.System.arraycopy(trace, k, newTrace, writeIndex, distance)
                            writeIndex += distance
                            duplicateCount++
                        }
                        // The whole repeated run is stepped over, not just its first frame.
                        lastIndex = k + distance - 1
                    }
                }
            }
            if (!isDuplicate) {
                newTrace[writeIndex] = trace[k]
                writeIndex++
                duplicateCount = 1
            }
            recentClassesMap[e] = k
            k = lastIndex + 1
        }

        val shrunkNewTrace: Array<StackTraceElement?> = arrayOfNulls(writeIndex)
        java.lang.System.arraycopy(newTrace, 0, shrunkNewTrace, 0, writeIndex)

        // When nothing was removed, the original array is returned, not a copy.
        return if (writeIndex < trace.size) shrunkNewTrace else trace
    }

}
