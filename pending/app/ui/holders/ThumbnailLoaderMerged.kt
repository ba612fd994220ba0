/*
 * Bundles many separate callbacks behind one class whose integer kind selects some behaviour. It
 * fills a document header view from a Document and its preview info, spaces layout items, and
 * picks request policies, handlers and error classifications. It also converts camera captures to
 * bitmaps, packs QR message codewords, reports feedback responses as events, and deletes
 * marker-span ranges in editable text. The only instance state is kind, which applyItemSpacing and
 * toString read. Shared state lives elsewhere: ErrorClassification.defaultClassification is filled
 * lazily, and EventRegistry.registeredEvents caches identifiers that already passed validation.
 */
package app.ui.holders

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.text.Editable
import android.text.Selection
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.ImageProcessingUtil
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import app.ui.binding.ContentBinding
import bitmaps.ImageSource
import app.prilevio.ui.CameraImage
import app.prilevio.ui.ImageBufferHolder
import app.prilevio.ui.ImageConversionException
import app.prilevio.ui.MiscUtilsKt
import app.dispatch.ImageCaptureResult
import com.braze.ui.support.ViewUtils
import com.mitevel.mitevel.API.ConfigurableHandler
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Utils.Fonts.AppIcon
import com.google.android.gms.internal.auth.n_2
import com.joanzapata.iconify.Icon
import com.joanzapata.iconify.IconFontDescriptor
import app.util.CommonUtils
import app.util.EventRegistry
import app.common2.RequestConfig
import courses.SchoolCourseResponseCallback
import app.core.Filter
import decoding.MediaDecoder
import app.question.model.Document
import app.question.model.DocumentPreviewInfoObject
import encoding.QrBitBuffer
import encoding.QrEncoder
import app.receivers.ClassificationCache
import app.receivers.ErrorClassification
import events.FeedbackSubmittedEvent
import hashing.HexEncoder
import app.helpers.AppHelper
import app.ui3.IconSpan
import imaging.IndexMath
import input.BatchEditor
import kotlin.collections.I_2
import kotlin.math.roundToInt
import layouter.LayoutItem
import layouter.LayoutState
import app.links.LinkSpan
import loaders.LoaderFactory
import loaders.StreamDataModel
import loaders.StreamModelLoader
import media.ByteBufferDataSource
import media.MediaDataSourceProvider
import org.json.JSONObject
import policy.RequestPolicy
import policy.RequestPolicyFactory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.bits.ComposeUtils
import spans.MarkerSpan
import holder.ViewHolderFactory
import holder.ViewHolderSource
import app.work.CoursesSyncCallback
import app.viewmodel.TextSpanHandler
import types.TypeKey
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.Locale
import java.util.Objects

/**
 * kind is set at construction and is the only instance field. applyItemSpacing treats kind 1 as
 * vertical spacing and any other value as horizontal. toString names kind 20 RectangleShape. The
 * document constructor sets 7 and the five-argument constructor sets 10.
 */
class ThumbnailLoader(@JvmField val kind: Int) : ViewHolderFactory, ViewHolderSource, Filter, Callback<Boolean>, QrEncoder, MediaDecoder, ImageSource, Z3.u_2, Shape, TextSpanHandler, MediaDataSourceProvider, IconFontDescriptor, RequestPolicyFactory {

