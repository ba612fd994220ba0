/*
 * Gathers extension helpers for the UI layer: Glide image loading with an auth header, WebView
 * content built from asset HTML templates, TextView span and link styling, unit conversion,
 * keyboard and status-bar handling for Views and Compose, and Navigation argument types. The
 * functions share no state. The WebView loaders read their templates through openFile, and
 * loadLatexText hands off to updateWithLatex once the page has finished loading. The span helpers
 * find their target with indexOf, so they style the first match unless a search start is given.
 */
package com.mitevel.mitevel.Utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.BlurMaskFilter
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.URLSpan
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavType
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.mitevel.mitevel.API.HeaderGenerator
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Views.SpannableTooltipWindow
import com.mitevel.mitevel.Utils.Views.TooltipWindow
import com.mitevel.mitevel.ui.state.Keyboard
import com.mitevel.mitevel.ui.state.keyboardAsState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.IOException

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Plain Glide load with no headers; the error and placeholder drawables are applied only when
 * their resource ids are non-null.
 */
fun ImageView.loadFromUrl(imageUrl: String, error: Int? = null, placeHolder: Int? = null) {
    val builder = Glide.with(this).load(imageUrl)
    if (error != null) builder.error(error)
    if (placeHolder != null) builder.placeholder(placeHolder)
    builder.into(this)
}

fun ImageView.loadFromRequest(
    url: String,
    thumbNail: Int? = null,
    customHeaders: Map<String, String>? = null,
    onRequestSuccess: (() -> Unit)? = null,
    onRequestFailed: (() -> Unit)? = null,
) {
    // The Authorization header is added first, then any custom headers, so a custom entry is sent
    // alongside it rather than in its place.
    val authHeaders = LazyHeaders.Builder().also {
        it.addHeader("Authorization", HeaderGenerator.getAuthHeader())
        customHeaders?.entries?.forEach { header -> it.addHeader(header.key, header.value) }
    }.build()

    val imageUrl = GlideUrl(url, authHeaders)

    // A white spinner (5px stroke, 30px radius) acts as the placeholder. It must be started here,
    // or it would draw as a static ring while the request runs.
    val circularProgressDrawable = CircularProgressDrawable(context)
    circularProgressDrawable.strokeWidth = 5f
    circularProgressDrawable.centerRadius = 30f
    circularProgressDrawable.setColorSchemeColors(Color.WHITE)
    circularProgressDrawable.start()

    val request = Glide.with(this).load(imageUrl)
        .listener(object : RequestListener<Drawable> {
            /**
             * @return True if the listener has handled setting a resource on the target itself, in which case,
             * Glide will do nothing
             */
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                // Because this listener sets the drawable itself and returns true, Glide skips its
                // own target update; onRequestSuccess therefore runs after the image is already
                // visible.
                this@loadFromRequest.setImageDrawable(resource)
                onRequestSuccess?.let { it() }
                return true
            }

            /**
             *
             * @return True if the listener has handled the failure by setting a fallback drawable itself
             * , False if the target should handle the fallback drawable itself
             */
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean,
            ): Boolean {
                // Returning false lets Glide apply the error drawable from thumbNail (when one was
                // given) after onRequestFailed has run.
                onRequestFailed?.let { it() }
                return false
            }
        })

    request.placeholder(circularProgressDrawable)
    thumbNail?.let { request.error(it) }
    request.into(this)
}

/**
 * The dialog cannot be cancelled, so the OK button is the only way out. With the default
 * finishActivity = true, that button also closes the host activity.
 */
fun Fragment.showErrorMessage(content: String, finishActivity: Boolean = true) {
    MaterialDialog.Builder(requireContext()).content(content)
        .positiveText(R.string.ok)
        .onPositive { iDialog, _ ->
            iDialog.dismiss()
            if (finishActivity) requireActivity().finish()
        }
        .cancelable(false)
        .show()
}

fun WebView.loadHTMLText(text: String, backgroundColor: String = "#FFFFFF", maxLines: Int = Int.MAX_VALUE) {
    try {
        // The template is filled by plain text replacement of the bgColor, displayText and
        // maxLines tokens, in that order; the caller's text is inserted as-is into the HTML.
        val html = context.openFile("ch_formatted_content_with_background.html").replace("bgColor", backgroundColor)
            .replace("displayText", text).replace("maxLines", maxLines.toString())
        settings.javaScriptEnabled = true
        settings.userAgentString = HeaderGenerator.getUserAgent()
        // Using the asset folder as base URL lets relative links in the template (scripts, styles)
        // resolve against bundled assets.
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)
    } catch (_: IOException) {
        // Any IOException from reading the asset ends in a short toast instead of loading the
        // page.
        Toast.makeText(context, context.getString(R.string.load_question_fail), Toast.LENGTH_SHORT).show()
    }
}

