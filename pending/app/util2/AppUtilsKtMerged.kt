/*
 * Collects top-level helpers that the app's views, network code and Compose screens call directly.
 * The wire-format readers work as one group. Each takes a byte array and a start position, writes
 * its result into the shared G_2 holder (an int in a, a long in b, an object in c) and returns the
 * position just past what it consumed, so callers chain them by passing each returned position to
 * the next call. The popup helpers measure their content, choose above or below the anchor and
 * shift sideways to stay inside a parent view. The Compose functions nest: HomeCameraRoute gates
 * HomeCameraScreen, which hosts CameraCaptureScreen, which switches between the permission screen
 * and the live preview.
 */
package app.util2

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import binding.PopupBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.mitevel.mitevel.API.ApiConstants
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.GlideImageCallback
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.PermissionSheetContent
import com.mitevel.mitevel.ui.home.CameraSelectionMode
import com.mitevel.mitevel.ui.home.TutorHelpButton
import com.mitevel.mitevel.ui.payments.ImageLoadListener
import com.mitevel.mitevel.ui.sms.RequestCodeRoute
import com.mitevel.mitevel.ui.sms.SmsNavigator
import com.mitevel.mitevel.ui.sms.SmsViewModel
import com.mitevel.mitevel.ui.sms.smsNavGraph
import com.google.android.gms.internal.auth.G_2
import com.google.android.gms.internal.measurement.B2_2
import com.google.android.gms.internal.measurement.I1_2
import com.google.android.gms.internal.measurement.T1_2
import com.google.android.gms.internal.measurement.X1_2
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.gms.internal.measurement.q2_2
import com.google.android.gms.internal.measurement.y2_2
import com.google.firebase.messaging.x_2
import data.ReportReason
import dialogs.IconCircleButton
import dialogs.PermissionDialog
import header.SheetHeader
import keyboard.keyboardAsState
import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import model.KeyboardState
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.internal.http.StatusLine
import sheet.AppModalBottomSheet
import app.compose.theme.AppColors
import toolbar.HomeTopBar
import widgets.PrimaryButton
import widgets.SecondaryButton
import java.io.File
import java.io.IOException
import java.net.ProtocolException

/**
 * Shared threshold for isLoggable: any level at or above it passes without asking Log. With the
 * default DEBUG, a VERBOSE check falls through to Log.isLoggable for the tag. Because it is a
 * top-level var, a change applies to every caller at once.
 */
var logLevel = Log.DEBUG

const val noFlags = 0

/**
 * Works only when the KClass is a ClassBasedDeclarationContainer, as the class references from
 * ::class on the JVM are; any other implementation throws ClassCastException at the cast.
 * Primitive classes come back unchanged, so Int::class gives the primitive int class.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * Like getJavaClass, but maps a primitive class to its boxed counterpart by its Java name. For
 * Int::class the jClass is the primitive int class, its name is "int", and the result is
 * java.lang.Integer. Non-primitive classes return at once, and the else branch keeps any primitive
 * whose name the table lacks.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.toWrapperClass(): Class<T> {
    val o = (this as ClassBasedDeclarationContainer).jClass
    if (!o.isPrimitive) {
        return o as Class<T>
    }
    return when (o.name) {
        "double" -> java.lang.Double::class.java
        "int" -> java.lang.Integer::class.java
        "byte" -> java.lang.Byte::class.java
        "char" -> java.lang.Character::class.java
        "long" -> java.lang.Long::class.java
        "void" -> java.lang.Void::class.java
        "boolean" -> java.lang.Boolean::class.java
        "float" -> java.lang.Float::class.java
        "short" -> java.lang.Short::class.java
        else -> o
    } as Class<T>
}

/**
 * Reads a big-endian [Long] from the eight bytes of [buf] starting at [offset].
 */
fun readLongBigEndian(offset: Int, buf: ByteArray) = (buf[offset].toLong() and 0xffL shl (8 * 7)) or
        (buf[offset + 1].toLong() and 0xffL shl (8 * 6)) or
        (buf[offset + 2].toLong() and 0xffL shl (8 * 5)) or
        (buf[offset + 3].toLong() and 0xffL shl (8 * 4)) or
        (buf[offset + 4].toLong() and 0xffL shl (8 * 3)) or
        (buf[offset + 5].toLong() and 0xffL shl (8 * 2)) or
        (buf[offset + 6].toLong() and 0xffL shl (8 * 1)) or
        (buf[offset + 7].toLong() and 0xffL shl (8 * 0))

/**
 * Packs the drag event's x and y into one Long: the raw float bits of x fill the upper 32 bits and
 * those of y fill the lower 32.
 */
val DragAndDropEvent.position: Long
    get() {
        val dragEvent = this.toAndroidDragEvent()
        // The mask on y is needed because toLong sign-extends. A negative y has its top raw bit
        // set, and without the mask the extension would fill the upper half with ones and
        // overwrite x.
        return ((dragEvent.x.toRawBits().toLong() shl 32) or (dragEvent.y.toRawBits().toLong() and 0xffffffffL))
    }

/**
 * Returns the full display height in pixels from the activity's default display metrics.
 * requireActivity throws IllegalStateException when the fragment is not attached, so call it only
 * while the fragment is attached.
 */
fun Fragment.getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    val display =
        requireActivity().windowManager.defaultDisplay
    display.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun isLoggable(level: Int, tag: String): Boolean {
    // Passes when the level reaches the shared threshold; otherwise the platform decides per tag.
    // With logLevel at DEBUG (3), an ERROR (6) check passes here without asking Log.
    return logLevel <= level || Log.isLoggable(tag, level)
}

fun TextView.setBlurredText(text: String) {

    this.text = text
    // The radius is in pixels, not dp, so the same value looks weaker on denser screens.
    val radius = 20f
    val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    // The mask filter takes effect only on a software layer, because hardware-accelerated drawing
    // ignores BlurMaskFilter. Without the layer change the text would be drawn sharp.
    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    this.paint.maskFilter = filter

}

/**
 * Loads url through Glide with an Authorization header plus any customHeaders, and shows a white
 * spinner while loading. Both listeners go to GlideImageCallback together with this view,
 * callback1 first.
 */
fun AppCompatImageView.loadAuthenticatedImage(
    url: String,
    default: Int? = null,
    customHeaders: HashMap<String, String>? = null,
    callback: ImageLoadListener? = null,
    callback1: ImageLoadListener? = null
) {
    val _customHeaders = LazyHeaders.Builder()
    val sAuthToken: String =
        AppSession.getInstance().getAuthToken()
    _customHeaders.addHeader(
        "Authorization", if (sAuthToken.isEmpty()) "" else "Bearer $sAuthToken"
    )
    // Custom headers are added after Authorization, in the map's iteration order; a null map adds
    // none.
    if (customHeaders != null) {
        for ((key, value) in customHeaders)
            _customHeaders.addHeader(key, value)
    }

    val lazyHeaders = _customHeaders.build()
    val glideUrl = GlideUrl(url, lazyHeaders)


    // The spinner is created and started on each call and serves as the placeholder while Glide
    // fetches.
    val spinner = CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        setColorSchemeColors(Color.WHITE)
        start()
    }

    // When default is given, placeholder is applied twice and the later call wins. The default
    // drawable then replaces the spinner, so the spinner shows only when default is null.
    Glide.with(this).load(glideUrl)
        .listener(GlideImageCallback(callback1, this, callback)).placeholder(spinner).let {
            (if (default != null) it.placeholder(default) else it).into(this)
        }
}


fun ImageView.loadImage(
    imageUrl: String,
    default: Int? = null
) {
    // into(this) cancels any earlier Glide request still pending on this view before the new load
    // starts.
    Glide.with(this).load(imageUrl)
        .let {
            if (default != null) it.placeholder(default)
            it.into(this)
        }
}

/**
 * Fills an HTML template from assets by plain text substitution, enables JavaScript, sets the API
 * user agent and loads the page with the asset folder as base URL.
 */