    /**
     * Binds a document header. The context is held weakly and read again before each resource
     * lookup, so if it has been collected, the affected text is set to null instead of failing.
     */
    constructor(
        binding: ContentBinding?,
        context: WeakReference<Context>,
        document: Document,
        previewInfo: DocumentPreviewInfoObject?
    ) : this(7) {
        // A null binding leaves everything untouched, and the object keeps only kind 7.
        if (binding != null) {
            val label = previewInfo?.label
            val metaText = binding.metaText
            // The title row appears only when the preview carries a non-empty label. The meta line
            // then gets an 8 dp top margin and a 14 sp text size. The margin is skipped if the
            // context is gone, but the text size is still applied.
            if (!label.isNullOrEmpty()) {
                val titleText = binding.titleText
                titleText.text = document.title
                titleText.visibility = View.VISIBLE
                val params = metaText.layoutParams as ViewGroup.MarginLayoutParams
                val marginContext = context.get()
                if (marginContext != null) {
                    params.topMargin = ViewUtils.convertDpToPixels(marginContext, 8.0).roundToInt()
                    metaText.layoutParams = params
                }
                metaText.textSize = 14.0f
            }
            val metaContext = context.get()
            val metaString: SpannableString?
            if (metaContext != null) {
                val course = document.course
                val schoolName = course.schoolName
                val courseName = course.courseDept + " " + course.courseNumber
                val date = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(document.uploadDate)
                // The layout is school, two spaces, course, one space, date. For school "Abc" and
                // course "CS 101" the text is "Abc  CS 101 <date>". The icon spans cover index 3,
                // the first space after the school, and index 11, the space before the date. The
                // link span covers 5 until 11, which is exactly "CS 101".
                metaString = SpannableString(schoolName + "  " + courseName + " " + date)
                val schoolLength = schoolName.length
                val afterSchool = schoolLength + 1
                metaString.setSpan(IconSpan(metaContext, 2131230827), schoolLength, afterSchool, 33)
                val afterCourse = courseName.length + afterSchool + 1
                metaString.setSpan(IconSpan(metaContext, 2131230827), afterCourse, afterCourse + 1, 33)
                val courseStart = schoolLength + 2
                val courseEnd = courseName.length + courseStart
                metaString.setSpan(LinkSpan(0, metaContext, document), courseStart, courseEnd, 33)
            } else {
                metaString = null
            }
            metaText.text = metaString
            // A movement method is what lets taps reach clickable spans in the text.
            metaText.movementMethod = LinkMovementMethod.getInstance()
            context.get()?.let { metaText.setLinkTextColor(it.resources.getColor(2131100388)) }
            val pageContext = context.get()
            val pageCountString: String?
            if (pageContext != null) {
                val pageCount = document.pageCount
                // The page count is passed twice: once to choose the plural form and once as the
                // format argument.
                pageCountString = pageContext.resources.getQuantityString(2131820549, pageCount, pageCount)
            } else {
                pageCountString = null
            }
            binding.pageCountText.text = pageCountString
            val pageCountContainer = binding.pageCountContainer
            pageCountContainer.visibility = View.VISIBLE
            val viewCountContainer = binding.viewCountContainer
            // A zero view count hides the views container, but the container is still listed in
            // the flow references set below.
            if (document.viewCount == 0L) {
                viewCountContainer.visibility = View.GONE
            } else {
                val viewContext = context.get()
                val viewCountString: String?
                if (viewContext != null) {
                    val viewCount = document.viewCount
                    // The plural form is chosen from the count narrowed to Int, while the
                    // displayed number is formatCount of the full Long.
                    viewCountString = viewContext.resources.getQuantityString(
                        2131820553,
                        viewCount.toInt(),
                        MiscUtilsKt.formatCount(viewCount)
                    )
                } else {
                    viewCountString = null
                }
                binding.viewCountText.text = viewCountString
                viewCountContainer.visibility = View.VISIBLE
            }
            val likeCountContainer = binding.likeCountContainer
            if (document.likeCount == 0L) {
                likeCountContainer.visibility = View.GONE
            } else {
                val likeContext = context.get()
                val likeCountString: String?
                if (likeContext != null) {
                    // The like label comes from a plain format string, not a plural resource, so
                    // its wording does not change with the count.
                    val format = likeContext.resources.getString(2131952466)
                    likeCountString = String.format(format, MiscUtilsKt.formatCount(document.likeCount))
                } else {
                    likeCountString = null
                }
                binding.likeCountText.text = likeCountString
                likeCountContainer.visibility = View.VISIBLE
            }
            val extraCount = previewInfo?.extraCount
            val firstRowFlow = binding.firstRowFlow
            val secondRowFlow = binding.secondRowFlow
            // Picks one of three arrangements for the counter rows. With extras and the expanded
            // flag, row one holds pages, extras and the spacer, and row two holds views and likes.
            // With extras but not expanded, all four counters share row one and row two is gone.
            // Without extras, pages, views and likes share row one and row two is gone.
            if (previewInfo != null && extraCount != null && extraCount > 0) {
                val extraContext = context.get()
                val extraCountString: String?
                if (extraContext != null) {
                    extraCountString = extraContext.resources.getQuantityString(2131820546, extraCount, extraCount)
                } else {
                    extraCountString = null
                }
                binding.extraCountText.text = extraCountString
                // A missing expanded flag counts as false.
                val expanded = previewInfo.expanded ?: false
                val extraCountContainer = binding.extraCountContainer
                if (expanded) {
                    val extraSpacer = binding.extraSpacer
                    firstRowFlow.referencedIds = intArrayOf(pageCountContainer.id, extraCountContainer.id, extraSpacer.id)
                    secondRowFlow.referencedIds = intArrayOf(viewCountContainer.id, likeCountContainer.id)
                    val secondRowStart = binding.secondRowStart
                    val params = secondRowStart.layoutParams as ViewGroup.MarginLayoutParams
                    // Only the expanded layout clears this view's start margin; the other layouts
                    // leave it unchanged.
                    params.marginStart = 0
                    secondRowStart.layoutParams = params
                    extraSpacer.visibility = View.VISIBLE
                } else {
                    firstRowFlow.referencedIds = intArrayOf(
                        pageCountContainer.id,
                        extraCountContainer.id,
                        viewCountContainer.id,
                        likeCountContainer.id
                    )
                    secondRowFlow.visibility = View.GONE
                }
                extraCountContainer.visibility = View.VISIBLE
            } else {
                firstRowFlow.referencedIds = intArrayOf(pageCountContainer.id, viewCountContainer.id, likeCountContainer.id)
                secondRowFlow.visibility = View.GONE
            }
            // Both flows are asked to lay out again, the hidden second row included, so the new
            // referencedIds take effect.
            firstRowFlow.requestLayout()
            secondRowFlow.requestLayout()
        }
    }