fun WebView.loadLatexText(text: String) {
    try {
        // Only the template is loaded at first; the formula text is pushed in later through a
        // JavaScript call.
        val html = context.openFile("beskaskexp/Katex_math_view.html")
        settings.javaScriptEnabled = true
        settings.allowFileAccess = true
        settings.domStorageEnabled = true

        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
        settings.userAgentString = HeaderGenerator.getUserAgent()

        this.webViewClient = object : WebViewClient() {
            // The text is injected only after the page finishes, because the page's updateText
            // function exists only once its script has loaded.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                val normalizedText = text.normalizeForLatex()
                updateWithLatex(normalizedText)
            }
        }

        // A null base URL is passed here, unlike loadHTMLText; the template is resolved with
        // allowFileAccess enabled above.
        loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    } catch (_: IOException) {
        Toast.makeText(context, context.getString(R.string.load_question_fail), Toast.LENGTH_SHORT).show()
    }
}

fun WebView.updateWithLatex(text: String) {
    // The text is placed inside a double-quoted JavaScript string literal and run as a javascript:
    // URL, so it must already be escaped for that context.
    this.loadUrl(
        """
        javascript:updateText("$text");
    """.trimIndent(),
    )
}

fun TextView.loadBlurText(text: String) {
    this.text = text
    val blur = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
    // BlurMaskFilter has no effect under hardware acceleration, so the view is switched to a
    // software layer before the filter is set.
    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    paint.maskFilter = blur
}

/**
 * Uses the system display density and truncates toward zero; for example, 10 at density 2.75 gives
 * 27.5, which becomes 27.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Inverse of dpToPx, also truncating: 27px at density 2.75 gives 9.8, which becomes 9.
 */
fun Int.pxToDp(): Int = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Unlike the Int helpers, this uses the given context's metrics, so the user's font scale is
 * included in the result.
 */
fun Float.spToPx(context: Context): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        context.resources.displayMetrics,
    )
}

fun View.showTooltipMessage(
    @StringRes text: Int,
    @DrawableRes icon: Int,
    parentContainer: View,
    onCloseCallback: (() -> Unit)? = null,
): TooltipWindow {
    // show the popup window
    val popWindow = TooltipWindow(text, icon, this, parentContainer, context, onCloseCallback)
    // The window is shown before it is returned, so the caller gets a handle it can use to dismiss
    // it.
    popWindow.showMessage()
    return popWindow
}

fun TextView.showTooltipMessageOnSpannable(
    @StringRes text: Int,
    @DrawableRes icon: Int?,
    parentContainer: View,
    clickableSpan: ClickableSpan,
    onCloseCallback: (() -> Unit)? = null,
) {
    // show the popup window
    val popWindow =
        SpannableTooltipWindow(text, icon, this, parentContainer, clickableSpan, context, onCloseCallback)
    popWindow.showMessage()
}

fun TextView.setLinkSpannableText(
    fullText: String,
    spanText: String,
    @ColorRes color: Int,
    onClick: ((view: View) -> Unit)?,
) {
    // spanText must occur in fullText; only its first occurrence is styled.
    val startIndexOfLink = fullText.indexOf(spanText)
    val endIndexOfLink = startIndexOfLink + spanText.length

    val spannableText = SpannableString(fullText).apply {
        // The clickable span is optional, but the color span below is always applied, so the text
        // is tinted even without a click handler.
        onClick?.let {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        it(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.isFakeBoldText = true
                    }
                },
                startIndexOfLink,
                endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    color,
                ),
            ),
            startIndexOfLink,
            endIndexOfLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    // highlightColor is set to 0 so tapping the link leaves no selection tint.
    setOnTouchListener(NoScrollMovementMethod())
    highlightColor = 0
    setText(spannableText)
}

/**
 * This function accepts a pixels value.
 */
fun TextView.setTextWithFirstLinePadding(text: String, firstLinePadding: Int) {
    val spannableText = SpannableString(text)
    // The margin applies to the first line only (rest margin 0), in pixels, covering the whole
    // text.
    spannableText.setSpan(LeadingMarginSpan.Standard(firstLinePadding, 0), 0, spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableText)
}