fun WebView.loadHtmlContent(text: String, backgroundColor: String = "#FFFFFF") {
    try {
        var htmlText = this.context.readAssetText("ch_formatted_content_with_background.html")
        // Each replace swaps every occurrence in the whole page, one after another. A literal
        // "maxLines" inside text is therefore also replaced by the later step, while "bgColor"
        // inside text is left alone because that step already ran.
        htmlText = htmlText.replace("bgColor", backgroundColor)
        htmlText = htmlText.replace("displayText", text)
        htmlText = htmlText.replace("maxLines", Integer.MAX_VALUE.toString())

        this.settings.apply {
            javaScriptEnabled = true
            userAgentString = ApiConstants.getUserAgent()
        }
        this.loadDataWithBaseURL("file:///android_asset/", htmlText, "text/html", "UTF-8", null)

    } catch (e: IOException) {
        // Only IOException is caught, which readAssetText raises when the template cannot be
        // opened. The view then keeps whatever it showed before, and a short toast appears.
        Toast.makeText(this.context, this.context.getString(R.string.err_loading_content), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Runs builder on a fresh NavArgumentBuilder and pairs the built argument with name as a
 * NamedNavArgument.
 */
fun buildNavGraph(
    name: String,
    builder: NavArgumentBuilder.() -> Unit
): NamedNavArgument {
    val argumentBuilder = NavArgumentBuilder()
    argumentBuilder.builder()
    return NamedNavArgument(name, argumentBuilder.build())
}

/**
 * Sizes the buffer from available(), reads once and then closes the stream. The bytes are decoded
 * with the platform default charset, which is UTF-8 on Android. assets.open throws IOException for
 * a missing file.
 */
fun Context.readAssetText(fileName: String): String {
    val inputStream = assets.open(fileName)
    val buffer = ByteArray(inputStream.available())
    inputStream.read(buffer)
    inputStream.close()
    return String(buffer)
}


/**
 * Parses an HTTP status line into okhttp's StatusLine. For "HTTP/1.1 404 Not Found", the protocol
 * digit at index 7 is 1, the code at indices 9 to 11 is 404, and the message from index 13 is "Not
 * Found". Any other shape throws ProtocolException carrying the whole line.
 */
fun parseStatusLine(statusLine: String): StatusLine {
    val protocol: Protocol
    val codeStart: Int
    if (statusLine.startsWith("HTTP/1.")) {
        // Index 8 must be the space after the version, and a line shorter than 9 characters cannot
        // hold it.
        if (statusLine.length < 9 || statusLine[8] != ' ') throw ProtocolException("Unexpected status line: $statusLine")
        protocol = when (statusLine[7] - '0') {
            0 -> Protocol.HTTP_1_0
            1 -> Protocol.HTTP_1_1
            else -> throw ProtocolException("Unexpected status line: $statusLine")
        }
        codeStart = 9
    } else if (statusLine.startsWith("ICY ")) {
        // ICY and SOURCETABLE replies carry no HTTP version, so each maps to a fixed protocol and
        // the code starts right after the keyword and its space.
        protocol = Protocol.HTTP_1_0
        codeStart = 4
    } else if (statusLine.startsWith("SOURCETABLE ")) {
        protocol = Protocol.HTTP_1_1
        codeStart = 12
    } else {
        throw ProtocolException("Unexpected status line: $statusLine")
    }

    // The code is exactly three characters; a line that ends before them throws, and so does one
    // whose three characters are not a number.
    val codeEnd = codeStart + 3
    if (statusLine.length < codeEnd) {
        throw ProtocolException("Unexpected status line: $statusLine")
    }
    val code = statusLine.substring(codeStart, codeEnd).toIntOrNull()
        ?: throw ProtocolException("Unexpected status line: $statusLine")

    // A line that ends right after the code, such as "HTTP/1.0 200", yields an empty message.
    // Otherwise a space must follow the code, and the message starts one past it, at codeStart +
    // 4.
    val message = if (statusLine.length > codeEnd) {
        if (statusLine[codeEnd] != ' ') throw ProtocolException("Unexpected status line: $statusLine")
        statusLine.substring(codeStart + 4)
    } else ""
    return StatusLine(protocol, code, message)
}

/** True when the last visible item is the last item of the list and not the first one. */
val LazyListState.isLastItemVisible: Boolean
    get() {
        // An empty list gives a null last item, so the second test fails and the result is false.
        // With 10 items and items 7 to 9 visible, index 9 equals 10 - 1 and the result is true. A
        // one-item list shows index 0 and gives false.
        val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
        return lastVisibleItem?.index != 0 && lastVisibleItem?.index == layoutInfo.totalItemsCount - 1
    }

/**
 * Rounds the float values of this [androidx.compose.ui.geometry.Rect] to integers with [Math.round] and returns them as an [IntRect].
 */
fun androidx.compose.ui.geometry.Rect.toIntRect(): IntRect = IntRect(
    Math.round(left),
    Math.round(top),
    Math.round(right),
    Math.round(bottom)
)

/**
 * Converts the integer values of this [IntRect] to float values in a [androidx.compose.ui.geometry.Rect].
 */
fun IntRect.toRectF(): androidx.compose.ui.geometry.Rect {
    return androidx.compose.ui.geometry.Rect(
        left = left.toFloat(),
        top = top.toFloat(),
        right = right.toFloat(),
        bottom = bottom.toFloat()
    )
}

/**
 * True only for Spanned text in which the span starts at index; plain strings give false at once.
 */
fun CharSequence.hasSpanAt(span: Any, index: Int): Boolean {
    return this is Spanned && this.getSpanStart(span) == index
}


/**
 * Calls onKeyboardClosed each time the keyboard goes from open to closed. The remembered flag
 * starts true, so composing with the keyboard already closed fires nothing.
 */
@Composable
fun KeyboardClosedEffect(
    onKeyboardClosed: () -> Unit
) {
    val keyboardState = keyboardAsState()

    val isKeyboardClosed = remember { mutableStateOf(true) }

    // The effect restarts on each keyboard state change. The check reads the previous state before
    // the flag is overwritten with the new one, and that order is what makes it a transition test.
    LaunchedEffect(keyboardState.value) {

        if (!isKeyboardClosed.value && keyboardState.value == KeyboardState.Closed) {
            onKeyboardClosed()
        }

        isKeyboardClosed.value = KeyboardState.Closed == keyboardState.value

    }
}

fun Activity.setStatusBarColor(@ColorInt statusBarColor: Int) {
    val window = this.window
    // For pure white the weighted sum is 255, so darkness is 1 - 255/255 = 0. That is below 0.5,
    // so the light appearance with dark icons is chosen. For black, darkness is 1 and the flag is
    // false. The weights 0.299, 0.587 and 0.114 are the usual luma coefficients.
    val windowController = WindowCompat.getInsetsController(window, window.decorView)

    // Light status bar icons are used only when the color is dark.
    windowController.isAppearanceLightStatusBars =
        !(1 - ((Color.red(statusBarColor)
                * 0.299
                ) + (Color.green(statusBarColor)
                * 0.587
                ) + (Color.blue(statusBarColor)
                * 0.114)
                ) / 255 >= 0.5)
    // The bar color is set after the icon appearance, on the same window.
    this.window?.statusBarColor = statusBarColor
}

/**
 * Shows a blocking dialog with content and one positive button. Back presses and outside touches
 * do nothing, so the button is the only way out. With finishOnConfirm the button also finishes the
 * host activity; requireActivity throws if the fragment was detached in the meantime.
 */
fun Fragment.showMessageDialog(content: String, finishOnConfirm: Boolean) {
    MaterialDialog.Builder(requireContext())
        .content(content)
        .positiveText(2131952515)
        .onPositive { _, _ ->
            if (finishOnConfirm) requireActivity().finish()
        }
        .cancelable(false)
        .canceledOnTouchOutside(false)
        .show()
}

/**
 * Builds an x_2 from gravity, this view, parentContainer and the context, then takes its e as the
 * PopupWindow and its f as a PopupBinding; either cast throws if x_2 holds another type. The popup
 * is centered above or below this view, kept inside parentContainer, and the x_2 is returned to
 * the caller.
 */
fun View.showAnchoredPopup(parentContainer: View, gravity: Int): x_2 {
    val uiHelpers = x_2(gravity, this, parentContainer, this.context, null)
    val popupWindow = uiHelpers.e as PopupWindow

    // The window wraps its content, and being outside-touchable and focusable lets a tap outside
    // or the back key dismiss it.
    popupWindow.apply {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        this.isTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(BitmapDrawable())

    }
    // Both rectangles are in screen coordinates, so the space checks below compare like with like.
    val viewLocation = IntArray(2)
    this.getLocationOnScreen(viewLocation)
    val parentViewLocation = IntArray(2)
    parentContainer.getLocationOnScreen(parentViewLocation)

    val viewToShowPos = Rect(
        viewLocation[0],
        viewLocation[1],
        viewLocation[0] + this.width,
        viewLocation[1] + this.height
    )
    val parentViewPos = Rect(
        parentViewLocation[0],
        parentViewLocation[1],
        parentViewLocation[0] + parentContainer.width,
        parentViewLocation[1] + parentContainer.height
    )

    val binding = uiHelpers.f as PopupBinding
    // measure(0, 0) passes MeasureSpec UNSPECIFIED in both directions, so h and w are the
    // content's natural size before it is shown.
    binding.content.measure(0, 0)
    val content = binding.content
    val h = content.measuredHeight
    val w = content.measuredWidth

    // Above is chosen only when the gap between this view's top and the parent's top is larger
    // than the popup height; a tie goes below.
    val isViewToShowFitsAbove = viewToShowPos.top - parentViewPos.top > h
    val spaceRight = parentViewPos.right - viewToShowPos.right
    val halfW = w / 2
    val isViewToShowFitsRight = spaceRight > halfW
    val spaceLeft = viewToShowPos.left - parentViewPos.left
    val isViewToShowFitsLeft = spaceLeft > halfW

    val newX: Int
    // Right is checked first. If half the popup would overhang the parent's right edge, the popup
    // shifts left by the overhang and both arrows get a matching start margin, so they still point
    // at the view's center. With w = 200 and spaceRight = 40, margin is 60 and newX is centerX -
    // 160. Only when the right side fits is the left side checked, mirrored with end margins.
    if (isViewToShowFitsRight.not()) {
        val margin = halfW - spaceRight
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        newX = viewToShowPos.centerX() - halfW - margin
    } else if (isViewToShowFitsLeft.not()) {
        val margin = halfW - spaceLeft
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        newX = viewToShowPos.centerX() - halfW + margin
    } else {
        newX = viewToShowPos.centerX() - halfW
    }
    val newY = if (isViewToShowFitsAbove) viewToShowPos.top - h else viewToShowPos.bottom
    // Below the view, arrowA is hidden and arrowB shown; above it, the binding's own arrow
    // visibility is left unchanged.
    if (!isViewToShowFitsAbove) {
        binding.arrowA.visibility = View.GONE
        binding.arrowB.visibility = View.VISIBLE
    }
    // contentView is set only after the arrow margins and visibility are final. With NO_GRAVITY,
    // showAtLocation takes newX and newY as absolute screen coordinates.
    popupWindow.contentView = content

    popupWindow.showAtLocation(
        this,
        Gravity.NO_GRAVITY,
        newX,
        newY
    )

    return uiHelpers
}

/**
 * Shows a popup that points at clickableSpan inside this TextView. gravity is passed to getText,
 * so it must be a string resource id, and its text fills the popup. Placement follows the same
 * above/below and sideways rules as showAnchoredPopup, but the anchor comes from the span's place
 * in the text layout.
 */
fun TextView.showSpanPopup(gravity: Int, parentContainer: View, clickableSpan: ClickableSpan) {
    val ctx = this.context
    val inflater = LayoutInflater.from(ctx)

    val popupWindow = PopupWindow(ctx)

    val binding = PopupBinding.inflate(inflater).apply {
        textView.text = ctx.getText(gravity)
    }

    popupWindow.apply {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())

    }

    val parentViewLocation = IntArray(2)
    parentContainer.getLocationOnScreen(parentViewLocation)
    val parentRect = Rect(
        parentViewLocation[0],
        parentViewLocation[1],
        parentViewLocation[0] + parentContainer.width,
        parentViewLocation[1] + parentContainer.height
    )
    val content = binding.content
    content.measure(0, 0)

    val lineRect = Rect()
    // Only SpannedString and SpannableString are recognised; any other text becomes an empty
    // SpannableString, in which the span is not found.
    val spannableText: Spanned =
        when (this.text) {
            is SpannedString -> (this.text as SpannedString)
            is SpannableString -> (this.text as SpannableString)
            else -> SpannableString("")
        }
    val layout = this.layout

    val start = spannableText.getSpanStart(clickableSpan)
    val end = spannableText.getSpanEnd(clickableSpan)

    // getPrimaryHorizontal gives the x offset within its line for each end of the span. Both
    // offsets are treated as lying on the start line, and tagSpans records when they do not.
    val offsetLeftInLine = layout.getPrimaryHorizontal(start)
    val offsetRightInLine = layout.getPrimaryHorizontal(end)

    val startLineNumber = layout.getLineForOffset(start)
    // tagSpans is true when the span starts and ends on different lines. The anchor then moves to
    // the span's left edge instead of a middle point that would fall between two lines.
    val tagSpans = startLineNumber != layout.getLineForOffset(end)
    layout.getLineBounds(startLineNumber, lineRect)

    // Move the line bounds of the span into screen coordinates.
    val textViewLocationOnScreen = intArrayOf(0, 0)
    this.getLocationOnScreen(textViewLocationOnScreen)
    // Line bounds are relative to the layout. Adding the view's screen position and compound
    // padding, and subtracting scroll, moves them onto the screen. For a view at screen y 300,
    // scrolled 0, with 12 px top padding and a line top of 40, the line top becomes 352.
    val verticalOffset = textViewLocationOnScreen[1] - this.scrollY + this.compoundPaddingTop
    lineRect.top += verticalOffset
    lineRect.bottom += verticalOffset
    lineRect.left += (textViewLocationOnScreen[0] + offsetLeftInLine + this.compoundPaddingLeft - this.scrollX).toInt()
    // right is rebuilt as left plus the span's width on the line, so lineRect covers only the
    // span's text, not the whole line.
    lineRect.right = (lineRect.left + offsetRightInLine - offsetLeftInLine).toInt()
    val middleOfRange = (lineRect.right + lineRect.left) / 2

    val point = intArrayOf(
        if (tagSpans) lineRect.left else middleOfRange,
        lineRect.bottom
    )
    val textHeight: Float =
        (this.paint.fontMetrics.bottom - this.paint.fontMetrics.top)

    // targetRect has zero width at the anchor x and reaches one text height above the line bottom,
    // so its centerX is the anchor itself.
    val targetRect = Rect(
        point[0],
        point[1] - textHeight.toInt(),
        point[0],
        point[1]
    )
    val h = content.measuredHeight
    val w = content.measuredWidth

    val isViewToShowFitsAbove =
        targetRect.top - parentRect.top > h
    val spaceRight = parentRect.right - targetRect.right
    val popUpHalfWidth = w / 2
    val isViewToShowFitsRight = spaceRight > popUpHalfWidth
    val isViewToShowFitsLeft =
        targetRect.left - parentRect.left > popUpHalfWidth

    val x: Int
    if (isViewToShowFitsRight.not()) {
        val margin = popUpHalfWidth - spaceRight
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        x = targetRect.centerX() - popUpHalfWidth - margin
    } else if (isViewToShowFitsLeft.not()) {
        // parentRect.left - targetRect.left + popUpHalfWidth equals half the popup width minus the
        // space on the left, the same margin that showAnchoredPopup computes.
        val margin = parentRect.left - targetRect.left + popUpHalfWidth
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        x = targetRect.centerX() - popUpHalfWidth + margin
    } else {
        x = targetRect.centerX() - popUpHalfWidth
    }
    val y = if (isViewToShowFitsAbove) targetRect.top - h else targetRect.bottom
    if (!isViewToShowFitsAbove) {
        binding.arrowA.visibility = View.GONE
        binding.arrowB.visibility = View.VISIBLE
    }

    popupWindow.contentView = content
    popupWindow.showAtLocation(
        this,
        Gravity.NO_GRAVITY,
        x,
        y
    )
}


/**
 * Returns a copy of this response whose body is replaced by Vc.a_2, built only from the original
 * body's content type and length. The original body's bytes are neither read nor passed on.
 */
fun Response.copyWithBody(): Response {
    val builder = newBuilder()
    val body = body
    builder.body(Vc.a_2(body.contentType(), body.contentLength()))
    return builder.build()
}

/**
 * Reads a varint32 from [data] at [position] into [holder] and returns the position after it.
 */
fun readVarint32(data: ByteArray, position: Int, holder: G_2): Int {
    // Each byte carries seven value bits, and its top bit says whether another byte follows. A
    // byte that reads as non-negative therefore ends the varint. A one-byte value such as 0x05
    // returns at once; longer values go to readVarint32Slow with the first byte already consumed.
    val next = position + 1
    val firstByte = data[position]
    if (firstByte >= 0) {
        holder.a = firstByte.toInt()
        return next
    }
    return readVarint32Slow(firstByte.toInt(), data, next, holder)
}

/**
 * Continues reading a varint32 whose first byte [firstByte] had its continuation bit set.
 */
fun readVarint32Slow(firstByte: Int, data: ByteArray, position: Int, holder: G_2): Int {
    // Continues with up to four more bytes, adding seven bits each at shifts 7, 14, 21 and 28. For
    // 0xAC 0x02, firstByte gives low = 44 and byte1 is 2, so the value is 44 | (2 shl 7) = 300 and
    // the position ends two past the start.
    val byte1 = data[position]
    val next1 = position + 1
    val low = firstByte and 0x7f
    if (byte1 >= 0) {
        holder.a = low or (byte1.toInt() shl 7)
        return next1
    }
    var value = low or ((byte1.toInt() and 0x7f) shl 7)
    val next2 = position + 2
    val byte2 = data[next1]
    if (byte2 >= 0) {
        holder.a = value or (byte2.toInt() shl 14)
        return next2
    }
    value = value or ((byte2.toInt() and 0x7f) shl 14)
    val next3 = position + 3
    val byte3 = data[next2]
    if (byte3 >= 0) {
        holder.a = value or (byte3.toInt() shl 21)
        return next3
    }
    value = value or ((byte3.toInt() and 0x7f) shl 21)
    var index = position + 4
    val byte4 = data[next3]
    if (byte4 >= 0) {
        // The fifth byte is shifted by 28, so only its low four bits fit in an Int and the higher
        // bits drop out.
        holder.a = value or (byte4.toInt() shl 28)
        return index
    }
    value = value or ((byte4.toInt() and 0x7f) shl 28)
    // Skips the remaining bytes of an over-long varint.
    while (data[index++] < 0) {
    }
    // The skipped bytes add nothing. holder.a gets only the 32 bits built from the first five
    // bytes, which is how a negative int32 written as ten bytes comes back.
    holder.a = value
    return index
}

/**
 * Reads a varint64 from [data] at [position] into [holder] and returns the position after it.
 */
fun readVarint64(data: ByteArray, position: Int, holder: G_2): Int {
    // Reads a varint into a Long, seven bits per byte, until a byte whose top bit is clear. For
    // 0x96 0x01 the first byte gives 22 and the second adds 1 shl 7, so the value is 150; the loop
    // never runs because the second byte is non-negative. If the array ends first, indexing throws
    // ArrayIndexOutOfBoundsException.
    val first = data[position].toLong()
    val next = position + 1
    if (first >= 0L) {
        holder.b = first
        return next
    }
    var index = position + 2
    var byte = data[next]
    var value = (first and 0x7fL) or ((byte.toInt() and 0x7f).toLong() shl 7)
    var shift = 7
    while (byte < 0) {
        byte = data[index]
        shift += 7
        value = value or ((byte.toInt() and 0x7f).toLong() shl shift)
        index++
    }
    holder.b = value
    return index
}

/**
 * Reads and stores a length-delimited byte sequence.
 */
@Throws(a2_2::class)
fun readBytesField(data: ByteArray, position: Int, holder: G_2): Int {
    // The length prefix is read first. holder.a then holds the size, and the returned position is
    // where the bytes begin.
    val position = readVarint32(data, position, holder)
    val size = holder.a

    if (size < 0) {
        throw a2_2.b()
    }

    // The check is written as size > data.size - position, not position + size > data.size, so a
    // very large size cannot overflow it.
    if (size > data.size - position) {
        throw a2_2.d()
    }

    // An empty field stores the static I1_2.b instead of a new value from I1_2.o.
    if (size == 0) {
        holder.c = I1_2.b
        return position
    }

    // I1_2.o receives the start, the array and the size; the returned position is just past the
    // bytes.
    holder.c = I1_2.o(position, data, size)
    return position + size
}

/**
 * Parses a little-endian [Int] from the given byte array.
 */
fun readIntLittleEndian(data: ByteArray, position: Int): Int {
    // The lowest byte comes first: bytes 0x01 0x02 0x00 0x00 give 0x0201, which is 513. Each byte
    // is masked with 0xff so that sign extension of a negative byte cannot spill into higher bits.
    return (data[position].toInt() and 0xff)
        .or(((data[position + 1].toInt()) and 0xff).shl(8))
        .or(((data[position + 2].toInt()) and 0xff).shl(16))
        .or(((data[position + 3].toInt()) and 0xff).shl(24))
}


/**
 * Creates a fresh message with schema.zze, fills it from data through readGroupInto up to
 * endGroup, calls schema.zzf on it and leaves it in holder.c. The returned position is the one the
 * schema's parse reports.
 */
fun readMessageField(
    schema: y2_2<Any>,
    data: ByteArray,
    position: Int,
    limit: Int,
    endGroup: Int,
    holder: G_2,
): Int {
    val message = schema.zze()
    val position = readGroupInto(message, schema, data, position, limit, endGroup, holder)
    schema.zzf(message)
    holder.c = message
    return position
}


@Throws(a2_2::class)
fun readRepeatedMessage(
    schema: y2_2<Any>,
    tag: Int,
    data: ByteArray,
    position: Int,
    limit: Int,
    target: X1_2<Any>,
    holder: G_2,
): Int {
    // The caller has already consumed the first element's tag, so the first message is read
    // straight away. Each later element must repeat the same tag, and messages are added to target
    // in wire order.
    val firstMessage = schema.zze()
    val position = readLengthDelimited(firstMessage, schema, data, position, limit, holder)
    schema.zzf(firstMessage)
    holder.c = firstMessage
    target.add(firstMessage)

    var nextMessage = position
    // When the next tag differs, the loop breaks before nextMessage advances. The returned
    // position then points at that tag, so the caller reads it again. Once limit is reached, the
    // loop ends without reading another tag.
    while (nextMessage < limit) {
        val startPosition = readVarint32(data, nextMessage, holder)
        if (tag != holder.a) {
            break
        }

        val message = schema.zze()
        nextMessage = readLengthDelimited(message, schema, data, startPosition, limit, holder)
        schema.zzf(message)
        holder.c = message
        target.add(message)
    }

    return nextMessage
}

/**
 * Reads a packed list of varint32 values into [list].
 */
@Throws(a2_2::class)
fun readPackedVarint32List(data: ByteArray, position: Int, list: X1_2<*>, holder: G_2): Int {
    // list must be a T1_2 at runtime, or the cast throws. The prefix gives the byte length of the
    // packed run, and values are appended until index reaches end. A final varint that runs past
    // end, or a negative length that puts end below index, leaves index != end, which throws
    // a2_2.d().
    val intList = list as T1_2
    var index = readVarint32(data, position, holder)
    val end = holder.a + index
    while (index < end) {
        index = readVarint32(data, index, holder)
        intList.b(holder.a)
    }
    if (index != end) {
        throw a2_2.d()
    }
    return index
}

/**
 * Reads consecutive varint32 values that share [tag] into [list].
 */
fun readRepeatedVarint32(tag: Int, data: ByteArray, position: Int, limit: Int, list: X1_2<*>, holder: G_2): Int {
    // Reads the first value directly, then keeps reading tag and value pairs while the tag equals
    // tag. A different tag breaks the loop with index still at that tag, for the caller to handle.
    // Values are appended through T1_2.b.
    val intList = list as T1_2
    var index = readVarint32(data, position, holder)
    intList.b(holder.a)
    while (index < limit) {
        val next = readVarint32(data, index, holder)
        if (tag != holder.a) {
            break
        }
        index = readVarint32(data, next, holder)
        intList.b(holder.a)
    }
    return index
}

@Throws(a2_2::class)
fun readString(data: ByteArray, position: Int, holder: G_2): Int {
    // A negative size throws a2_2.b(), and an empty field yields "" without touching data.
    // Otherwise size bytes are decoded with the Y1_2.a charset and the position moves past them.
    val index = readVarint32(data, position, holder)
    val size = holder.a
    if (size < 0) {
        throw a2_2.b()
    }
    if (size == 0) {
        holder.c = ""
        return index
    }
    holder.c = String(data, index, size, Y1_2.a)
    return index + size
}

/**
 * Reads a string and rejects malformed UTF-8.
 */
@Throws(a2_2::class)
fun readStringRequireUtf8(data: ByteArray, position: Int, holder: G_2): Int {
    // Uses the same length handling as readString, but decodes UTF-8 by hand and throws a2_2.a()
    // on any malformed sequence.
    var index = readVarint32(data, position, holder)
    val size = holder.a
    if (size < 0) {
        throw a2_2.b()
    }
    if (size == 0) {
        holder.c = ""
        return index
    }
    val length = data.size
    // index, size and length - index - size are ORed together. A negative value keeps its sign bit
    // through the OR, so one comparison covers all three bounds. With length 10, index 4 and size
    // 8, length - index - size is -2 and the call throws.
    if (((length - index - size) or (index or size)) < 0) {
        throw ArrayIndexOutOfBoundsException(
            String.format("buffer length=%d, index=%d, size=%d", length, index, size)
        )
    }
    val limit = index + size
    // Each input byte yields at most one char, and a four-byte sequence yields two, so size chars
    // are always enough.
    val chars = CharArray(size)
    var charIndex = 0
    // Fast path for ASCII: copies bytes while they are non-negative, i.e. below 0x80, and stops at
    // the first multi-byte lead byte.
    while (index < limit) {
        val byte = data[index]
        if (byte < 0) {
            break
        }
        index++
        chars[charIndex] = byte.toInt().toChar()
        charIndex++
    }
    while (index < limit) {
        val next = index + 1
        val byte1 = data[index].toInt()
        // An ASCII byte found after a multi-byte sequence starts another fast copy run before the
        // general loop resumes.
        if (byte1 >= 0) {
            chars[charIndex] = byte1.toChar()
            charIndex++
            index = next
            while (index < limit) {
                val byte = data[index]
                if (byte < 0) {
                    break
                }
                index++
                chars[charIndex] = byte.toInt().toChar()
                charIndex++
            }
            continue
        }
        // Signed values below -32 are lead bytes up to 0xDF, i.e. two-byte leads. Values below -62
        // (0xC2) are stray continuation bytes or overlong leads and are rejected.
        if (byte1 < -32) {
            // Two-byte sequence.
            if (next >= limit) {
                throw a2_2.a()
            }
            index += 2
            val byte2 = data[next]
            if (byte1 < -62 || android.support.v4.media.session.a_2.A(byte2)) {
                throw a2_2.a()
            }
            // Five bits come from the lead and six from the continuation byte: 0xC3 0xA9 gives
            // (0x03 shl 6) | 0x29 = 0xE9.
            chars[charIndex] = ((byte2.toInt() and 0x3f) or ((byte1 and 0x1f) shl 6)).toChar()
            charIndex++
            continue
        }
        if (byte1 < -16) {
            // Three-byte sequence.
            if (next >= limit - 1) {
                throw a2_2.a()
            }
            val byte2 = data[next]
            val byte3 = data[index + 2]
            index += 3
            // Besides the a_2.A checks, a lead of 0xE0 (-32) needs a second byte of at least 0xA0
            // to rule out an overlong form. A lead of 0xED (-19) needs a second byte below 0xA0,
            // which keeps out the surrogate range.
            if (android.support.v4.media.session.a_2.A(byte2) ||
                (byte1 == -32 && byte2 < -96) ||
                (byte1 == -19 && byte2 >= -96) ||
                android.support.v4.media.session.a_2.A(byte3)
            ) {
                throw a2_2.a()
            }
            chars[charIndex] =
                (((byte2.toInt() and 0x3f) shl 6) or ((byte1 and 0xf) shl 12) or (byte3.toInt() and 0x3f)).toChar()
            charIndex++
            continue
        }
        // Four-byte sequence, stored as a surrogate pair.
        if (next >= limit - 2) {
            throw a2_2.a()
        }
        val byte2 = data[next]
        val byte3 = data[index + 2]
        val byte4 = data[index + 3]
        index += 4
        // The arithmetic test rejects pairs of lead byte and second byte outside the four-byte
        // range, that is, overlong forms and code points above U+10FFFF.
        if (android.support.v4.media.session.a_2.A(byte2) ||
            ((byte2.toInt() + 112 + (byte1 shl 28)) shr 30) != 0 ||
            android.support.v4.media.session.a_2.A(byte3) ||
            android.support.v4.media.session.a_2.A(byte4)
        ) {
            throw a2_2.a()
        }
        val codePoint = ((byte2.toInt() and 0x3f) shl 12) or ((byte1 and 7) shl 18) or
                ((byte3.toInt() and 0x3f) shl 6) or (byte4.toInt() and 0x3f)
        // The code point is split into a UTF-16 surrogate pair. For U+1F600, 0x1F600 ushr 10 is
        // 125, and 125 + 55232 gives 0xD83D; 0x1F600 and 0x3FF is 512, and 512 + 56320 gives
        // 0xDE00.
        chars[charIndex] = ((codePoint ushr 10) + 55232).toChar()
        chars[charIndex + 1] = ((codePoint and 0x3ff) + 56320).toChar()
        charIndex += 2
    }
    // Only the first charIndex chars are used, so the unused tail of the array is dropped; the
    // returned position is limit.
    holder.c = String(chars, 0, charIndex)
    return limit
}

/**
 * Reads a field of unknown [tag] and stores it in [unknownFields].
 */
@Throws(a2_2::class)
fun readUnknownField(tag: Int, data: ByteArray, position: Int, limit: Int, unknownFields: B2_2, holder: G_2): Int {
    // The low three bits of tag are the wire type and the rest is the field number; field number 0
    // throws.
    if (tag ushr 3 == 0) {
        throw a2_2("Protocol message contained an invalid tag (zero).")
    }
    var index = position
    when (tag and 7) {
        0 -> {
            // Wire type 0 stores the varint as a Long, type 1 a fixed eight-byte little-endian
            // Long, and type 5 a fixed four-byte Int.
            val next = readVarint64(data, index, holder)
            unknownFields.c(tag, holder.b)
            return next
        }
        1 -> {
            unknownFields.c(tag, readLongLittleEndian(data, index))
            return index + 8
        }
        // Wire type 2 stores the bytes through I1_2.o, or the static I1_2.b when empty, after the
        // same negative-size and overrun checks as readBytesField.
        2 -> {
            val start = readVarint32(data, index, holder)
            val size = holder.a
            if (size < 0) {
                throw a2_2.b()
            }
            if (size > data.size - start) {
                throw a2_2.d()
            }
            if (size == 0) {
                unknownFields.c(tag, I1_2.b)
            } else {
                unknownFields.c(tag, I1_2.o(start, data, size))
            }
            return start + size
        }
        3 -> {
            // The end-group tag keeps the field number and sets wire type 4: a start tag of 43
            // (field 5, type 3) expects an end tag of 44. Fields inside the group are read
            // recursively into a fresh B2_2.
            val endGroupTag = (tag and 7.inv()) or 4
            val groupFields = B2_2.b()
            var lastTag = 0
            while (index < limit) {
                index = readVarint32(data, index, holder)
                lastTag = holder.a
                if (lastTag == endGroupTag) {
                    break
                }
                index = readUnknownField(lastTag, data, index, limit, groupFields, holder)
            }
            // Reaching limit without the matching end tag, or a nested read that went past limit,
            // throws a2_2.c(). On success the returned index is just past the end tag.
            if (index > limit || lastTag != endGroupTag) {
                throw a2_2.c()
            }
            unknownFields.c(tag, groupFields)
            return index
        }
        5 -> {
            unknownFields.c(tag, readIntLittleEndian(data, index))
            return index + 4
        }
        else -> throw a2_2("Protocol message contained an invalid tag (zero).")
    }
}

fun readGroupInto(
    message: Any,
    schema: y2_2<Any>,
    data: ByteArray,
    position: Int,
    limit: Int,
    endGroup: Int,
    holder: G_2,
): Int {
    // schema must be a q2_2 at runtime. Its x parses into message in place up to endGroup, and
    // message is then left in holder.c.
    val next = (schema as q2_2<Any>).x(message, data, position, limit, endGroup, holder)
    holder.c = message
    return next
}

@Throws(a2_2::class)
fun readLengthDelimited(
    message: Any,
    schema: y2_2<Any>,
    data: ByteArray,
    position: Int,
    limit: Int,
    holder: G_2,
): Int {
    // The first length byte is read inline as the common case. A negative byte means more length
    // bytes follow, and readVarint32Slow continues from it.
    var index = position + 1
    var length = data[position].toInt()
    if (length < 0) {
        index = readVarint32Slow(length, data, index, holder)
        length = holder.a
    }
    // The message must fit before limit, not just before the end of the array. schema.b then
    // parses exactly the bytes from index to end into message.
    if (length < 0 || length > limit - index) {
        throw a2_2.d()
    }
    val end = length + index
    schema.b(message, data, index, end, holder)
    holder.c = message
    return end
}

fun readLongLittleEndian(data: ByteArray, position: Int): Long {
    // position is a local copy, and each ++ moves one byte up the Long, lowest byte first; bytes
    // 0x01 followed by seven zeros give 1.
    var position = position
    return (data[position++].toLong() and 0xffL)
        .or(((data[position++].toLong()) and 0xffL shl 8))
        .or(((data[position++].toLong()) and 0xffL shl 16))
        .or(((data[position++].toLong()) and 0xffL shl 24))
        .or(((data[position++].toLong()) and 0xffL shl 32))
        .or(((data[position++].toLong()) and 0xffL shl 40))
        .or(((data[position++].toLong()) and 0xffL shl 48))
        .or(((data[position].toLong()) and 0xffL shl 56))
}

/**
 * Writes the bytes of [value] from [startIndex] to [endIndex] as two lowercase hex digits each into [dst].
 */
fun encodeLongToBytes(
    value: Long, dst: ByteArray, dstOffset: Int, startIndex: Int, endIndex: Int,
) {
    // startIndex and endIndex count bytes from the most significant one, and byteIndex turns them
    // into shift positions. With startIndex 0 and endIndex 8, the loop runs byteIndex from 7 down
    // to 0 and writes 16 bytes from dstOffset. When startIndex is not below endIndex, nothing is
    // written.
    var byteIndex = 7 - startIndex
    val lastByteIndex = 8 - endIndex
    var offset = dstOffset
    if (lastByteIndex <= byteIndex) {
        while (true) {
            // The byte value indexes d_2.a. The entry's high byte is written first and its low
            // byte second, so each input byte becomes two output bytes.
            val index = (value shr (byteIndex shl 3) and 0xffL).toInt()
            val encoded = kotlin.text.d_2.a[index]
            dst[offset] = (encoded shr 8).toByte()
            dst[offset + 1] = encoded.toByte()
            offset += 2
            if (byteIndex == lastByteIndex) {
                return
            }
            byteIndex--
        }
    }
}

/**
 * Shows a live back-camera preview with a capture icon at the bottom. cameraController holds the
 * PreviewView and previewUseCase the LifecycleCameraController; both are remembered, so they
 * survive recomposition. aspectRatio serves only as extra bottom padding for the icon.
 */
@Composable
fun CameraPreview(
    modifier: Modifier,
    aspectRatio: androidx.compose.ui.unit.Dp,
    onPhotoTaken: (Bitmap) -> Unit
) {
    val lifeCycleOwner =
        LocalLifecycleOwner.current
    val context =
        LocalContext.current
    val preview = Preview.Builder().build()

    val cameraController = remember {
        PreviewView(context)
    }
    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    val previewUseCase = remember { LifecycleCameraController(context) }

    // The constant key makes this run once while the composable stays in the composition. The
    // controller is bound to the lifecycle owner and attached to the view here, not on every
    // recomposition.
    LaunchedEffect(1) {
        preview.setSurfaceProvider(cameraController.surfaceProvider)
        previewUseCase.bindToLifecycle(lifeCycleOwner)
        cameraController.controller = previewUseCase
    }


    Box(
        modifier = modifier, contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { cameraController },
            modifier = Modifier.fillMaxSize()
        )
        Icon(
            painter = painterResource(R.drawable.ic_flash_off_official),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter)
                .padding(bottom = 17.dp)
                .padding(bottom = aspectRatio).clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(radius = 48.dp, color = AppColors.Primary),
                ) {
                    // Each tap selects the back camera and captures to memory on the main
                    // executor. The bitmap is handed over before the ImageProxy is closed, and
                    // closing it releases the frame so later captures can proceed.
                    previewUseCase.cameraSelector = cameraSelector
                    previewUseCase.takePicture(
                        ContextCompat.getMainExecutor(context),
                        object : ImageCapture.OnImageCapturedCallback() {
                            override fun onCaptureSuccess(image: ImageProxy) {
                                onPhotoTaken(image.toBitmap())
                                image.close()
                            }
                        }
                    )
                },
            tint = ComposeColor.Unspecified
        )

    }
}