    /**
     * Sets kind 10. That value falls into the horizontal branch of applyItemSpacing and the
     * default toString.
     */
    constructor(
        class2ContextualFactory: I_2,
        polyBase2Serializers: I_2,
        polyBase2DefaultSerializerProvider: I_2,
        polyBase2NamedSerializers: I_2,
        polyBase2DefaultDeserializerProvider: I_2
    ) : this(10)

    /**
     * Returns a rectangle covering the whole size from the origin, so layout direction and density
     * do not change the shape.
     */
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline =
        Outline.Rectangle(Rect(Offset.Zero, size))

    /**
     * Allocates a fresh bitmap on every call.
     */
    override fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Ignores the JSON and always returns the one-hour default built by defaultRequestPolicy.
     */
    override fun createRequestPolicy(handler: ConfigurableHandler, json: JSONObject): RequestPolicy =
        defaultRequestPolicy(handler)

    /**
     * Recycles immediately, so the bitmap must not be drawn or read afterwards.
     */
    override fun recycleBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * The icons are the AppIcon enum values, in declaration order.
     */
    override fun characters(): Array<out Icon> = AppIcon.values()

    /**
     * Like createBitmap, every call allocates a new bitmap.
     */
    override fun createPooledBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Creates the process-wide default on the first call; later calls return the same object.
     */
    @Synchronized
    fun getErrorClassification(): ErrorClassification {
        if (ErrorClassification.defaultClassification == null) {
            ErrorClassification.defaultClassification = createErrorClassification()
        }
        return ErrorClassification.defaultClassification as ErrorClassification
    }

    /**
     * Looks up cached settings for the application id and returns their classification. When no
     * settings are cached, it defers to the provider's getErrorClassification.
     */
    @Synchronized
    fun getConfiguredClassification(): ErrorClassification {
        val settings = ClassificationCache.settingsFor(AppContext.appId())
            ?: return ErrorClassification.provider.getErrorClassification()
        return settings.errorClassification
    }

    override fun applyItemSpacing(state: LayoutState, list: LinkedList<LayoutItem>) {
        when (kind) {
            1 -> {
                // Kind 1 spreads items vertically. The free space is split into itemCount + 1
                // gaps, and each item moves down by the running total. With 40 px free and 3
                // items, spacing is 10 and the items shift by 10, 20 and 30. Integer division
                // drops any remainder.
                val spacing = ComposeUtils.freeSpaceTop(state) / (state.itemCount + 1)
                val iterator = list.iterator()
                var offset = 0
                while (iterator.hasNext()) {
                    val rect = iterator.next().rect
                    offset = offset + spacing
                    rect.top = rect.top + offset
                    rect.bottom = rect.bottom + offset
                }
            }
            else -> if (state.itemCount != 1) {
                // Other kinds spread items horizontally over itemCount - 1 gaps; a single item is
                // skipped, which also avoids dividing by zero. Items flush with the left bound
                // stay in place and do not advance the offset. With 30 px free and 4 items,
                // spacing is 10, and the three items not at the left edge shift by 10, 20 and 30.
                val spacing = ComposeUtils.freeSpaceBottom(state) / (state.itemCount - 1)
                val iterator = list.iterator()
                var offset = 0
                while (iterator.hasNext()) {
                    val rect = iterator.next().rect
                    if (rect.left == state.bounds.left()) {
                        val shift = rect.left - state.bounds.left()
                        rect.left = state.bounds.left()
                        rect.right = rect.right - shift
                    } else {
                        offset += spacing
                        rect.left = rect.left + offset
                        rect.right = rect.right + offset
                    }
                }
            }
        }
    }

