/*
 * Runs one of many small callbacks picked by an integer kind, casting the untyped payload to the
 * type each branch expects. Most branches are one-line UI actions that finish an activity, toggle
 * views or clear a loading flag, and they return Unit. A few branches return a value: a serial
 * descriptor, a certificate list, a memory cache or a decode result. The longest branches toggle
 * an expandable panel through a chain of animators, and decode a still image or a GIF from request
 * options and EXIF data before wrapping the result in a drawable.
 */
package app.callbacks3

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.pager.Z_2
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.platform.a0_2
import androidx.lifecycle.j0_2
import androidx.lifecycle.u0_2
import app.prilevio.AICAInput
import app.prilevio.AicaResponseType
import app.anim.ClassHasher
import app.animation.AnimationCallbacks
import app.bits.ComposeUtils
import app.buffer.SourceUtils
import app.cache.WeakCache
import app.callbacks4.DispatchLambda
import app.callbacks4.ExecutorHolder
import app.callbacks5.ExecutorHolderTwo
import app.content.ContextHelpers
import app.crypto.BitOps
import app.decode.DecodeUtils
import app.errors.UnexpectedBranchException
import app.exif.ExifReader
import app.holders.ContextHolder
import app.http2.Http2ErrorCode
import app.http2.Http2Session
import app.io.IoUtils
import app.math.DimensionUtils
import app.memory.MemoryCacheImpl
import app.memory.StrongCache
import app.net.CertificateSource
import app.device.StreamCallbackReader
import app.prilevio.ui.PrefsHolder
import app.request.ImageRequestKeys
import app.request.SizeKeys
import app.serial.BaseClassSerializer
import app.serial.descriptors.ContextBoundDescriptor
import app.serial.descriptors.PolymorphicDescriptor
import app.serial.descriptors.SerializersHolder
import app.serial.descriptors.TypeDescriptor
import app.serializers.SerializationHelper
import app.size.PrecisionMode
import app.size.TargetSize
import app.tasks.DelegatingStrongCache
import app.tasks.IndexedRunnable
import providers.ValueProvider
import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult
import com.mitevel.mitevel.Activities.Courses.NewCourseActivity
import com.mitevel.mitevel.Activities.FullImageActivity
import com.mitevel.mitevel.Activities.Onboarding.NewOnboardingActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Activities.Payments.PaymentConfirmationActivity
import com.mitevel.mitevel.Activities.Settings.PauseOrResumeActivity
import com.mitevel.mitevel.Fragments.HostedFragment
import com.mitevel.mitevel.Fragments.NotificationsFragment
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment
import com.mitevel.mitevel.Utils.Views.ZoomableImageView
import com.mitevel.mitevel.ui.Components.camera.CameraController
import com.google.android.gms.internal.measurement.a1_2
import com.google.android.gms.internal.measurement.e1_2
import kotlinx.coroutines.flow.Y_2
import kotlinx.coroutines.flow.s0_2
import java.io.IOException
import java.security.cert.X509Certificate
import java.util.ArrayList

/**
 * Holds a payload and a kind so that one Function0 type can stand for many different zero-argument
 * callbacks; invoke is the only entry point and reads both fields on every call.
 */