/**
 * Asks for camera permission and reports the outcome: onPhotoTaken when granted,
 * onGalleryPictureChoose(true) when denied or when a rationale is due. findActivity()!! throws if
 * the context chain holds no matching activity.
 */
@Composable
fun CameraPermissionScreen(
    modifier: Modifier,
    onPhotoTaken: () -> Unit, onGalleryPictureChoose: (Boolean) -> Unit
) {
    val context = LocalContext.current
    val activity = context.findActivity()!!
    val shouldShowRationale =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
    // Set after a denial once no rationale is offered any more. The screen then shows a settings
    // button instead of a request button, and rememberSaveable keeps the choice across
    // configuration changes.
    val showSettingsButton = rememberSaveable { mutableStateOf(false) }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            onPhotoTaken()
        } else {
            showSettingsButton.value =
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
            onGalleryPictureChoose(true)
        }
    }
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The lambda ignores the activity result and checks the permission itself on return;
            // nothing happens if it is still denied.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                onPhotoTaken()
            }
        }

    // Runs once on entry. If a rationale is pending, the denial path is reported without asking;
    // otherwise the system dialog opens straight away.
    LaunchedEffect(Unit) {
        if (shouldShowRationale) {
            onGalleryPictureChoose(true)
        } else {
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    Box(modifier = modifier.background(AppColors.Background, RectangleShape)) {
        Column(
            modifier = Modifier.fillMaxSize().padding(68.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131951872),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(color = ComposeColor.White)
            )
            if (showSettingsButton.value) {
                SecondaryButton(
                    null,
                    {
                        settingsLauncher.launch(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    },
                    false,
                    stringResource(2131952201),
                    null,
                    painterResource(2131231109),
                    48
                )
            } else {
                PrimaryButton(
                    onClick = { permissionLauncher.launch(Manifest.permission.CAMERA) },
                    text = stringResource(2131952277),
                    height = 48
                )
            }
        }
        Icon(
            painter = painterResource(R.drawable.ic_flash_off_official),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomCenter).alpha(0.5f).padding(bottom = 17.dp),
            tint = ComposeColor.Unspecified
        )
    }
}