    /**
     * obj must be a ByteBuffer; anything else fails the cast with ClassCastException before the
     * extractor is touched.
     */
    @Throws(IOException::class)
    override fun setDataSourceFromBuffer(mediaExtractor: MediaExtractor, obj: Any?) {
        mediaExtractor.setDataSource(ByteBufferDataSource(obj as ByteBuffer))
    }

    /**
     * Types 2, 4, 5 and 6 each map to their own handler built with 3. Every other type, unknown
     * ones included, gets SchoolCourseResponseCallback built with 2.
     */
    override fun createHandler(type: Int): ViewHolderFactory {
        return when (type) {
            2 -> AppSession(3)
            4 -> ConfigurableHandler(3)
            5 -> SchoolCourseResponseCallback(3)
            6 -> AppHelper(3)
            else -> SchoolCourseResponseCallback(2)
        }
    }

    override fun ttfFileName(): String = "fonts/ch-icon.ttf"

    /**
     * True while offset is still before the right bound and the distance covered since start is
     * less than the left bound.
     */
    override fun test(state: LayoutState): Boolean =
        state.offset < state.bounds.right() && state.offset - state.start < state.bounds.left()

    /**
     * The factory builds the inner loader for StreamDataModel to InputStream, and it is wrapped
     * with the argument 1.
     */
    override fun buildModelLoader(loaderFactory: LoaderFactory): Z3.t_2<StreamDataModel> {
        return StreamModelLoader(loaderFactory.build(StreamDataModel::class.java, InputStream::class.java), 1)
    }

    override fun onCleared() {
    }

    override fun updateDigest(bytes: ByteArray, obj: Any?, messageDigest: MessageDigest) {
    }

