/*
 * Top-level helpers and Compose UI for Android screens: a global log-level gate, View and Context
 * extensions that load images with a bearer token, fill a WebView from an HTML asset template,
 * blur text, tint the status bar and show popups pointing at a view or at a clickable span, plus
 * small geometry, dp and directory helpers. The camera flow nests: CameraCaptureScreen shows
 * CameraPermissionScreen until permission is granted, then swaps in CameraPreview, and
 * GalleryPickerButton stays on top in both states. Results leave through onPhotoTaken as either a
 * Bitmap or a gallery Uri. ReportContentSheet lists ReportReasonRow items built from two string
 * arrays and sends the chosen one in a mail intent. The two popup helpers share one inflated
 * layout and one placement rule, and both need their anchor already laid out on screen.
 */
@file:JvmName("AppUtilsKtKt")
package app.util2

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestListener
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
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.mitevel.mitevel.databinding.PopupBinding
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
import com.mitevel.mitevel.ui.home.CameraSelectionMode
import com.mitevel.mitevel.ui.sms.RequestCodeRoute
import data.ReportReason
import com.mitevel.mitevel.ui.Components.RoundedTransparentButton
import com.mitevel.mitevel.ui.Components.CHAlertDialog
import com.mitevel.mitevel.ui.Components.BottomSheetTopBar
import com.mitevel.mitevel.ui.state.keyboardAsState
import com.mitevel.mitevel.ui.state.Keyboard
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.mitevel.mitevel.ui.Components.BottomSheet
import app.compose.theme.AppColors
import com.mitevel.mitevel.ui.Components.PrimaryBlueButton
import widgets.SecondaryButton
import java.io.File
import java.io.IOException

/**
 * Shared by every caller of isLoggable; any level at or above this value passes without consulting
 * Log.isLoggable, so setting it to Log.VERBOSE lets every level through.
 */
var logLevel = Log.DEBUG

const val noFlags = 0

/**
 * Needs the fragment attached, since requireActivity throws otherwise; reads the pixel height of
 * the activity's default display through the older getMetrics call.
 */
fun Fragment.getScreenHeight(): Int {
    val displayMetrics = DisplayMetrics()
    val display =
        requireActivity().windowManager.defaultDisplay
    display.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun isLoggable(level: Int, tag: String): Boolean {
    // Either test is enough. Example: with logLevel at Log.DEBUG (3), Log.INFO (4) passes at once,
    // while Log.VERBOSE (2) passes only if the platform's setting for the tag allows it.
    return logLevel <= level || Log.isLoggable(tag, level)
}

fun TextView.setBlurredText(text: String) {

    // The text is set before the filter, and the filter then stays on the paint, so any text this
    // view draws later is blurred too.
    this.text = text
    val radius = 20f
    val filter = BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
    // Blur mask filters are not drawn by hardware acceleration, so the view moves to a software
    // layer for the 20px blur to show.
    this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    this.paint.maskFilter = filter

}

/**
 * Loads url into this view with an Authorization header, any extra headers and a spinner
 * placeholder; both callbacks go to GlideImageCallback as given.
 */
fun AppCompatImageView.loadAuthenticatedImage(
    url: String,
    default: Int? = null,
    customHeaders: HashMap<String, String>? = null,
    callback: (() -> Unit)? = null,
    callback1: (() -> Unit)? = null
) {
    val _customHeaders = LazyHeaders.Builder()
    // Requires a stored token: a null one throws here, before any request is built.
    val sAuthToken: String =
        AppSession.authToken!!
    // An empty token sends an empty header value rather than "Bearer " with nothing after it.
    _customHeaders.addHeader(
        "Authorization", if (sAuthToken.isEmpty()) "" else "Bearer $sAuthToken"
    )
    // Custom headers go onto the same builder after Authorization.
    if (customHeaders != null) {
        for ((key, value) in customHeaders)
            _customHeaders.addHeader(key, value)
    }

    val lazyHeaders = _customHeaders.build()
    // Glide keys its cache for a GlideUrl on the URL string, not the headers, so the same URL
    // loaded under another token can be served from cache.
    val glideUrl = GlideUrl(url, lazyHeaders)


    // A white ring 30px in radius with a 5px stroke, started at once so it spins while the request
    // runs.
    val spinner = CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        setColorSchemeColors(Color.WHITE)
        start()
    }

    // When default is given, placeholder(default) is applied after the spinner and replaces it, so
    // the spinner shows only without a default.
    Glide.with(this).load(glideUrl)
        .listener(GlideImageCallback(callback1, this, callback) as RequestListener<Drawable>).placeholder(spinner).let {
            (if (default != null) it.placeholder(default) else it).into(this)
        }
}