/**
 * Each slot is 94 wide: an 86 dp item plus 8 dp spacing, which matches the indicator's 86 dp width
 * inside its 4 dp padding on each side. The indicator sits at selectedIndex × 94 minus the live
 * drag and animates over 150 ms; index 1 with a drag of 30 gives 94 - 30 = 64.
 */
@Composable
fun CameraModeSelector(
    modifier: Modifier,
    dragOffset: Float,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit
) {
    val labels = listOf(
        stringResource(2131951868),
        stringResource(2131951866),
        stringResource(2131951870)
    )
    val indicatorOffset = animateFloatAsState(selectedIndex * 94f - dragOffset, tween(150))
    Box(modifier = modifier) {
        Box(
            Modifier.width((labels.size * 94f).dp).height(52.dp)
                .clip(RoundedCornerShape(100f.dp))
                .background(AppColors.TrackBackground, RectangleShape)
        )
        Box(
            Modifier.offset(x = indicatorOffset.value.dp).padding(4.dp).width(86.dp).height(44.dp)
                .clip(RoundedCornerShape(100f.dp))
                .background(ComposeColor.White, RectangleShape)
        )
        Row(
            modifier = Modifier.align(Alignment.Center).selectableGroup(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            labels.forEachIndexed { index, label ->
                CameraModeItem(index == selectedIndex, label, index, { onItemSelected(it) })
            }
        }
    }
}

/**
 * Shows either the permission screen or the live preview, with the gallery button drawn on top at
 * the bottom start in both cases. onPhotoTaken receives a bitmap from the camera or a Uri from the
 * gallery, with the other argument null.
 */
@Composable
fun CameraCaptureScreen(
    modifier: Modifier,
    bottomPadding: androidx.compose.ui.unit.Dp = 0.dp,
    onPhotoTaken: (Uri?, Bitmap?) -> Unit,
    onPermissionDenied: ((Boolean) -> Unit)? = null
) {
    val showCamera = rememberSaveable { mutableStateOf(false) }
    val permissionDenied = rememberSaveable { mutableStateOf(false) }
    Box(modifier = modifier) {
        // showCamera is set from the permission screen's granted callback. Once the preview shows,
        // the effect reports the saved denial flag to onPermissionDenied once.
        if (showCamera.value) {
            CameraPreview(Modifier.fillMaxSize(), bottomPadding, { bitmap -> onPhotoTaken(null, bitmap) })
            LaunchedEffect(Unit) {
                onPermissionDenied?.invoke(permissionDenied.value)
            }
        } else {
            CameraPermissionScreen(
                Modifier.fillMaxSize(),
                { showCamera.value = true },
                { denied ->
                    permissionDenied.value = denied
                    onPermissionDenied?.invoke(denied)
                }
            )
        }
        GalleryPickerButton(
            Modifier.align(Alignment.BottomStart)
                .padding(start = 48.dp, bottom = 25.dp)
                .padding(bottom = bottomPadding),
            { uri -> onPhotoTaken(uri, null) }
        )
    }
}

/**
 * Picks an image through the system photo picker on API 33 and later, which needs no permission.
 * On older versions it uses the ACTION_PICK intent when storage permission is held, shows a
 * rationale dialog when one is due, and requests the permission otherwise.
 */
@Composable
fun GalleryPickerButton(modifier: Modifier, onGalleryPictureChoose: (Uri) -> Unit) {
    val showRationaleDialog = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val activity = context.findActivity()

    val photoPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) onGalleryPictureChoose(uri)
        }
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { onGalleryPictureChoose(it) }
        }
    // The result is ignored; the next tap checks the permission again.
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // A refused request with no rationale left opens the settings dialog. A refused request that
    // still allows a rationale does nothing until the next tap.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                galleryLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            } else if (activity != null &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                showSettingsDialog.value = true
            }
        }

    IconCircleButton(
        modifier = modifier,
        painter = painterResource(2131231120),
        onClick = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            } else if (activity != null &&
                ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                galleryLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
            } else if (activity != null &&
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
            ) {
                showRationaleDialog.value = true
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    )

    // Confirming the rationale dialog closes it and requests storage permission; dismissing it
    // only closes it.
    if (showRationaleDialog.value) {
        PermissionDialog(
            message = String.format(stringResource(2131952183), stringResource(2131952182)),
            confirmText = stringResource(2131952218),
            onConfirm = {
                showRationaleDialog.value = false
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            },
            dismissText = stringResource(2131951873),
            onDismiss = { showRationaleDialog.value = false }
        )
    }
    // Confirming opens the app's details page in system settings, and the result is ignored.
    if (showSettingsDialog.value) {
        PermissionDialog(
            message = String.format(stringResource(2131952580), stringResource(2131952182)),
            confirmText = stringResource(2131952201),
            onConfirm = {
                showSettingsDialog.value = false
                settingsLauncher.launch(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    )
                )
            },
            dismissText = stringResource(2131951873),
            onDismiss = { showSettingsDialog.value = false }
        )
    }
}

