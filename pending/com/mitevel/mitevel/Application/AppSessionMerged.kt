// R8-merged library code moved out of AppSession.kt (ChipsLayoutManager layouter/line modifiers,
// the Data Matrix ASCII encoder, codecs, CardView elevation, Amplitude and Crashlytics internals,
// MediaDataSource, the RejectionsCallback twin). Nothing in the app needs these copies; callers of
// these members belong on the real libraries. A second copy of AppSession: stays in pending/.
package com.mitevel.mitevel.Application

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.a0_2

import media.MediaDataSourceProvider

import com.amplitude.core.platform.intercept.e_2
import com.amplitude.core.utilities.y_2
import com.mitevel.mitevel.API.ModeratorPassbackState
import com.mitevel.mitevel.API.Models.Library.LibraryDocument
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.Rejections
import com.mitevel.mitevel.Models.QA.QuestionModel
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO
import com.mitevel.mitevel.Persistence.Database.Models.DocumentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Repositories.UserRepository
import com.google.android.gms.internal.auth.n_2
import com.google.android.gms.internal.measurement.E4_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

import io.realm.Realm
import io.realm.r_2
import io.realm.w_2
import io.realm.x_2

import java.io.File
import java.io.IOException
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Date
import java.util.LinkedList

import analytics.AnalyticsListener
import app.bits.ComposeUtils
import app.config2.DocumentUtils
import app.dispatch2.RealmManager
import com.mitevel.mitevel.Models.UserInfo
import async.Continuation2
import barcode.QrBitBuffer
import barcode.QrEncoder
import cards.RoundedCardDrawable
import cards.ShadowPadding
import codec.Codec
import codec.CodecRegistry
import codec.MappingCodec
import codec.PlainCodec
import compat.PackageInfoHelper
import conversion.DocumentConverter
import criteria.LayoutCriteria
import elevation.CardElevationHandler
import formats.CodecMode
import formatting.DateUtils
import handlers.CompositeHandler
import helpers.IndexedHandler
import layouter.LayoutItem
import layouter.LayoutState
import linemodifier.LineModifier
import linemodifier.LineModifierFactory
import linerule.LineRule
import prefs.UserPrefs
import records.BrazeNotificationRecord
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * type selects the spacing in applyLineSpacing: 1 centres vertically, 2 spreads to the right,
 * anything else uses the default branch.
 */