fun ImageView.loadImage(
    imageUrl: String,
    default: Int? = null
) {
    Glide.with(this).load(imageUrl)
        .let {
            if (default != null) it.placeholder(default)
            it.into(this)
        }
}

/**
 * Fills this WebView from an asset template by plain text substitution; text is inserted as-is
 * into the markup.
 */
fun WebView.loadHtmlContent(text: String, backgroundColor: String = "#FFFFFF") {
    try {
        var htmlText = this.context.readAssetText("ch_formatted_content_with_background.html")
        // Tokens are swapped one after another with String.replace, which replaces every
        // occurrence; maxLines becomes Integer.MAX_VALUE, so the template's line limit never cuts
        // the text.
        htmlText = htmlText.replace("bgColor", backgroundColor)
        htmlText = htmlText.replace("displayText", text)
        htmlText = htmlText.replace("maxLines", Integer.MAX_VALUE.toString())

        // JavaScript is enabled for the template's scripts, and requests from the page carry the
        // user agent string from ApiConstants.
        this.settings.apply {
            javaScriptEnabled = true
            userAgentString = ApiConstants.getUserAgent()
        }
        // The asset base URL lets relative references in the template resolve to files under
        // assets.
        this.loadDataWithBaseURL("file:///android_asset/", htmlText, "text/html", "UTF-8", null)

    } catch (e: IOException) {
        // Only a failed asset read lands here; the WebView keeps whatever it showed before.
        Toast.makeText(this.context, this.context.getString(R.string.err_loading_content), Toast.LENGTH_SHORT).show()
    }
}

/**
 * Reads one asset file fully into a string; the stream is opened and closed within the call.
 */
fun Context.readAssetText(fileName: String): String {
    val inputStream = assets.open(fileName)
    // The buffer is sized from available(), and String(buffer) decodes with the default charset,
    // which is UTF-8 on Android.
    val buffer = ByteArray(inputStream.available())
    inputStream.read(buffer)
    inputStream.close()
    return String(buffer)
}