/**
 * Shows HomeCameraScreen unless the firstTimeUser flag read from C.t_2.m().a is true (it defaults
 * to true), in which case AICAExperienceActivity is launched instead. When that activity returns,
 * only the remembered value is set to false; the stored flag is not written here.
 */
@Composable
fun HomeCameraRoute(onAvatarClick: () -> Unit, onPhotoTaken: (Any?, Int) -> Unit) {
    val isFirstTimeUser = remember {
        mutableStateOf(C.t_2.m().a.getBoolean("firstTimeUser", true))
    }
    val onboardingLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            isFirstTimeUser.value = false
        }
    if (isFirstTimeUser.value) {
        val context = LocalContext.current
        // SideEffect runs after every successful composition of this branch, so the launch happens
        // on entry and again on any recomposition while the flag is still true.
        SideEffect {
            onboardingLauncher.launch(Intent(context, AICAExperienceActivity::class.java))
        }
    } else {
        HomeCameraScreen(onAvatarClick, onPhotoTaken)
    }
}

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeCameraScreen(onAvatarClick: () -> Unit, onPhotoTaken: (Any?, Int) -> Unit) {
    // Both view models are requested with the context as their owner, so they are shared with
    // anything else scoped to it. The cast throws if the context is not a ViewModelStoreOwner.
    val homeViewModel = hiltViewModel<HomeViewModel>(LocalContext.current as ViewModelStoreOwner)
    val profileViewModel = hiltViewModel<ProfileViewModel>(LocalContext.current as ViewModelStoreOwner)
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            profileViewModel.onNotificationPermissionResult(granted)
        }
    val showPermissionSheet = rememberSaveable { mutableStateOf(false) }
    val userState = homeViewModel.userState.collectAsState()
    val view = LocalView.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val profileImage = rememberSaveable { mutableStateOf<Bitmap?>(null) }
        val isCameraVisible = rememberSaveable { mutableStateOf(true) }

        val density = LocalDensity.current
        val statusBarInsets = ViewCompat.getRootWindowInsets(LocalView.current)
            ?.getInsets(WindowInsetsCompat.Type.statusBars())
        val statusBarHeight = if (statusBarInsets != null) with(density) { statusBarInsets.top.toDp() } else 0.dp

        // Holds the live horizontal drag distance, shared with CameraModeSelector, which shifts
        // its indicator by it while the finger moves.
        val dragOffset = remember { mutableFloatStateOf(0f) }
        // Last measured height of the camera area in pixels, passed with every photo to
        // onPhotoTaken.
        val cameraHeight = remember { mutableIntStateOf(0) }
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val scope = rememberCoroutineScope()
        val cameraSelectionMode =
            (homeViewModel.cameraSelectionMode as StateFlow<CameraSelectionMode>).collectAsState()

        Box(modifier = Modifier.weight(1f)) {
            CameraCaptureScreen(
                modifier = Modifier.fillMaxSize()
                    .onSizeChanged { cameraHeight.intValue = it.height }
                    .clip(RoundedCornerShape(bottomEnd = 40.dp, bottomStart = 40.dp))
                    .pointerInput(Unit) {
                        // On release, the current mode and drag distance go to onCameraModeSwipe,
                        // a haptic tick plays, and the offset resets to 0 so the indicator returns
                        // to its slot.
                        detectHorizontalDragGestures(
                            onDragEnd = {
                                homeViewModel.onCameraModeSwipe(cameraSelectionMode.value, dragOffset.floatValue)
                                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                                dragOffset.floatValue = 0f
                            }
                        ) { _, dragAmount ->
                            dragOffset.floatValue += dragAmount
                        }
                    },
                onPhotoTaken = { uri, bitmap -> onPhotoTaken(uri ?: bitmap, cameraHeight.intValue) },
                onPermissionDenied = { denied ->
                    if (denied) {
                        // A camera denial opens the permission sheet. Its allow button hides the
                        // sheet and requests POST_NOTIFICATIONS, with the result going to
                        // profileViewModel.
                        showPermissionSheet.value = true
                        scope.launch { sheetState.show() }
                    }
                }
            )
            // After PromoChip's activity returns, the user state is refreshed, and showPromo then
            // decides whether the chip stays.
            if (userState.value.showPromo) {
                PromoChip(
                    Modifier.align(Alignment.TopEnd).padding(top = statusBarHeight + 8.dp, end = 27.dp),
                    { homeViewModel.refreshUserState() }
                )
            }
            CameraModeSelector(
                Modifier.align(Alignment.TopCenter).padding(top = statusBarHeight + 64.dp),
                dragOffset.floatValue,
                cameraSelectionMode.value.index,
                { homeViewModel.selectCameraMode(it) }
            )
            // The label follows the mode's ordinal; ordinals 0 to 2 have labels, and any other
            // throws NoWhenBranchMatchedException.
            val modeLabel = when (cameraSelectionMode.value.ordinal) {
                0 -> 2131951869
                1 -> 2131951867
                2 -> 2131951871
                else -> throw NoWhenBranchMatchedException()
            }
            Text(
                text = stringResource(modeLabel),
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 110.dp)
                    .clip(MaterialTheme.shapes.extraLarge)
                    .background(AppColors.Overlay.copy(alpha = 0.6f), RectangleShape)
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = ComposeColor.White,
                style = MaterialTheme.typography.titleSmall
            )
            // The tutor help button fades in only in TUTOR mode and fades out when the mode
            // changes.
            this@Column.AnimatedVisibility(
                visible = cameraSelectionMode.value == CameraSelectionMode.TUTOR,
                modifier = Modifier.align(Alignment.BottomEnd).padding(end = 48.dp, bottom = 25.dp),
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                TutorHelpButton(homeViewModel)
            }
        }
        AppModalBottomSheet(sheetState = sheetState) {
            PermissionSheetContent(onAllowClick = {
                scope.launch { sheetState.hide() }
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            })
        }
        HomeTopBar(
            modifier = Modifier,
            avatarModifier = Modifier.size(44.dp).padding(10.dp),
            showAvatar = true,
            title = stringResource(2131951723),
            titleOffset = (-4).dp,
            avatar = profileImage.value,
            avatarPlaceholder = 2131231162,
            onTitleClick = {},
            onAvatarClick = onAvatarClick
        )
    }
}