class AppSession(@JvmField val type: Int) : LayoutCriteria, LineModifierFactory, LineModifier, LineRule,
    Callback<Rejections>, QrEncoder, Continuation<Any?, Any?>, AnalyticsListener, CardElevationHandler,
    MediaDataSourceProvider, e_2 {

    /**
     * The secondary constructors only pick a type; their arguments are not stored.
     */
    constructor(userRepository: UserRepository) : this(25)

    constructor(storage: y_2) : this(23)

    constructor(uri: Uri, scale: Float) : this(13)

    companion object {
        @JvmStatic
        fun createCodec(mode: CodecMode): Codec {
            return when (mode) {
                // CodecRegistry.initialize() runs before the mapping codec gets its empty entries
                // map; other modes get PlainCodec(0).
                CodecMode.MAPPING -> {
                    val codec = MappingCodec(0, 0.toByte())
                    CodecRegistry.initialize()
                    codec.entries = HashMap()
                    codec
                }
                else -> PlainCodec(0)
            }
        }

    }

    /**
     * maxPrice is applied as the card elevation; the drawable is only changed and invalidated when
     * the elevation or one of the two flags differs.
     */
    fun applyDiscount(holder: E4_2, maxPrice: Float) {
        val drawable = holder.b as RoundedCardDrawable
        val useCompatPadding = (holder.c as CardView).getUseCompatPadding()
        val preventCornerOverlap = (holder.c as CardView).getPreventCornerOverlap()
        if (maxPrice != drawable.elevation || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.elevation = maxPrice
            drawable.useCompatPadding = useCompatPadding
            drawable.preventCornerOverlap = preventCornerOverlap
            drawable.updateBounds(null)
            drawable.invalidateSelf()
        }
        // Without compat padding the card gets no padding; otherwise the shadow padding is rounded
        // up, so 3.2 becomes 4.
        if (!(holder.c as CardView).getUseCompatPadding()) {
            holder.o(0, 0, 0, 0)
        } else {
            val content = holder.b as RoundedCardDrawable
            val elevation = content.elevation
            val radius = content.radius
            val hPadding = Math.ceil(
                ShadowPadding.horizontalPadding(elevation, radius, (holder.c as CardView).getPreventCornerOverlap()).toDouble()
            ).toInt()
            val vPadding = Math.ceil(
                ShadowPadding.verticalPadding(elevation, radius, (holder.c as CardView).getPreventCornerOverlap()).toDouble()
            ).toInt()
            holder.o(hPadding, vPadding, hPadding, vPadding)
        }
    }

    override fun a(continuation: Continuation2): Any? {
        throw NullPointerException()
    }

    override fun b(continuation: Continuation2): Any? {
        throw NullPointerException()
    }

    override fun shouldSkipLine(state: LayoutState): Boolean = false

    override fun applyLineSpacing(state: LayoutState, items: LinkedList<LayoutItem>) {
        when (type) {
            // Moves every item down by half the free space above them, centring the line
            // vertically.
            1 -> {
                val offset = ComposeUtils.freeSpaceTop(state) / 2
                for (item in items) {
                    val rect = item.rect
                    rect.top += offset
                    rect.bottom += offset
                }
            }
            // Items are pushed right by growing offsets: free space 30 and itemCount 2 give a step
            // of 10, so the items move by 10 and 20.
            2 -> {
                val step = ComposeUtils.freeSpaceBottom(state) / (state.itemCount + 1)
                var offset = 0
                for (item in items) {
                    val rect = item.rect
                    offset += step
                    rect.left += offset
                    rect.right += offset
                }
            }
            else -> {
                val step = ComposeUtils.freeSpaceBottom(state) / state.itemCount
                var offset = step
                for (item in items) {
                    val rect = item.rect
                    val bounds = state.bounds
                    if (rect.right == bounds.end) {
                        val diff = bounds.end - rect.right
                        rect.left += diff
                        rect.right = bounds.end
                        rect.left -= offset
                        continue
                    }
                    rect.right -= offset
                    offset += step
                    rect.left -= offset
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // source must be an AssetFileDescriptor, or the cast throws; offset and length limit
        // reading to the asset's part of the underlying file.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    // ASCII encodation: digit pairs packed into one codeword, otherwise a latch to another mode or a single character
    override fun encodeCharacters(context: QrBitBuffer) {
        var position = context.position
        val message = context.message
        val length = message.length
        var digitCount: Int
        if (position < length) {
            var ch = message[position]
            digitCount = 0
            while (n_2.O(ch) && position < length) {
                digitCount++
                if (++position < length) {
                    ch = message[position]
                }
            }
        } else {
            digitCount = 0
        }
        if (digitCount >= 2) {
            var first = message[context.position].code
            var second = message[context.position + 1].code
            if (!n_2.O(first.toChar()) || !n_2.O(second.toChar())) {
                throw IllegalArgumentException("not digits: " + first.toChar() + second.toChar())
            }
            // Subtracting 48, the code of '0', turns each digit character into its value 0 to 9.
            first -= 48
            second -= 48
            // Two digits become one codeword: "47" gives 4 * 10 + 7 + 130 = 177, and position
            // moves past both characters.
            context.writeCodeword((second + first * 10 + 130).toChar())
            context.position += 2
            return
        }
        var current = context.currentChar().code
        val mode = n_2.T(message, context.position, 0)
        // A nonzero mode from n_2.T writes that mode's latch codeword and sets newEncoding but
        // consumes no character, so the same position is encoded again under the new mode.
        if (mode != 0) {
            when (mode) {
                1 -> {
                    context.writeCodeword('\u00e6')
                    context.newEncoding = 1
                }
                2 -> {
                    context.writeCodeword('\u00ef')
                    context.newEncoding = 2
                }
                3 -> {
                    context.writeCodeword('\u00ee')
                    context.newEncoding = 3
                }
                4 -> {
                    context.writeCodeword('\u00f0')
                    context.newEncoding = 4
                }
                5 -> {
                    context.writeCodeword('\u00e7')
                    context.newEncoding = 5
                }
                else -> throw IllegalStateException("Illegal mode: " + mode)
            }
            return
        }
        // Characters for which n_2.P holds take two codewords: a fixed prefix, then the code minus
        // 127, so code 200 is written as 73.
        if (n_2.P(current.toChar())) {
            context.writeCodeword('\u00eb')
            current -= 127
            context.writeCodeword(current.toChar())
            context.position++
            return
        }
        // Any other character is written as its code plus one, so 'A' (65) becomes 66.
        context.writeCodeword((current + 1).toChar())
        context.position++
    }

    override fun onFailure(call: Call<Rejections>, t: Throwable) {
        ModeratorPassbackState.getInstance().updateRejections(null)
    }

    override fun onResponse(call: Call<Rejections>, response: Response<Rejections>) {
        // Any code other than 200 clears the rejections, the same as a failed call.
        if (response.code() == 200) {
            ModeratorPassbackState.getInstance().updateRejections(response.body())
        } else {
            ModeratorPassbackState.getInstance().updateRejections(null)
        }
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        // Same contract as setExtractorSource: an AssetFileDescriptor, read only within its offset
        // and length.
        val descriptor = source as AssetFileDescriptor
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    /**
     * True only when the current position plus the extra space overruns the end and the position
     * is already past the start, so the first item of a line never breaks it. With bounds 0 to
     * 100: position 80 and extra 30 gives true, position 0 gives false.
     */
    override fun test(state: LayoutState): Boolean {
        val reach = state.currentPosition + state.extraSpace
        val bounds = state.bounds
        return reach > bounds.end && state.currentPosition > bounds.start
    }

    override fun primaryLineModifier(): LineModifier {
        return CompositeHandler(6)
    }

    override fun then(task: Task<Any?>): Any? {
        if (!task.isSuccessful) {
            task.exception
        }
        return null
    }

    override fun secondaryLineModifier(): LineModifier {
        return IndexedHandler(5)
    }

    override fun initLogging(id: Bundle) {
        Log.isLoggable("FirebaseCrashlytics", 3)
    }
}