class TaskAction(
    val payload: Any,
    val kind: Int,
) : Function0<Any?> {

    override fun invoke(): Any? {
// A kind with no branch falls to else, which casts the payload to Z_2, so any other payload type
// there throws ClassCastException.
return when (kind) {
    0 -> {
    val controller = payload as ExpandablePanelController
    // isInitial true means this call expands the panel; each branch flips it, so successive calls
    // alternate between expanding and collapsing.
    if (controller.isInitial) {
        controller.chevronView.text = controller.context.getText(2131952958)
        // isOpen only guards one-time setup: the animators are built on the first expand and
        // reused afterwards, so the collapse branch relies on an earlier expand having built them.
        if (!controller.isOpen) {
            controller.ratio = controller.messageView.y.toFloat()
            // Offset that moves the message from its current y to the vertical middle of the
            // header. Example: header height 200, message height 40 and y 20 give (200 - 40) / 2 -
            // 20 = 60.
            controller.lastUpdateTime = DimensionUtils.roundFloat(
                (controller.headerLayout.height - controller.messageView.height) / 2.0f - controller.ratio
            )
            val width = controller.contentLayout.width
            // Measuring with the current width fixed exactly and the height unspecified yields the
            // full content height that the expand animation grows to, even while the layout is
            // collapsed.
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, 0)
            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
            controller.contentLayout.measure(widthSpec, unspecified)
            controller.state = controller.contentLayout.measuredHeight
            // Move-down sequence: the bottom pills fade from 1 to 0, then the message shifts by
            // the computed offset, each step taking animationDuration.
            controller.fadeOutPillsAnimator = ObjectAnimator.ofFloat(
                controller.bottomLayout,
                View.ALPHA,
                *floatArrayOf(1.0f, 0.0f)
            ).setDuration(controller.animationDuration)
            controller.moveDownWaitTextAnimator = ClassHasher.translationYAnimator(
                controller.messageView,
                controller.lastUpdateTime,
                controller.animationDuration
            )
            controller.moveDownSet = AnimatorSet()
            controller.moveDownSet.playSequentially(
                controller.fadeOutPillsAnimator,
                controller.moveDownWaitTextAnimator
            )
            // Height runs from the collapsed size to the measured content height over three times
            // the step duration; a null interpolator makes a ValueAnimator run linearly, and
            // listener kind 0 applies each value.
            controller.expandAnimator = ValueAnimator.ofInt(
                controller.collapsedHeightPx,
                controller.state
            )
            controller.expandAnimator.setInterpolator(null)
            controller.expandAnimator.setDuration(controller.animationDuration * 3)
            controller.expandAnimator.addUpdateListener(PanelHeightUpdateListener(controller, 0))
            // The move-up sequence mirrors move-down: the message returns to translation 0 first,
            // then the pills fade back in.
            controller.fadeInPillsAnimator = ObjectAnimator.ofFloat(
                controller.bottomLayout,
                View.ALPHA,
                *floatArrayOf(0.0f, 1.0f)
            ).setDuration(controller.animationDuration)
            controller.moveUpWaitTextAnimator = ClassHasher.translationYAnimator(
                controller.messageView,
                0L,
                controller.animationDuration
            )
            controller.moveUpSet = AnimatorSet()
            controller.moveUpSet.playSequentially(
                controller.moveUpWaitTextAnimator,
                controller.fadeInPillsAnimator
            )
            // Runs the same height range in reverse; the collapse branch below starts it directly.
            controller.collapseAnimator = ValueAnimator.ofInt(
                controller.state,
                controller.collapsedHeightPx
            )
            controller.collapseAnimator.setInterpolator(null)
            controller.collapseAnimator.setDuration(controller.animationDuration * 3)
            controller.collapseAnimator.addUpdateListener(PanelHeightUpdateListener(controller, 1))
            controller.isOpen = true
        }
        controller.moveDownSet.start()
        // Handler() binds to the calling thread's looper, so this must run on a looper thread such
        // as the main thread. The delay covers both sequential move-down steps plus 50 ms, so a
        // 150 ms duration gives 350 ms.
        Handler().postDelayed(
            PillsDelayedAction(controller, 0),
            controller.animationDuration * 2 + 50
        )
        controller.isInitial = false
    } else {
        controller.chevronView.text = controller.context.getText(2131952067)
        // The collapse height animation starts at once, and the pills follow-up comes after a
        // fixed 400 ms rather than a duration-based delay.
        controller.collapseAnimator.start()
        Handler().postDelayed(
            PillsDelayedAction(controller, 1),
            400L
        )
        controller.isInitial = true
    }
    Unit
}
    1 -> {
    val token = payload as ExecutorHolder
    // The work is handed to the holder's own executor instead of running on the calling thread.
    token.executor().execute(IndexedRunnable(token, 4))
    Unit
}
    2 -> {
    // Builds a descriptor named kotlinx.serialization.Polymorphic with an empty element array,
    // then pairs it with the serializer's base class so the result carries that class.
    val helpers = SerializersHolder.polymorphicKind
    val serialDescriptors = arrayOf<TypeDescriptor>()
    val closure = payload as BaseClassSerializer
    val descriptor = com.bumptech.glide.c_2.l("kotlinx.serialization.Polymorphic", helpers, serialDescriptors, DispatchLambda(closure, 1))
    val kClass = closure.baseClass
    ContextBoundDescriptor(descriptor, kClass)
}
    3 -> {
    val args = payload as ArrayList<*>
    // Only the first list element is used; it must be a ValueProvider, and the value it provides
    // is returned.
    val hasher = args[0] as ValueProvider
    hasher.provide()
}
    4 -> {
    val token = payload as ExecutorHolderTwo
    token.executor().execute(IndexedRunnable(token, 5))
    Unit
}
    5 -> {
    val descriptor = payload as PolymorphicDescriptor
    // Returns whatever resolve produces for the descriptor together with its own type parameters.
    val mapping = SerializationHelper.resolve(descriptor, descriptor.typeParameters)
    mapping
}
    6 -> {
    val activity = payload as NewCourseActivity
    activity.getOnBackPressedDispatcher().c()
    Unit
}
    7 -> {
    val activity = payload as BuySubscriptionActivity
    activity.finish()
    Unit
}
    8 -> {
    val activity = payload as BuyUnlocksActivity
    activity.finish()
    Unit
}
    9 -> {
    val activity = payload as PaymentConfirmationActivity
    activity.finish()
    Unit
}
    10 -> {
    val activity = payload as PauseOrResumeActivity
    activity.finish()
    Unit
}
    11 -> {
    val cache = payload as CertificateSource
    // Copies the source's certificates into a new list, casting each one to X509Certificate; an
    // element of another type throws ClassCastException partway through, and an empty source
    // yields an empty list.
    val certificates = cache.certificates() as Iterable<*>
    val count = kotlin.collections.z_2.n(certificates, 10)
    val list = ArrayList<X509Certificate>(count)
    for (item in certificates) {
        list.add(item as X509Certificate)
    }
    list
}
    12 -> {
    val viewModel = payload as androidx.lifecycle.j
    // Clears m; nothing else on the object is touched.
    viewModel.m = null
    Unit
}
    13 -> {
    val scope = payload as u0_2
    val coroutineContext = j0_2.c(scope)
    coroutineContext
}
    14 -> {
    val connection = payload as Http2Session
    try {
        // An IOException while writing the ping closes the whole session, passing PROTOCOL_ERROR
        // as both error codes and the exception as cause; other exceptions propagate.
        connection.frameWriter.writePing(2, 0, false)
    } catch (e: IOException) {
        val errorCode = Http2ErrorCode.PROTOCOL_ERROR
        connection.close(errorCode, errorCode, e)
    }
    Unit
}
    15 -> {
    val value = payload as Pair<*, *>
    kotlin.collections.x_2.b(value)
}
    16 -> {
    val context = payload as ContextHolder
    val context2 = context.context as Context
    // Share of the heap given to the strong cache: 20 percent normally and 15 percent on a low-RAM
    // device; if the ActivityManager lookup throws, the 20 percent default stays.
    var percent = 0.2
    try {
        val activityManager = ContextHelpers.getSystemService(context2, ActivityManager::class.java)!! as ActivityManager
        if (activityManager.isLowRamDevice) {
            percent = 0.15
        }
    } catch (ignored: Exception) {}

    // Both values set above pass this check.
    require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }

    val weakMemoryCache = WeakCache(7)
    // Heap limit in megabytes: the large memory class when the app has the large-heap flag,
    // otherwise the normal class, and 256 if the lookup throws.
    val memoryClass = try {
        val activityManager = ContextHelpers.getSystemService(context2, ActivityManager::class.java)!! as ActivityManager
        if ((context2.applicationInfo.flags and ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
            activityManager.largeMemoryClass
        } else {
            activityManager.memoryClass
        }
    } catch (ignored: Exception) {
        256
    }
    // Converts megabytes to bytes and applies the share. Example: memory class 256 and share 0.2
    // give 0.2 × 268435456 = 53687091.2, truncated to 53687091 bytes; class 128 on a low-RAM
    // device gives 20132659.
    val maxSizeBytes = (percent * (memoryClass * 1048576L)).toLong()
    // A nonpositive size, as from a memory class of 0, skips the sized strong cache and uses a
    // DelegatingStrongCache instead; both choices share the same weak cache instance.
    val strongMemoryCache: StrongCache = if (maxSizeBytes > 0L) androidx.compose.ui.node.j0_2(maxSizeBytes, weakMemoryCache) else DelegatingStrongCache(weakMemoryCache, 24)
    MemoryCacheImpl(strongMemoryCache, weakMemoryCache)
}
    17 -> {
    val options = BitmapFactory.Options()
    val stopReadLambda = payload as coil3.decode.d_2
    // The wrapper's exception field is checked after each BitmapFactory pass and rethrown if set,
    // so a failure it recorded stops decoding before the next pass and never surfaces as missing
    // bounds or a null bitmap.
    val rawSource = stopReadLambda.a.e0()
    val x = StreamCallbackReader(rawSource)
    val source = SourceUtils.buffer(x)
    // The first pass decodes only the header, filling outWidth, outHeight, outMimeType and
    // outConfig. It reads from a peek, so the buffered source itself is not consumed and the full
    // decode below still starts at the first byte.
    options.inJustDecodeBounds = true
    val boundsPeek = source.peek()
    BitmapFactory.decodeStream(io.ktor.utils.io.jvm.javaio.b_2(boundsPeek, 2), null, options)
    val boundsError = x.exception as Exception?
    if (boundsError != null) {
        throw boundsError
    }
    options.inJustDecodeBounds = false
    val mimeType = options.outMimeType
    // When d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF, and a null MIME type skips
    // it; any other value reads EXIF for every format.
    val checkExifData = when (stopReadLambda.d.a) {
        0 -> mimeType != null &&
                (mimeType == "image/jpeg" || mimeType == "image/webp" ||
                        mimeType == "image/heic" || mimeType == "image/heif")
        else -> true
    }
    val exifData: coil3.decode.k_2
    if (checkExifData) {
        ExifReader.isSupported
        val exifPeek = source.peek()
        val stream = io.ktor.utils.io.jvm.javaio.b_2(exifPeek, 2)
        val exifInput = coil3.decode.l_2(stream)
        val exif = ExifReader(exifInput)
        // The EXIF Orientation value maps to a rotation in degrees (3 and 4 to 180, 6 and 7 to 90,
        // 5 and 8 to 270, all others 0) and to a mirror flag for 2, 4, 5 and 7. The transform step
        // below reads these back as b and a.
        exifData = coil3.decode.k_2(
            when (exif.getInt(1, "Orientation")) {
                3,4 -> 180
                6,7 -> 90
                5,8 -> 270
                else -> 0
            },
            when (exif.getInt(1, "Orientation")) {
                2,7,4,5 -> true
                else -> false
            }
        )
    } else {
        exifData = coil3.decode.k_2.c
    }
    val exifError = x.exception as Exception?
    if (exifError != null) {
        throw exifError
    }
    options.inMutable = false
    if (ImageRequestKeys.colorSpaceOf(stopReadLambda.b) != null) {
        options.inPreferredColorSpace = coil3.p_2.e(stopReadLambda.b, ImageRequestKeys.COLOR_SPACE) as ColorSpace?
    }
    options.inPremultiplied = coil3.p_2.e(stopReadLambda.b, ImageRequestKeys.PREMULTIPLIED_ALPHA) as Boolean
    // Any rotation or mirroring means the bitmap will be redrawn into a new one through a Canvas,
    // which needs a software config, so a missing or hardware config is replaced with ARGB_8888.
    var requestedConfig: Bitmap.Config? = coil3.p_2.e(stopReadLambda.b, ImageRequestKeys.BITMAP_CONFIG) as Bitmap.Config?
    if ((exifData.a || exifData.b > 0) && (requestedConfig == null || ComposeUtils.isHardware(requestedConfig))) {
        requestedConfig = Bitmap.Config.ARGB_8888
    }
    // RGB_565 is used only when it is allowed, the config is ARGB_8888 and the header reported
    // JPEG, a format without alpha; this halves the bytes per pixel.
    if (coil3.p_2.e(stopReadLambda.b, ImageRequestKeys.ALLOW_RGB565) as Boolean) {
        if (requestedConfig == Bitmap.Config.ARGB_8888) {
            if (options.outMimeType == "image/jpeg") {
                requestedConfig = Bitmap.Config.RGB_565
            }
        }
    }
    options.inPreferredConfig = requestedConfig
    // A half-float source keeps RGBA_F16 unless a hardware bitmap was requested, overriding the
    // config chosen above.
    if (options.outConfig == Bitmap.Config.RGBA_F16 && requestedConfig != Bitmap.Config.HARDWARE) {
        options.inPreferredConfig = Bitmap.Config.RGBA_F16
    }
    var srcWidth = options.outWidth
    var srcHeight = options.outHeight
    // Unknown dimensions leave decoding unsampled and unscaled.
    if (srcWidth <= 0 || srcHeight <= 0) {
        options.inSampleSize = 1
        options.inScaled = false
    } else {
        // For 90 or 270 degrees the sides are swapped, so the target size is matched against the
        // image as it will appear after rotation.
        if (exifData.b == 90 || exifData.b == 270) {
            val temp = srcWidth
            srcWidth = srcHeight
            srcHeight = temp
        }
        val maxSize = coil3.p_2.e(stopReadLambda.b, SizeKeys.MAX_BITMAP_SIZE) as TargetSize
        val scaleMode = stopReadLambda.b.scale
        val dstSize = DecodeUtils.computeDstSize(srcWidth, srcHeight, stopReadLambda.b.size, scaleMode, maxSize)
        // computeDstSize packs the target width into the high 32 bits and the height into the low
        // 32 bits.
        val dstWidth = (dstSize shr 32).toInt()
        val dstHeight = (dstSize and 0xffffffffL).toInt()
        // Power-of-two subsample per side, rounded down; a target larger than the source gives 0,
        // which coerceAtLeast lifts to 1. Scale ordinal 0 takes the smaller factor and keeps more
        // pixels, while ordinal 1 takes the larger.
        val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
        val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
        val sampleSize = when (scaleMode.ordinal) {
            0 -> Math.min(widthSample, heightSample)
            1 -> Math.max(widthSample, heightSample)
            else -> throw UnexpectedBranchException(0)
        }.coerceAtLeast(1)
        options.inSampleSize = sampleSize
        // The exact scale still needed after subsampling. Example with ordinal 0: source 4000 ×
        // 3000 and target 1200 × 900 give quotients 3 and 3, both rounded down to 2; the sampled
        // size is 2000 × 1500 and the scale is 0.6.
        val currentSrcWidth = srcWidth / sampleSize.toDouble()
        val currentSrcHeight = srcHeight / sampleSize.toDouble()
        val widthScale = dstWidth / currentSrcWidth
        val heightScale = dstHeight / currentSrcHeight
        var scale = when (scaleMode.ordinal) {
            0 -> Math.max(widthScale, heightScale)
            1 -> Math.min(widthScale, heightScale)
            else -> throw UnexpectedBranchException(0)
        }
        // With INEXACT precision the decode never enlarges; any scale above 1 is dropped.
        if (stopReadLambda.b.precision == PrecisionMode.INEXACT && scale > 1.0) {
            scale = 1.0
        }
        options.inScaled = scale != 1.0
        // BitmapFactory scales by inTargetDensity / inDensity, and pinning one side to
        // Integer.MAX_VALUE keeps the ratio as precise as an int allows. For scale 0.6,
        // inTargetDensity becomes round(0.6 × MAX_VALUE); for scale 2, inDensity becomes about
        // half of MAX_VALUE.
        if (options.inScaled) {
            if (scale > 1.0) {
                options.inDensity = DimensionUtils.roundDouble(Integer.MAX_VALUE / scale)
                options.inTargetDensity = Integer.MAX_VALUE
            } else {
                options.inDensity = Integer.MAX_VALUE
                options.inTargetDensity = DimensionUtils.roundDouble(Integer.MAX_VALUE * scale)
            }
        }
    }
    var decodedBitmap: Bitmap?
    try {
        // The full decode reads the buffered source itself, which is closed on both paths; a
        // throwable from decoding is rethrown after closing.
        decodedBitmap = BitmapFactory.decodeStream(io.ktor.utils.io.jvm.javaio.b_2(source, 2), null, options)
    } catch (throwable: Throwable) {
        BitOps.closeFinally(source, throwable)
        throw throwable
    }
    BitOps.closeFinally(source, null)
    val decodeError = x.exception as Exception?
    if (decodeError != null) {
        throw decodeError
    }
    if (decodedBitmap == null) {
        throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
    }
    val context = stopReadLambda.b.context
    // Setting the bitmap's density to the screen's makes it draw at its pixel size, without
    // density rescaling.
    decodedBitmap.density = context.resources.displayMetrics.densityDpi
    // Transform the bitmap if required.
    if (exifData.a || exifData.b > 0) {
        // Mirrors, then rotates, around the center; mapping the original bounds shows where the
        // result lands, and a translate moves it back to the origin. Example: 400 × 300 rotated 90
        // degrees maps to left 50, top -50, so it shifts by (-50, 50) into a 300 × 400 bitmap.
        val transformationMatrix = Matrix()
        val px = decodedBitmap.width / 2f
        val py = decodedBitmap.height / 2f
        if (exifData.a) {
            transformationMatrix.postScale(-1f, 1f, px, py)
        }
        if (exifData.b > 0) {
            transformationMatrix.postRotate(exifData.b.toFloat(), px, py)
        }

        // Resize the bounds of the bitmap to exactly match the bounds of the transformations.
        val floatWidth = decodedBitmap.width.toFloat()
        val floatHeight = decodedBitmap.height.toFloat()
        val mappedRect = RectF(0f, 0f, floatWidth, floatHeight)
        transformationMatrix.mapRect(mappedRect)
        if (mappedRect.left != 0f || mappedRect.top != 0f) {
            transformationMatrix.postTranslate(-mappedRect.left, -mappedRect.top)
        }
        val newBitmap: Bitmap
        if (exifData.b != 90 && exifData.b != 270) {
            newBitmap = Bitmap.createBitmap(decodedBitmap.width, decodedBitmap.height, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
        } else {
            newBitmap = Bitmap.createBitmap(decodedBitmap.height, decodedBitmap.width, decodedBitmap.config ?: Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(decodedBitmap, transformationMatrix, coil3.decode.n_2.a)
        // The source bitmap is recycled once drawn, and only the transformed copy is used
        // afterwards.
        decodedBitmap.recycle()
        decodedBitmap = newBitmap
    }
    val resources = context.resources
    val drawable = coil3.p_2.c(BitmapDrawable(resources, decodedBitmap))
    // Counts as sampled when the decoder subsampled or rescaled, so the pixels differ in size from
    // the source.
    val isSampled = options.inSampleSize > 1 || options.inScaled
    coil3.decode.h_2(drawable, isSampled)
}
    18 -> {
    val gifRequest = payload as coil3.gif.g_2
    // The snapshot is closed on both paths, and a throw from decodeStream is rethrown after
    // closing.
    val snapshot = a1_2.z(gifRequest.a, gifRequest.c)
    val movie: Movie?
    try {
        movie = Movie.decodeStream(snapshot.e0().inputStream())
    } catch (throwable: Throwable) {
        IoUtils.closeFinally(snapshot, throwable)
        throw throwable
    }
    IoUtils.closeFinally(snapshot, null)
    // A null movie, or one with a nonpositive width or height, fails with IllegalStateException.
    if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
        error("Failed to decode GIF.")
    }

    // An opaque GIF with RGB565 allowed uses RGB_565, and a hardware request is replaced by
    // ARGB_8888; otherwise the requested config is used, even if it is null.
    val config = when {
        movie.isOpaque && (coil3.p_2.e(gifRequest.b, ImageRequestKeys.ALLOW_RGB565) as Boolean) -> Bitmap.Config.RGB_565
        ComposeUtils.isHardware(ImageRequestKeys.bitmapConfigOf(gifRequest.b)) -> Bitmap.Config.ARGB_8888
        else -> coil3.p_2.e(gifRequest.b, ImageRequestKeys.BITMAP_CONFIG) as Bitmap.Config?
    }
    val drawable = coil3.gif.i_2(movie, config, gifRequest.b.scale)
    val repeatCount = (coil3.p_2.e(gifRequest.b, coil3.gif.h_2.a) as Number).toInt()
    // Values below -1 fail with IllegalArgumentException.
    require(repeatCount >= -1) { "Invalid repeatCount: $repeatCount" }
    drawable.r = repeatCount
    val onStart = coil3.p_2.e(gifRequest.b, coil3.gif.h_2.c) as (() -> Any?)?
    val onEnd = coil3.p_2.e(gifRequest.b, coil3.gif.h_2.d) as (() -> Any?)?
    if (onStart != null || onEnd != null) {
        // A callback holder is added only when at least one of the start and end callbacks is set.
        val handler = AnimationCallbacks(onStart, onEnd)
        drawable.f.add(handler)
    }
    if (coil3.p_2.e(gifRequest.b, coil3.gif.h_2.b) != null) {
        throw ClassCastException()
    }
    drawable.s = null
    drawable.t = coil3.gif.j.UNCHANGED
    drawable.u = false
    drawable.invalidateSelf()
    coil3.decode.h_2(coil3.p_2.c(drawable), false)
}
    19 -> {
    val activity = payload as FullImageActivity
    activity.finish()
    Unit
}
    20 -> {
    val activity = payload as NewOnboardingActivity
    a0_2.q(PrefsHolder.getInstance().preferences, "firstTimeUser", false)
    activity.finish()
    Unit
}
    21 -> {
    // Shows the text view and sets the image view to GONE, which, unlike INVISIBLE, also frees its
    // layout space.
    val holder = payload as e1_2
    (holder.d as AppCompatTextView).visibility = View.VISIBLE
    (holder.c as ZoomableImageView).visibility = View.GONE
    Unit
}
    22 -> {
    val fragment = payload as HostedFragment
    fragment.onCloseRequested()
    Unit
}
    23 -> {
    val fragment = payload as NotificationsFragment
    fragment.showLoading.j(java.lang.Boolean.FALSE)
    Unit
}
    24 -> {
    val fragment = payload as MyQuestionsFragment
    fragment.showLoading.j(java.lang.Boolean.FALSE)
    Unit
}
    25 -> {
    val callback = payload as androidx.activity.compose.l_2
    callback.a("android.permission.CAMERA")
    Unit
}
    26 -> {
    val list = payload as androidx.compose.runtime.snapshots.w_2
    val size = list.size
    // Each sample entry is numbered by the list size before it is added, so an empty list gets
    // Item 0, then Item 1, and so on; answer and explanation both get the TUTOR source.
    val item = AICAMessageResult(0L)
    item.setTitle("Item $size")
    item.setQuestionText("This is question $size")
    item.setAnswer(kotlinx.coroutines.flow.k_2.b("This is answer $size"))
    val responseType: Y_2 = item.responseType
    (responseType as s0_2).p(null, AicaResponseType.ANSWER_CARD)
    val answerSource = AICAInput.TUTOR
    item.setAnswerSource(answerSource)
    item.setExplanation(kotlinx.coroutines.flow.k_2.b("This is an explanation $size"))
    item.setExplanationSource(answerSource)
    list.add(item)
    Unit
}
    27 -> {
    val fragment = payload as CameraController
    fragment.capture()
    Unit
}
    28 -> {
    val state = payload as l0_2
    // Adds one to the state, so 3 becomes 4; no bound is checked, so Int.MAX_VALUE wraps to
    // Int.MIN_VALUE.
    val value = state.getValue().toInt() + 1
    (state as r0_2).i(value)
    Unit
}
    else -> (payload as Z_2).j()
}
    }
}