@Suppress("NAME_SHADOWING")
fun TextView.setArrayLinkSpannableText(
    fullText: String,
    spans: List<Triple<String, Int, ((view: View, span: ClickableSpan) -> Unit)?>>,
    @ColorRes color: Int,
    addUnderline: Boolean = false,
    makeBoldText: Boolean = true,
) {
    val spannableText = SpannableString(fullText)

    // Each Triple holds the link text, a search hint and an optional handler. A hint of 0 or less
    // finds the first occurrence; a positive hint searches from hint + link length. For example,
    // link "terms" with hint 10 searches from index 15.
    spans.forEach { (link, start, onClick) ->
        val startIndexOfLink = when {
            start > 0 -> fullText.indexOf(link, start + link.length)
            else -> fullText.indexOf(link)
        }

        val endIndexOfLink = startIndexOfLink + link.length

        onClick?.let {
            spannableText.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The handler receives the span itself along with the view, so it can tell
                        // which of several links was tapped.
                        it(widget, this)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = addUnderline
                        ds.isFakeBoldText = makeBoldText
                    }
                },
                startIndexOfLink,
                endIndexOfLink,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    color,
                ),
            ),
            startIndexOfLink,
            endIndexOfLink,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

    setOnTouchListener(NoScrollMovementMethod())
    highlightColor = 0
    setText(spannableText)
}

fun TextView.setHtmlTextWithLinks(html: String) {
    val formattedText = CHTextUtils.formatHTMLText(html)
    val spannableText = SpannableString(formattedText)

    // The HTML is first turned into spanned text; each URLSpan found is swapped for a custom
    // clickable span with the same range.
    val urlSpans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)
    urlSpans.forEach { urlSpan ->
        val start = spannableText.getSpanStart(urlSpan)
        val end = spannableText.getSpanEnd(urlSpan)
        val url = urlSpan.url

        spannableText.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The original URL is appended to a fixed custom-scheme prefix, so taps go to
                    // whichever activity handles that scheme instead of the browser.
                    val finalUrl = "chUrl://Course Hero:/$url"
                    context.startActivity(Intent(Intent.ACTION_VIEW, finalUrl.toUri()))
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        spannableText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    context,
                    R.color.mitevel_primary_blue,
                ),
            ),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        // The original URLSpan is removed so a tap fires only the custom span, not the default URL
        // opening as well.
        spannableText.removeSpan(urlSpan)
    }

    setText(spannableText)
    setAutoLinkMask(Linkify.WEB_URLS)
    // LinkMovementMethod is what routes taps to the clickable spans; without it they would not
    // respond.
    movementMethod = LinkMovementMethod.getInstance()
}

fun Fragment.getWindowHeight(): Int {
    val displayMetrics = DisplayMetrics()
    // Reads the default display's metrics through the host activity, so the fragment must be
    // attached; the value is in pixels.
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.heightPixels
}

fun Fragment.getWindowWidth(): Int {
    val displayMetrics = DisplayMetrics()
    requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
    return displayMetrics.widthPixels
}