/** True when the last visible item is the last item of the list and not the first one. */
val LazyListState.isLastItemVisible: Boolean
    get() {
        // An empty list gives null here; null is not 0 but also not totalItemsCount - 1, which is
        // -1, so the result is false. A one-item list gives index 0 and is false as well.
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
 * True only when the text is Spanned and the span begins exactly at index; plain text always gives
 * false.
 */
fun CharSequence.hasSpanAt(span: Any, index: Int): Boolean {
    return this is Spanned && this.getSpanStart(span) == index
}


/**
 * Calls onKeyboardClosed each time the keyboard goes from open to closed, and never on first
 * composition.
 */
@Composable
fun KeyboardClosedEffect(
    onKeyboardClosed: () -> Unit
) {
    val keyboardState = keyboardAsState()

    // Starts true, so a keyboard that is already closed when the effect first runs does not fire
    // the callback.
    val isKeyboardClosed = remember { mutableStateOf(true) }

    // Reruns on every keyboard state change; the remembered flag holds the state seen on the
    // previous run.
    LaunchedEffect(keyboardState.value) {

        // Example: previous OPEN, now CLOSED fires the callback; previous CLOSED, now CLOSED does
        // nothing.
        if (!isKeyboardClosed.value && keyboardState.value == Keyboard.CLOSED) {
            onKeyboardClosed()
        }

        // Updated after the check, so the comparison above always sees the prior state.
        isKeyboardClosed.value = Keyboard.CLOSED == keyboardState.value

    }
}

/**
 * Sets the status bar color and picks the icon appearance from the color's weighted brightness.
 */
fun Activity.setStatusBarColor(@ColorInt statusBarColor: Int) {
    val window = this.window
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
    // Example: white gives a weighted sum of 255, so 1 - 1 = 0, below 0.5, and
    // isAppearanceLightStatusBars becomes true; black gives 1 - 0 = 1 and false; mid grey 128
    // gives about 0.498 and true.
    this.window?.statusBarColor = statusBarColor
}

/**
 * The dialog cannot be dismissed by back or an outside tap, so its one button is the only exit;
 * with finishOnConfirm that button also finishes the activity.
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
 * Shows a popup holding the text of the string resource gravity beside this view, kept
 * horizontally within parentContainer, and returns it so the caller can dismiss it.
 */
fun View.showAnchoredPopup(parentContainer: View, gravity: Int): PopupWindow {
    val uiHelpers = PopupWindow(this.context)
    val popupWindow = uiHelpers

    popupWindow.apply {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        this.isTouchable = true
        this.isFocusable = true
        setBackgroundDrawable(BitmapDrawable())

    }
    val viewLocation = IntArray(2)
    // Both rectangles are in screen coordinates, so the space checks below compare like with like.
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

    val binding = PopupBinding.inflate(LayoutInflater.from(this.context)).apply { textView.text = context.getText(gravity) }
    // measure(0, 0) passes UNSPECIFIED for both sides, so h and w are the content's natural size
    // before it is placed.
    binding.content.measure(0, 0)
    val content = binding.content
    val h = content.measuredHeight
    val w = content.measuredWidth

    // Above only when strictly more than the popup height lies between the view's top and the
    // parent's top; otherwise the popup opens below.
    val isViewToShowFitsAbove = viewToShowPos.top - parentViewPos.top > h
    val spaceRight = parentViewPos.right - viewToShowPos.right
    val halfW = w / 2
    // Each side check compares the room beyond the view's edge with half the popup width.
    val isViewToShowFitsRight = spaceRight > halfW
    val spaceLeft = viewToShowPos.left - parentViewPos.left
    val isViewToShowFitsLeft = spaceLeft > halfW

    val newX: Int
    // Right is tested first, so when both sides are short the popup shifts left. Example: w = 200
    // and spaceRight = 40 give margin 60, x = centerX - 160, and both arrows get a 60px start
    // margin.
    if (isViewToShowFitsRight.not()) {
        val margin = halfW - spaceRight
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        newX = viewToShowPos.centerX() - halfW - margin
    } else if (isViewToShowFitsLeft.not()) {
        // Mirror case: the popup shifts right by the shortfall on the left, and the arrows take it
        // as end margin.
        val margin = halfW - spaceLeft
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        newX = viewToShowPos.centerX() - halfW + margin
    } else {
        newX = viewToShowPos.centerX() - halfW
    }
    // Below the view, the popup's top is the view's bottom edge.
    val newY = if (isViewToShowFitsAbove) viewToShowPos.top - h else viewToShowPos.bottom
    // arrowA is hidden and arrowB shown only in the below case; above, the layout's own arrow
    // visibility stands.
    if (!isViewToShowFitsAbove) {
        binding.arrowA.visibility = View.GONE
        binding.arrowB.visibility = View.VISIBLE
    }
    popupWindow.contentView = content

    // With NO_GRAVITY, x and y place the popup's top-left corner.
    popupWindow.showAtLocation(
        this,
        Gravity.NO_GRAVITY,
        newX,
        newY
    )

    // The same object as popupWindow, already showing.
    return uiHelpers
}

/**
 * Works like showAnchoredPopup but points at the first line of clickableSpan inside this TextView;
 * the text must already be laid out, since layout is read directly.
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
    // Only SpannedString and SpannableString are read; any other text type becomes an empty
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

    // Horizontal offsets are relative to the text layout, before padding and scroll are applied.
    val offsetLeftInLine = layout.getPrimaryHorizontal(start)
    val offsetRightInLine = layout.getPrimaryHorizontal(end)

    val startLineNumber = layout.getLineForOffset(start)
    // True when the span ends on a different line from where it starts; the popup then points at
    // the span's start instead of its middle.
    val tagSpans = startLineNumber != layout.getLineForOffset(end)
    layout.getLineBounds(startLineNumber, lineRect)

    // Move the line bounds of the span into screen coordinates.
    val textViewLocationOnScreen = intArrayOf(0, 0)
    this.getLocationOnScreen(textViewLocationOnScreen)
    // Moves layout coordinates to the screen: the view's screen y, minus its vertical scroll, plus
    // the top padding including compound drawables.
    val verticalOffset = textViewLocationOnScreen[1] - this.scrollY + this.compoundPaddingTop
    lineRect.top += verticalOffset
    lineRect.bottom += verticalOffset
    lineRect.left += (textViewLocationOnScreen[0] + offsetLeftInLine + this.compoundPaddingLeft - this.scrollX).toInt()
    // Example: offsets 40 and 100, view at screen x 10, left padding 8, no scroll and a line
    // starting at 0 give left 58, right 118 and a middle of 88.
    lineRect.right = (lineRect.left + offsetRightInLine - offsetLeftInLine).toInt()
    val middleOfRange = (lineRect.right + lineRect.left) / 2

    val point = intArrayOf(
        if (tagSpans) lineRect.left else middleOfRange,
        lineRect.bottom
    )
    // One line's height from the font metrics; targetRect spans that height upward from the line
    // bottom.
    val textHeight: Float =
        (this.paint.fontMetrics.bottom - this.paint.fontMetrics.top)

    // Zero width, so centerX() is the anchor x and both side checks measure from that single
    // point.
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
    // The same shift rule as showAnchoredPopup, with the right side checked first.
    if (isViewToShowFitsRight.not()) {
        val margin = popUpHalfWidth - spaceRight
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginStart = margin
        x = targetRect.centerX() - popUpHalfWidth - margin
    } else if (isViewToShowFitsLeft.not()) {
        // Equals popUpHalfWidth minus the free space on the left. Example: half width 100 with 30
        // free gives margin 70 and x = anchor - 30.
        val margin = parentRect.left - targetRect.left + popUpHalfWidth
        (binding.arrowB.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        (binding.arrowA.layoutParams as LinearLayout.LayoutParams).marginEnd = margin
        x = targetRect.centerX() - popUpHalfWidth + margin
    } else {
        x = targetRect.centerX() - popUpHalfWidth
    }
    // The same above or below rule; below, the popup starts at the line's bottom.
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
 * A live back-camera preview with a capture button; aspectRatio is used only as extra bottom
 * padding for that button.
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
    // Built anew on each recomposition; the effect below wires only the instance from the first
    // composition.
    val preview = Preview.Builder().build()

    val cameraController = remember {
        PreviewView(context)
    }
    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    // Unlike Preview, the controller survives recomposition through remember.
    val previewUseCase = remember { LifecycleCameraController(context) }

    // A constant key, so this runs once per entry into composition: it binds the controller to the
    // lifecycle owner and attaches it to the PreviewView.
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
                    // The back camera is selected right before each capture.
                    previewUseCase.cameraSelector = cameraSelector
                    // The callback runs on the main thread; the frame becomes a Bitmap before the
                    // ImageProxy is closed, since closing hands its buffer back to CameraX.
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
 * Asks for camera permission and shows either a request button or, after a lasting denial, a
 * button into the app's system settings; onGalleryPictureChoose(true) reports a denial.
 */
@Composable
fun CameraPermissionScreen(
    modifier: Modifier,
    onPhotoTaken: () -> Unit, onGalleryPictureChoose: (Boolean) -> Unit
) {
    val context = LocalContext.current
    // Requires an AppCompatActivity in the context chain; otherwise this throws.
    val activity = context.findActivity()!!
    // Read on every composition, but the effect below acts only on the first value.
    val shouldShowRationale =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
    // Saved across configuration changes, so the settings button stays after rotation.
    val showSettingsButton = rememberSaveable { mutableStateOf(false) }

    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            onPhotoTaken()
        } else {
            // After a denial, a false rationale flag means the system will not show its dialog
            // again, so only settings can grant the permission.
            showSettingsButton.value =
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)
            onGalleryPictureChoose(true)
        }
    }
    // On return from settings the permission is checked again; only a grant moves on to the
    // camera.
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                onPhotoTaken()
            }
        }

    // Runs once: if a rationale is due, the screen reports a denial and waits for the button;
    // otherwise the system dialog opens at once.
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
                    onClick = {
                        settingsLauncher.launch(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null)
                            )
                        )
                    },
                    text = stringResource(2131952201),
                    icon = painterResource(2131231109),
                    height = 48
                )
            } else {
                PrimaryBlueButton(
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
 * A pill track of three labeled modes with a white indicator that slides under the selected one
 * and follows dragOffset.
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
    // Each slot is 94dp, so index 2 with no drag targets 188dp; a drag offset moves the indicator
    // back by the same number of dp, animated over 150ms.
    val indicatorOffset = animateFloatAsState(selectedIndex * 94f - dragOffset, tween(150))
    Box(modifier = modifier) {
        // Track width is 3 × 94 = 282dp.
        Box(
            Modifier.width((labels.size * 94f).dp).height(52.dp)
                .clip(RoundedCornerShape(100f.dp))
                .background(AppColors.TrackBackground, RectangleShape)
        )
        // The 4dp padding inside the offset leaves an 86 × 44dp pill whose left edge at slot i is
        // 94i + 4.
        Box(
            Modifier.offset(x = indicatorOffset.value.dp).padding(4.dp).width(86.dp).height(44.dp)
                .clip(RoundedCornerShape(100f.dp))
                .background(ComposeColor.White, RectangleShape)
        )
        // Items are 86dp with 8dp gaps, 274dp in all; centered in a 282dp Box they start at 4dp,
        // so item i also sits at 94i + 4 and lines up with the pill.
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
 * Hosts the permission screen or the preview, plus the gallery button; a camera shot reports
 * (null, bitmap) and a gallery pick reports (uri, null).
 */
@Composable
fun CameraCaptureScreen(
    modifier: Modifier,
    bottomPadding: androidx.compose.ui.unit.Dp = 0.dp,
    onPhotoTaken: (Uri?, Bitmap?) -> Unit,
    onPermissionDenied: ((Boolean) -> Unit)? = null
) {
    // Both flags survive configuration changes; showCamera only ever turns true, on a permission
    // grant.
    val showCamera = rememberSaveable { mutableStateOf(false) }
    val permissionDenied = rememberSaveable { mutableStateOf(false) }
    Box(modifier = modifier) {
        if (showCamera.value) {
            CameraPreview(Modifier.fillMaxSize(), bottomPadding, { bitmap -> onPhotoTaken(null, bitmap) })
            // Each time the preview enters composition, the last stored denial flag is reported
            // once.
            LaunchedEffect(Unit) {
                onPermissionDenied?.invoke(permissionDenied.value)
            }
        } else {
            // A denial is stored and passed on straight away.
            CameraPermissionScreen(
                Modifier.fillMaxSize(),
                { showCamera.value = true },
                { denied ->
                    permissionDenied.value = denied
                    onPermissionDenied?.invoke(denied)
                }
            )
        }
        // Drawn after the camera content, so it stays on top in both states.
        GalleryPickerButton(
            Modifier.align(Alignment.BottomStart)
                .padding(start = 48.dp, bottom = 25.dp)
                .padding(bottom = bottomPadding),
            { uri -> onPhotoTaken(uri, null) }
        )
    }
}

/**
 * Opens an image picker: the system photo picker on API 33 and up, otherwise ACTION_PICK guarded
 * by READ_EXTERNAL_STORAGE with rationale and settings dialogs.
 */
@Composable
fun GalleryPickerButton(modifier: Modifier, onGalleryPictureChoose: (Uri) -> Unit) {
    val showRationaleDialog = remember { mutableStateOf(false) }
    val showSettingsDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val activity = context.findActivity()

    // A cancelled pick gives null and nothing is reported.
    val photoPickerLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) onGalleryPictureChoose(uri)
        }
    // Reports the returned data Uri; a result without data is ignored.
    val galleryLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            result.data?.data?.let { onGalleryPictureChoose(it) }
        }
    // Its result is ignored; the user taps the button again after changing settings.
    val settingsLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    // A grant goes straight to the picker; a denial with no rationale due opens the settings
    // dialog, and a denial with a rationale due waits for the next tap.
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

    RoundedTransparentButton(
        modifier = modifier,
        painter = painterResource(2131231120),
        onClick = {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The photo picker needs no storage permission.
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
                // Also reached when no activity is found, since both earlier branches need one.
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        }
    )

    // Confirm closes the dialog and asks for permission again; dismiss only closes it.
    if (showRationaleDialog.value) {
        CHAlertDialog(
            text = String.format(stringResource(2131952183), stringResource(2131952182)),
            confirmText = stringResource(2131952218),
            onConfirmButtonClicked = {
                showRationaleDialog.value = false
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
            },
            dismissText = stringResource(2131951873),
            onDismiss = { showRationaleDialog.value = false }
        )
    }
    if (showSettingsDialog.value) {
        CHAlertDialog(
            text = String.format(stringResource(2131952580), stringResource(2131952182)),
            confirmText = stringResource(2131952201),
            onConfirmButtonClicked = {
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
 * One 86 × 44dp mode slot; the index picks the icon, and every index above 1 shares the third one.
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
 * A radio row whose whole area and radio button both call onClick.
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
        // A 16dp gap before a full-width 1dp divider line.
        Spacer(Modifier.height(16.dp).background(AppColors.Divider, RectangleShape))
        Spacer(Modifier.height(1.dp).fillMaxWidth().background(AppColors.Divider, RectangleShape))
    }
}

/**
 * A bottom sheet to pick one report reason and mail it together with reportedUrl.
 */
@Composable
fun ReportContentSheet(modifier: Modifier = Modifier, reportedUrl: String, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val reasonLabels = stringArrayResource(2130903055)
    val reasonDescriptions = stringArrayResource(2130903054)
    // Labels and descriptions are paired by position, so the description array needs at least as
    // many entries as the label array; the list is rebuilt on each recomposition.
    val reasons = ArrayList<ReportReason>(reasonLabels.size)
    var index = 0
    for (label in reasonLabels) {
        reasons.add(ReportReason(label, reasonDescriptions[index]))
        index++
    }
    // -1 means nothing is chosen yet; the choice is not saved across configuration changes.
    val selectedIndex = remember { mutableIntStateOf(-1) }
    Column(
        modifier = modifier.padding(bottom = 32.dp)
            .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
    ) {
        BottomSheetTopBar(Modifier.padding(top = 16.dp), stringResource(2131952802))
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
        // Enabled only once a reason is picked, so the lookup in onClick never sees -1.
        PrimaryBlueButton(
            onClick = {
                val reason = reasons[selectedIndex.intValue]
                val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
                    putExtra(Intent.EXTRA_SUBJECT, reportSubject)
                    // The mail body is the chosen label, then reportedUrl on the next line.
                    putExtra(Intent.EXTRA_TEXT, "${reason.label}\n$reportedUrl")
                }
                try {
                    // With no app to handle mailto the failure is only logged, and the sheet is
                    // dismissed either way.
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e("ReportContentSheet", "No activity to handle mail intent", e)
                }
                onDismiss()
            },
            modifier = Modifier.padding(horizontal = 16.dp),
            enabled = selectedIndex.intValue != -1,
            text = stringResource(2131952476),
            style = MaterialTheme.typography.titleLarge,
            height = 48
        )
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
 * A chip that opens AICAExperienceActivity and calls onResult when it returns, whatever the result
 * code.
 */
@Composable
fun PromoChip(modifier: Modifier, onResult: () -> Unit) {
    val context = LocalContext.current
    val launcher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { onResult() }
    // clickable comes after padding, so only the inner content area takes taps, not the 8 × 4dp
    // padding.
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
 * Walks ContextWrapper base contexts to the first AppCompatActivity; a plain Activity that is not
 * AppCompat is passed over and the walk ends in null.
 */
fun Context.findActivity(): androidx.appcompat.app.AppCompatActivity? {

    return when (this) {

        is androidx.appcompat.app.AppCompatActivity -> this

        is ContextWrapper -> baseContext.findActivity()

        else -> null

    }

}
/**
 * Uses the system density, not the activity's, and truncates: 3dp at density 2.75 is 8.25, which
 * gives 8.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()


fun ensureDirectory(location: File) {
    // isDirectory is checked again after mkdirs fails, so a directory created meanwhile by another
    // thread still counts; a path that exists as a file throws.
    if (!(location.isDirectory || location.mkdirs() || location.isDirectory)) {
        throw IOException("Could not create directory at $location")
    }
}