/**
 * The 86 × 44 dp size matches the sliding indicator, so the selected item sits inside it. Indexes
 * 0 and 1 have their own icons, and index 2 and above share one.
 */
@Composable
fun CameraModeItem(selected: Boolean, label: String, index: Int, onItemSelected: (Int) -> Unit) {
    Row(
        modifier = Modifier.size(86.dp, 44.dp).clipToBounds().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = ComposeColor.White)
        ) { onItemSelected(index) },
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconRes = when (index) {
            0 -> 2131231135
            1 -> 2131231037
            else -> 2131231143
        }
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = if (selected) AppColors.Accent else AppColors.Inactive
        )
        Text(
            text = label,
            color = if (selected) AppColors.ActiveText else AppColors.Inactive,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall.copy(lineHeight = 14.sp)
        )
    }
}

/**
 * Both the whole row and its RadioButton call onClick, so either one selects the reason.
 */
@Composable
fun ReportReasonRow(reason: ReportReason, selected: Boolean, onClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(color = ComposeColor.Gray),
            onClick = onClick
        ).padding(top = 16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = reason.label,
                    color = AppColors.Primary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.bodyLarge
                )
                Text(
                    text = reason.description,
                    color = AppColors.SecondaryText,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier.size(24.dp),
                colors = RadioButtonDefaults.colors(
                    selectedColor = AppColors.Accent,
                    unselectedColor = AppColors.UncheckedBorder,
                    disabledSelectedColor = ComposeColor.Unspecified,
                    disabledUnselectedColor = ComposeColor.Unspecified
                )
            )
        }
        Spacer(Modifier.height(16.dp).background(AppColors.Divider, RectangleShape))
        Spacer(Modifier.height(1.dp).fillMaxWidth().background(AppColors.Divider, RectangleShape))
    }
}