    /**
     * Follows the same cast rule as setDataSourceFromBuffer: obj must be a ByteBuffer.
     */
    override fun setRetrieverDataSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any?) {
        mediaMetadataRetriever.setDataSource(ByteBufferDataSource(obj as ByteBuffer))
    }

    /**
     * Reads characters into a builder until input runs out or the check at the next position
     * fails. It then sets a length prefix and writes every character, prefix included, through a
     * position-based randomisation.
     */
    override fun encodeMessage(qrBitBuffer: QrBitBuffer) {
        val sb = StringBuilder()
        var i = 0
        // placeholder for the length prefix written below
        sb.append('\u0000')
        while (qrBitBuffer.hasMore()) {
            sb.append(qrBitBuffer.readChar())
            val position = ++qrBitBuffer.position
            // If the check at the new position does not return 5, reading stops and the buffer
            // state is reset to 0.
            if (n_2.T(qrBitBuffer.message, position, 5) != 5) {
                qrBitBuffer.state = 0
                break
            }
        }
        // length excludes the placeholder. length2 is the room needed for the existing text, the
        // prefix and the data, and capacity is grown to fit before the prefix is decided.
        val length = sb.length - 1
        val text = qrBitBuffer.text
        val length2 = text.length + length + 1
        qrBitBuffer.ensureCapacity(length2)
        val remaining = qrBitBuffer.capacity.remaining - length2 > 0
        // The prefix is filled only if input remains or capacity is left beyond length2; otherwise
        // the placeholder stays a zero char. Up to 249 fits in one char, and 250 to 1555 takes
        // two. For a length of 300 the chars are 300/250+249 = 250 and 300%250 = 50. For 1555 they
        // are 255 and 55.
        if (qrBitBuffer.hasMore() || remaining) {
            if (length <= 249) {
                sb.setCharAt(0, length.toChar())
            } else if (length <= 1555) {
                sb.setCharAt(0, (length / 250 + 249).toChar())
                sb.insert(1, (length % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $length")
            }
        }
        val length3 = sb.length
        // Worked example: with text.length 0, the added offset is (1*149)%255+1 = 150. A char with
        // code 200 then gives 350, which wraps to 94.
        while (i < length3) {
            val charAt = sb[i]
            // 255-state randomisation based on the current codeword position
            var randomized = (text.length + 1) * 149 % 255 + 1 + charAt.code
            if (randomized > 255) {
                randomized -= 256
            }
            qrBitBuffer.write(randomized.toChar())
            i++
        }
    }

    override fun onIndexChanged(i: Int) {
    }

    /**
     * Converts a capture result to an upright bitmap. Format 35, labelled YUV in the messages,
     * goes through ImageProcessingUtil with the rotation applied. Format 256, labelled JPEG, is
     * decoded and then rotated with a Matrix. Any other format throws IllegalArgumentException,
     * which the catch below does not wrap.
     */
    @Throws(Exception::class)
    fun toBitmap(obj: Any?): Any {
        val result = obj as ImageCaptureResult
        var imageBufferHolder: ImageBufferHolder? = null
        try {
            val format = result.format
            val image = result.image
            val rotation = result.rotation
            val bitmap: Bitmap
            if (format == 35) {
                val cameraImage = image as CameraImage
                // For 90 or 270 degrees the reader swaps sides, so a 640x480 image rotated 90 gets
                // a 480x640 reader.
                val isRotated = rotation % 180 != 0
                val imageWidth = if (isRotated) cameraImage.height() else cameraImage.width()
                val imageHeight = if (isRotated) cameraImage.width() else cameraImage.height()
                imageBufferHolder = ImageBufferHolder(CommonUtils.createImageReader(imageWidth, imageHeight, 1, 2))
                // The direct scratch buffer holds four bytes per source pixel. The camera image is
                // closed right after conversion and before the null check, so it is released on
                // both outcomes.
                val processed = ImageProcessingUtil.c(
                    cameraImage,
                    imageBufferHolder,
                    ByteBuffer.allocateDirect(cameraImage.width() * cameraImage.height() * 4),
                    rotation,
                    false
                )
                cameraImage.close()
                if (processed == null) {
                    throw ImageConversionException(0, "Can't covert YUV to RGB", null)
                }
                bitmap = IndexMath.toBitmap(processed)
                processed.close()
            } else {
                if (format != 256) {
                    throw IllegalArgumentException("Invalid postview image format : " + result.format)
                }
                val cameraImage = image as CameraImage
                val source = IndexMath.toBitmap(cameraImage)
                cameraImage.close()
                val matrix = Matrix()
                matrix.postRotate(rotation.toFloat())
                // filter is true, so the rotated pixels are smoothed.
                bitmap = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
                imageBufferHolder = null
            }
            return bitmap
        } catch (e: UnsupportedOperationException) {
            // Only UnsupportedOperationException is wrapped, labelled YUV or JPEG by format. The
            // finally block closes the reader holder on the YUV path, whether it succeeds or
            // fails.
            val formatName = if (result.format == 35) "YUV" else "JPEG"
            throw ImageConversionException(0, "Can't convert $formatName to bitmap", e)
        } finally {
            imageBufferHolder?.close()
        }
    }

    /**
     * A transport failure reports the feedback as not submitted.
     */
    override fun onFailure(call: Call<Boolean>, t: Throwable) {
        La.c_2.b().e(FeedbackSubmittedEvent(false))
    }

    /**
     * Kind 20 describes itself as RectangleShape; every other kind uses the default Object
     * description.
     */
    override fun toString(): String = when (kind) {
        20 -> "RectangleShape"
        else -> super.toString()
    }

    /**
     * Every call posts exactly one FeedbackSubmittedEvent. The event is false unless the response is
     * successful, and true only when the body says so.
     */
    override fun onResponse(call: Call<Boolean>, response: Response<Boolean>) {
        if (response.isSuccessful) {
            val event = La.c_2.b()
            val booleanValue: Boolean = response.body()!!
            event.e(FeedbackSubmittedEvent(booleanValue))
        } else {
            La.c_2.b().e(FeedbackSubmittedEvent(false))
        }
    }

    companion object {
        /**
         * Returns the hex form of the MD5 digest of the string's UTF-8 bytes. It returns the fixed
         * string "0" if MD5 is unavailable and "1" if the encoding is rejected.
         */
        @JvmStatic
        fun md5Hash(s: String): String {
            return try {
                val messageDigest = MessageDigest.getInstance("MD5")
                val bytes: ByteArray = s.toByteArray(Charset.forName("UTF-8"))
                messageDigest.update(bytes, 0, bytes.size)
                val digest = messageDigest.digest()
                HexEncoder.toHex(digest)
            } catch (e: NoSuchAlgorithmException) {
                "0"
            } catch (e: UnsupportedEncodingException) {
                "1"
            }
        }

        /**
         * Throws for bad event identifiers and records good ones, so each accepted name passes the
         * pattern check only until it is registered.
         */
        @JvmStatic
        fun validateIdentifier(identifier: String?) {
            // Rejects null, empty and anything over 40 chars; exactly 40 passes. A null identifier
            // appears as <None Provided> in the message.
            if (identifier == null || identifier.length == 0 || identifier.length > 40) {
                val shown = identifier ?: "<None Provided>"
                val message = String.format(
                    Locale.ROOT,
                    "Identifier '%s' must be less than %d characters",
                    shown,
                    40
                )
                throw Q5.t_2(message)
            }
            // Names already in the registry skip the pattern check. Every read and write locks the
            // registry object.
            val registered = EventRegistry.registeredEvents
            val contains = synchronized(registered) {
                registered.contains(identifier)
            }
            if (!contains) {
                // The first char must be a letter, digit or underscore; later chars may also be a
                // space or hyphen. "my_event-1" passes, while "-event" and " event" fail.
                if (!Regex("^[0-9a-zA-Z_]+[0-9a-zA-Z _-]*$").matches(identifier)) {
                    val message = String.format(
                        "Skipping event named '%s' due to illegal name - must be under 40 chars and alphanumeric, _, - or space, and not start with a space or hyphen.",
                        identifier
                    )
                    throw Q5.t_2(message)
                }
                // Only names that matched are added, so later calls with the same name return
                // early.
                synchronized(registered) {
                    registered.add(identifier)
                }
            }
        }

        @JvmStatic
        fun defaultRequestPolicy(handler: ConfigurableHandler): RequestPolicy {
            val syncCallback = CoursesSyncCallback(8, 5)
            val config = RequestConfig(true, false, false)
            // The policy expires one hour (3,600,000 ms) after the call; the other arguments are
            // fixed values.
            val expiresAt = System.currentTimeMillis() + 3600000
            return RequestPolicy(expiresAt, syncCallback, config, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun checkSerializerArgs(loader: ThumbnailLoader, kClass: TypeKey) {
        }

        /**
         * Builds two code maps whose entries all have null subcode sets, the same shape
         * parseSubcodeMap produces for a code listed without subcodes.
         */
        @JvmStatic
        fun createErrorClassification(): ErrorClassification {
            val map1 = hashMapOf<Int, Set<Int>?>(
                Pair(2, null),
                Pair(4, null),
                Pair(9, null),
                Pair(17, null),
                Pair(341, null)
            )
            val map2 = hashMapOf<Int, Set<Int>?>(
                Pair(102, null),
                Pair(190, null),
                Pair(412, null)
            )
            return ErrorClassification(null, map1, map2, null, null, null)
        }

        /**
         * Deletes around a collapsed cursor, but only if the range reaches a MarkerSpan, and then
         * widens the range to cover each such span whole. It returns false and deletes nothing
         * for: a null editable, negative lengths, no cursor, a real selection, a broken surrogate
         * pair in code-point mode, or no marker span in range.
         */
        @JvmStatic
        fun deleteSpannedRange(
            resource: BatchEditor,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            val selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var end: Int
            if (inCodePoints) {
                // Walk back over whole code points; a broken surrogate pair yields -1
                var remainingBefore = Math.max(beforeLength, 0)
                val length = editable.length
                if (selectionStart >= 0 && length >= selectionStart && remainingBefore >= 0) {
                    var pendingLowSurrogate = false
                    // Going backwards, a low surrogate is remembered and must be preceded by a
                    // high one to count as one code point. Example: with "a" and one emoji before
                    // a cursor at 3 and beforeLength 1, index 2 is the low half and index 1 the
                    // high half, so the start becomes 1. Running past index 0 stops at 0, unless
                    // half a pair is pending.
                    while (remainingBefore != 0) {
                        selectionStart--
                        if (selectionStart < 0) {
                            selectionStart = if (pendingLowSurrogate) -1 else 0
                            break
                        }
                        val charAt = editable[selectionStart]
                        if (pendingLowSurrogate) {
                            if (!Character.isHighSurrogate(charAt)) {
                                selectionStart = -1
                                break
                            }
                            remainingBefore--
                            pendingLowSurrogate = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingBefore--
                        } else if (Character.isHighSurrogate(charAt)) {
                            selectionStart = -1
                            break
                        } else {
                            pendingLowSurrogate = true
                        }
                    }
                } else {
                    selectionStart = -1
                }
                // Walk forward over whole code points; a broken surrogate pair yields -1
                var remainingAfter = Math.max(afterLength, 0)
                val length2 = editable.length
                end = selectionEnd
                if (end >= 0 && length2 >= end && remainingAfter >= 0) {
                    var pendingLowSurrogate = false
                    // Going forwards, a high surrogate advances end and must be followed by a low
                    // one, and a lone low surrogate fails. Reaching the text end stops at its
                    // length unless half a pair is pending.
                    while (remainingAfter != 0) {
                        if (end >= length2) {
                            end = if (pendingLowSurrogate) -1 else length2
                            break
                        }
                        val charAt = editable[end]
                        if (pendingLowSurrogate) {
                            if (!Character.isLowSurrogate(charAt)) {
                                end = -1
                                break
                            }
                            remainingAfter--
                            end++
                            pendingLowSurrogate = false
                        } else if (!Character.isSurrogate(charAt)) {
                            remainingAfter--
                            end++
                        } else if (Character.isLowSurrogate(charAt)) {
                            end = -1
                            break
                        } else {
                            end++
                            pendingLowSurrogate = true
                        }
                    }
                } else {
                    end = -1
                }
                if (selectionStart == -1 || end == -1) {
                    return false
                }
            } else {
                // Char mode clamps to the text: a cursor at 2 with beforeLength 5 starts at 0, and
                // the end never passes editable.length.
                selectionStart = Math.max(selectionStart - beforeLength, 0)
                end = Math.min(selectionEnd + afterLength, editable.length)
            }
            val spans = editable.getSpans(selectionStart, end, MarkerSpan::class.java)
            if (spans != null && spans.size > 0) {
                for (markerSpan in spans) {
                    val spanStart = editable.getSpanStart(markerSpan)
                    val spanEnd = editable.getSpanEnd(markerSpan)
                    // Each marker span widens the range to its full extent. Deleting 5 until 6
                    // inside a span at 2 until 8 removes 2 until 8.
                    selectionStart = Math.min(spanStart, selectionStart)
                    end = Math.max(spanEnd, end)
                }
                // The bounds are clamped into the text again after widening. The delete is wrapped
                // in a batch edit so the editor receives it as one change.
                val max = Math.max(selectionStart, 0)
                val min = Math.min(end, editable.length)
                resource.beginBatchEdit()
                editable.delete(max, min)
                resource.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Returns null when items is empty. Otherwise it maps each non-zero code to its non-zero
         * subcodes, or to null when subcodes is missing or empty. Non-object entries and code 0
         * are skipped, a repeated code keeps the last entry, and [0] yields an empty set, not
         * null. Example: [{code 5, subcodes [1, 0, 2]}, {code 0}] gives {5: {1, 2}}.
         */
        @JvmStatic
        fun parseSubcodeMap(jSONObject: JSONObject): HashMap<Int, HashSet<Int>?>? {
            val res = jSONObject.optJSONArray("items")
            if (res.length() == 0) {
                return null
            }
            val map = HashMap<Int, HashSet<Int>?>()
            val count = res.length()
            for (i in 0 until count) {
                val optJSONObject = res.optJSONObject(i) ?: continue
                val code = optJSONObject.optInt("code")
                if (code == 0) {
                    continue
                }
                val optJSONArray = optJSONObject.optJSONArray("subcodes")
                val subcodes: HashSet<Int>?
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    subcodes = HashSet()
                    val length = optJSONArray.length()
                    for (j in 0 until length) {
                        val optInt = optJSONArray.optInt(j)
                        if (optInt != 0) {
                            subcodes.add(optInt)
                        }
                    }
                } else {
                    subcodes = null
                }
                map.put(code, subcodes)
            }
            return map
        }

        @JvmStatic
        fun charSequence(obj: Any): CharSequence {
            Objects.requireNonNull(obj)
            // Returns obj unchanged if it is already a CharSequence, so any spans survive;
            // otherwise it returns the object's toString.
            return if (obj is CharSequence) obj else obj.toString()
        }
    }
}