fun TextView.setSpannableColor(@ColorRes color: Int, spanText: String) {
    val foregroundColor = ForegroundColorSpan(ContextCompat.getColor(context, color))
    // The current text is rewrapped and colored at the first occurrence of spanText, which must be
    // present.
    val spannableString = SpannableString(this.text)
    val spanStart = this.text.indexOf(spanText)
    val spanEnd = spanStart + spanText.length

    spannableString.setSpan(foregroundColor, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    setText(spannableString)
}

fun TextView.setAbvNumber(number: Long) {

    text = when {
        // Integer division truncates: 1,500,000 shows "1m", 2,500 shows "2k", and -1,500 shows
        // "-1k" since the sign is kept.
        abs(number) / 1000000 >= 1 -> "${number / 1000000}m"
        abs(number / 1000) >= 1 -> "${number / 1000}k"
        else -> number.toString()
    }
}

/**
 * This function handles the keyboard visibility
 */
fun Fragment.hideKeyboard(editText: EditText) {
    // Hiding uses the EditText's window token, so the field must be attached to a window.
    val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
}

fun LazyListState.reachedBottom(): Boolean {
    val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()
    // An empty list gives false (a null index is not equal to -1), and so does a list whose last
    // visible item is index 0. Only a visible final item at index 1 or higher gives true.
    return lastVisibleItem?.index != 0 &&
        lastVisibleItem?.index == layoutInfo.totalItemsCount - 1
}

/**
 * The AppCompatActivity case is checked first because an activity is itself a ContextWrapper.
 * Wrappers are unwrapped recursively; an application context or a plain Activity gives null.
 */
fun Context.findActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

fun Activity.setStatusBarColor(@ColorInt color: Int) {
    val insetsController = WindowCompat.getInsetsController(window, window.decorView)

    // Dark status-bar icons are requested only when the background color is light, keeping the
    // icons readable.
    insetsController.isAppearanceLightStatusBars = !isColorDark(color)
    window?.statusBarColor = color
}

fun Activity.isColorDark(@ColorInt color: Int): Boolean {
    val red = Color.red(color)
    val green = Color.green(color)
    val blue = Color.blue(color)

    // Weighted brightness scaled to 0..1. A gray of 128 gives about 0.502, so it is not dark; a
    // gray of 127 gives about 0.498, so it is dark.
    val luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255

    return 1 - luminance >= 0.5
}

fun Context.openFile(fileName: String): String {
    val input = assets.open(fileName)
    // The whole asset is read in one call into a buffer sized by available(), then decoded with
    // the platform default charset.
    val size = input.available()
    val buffer = ByteArray(size)
    input.read(buffer)
    input.close()
    return String(buffer)
}

fun Activity.listenForKeyboardChanges(onKeyboardHeightChanged: (height: Int) -> Unit) {
    val rootView = findViewById<View>(android.R.id.content).rootView
    val rect = Rect()

    // Add OnGlobalLayoutListener to listen for window changes
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        // The visible frame shrinks when the keyboard opens, so the gap between the root height
        // and the frame bottom approximates the keyboard height.
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.height
        val keypadHeight = screenHeight - rect.bottom

        var calculatedKeyboardHeight = keypadHeight

        // If keyboard height is more than 15% of screen height, consider it visible else 0
        if (keypadHeight > screenHeight * 0.15) {
            calculatedKeyboardHeight = keypadHeight
        } else {
            calculatedKeyboardHeight = 0
        }
        // The callback fires on every global layout pass, so it can repeat the same height many
        // times.
        onKeyboardHeightChanged(calculatedKeyboardHeight)
    }

    // Register the listener
    rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/**
 * Returns the status bar height read from the root window insets, or 0.dp when they are not available.
 */
@Composable
fun rememberStatusBarHeight(): Dp {
    val density = LocalDensity.current

    val view = LocalView.current

    // Insets are null until the view is attached, which is the case that falls back to 0.dp.
    val rootWindowInsets = ViewCompat.getRootWindowInsets(view)

    val statusBarHeightInPixels = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())?.top

    return with(density) { statusBarHeightInPixels?.toDp() } ?: 0.dp
}

@Composable
fun AutoCloseKeyboardListener(onKeyboardClosed: () -> Unit) {
    val isKeyboardOpen by keyboardAsState()
    val isFirstTime = remember { mutableStateOf(true) }

    LaunchedEffect(isKeyboardOpen) {
        when {
            // The first run, for the initial keyboard state, is skipped, so only a later change to
            // CLOSED triggers the callback.
            isFirstTime.value -> isFirstTime.value = false
            isKeyboardOpen == Keyboard.CLOSED -> withContext(Dispatchers.Main) { onKeyboardClosed() }
            else -> {}
        }
    }
}

/**
 * NavType for passing custom parcelable objects as navigation arguments, serialized as JSON.
 * Usage:
 * val objNavType = parcelableType<MyCustomObj>()
 */
inline fun <reified T : Parcelable> parcelableType(
    isNullableAllowed: Boolean = false,
    json: Gson = Gson(),
): NavType<T> = object : NavType<T>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: T) {
        // Inside a Bundle the value travels as a Parcelable; JSON is used only for the string form
        // of the route.
        bundle.putParcelable(key, value)
    }

    // The JSON is URI-encoded so characters such as slashes or braces survive inside a route
    // string.
    override fun serializeAsValue(value: T): String = Uri.encode(json.toJson(value))

    override fun get(bundle: Bundle, key: String): T? {
        return when {
            // API 33 added the typed getParcelable; older versions use the untyped overload.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelable(key, T::class.java)
            else -> bundle.getParcelable(key)
        }
    }

    override fun parseValue(value: String): T = json.fromJson(value, T::class.java)
}

inline fun <reified T : Parcelable> parcelableListType(
    isNullableAllowed: Boolean = false,
    json: Gson = Gson(),
): NavType<List<T>> = object : NavType<List<T>>(isNullableAllowed) {
    override fun put(bundle: Bundle, key: String, value: List<T>) {
        // The list is copied into an ArrayList because Bundle stores parcelable lists only in that
        // type.
        bundle.putParcelableArrayList(key, value.toCollection(ArrayList()))
    }

    override fun serializeAsValue(value: List<T>): String = Uri.encode(json.toJson(value))

    override fun get(bundle: Bundle, key: String): List<T>? {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> bundle.getParcelableArrayList(key, T::class.java)
            else -> bundle.getParcelableArrayList<T>(key)
        }
    }

    // A TypeToken is needed because a plain class object cannot carry the list's element type for
    // Gson.
    override fun parseValue(value: String): List<T> = json.fromJson(value, object : TypeToken<List<T>>() {}.type)
}