/**
 * Lists report reasons built by pairing the two string arrays by position. The description array
 * needs at least as many entries as the label array, or the loop throws. Nothing is selected at
 * first (-1), which keeps the button disabled. The reasons list is rebuilt on each recomposition.
 */
@Composable
fun ReportContentSheet(modifier: Modifier = Modifier, reportedUrl: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val reasonLabels = stringArrayResource(2130903055)
    val reasonDescriptions = stringArrayResource(2130903054)
    val reasons = ArrayList<ReportReason>(reasonLabels.size)
    var index = 0
    for (label in reasonLabels) {
        reasons.add(ReportReason(label, reasonDescriptions[index]))
        index++
    }
    val selectedIndex = remember { mutableIntStateOf(-1) }
    Column(
        modifier = modifier.padding(bottom = 32.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
    ) {
        SheetHeader(Modifier.padding(top = 16.dp), stringResource(2131952802))
        Spacer(Modifier.height(16.dp))
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            reasons.forEachIndexed { reasonIndex, reason ->
                ReportReasonRow(reason, selectedIndex.intValue == reasonIndex, { selectedIndex.intValue = reasonIndex })
            }
        }
        Spacer(Modifier.height(32.dp))
        val reportSubject = stringResource(2131952697)
        // Sends the report by email: a mailto: SENDTO intent with a fixed subject and a body made
        // of the chosen label, a newline and reportedUrl. If no mail app handles it, the error is
        // only logged; onDismiss runs in both cases.
        PrimaryButton(
            onClick = {
                val reason = reasons[selectedIndex.intValue]
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                    putExtra(Intent.EXTRA_SUBJECT, reportSubject)
                    putExtra(Intent.EXTRA_TEXT, "${reason.label}\n$reportedUrl")
                }
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("ReportContentSheet", "No activity to handle mail intent", e)
                }
                onDismiss()
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = selectedIndex.intValue != -1,
            text = stringResource(2131952476),
            textStyle = MaterialTheme.typography.titleLarge,
            height = 48
        )
    }
}

@Composable
fun SmsVerificationScreen(userId: Long, questionId: Long, conversationId: Long, questionText: String) {
    val navController = rememberNavController()
    // The navigator is remembered per navController. initialize runs again whenever any of the
    // four arguments changes, and navigation starts at RequestCodeRoute.
    val navigator = remember(navController) { SmsNavigator(navController) }
    val smsViewModel = hiltViewModel<SmsViewModel>()
    LaunchedEffect(userId, questionId, conversationId, questionText) {
        smsViewModel.initialize(userId, questionId, conversationId, questionText)
    }
    NavHost(navController = navController, startDestination = RequestCodeRoute) {
        smsNavGraph(smsViewModel, navigator)
    }
}

@Composable
fun LinkText(modifier: Modifier, text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = modifier.clickable { onClick() },
        color = AppColors.Accent,
        fontWeight = FontWeight(500),
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Opens AICAExperienceActivity on click and calls onResult whatever the activity returns.
 */
@Composable
fun PromoChip(modifier: Modifier, onResult: () -> Unit) {
    val context = LocalContext.current
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult() }
    Row(
        modifier = modifier.clip(MaterialTheme.shapes.extraLarge)
            .background(AppColors.Overlay.copy(alpha = 0.6f), RectangleShape)
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable {
                launcher.launch(Intent(context, AICAExperienceActivity::class.java))
            },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231142),
            contentDescription = null,
            tint = ComposeColor.Unspecified
        )
        Text(
            text = stringResource(2131952961),
            color = ComposeColor.White,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Each lambda in otherFormats runs against its own builder from builder.q(), and the structure it
 * builds is wrapped in f_2, in the given order. mainFormat is handled the same way afterwards.
 * Then main and the list are appended to builder.a() as one b_2.
 */
fun appendAlternativeParsing(
    builder: yc.b_2,
    otherFormats: Array<out (yc.b_2) -> Unit>,
    mainFormat: (yc.b_2) -> Unit
) {
    val alternatives = ArrayList<kotlinx.datetime.internal.format.f_2>(otherFormats.size)
    for (format in otherFormats) {
        val formatBuilder = builder.q()
        format(formatBuilder)
        val structure = formatBuilder.a()
        alternatives.add(kotlinx.datetime.internal.format.f_2(structure.a))
    }
    val mainBuilder = builder.q()
    mainFormat(mainBuilder)
    val mainStructure = mainBuilder.a()
    val main = kotlinx.datetime.internal.format.f_2(mainStructure.a)
    builder.a().a(kotlinx.datetime.internal.format.b_2(main, alternatives))
}

/**
 * builder.a() is fetched first. format then runs on a nested builder from builder.q(), and what it
 * builds is wrapped in f_2 and appended together with onZero as one q_2.
 */
fun appendOptional(builder: yc.b_2, onZero: String, format: (yc.b_2) -> Unit) {
    val structure = builder.a()
    val formatBuilder = builder.q()
    format(formatBuilder)
    val optionalStructure = formatBuilder.a()
    val optional = kotlinx.datetime.internal.format.f_2(optionalStructure.a)
    structure.a(kotlinx.datetime.internal.format.q_2(onZero, optional))
}

/**
 * Wraps the value of builder.a().a in a d_2.
 */
fun buildFormat(builder: yc.b_2): kotlinx.datetime.internal.format.d_2 {
    val formats = builder.a().a
    return kotlinx.datetime.internal.format.d_2(formats)
}

/**
 * Appends value as an h_2 through builder.a().
 */
fun appendLiteral(builder: yc.b_2, value: String) {
    builder.a().a(kotlinx.datetime.internal.format.h_2(value))
}

/**
 * Throws IllegalArgumentException naming the index and the character found when this[index] is not
 * '-'. An index outside the string throws StringIndexOutOfBoundsException before the check.
 * "ab-c".checkHyphenAt(2) passes.
 */
fun String.checkHyphenAt(index: Int) {
    require(this[index] == '-') {
        "Expected '-' (hyphen) at index $index, but was '${this[index]}'"
    }
}

fun logDebug(message : String){
    isLoggable(Log.DEBUG, message)
}
fun logError(message : String){
    isLoggable(Log.ERROR, message)
}
fun logErrorDetail(message : String){
    isLoggable(Log.ERROR, message)
}

/**
 * Walks the ContextWrapper chain through baseContext until it reaches a context of type i.g_2, and
 * returns null when the chain ends on a plain Context.
 */
fun Context.findActivity(): i.g_2? {

    return when (this) {

        is i.g_2 -> this

        is ContextWrapper -> baseContext.findActivity()

        else -> null

    }

}
/**
 * Uses the system resources' density rather than an activity's, and truncates: 10 dp at density
 * 2.625 is 26.25, returned as 26.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()


/**
 * mkdirs returns false when the directory already exists or another thread or process created it
 * first, so isDirectory is tested again before failing. A path that exists as a plain file fails
 * all three tests and throws IOException.
 */
fun ensureDirectory(location: File) {
    if (!(location.isDirectory || location.mkdirs() || location.isDirectory)) {
        throw IOException("Could not create directory at $location")
    }
}
