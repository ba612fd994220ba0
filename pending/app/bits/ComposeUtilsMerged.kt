/*
 * Collects unrelated helpers in one object: conversion of values into a tree of wrapper objects,
 * link formatting, mapping stored questions into models, small geometry and date helpers, a
 * session update, and Compose building blocks for dialogs, back handling, labelled fields and a
 * suggestion sheet. Value conversion recurses through lists and maps. Link output is split across
 * appendLink, buildAuthority and encodedPathOf, and setEncodedPath parses text into path segments.
 * toQuestion drives toThread, which drives toAttachment. The composables hoist their state:
 * callers own the MutableState flags, the query text and the sheet state, and the components only
 * read them, set a flag or call back.
 */
package app.bits

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.D2_2
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.B_2
import androidx.compose.ui.window.h_2
import androidx.compose.ui.window.z_2

import app.common.SearchField
import app.common.parseDate
import app.fontscale.ScaleConverterFactory
import app.frames.Frame
import app.logging.LogLevel
import app.sheets.SheetContainer
import app.suggest.SuggestionItem
import app.suggest.SuggestionSource
import app.theme.DarkColor
import app.theme.Darkish
import app.theme.HighlightRed
import app.theme.LabelGray
import app.theme.PrimaryBlue
import app.units.LinearScaleConverter
import app.units.ScaledDensity
import app.urls.LinkBuilder
import app.urls.ROOT_PATH_SEGMENTS

import com.braintreepayments.api.Y_2
import com.mitevel.mitevel.API.Models.QA.QAAttachment
import com.mitevel.mitevel.API.Models.QA.QAThread
import com.mitevel.mitevel.API.Models.QA.QAThreadUser
import com.mitevel.mitevel.API.Models.QA.STI.AnswerRatings
import com.mitevel.mitevel.API.Models.QA.STI.RatingInfo
import com.mitevel.mitevel.Activities.AICAExperience.AicaComposables
import com.mitevel.mitevel.Application.AppController
import com.mitevel.mitevel.Models.QA.Question
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAAttachmentDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QAThreadDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.QuestionDO
import com.mitevel.mitevel.Persistence.Database.Models.QA.STI.AnswerRatingDO
import com.mitevel.mitevel.R
import com.mitevel.falcon.User
import com.mitevel.falcon.UserSession
import com.mitevel.falcon.search.AiAnswerState
import com.google.android.gms.internal.measurement.Y0_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.i_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.internal.measurement.q_2
import com.google.android.gms.internal.measurement.s_2

import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object ComposeUtils {
    const val NO_FLAGS = 0x00000000

    // Derives an offset from a group and a slot index.
    fun mixSlot(group: Int, slot: Int): Int = (group * -4 + 1) - slot

    // Converts a typed entity into its value object; a null entity maps to the empty value.
    fun toProtoValue(value: Y0_2?): p_2 {
        // A null entity returns here, before y() is ever called.
        if (value == null) return p_2.Q0
        // Dispatches on the code from y(). Codes 2, 3 and 4 test a boolean accessor before reading
        // their payload, 5 recurses, and any other code, including 0 and 1, throws.
        return when (value.y()) {
            // When x() is false, code 2 yields p_2.X0 rather than an s_2, whereas codes 3 and 4
            // still build their own wrapper around null.
            2 -> if (value.x()) {
                s_2(value.s())
            } else p_2.X0
            3 -> if (value.w()) {
                i_2(value.q())
            } else i_2(null)
            4 -> if (value.v()) {
                g_2(value.u())
            } else g_2(null)
            5 -> {
                val valuesList = value.t()
                // Each element is cast to Y0_2? and converted recursively. A nested null gives the
                // same result as a top-level null, and a non-null element of another type fails
                // the cast with ClassCastException.
                val valuesListProto = valuesList.map { toProtoValue(it as Y0_2?) }
                // The converted elements keep their order and are passed together with r() into
                // q_2.
                q_2(valuesListProto, value.r())
            }
            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

    /**
     * Converts plain Kotlin values recursively; unlike toProtoValue, a null here returns p_2.R0.
     */
    fun toProtoValueAny(value: Any?): p_2 {
        if (value == null) {
            return p_2.R0
        }

        // Scalars are matched before collections. Int and Long are widened to Double, so 7 and 7L
        // both give i_2(7.0), and 9007199254740993L becomes 9007199254740992.0. Float, Short, Byte
        // and Char match nothing and end in the throw below.
        when (value) {
            is String -> return s_2(value)
            is Double -> return i_2(value)
            is Long -> return i_2(value.toDouble())
            is Int -> return i_2(value.toDouble())
            is Boolean -> return g_2(value)
        }

        if (value is Map<*, *>) {
            val map = m_2()
            // The value is converted before its key is checked, so an unconvertible value under a
            // null key still throws even though the null key itself is skipped. Other keys go
            // through toString(), so the Int key 1 and the String key "1" reach c as the same key.
            for (key in value.keys) {
                val mapValue = value[key]

                val valueProto = toProtoValueAny(mapValue)
                if (key != null) {
                    val stringKey =
                        if (key is String) key
                        else key.toString()
                    map.c(stringKey, valueProto)
                }
            }
            return map
        }

        if (value is List<*>) {
            val list = f_2()
            // Items are converted in iteration order, and null items become p_2.R0 instead of
            // being skipped.
            for (item in value) {
                val itemProto = toProtoValueAny(item)
                list.t(list.k(), itemProto)
            }
            return list
        }

        // Sets, arrays and any other type land here, and the exception propagates out through
        // every enclosing map or list call.
        throw IllegalArgumentException("Invalid value type")
    }

    /**
     * Shows the test's tab layout inside FloatingPopupWindow. selectedTab starts at 0 and is one
     * state object shared by the bucket coroutine and SetTabLayout, so a write from either side is
     * seen by the other. LaunchedEffect(Unit) starts the coroutine once on entering composition
     * and cancels it on leaving.
     */
    @Composable
    fun ShowTestDialog(
        test: Pair<String, String>,
        onDismiss: () -> Unit,
        onSave: (String, String) -> Unit
    ) {
        val selectedTab = remember { mutableStateOf(0) }

        LaunchedEffect(Unit) {
            SelectABTestBucketCoroutine(test, selectedTab)
        }
        FloatingPopupWindow(
            onDismissRequest = onDismiss,
            content = {
                AicaComposables.SetTabLayout(
                    test,
                    selectedTab,
                    onDismiss,
                    onSave
                )
            },
        )
    }

    /**
     * Builds a ScaledDensity from the configuration's font scale and the display density. The
     * factory may return null for a scale it has no converter for, in which case a
     * LinearScaleConverter over the same scale is used. return@let only leaves the lambda; the
     * outer return hands back its result.
     */
    fun createDensity(context: Context): ScaledDensity {
        val fontScale = context.resources.configuration.fontScale
        return (ScaleConverterFactory.forScale(fontScale) ?: LinearScaleConverter(fontScale)).let {
            val density = context.resources.displayMetrics.density
            return@let ScaledDensity(density, fontScale, it)
        }
    }

    /**
     * Renders a Scaffold whose top bar holds a back arrow. dispatchEvent is rebuilt only when
     * onBackButtonPressed changes, and currentOnEvent only when dispatchEvent changes, so the
     * arrow and the lambda given to Y_2.a both reach the newest callback. backCallBack and
     * isEnabled are remembered here so their values survive recomposition of BackPressContent.
     */
    @Composable
    fun BackPressHandler(onBackButtonPressed: () -> Unit) {
        val backCallBack = remember {
            mutableStateOf<Any?>(null)
        }

        val isEnabled = remember {
            mutableStateOf(false)
        }

        val dispatchEvent = remember(onBackButtonPressed) {
            {
                onBackButtonPressed()
            }
        }

        val currentOnEvent = remember(dispatchEvent) {
            {
                dispatchEvent()
            }
        }

        Y_2.a(onBack = currentOnEvent)
        Scaffold(
            topBar = {
                IconButton(onClick = dispatchEvent) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null
                    )
                }
            }
        ) { innerPadding ->
            BackPressContent(innerPadding, backCallBack, isEnabled)
        }
    }

    /**
     * Draws a read-only card styled like a text field with a floating label. Tapping it only sets
     * onCardClickedState to true, and resetting it is left to the caller. Error wins over focus
     * for both the border colour and the label text.
     */
    @Composable
    fun ErrorTextField(
        modifier: Modifier,
        nonErrorLabelText: String,
        textFieldValue: String,
        showErrorState: MutableState<Boolean>,
        errorLabelText: String,
        onCardClickedState: MutableState<Boolean>
    ) {
        val isFocused = remember { mutableStateOf(false) }

        // Determine the line color based on the state
        val lineColor = when {
            showErrorState.value -> HighlightRed
            isFocused.value -> PrimaryBlue
            else -> Darkish
        }

        val labelColor = if (showErrorState.value) HighlightRed else LabelGray

        val finalPlaceHolder = if (showErrorState.value) errorLabelText else nonErrorLabelText

        // In error the label moves in 20 ms instead of 300 ms, so the switch to the error text is
        // almost immediate.
        val animationDuration = if (showErrorState.value) 20 else 300

        // Define the label movement and scale based on focus or if text is present
        val labelScaleFactor = animateFloatAsState(
            targetValue = if (textFieldValue.isNotEmpty() || isFocused.value || showErrorState.value) 12f else 16f,
            animationSpec = tween(durationMillis = animationDuration),
            label = "scale value"
        )

        // Moves in step with the scale. Empty text, no focus and no error give 16 sp at offset 0.
        // After one character is entered, the label reaches 12 sp at -14 dp over 300 ms.
        val labelTranslateY = animateFloatAsState(
            targetValue = if (textFieldValue.isNotEmpty() || isFocused.value || showErrorState.value) -14f else 0f,
            animationSpec = tween(durationMillis = animationDuration),
            label = "translate Y"
        )

        Card(
            onClick = { onCardClickedState.value = true },
            modifier = modifier
                .fillMaxWidth()
                .height(60.dp),
            shape = MaterialTheme.shapes.small,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            border = BorderStroke(1.dp, lineColor)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // The label's offset and font size are read from the animated values, so it
                // redraws on each animation frame.
                Text(
                    text = finalPlaceHolder,
                    modifier = Modifier.offset(y = labelTranslateY.value.dp),
                    color = labelColor,
                    fontSize = labelScaleFactor.value.sp
                )
                // Entered text sits 8 dp below the centre line, under the raised label; with empty
                // text only the label is drawn.
                if (textFieldValue.isNotEmpty()) {
                    Text(
                        text = textFieldValue,
                        modifier = Modifier.offset(y = 8.dp),
                        color = DarkColor
                    )
                }
            }
        }
    }

    /**
     * A title row with an optional leading icon, followed by a 1 dp divider. The caller's modifier
     * goes on the Row, not the outer Column, so it does not reach the divider. Only the icon
     * reacts to taps; the title does not.
     */
    @Composable
    fun ClickableTitledRow(
        modifier: Modifier = Modifier,
        title: String,
        icon: Painter? = null,
        isSingleLabelLine: Boolean = true,
        onShowForward: () -> Unit = {}
    ) {
        Column {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(bottom = 16.dp)
                    .padding(horizontal = 24.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                if (icon != null) {
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.clickable { onShowForward.invoke() },
                        tint = DarkColor
                    )
                }
                // weight(1f) gives the title all the width left after the icon, so with an icon
                // present the title centres in the remaining space rather than across the full
                // row.
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleMedium.copy(
                        color = DarkColor,
                        fontWeight = FontWeight.Bold
                    ),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .weight(1f)
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Darkish)
            )
        }
    }

    /**
     * Text with an optional help icon at the end and an optional divider below. The icon has no
     * click handler and no content description.
     */
    @Composable
    fun LabeledIconRow(
        modifier: Modifier,
        text: String,
        showEnd: Boolean,
        showHelpMode: Boolean
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
        ) {
            Row {
                Text(
                    text = text,
                    style = MaterialTheme.typography.bodyLarge.copy(color = DarkColor),
                    modifier = Modifier
                        .weight(1f)
                )
                if (showHelpMode) {
                    Icon(
                        painter = painterResource(id = R.drawable.help_mode_24px),
                        contentDescription = null,
                        tint = DarkColor
                    )
                }
            }
            // showEnd adds 12 dp of space and then a 1 dp full-width rule; without it the column
            // ends at the text row.
            if (showEnd) {
                Spacer(modifier = Modifier.height(12.dp))
                Spacer(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .background(Darkish)
                )
            }
        }
    }

    /**
     * Hosts SuggestionListContent inside SheetContainer. The sheet state belongs to the caller,
     * and dismissing the sheet calls onShowSuggestions. The FocusRequester is remembered so the
     * same instance stays attached to the search field across recompositions.
     */
    @Composable
    fun SuggestionSearchBar(
        suggestions: List<String>,
        query: String,
        suggestionSource: SuggestionSource?,
        onSelectedItem: (String) -> Unit,
        onQueryChange: (String) -> Unit,
        sheetState: D2_2,
        onShowSuggestions: () -> Unit = {}
    ) {
        val focusRequester = remember { FocusRequester() }

        SheetContainer(
            onDismissRequest = onShowSuggestions,
            sheetState = sheetState
        ) {
            SuggestionListContent(
                query,
                onQueryChange,
                focusRequester,
                suggestions,
                suggestionSource,
                onSelectedItem
            )
        }
    }

    /**
     * Wraps content in a bare Layout so the caller's modifier applies to the whole group, with
     * measuring and placing left to h_2.b.
     */
    @Composable
    fun WindowContainer(
        modifier: Modifier = Modifier,
        content: @Composable () -> Unit
    ) {
        Layout(
            content = content,
            modifier = modifier,
            measurePolicy = h_2.b
        )
    }

    /**
     * The search field is controlled: it shows query and reports edits through onQueryChange, so
     * the caller must feed the new text back or typing has no visible effect. The field's done
     * action does nothing.
     */
    @Composable
    fun SuggestionListContent(
        query: String,
        onQueryChange: (String) -> Unit,
        focusRequester: FocusRequester,
        suggestions: List<String>,
        suggestionSource: SuggestionSource?,
        onSelectedItem: (String) -> Unit
    ) {
        // fillMaxHeight(0.95f) keeps the content just short of the full available height.
        Column(
            modifier = Modifier
                .fillMaxHeight(0.95f)
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val placeHolder = stringResource(id = R.string.ask_anything_about_your_course)
            SearchField(
                query,
                { onQueryChange(it) },
                {},
                placeHolder,
                Modifier.focusRequester(focusRequester),
                Darkish,
                {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null
                    )
                }
            )
            // With suggestions, a 24 dp gap precedes a lazy list spaced 16 dp, and each item gets
            // the same source and selection callback. With none, even while a query is typed, a
            // centred logo and prompt are shown instead.
            if (suggestions.isNotEmpty()) {
                Spacer(modifier = Modifier.height(24.dp))
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    items(suggestions) { suggestion ->
                        SuggestionItem(suggestion, suggestionSource, onSelectedItem)
                    }
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_logo_no_words_transparent),
                        contentDescription = null,
                        modifier = Modifier.size(76.dp),
                        tint = LabelGray
                    )
                    Text(
                        text = stringResource(id = R.string.find_an_example),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyLarge.copy(color = LabelGray)
                    )
                }
            }
        }
    }

    /**
     * Builds a B_2 from these values, shows it while this composable is in composition and
     * dismisses it afterwards. It is rebuilt only when the view or density changes; later changes
     * to properties or layout direction reuse the existing instance.
     */
    @Composable
    fun FloatingPopupWindow(
        onDismissRequest: () -> Unit,
        properties: z_2 = z_2(7),
        content: @Composable () -> Unit
    ) {
        val view = LocalView.current
        val density = LocalDensity.current
        val layoutDirection = LocalLayoutDirection.current
        // Passing this composition context as the parent lets the content read the same
        // composition locals, such as the theme.
        val composition = rememberCompositionContext()
        // rememberUpdatedState lets the content slot always draw the newest content lambda without
        // rebuilding B_2.
        val currentContent = rememberUpdatedState(content)
        // rememberSaveable keeps the same id across configuration changes.
        val dialogId = rememberSaveable { UUID.randomUUID() }
        val dialog = remember(view, density) {
            B_2(onDismissRequest, properties, view, layoutDirection, density, dialogId).apply {
                h.setParentCompositionContext(composition)
                // The slot reads currentContent.value each time it composes, which is how newer
                // content reaches an existing instance.
                h.k.value = @Composable { currentContent.value() }
                h.o = true
                h.c()
            }
        }
        // Keyed on dialog: it is shown once built, and dismissed when this leaves composition or
        // before a rebuilt instance replaces it.
        DisposableEffect(dialog) {
            dialog.show()
            onDispose {
                dialog.dismiss()
            }
        }
        // Runs after every successful composition, so a cancel always reaches the newest
        // onDismissRequest; the constructor only ever received the first one.
        SideEffect {
            dialog.setOnCancelListener { onDismissRequest() }
        }
    }

    // Writes the full address of the link (scheme, authority, path, query and fragment) to out.
    fun appendLink(link: LinkBuilder, out: StringBuilder) {
        out.append(link.protocol.name)
        when (link.protocol.name) {
            "mailto" -> {
                // mailto repeats buildAuthority's user-info rules but never adds a port. For
                // example, user "u" with no password and host "h" gives mailto:u@h.
                val userInfo = StringBuilder()
                val user = link.user
                val password = link.password
                if (user != null) {
                    userInfo.append(user)
                    if (password != null) {
                        userInfo.append(':')
                        userInfo.append(password)
                    }
                    userInfo.append("@")
                }
                val host = link.host
                out.append(":")
                out.append(userInfo.toString())
                out.append(host)
                return
            }
            "tel" -> {
                // tel, data and about write only the host after a single colon; path, query and
                // fragment are dropped.
                val host = link.host
                out.append(":")
                out.append(host)
                return
            }
            "data" -> {
                val host = link.host
                out.append(":")
                out.append(host)
                return
            }
            "file" -> {
                val host = link.host
                val path = encodedPathOf(link)
                out.append("://")
                out.append(host)
                if (!path.startsWith('/')) {
                    out.append('/')
                }
                out.append(path)
                return
            }
            "about" -> {
                val host = link.host
                out.append(":")
                out.append(host)
                return
            }
        }
        out.append("://")
        out.append(buildAuthority(link))
        val path = encodedPathOf(link)
        val parameters = link.parameters
        val trailingQuery = link.trailingQuery
        if (!path.isBlank() && !path.startsWith("/")) {
            out.append('/')
        }
        out.append(path)
        // The ? appears when any parameter exists or trailingQuery is set, so trailingQuery alone
        // yields a bare trailing ?.
        if (parameters.values.isNotEmpty() || trailingQuery) {
            out.append("?")
        }
        // Each key expands to one pair per value, or to a single bare key when its value list is
        // empty: {a:[1,2], b:[]} becomes a=1&a=2&b. Keys and values are written as stored, with no
        // escaping here.
        val pairs = ArrayList<Pair<String, String?>>()
        for ((key, value) in parameters.entries()) {
            val entryPairs: List<Pair<String, String?>> = if (value.isEmpty()) {
                listOf(Pair(key, null))
            } else {
                value.map { Pair(key, it) }
            }
            pairs.addAll(entryPairs)
        }
        pairs.joinTo(out, "&") { (key, value) -> if (value == null) key else "$key=$value" }
        // The # is written only for a non-empty fragment.
        if (link.fragment.isNotEmpty()) {
            out.append('#')
            out.append(link.fragment)
        }
    }

    // Appends the key in double quotes, percent-encoding quotes and line breaks.
    fun StringBuilder.appendQuoted(key: String) {
        // For example, a"b followed by a newline becomes "a%22b%0A" including the surrounding
        // quotes; every other character, backslash included, passes through unchanged.
        append('"')
        for (char in key) {
            when (char) {
                '\n' -> append("%0A")
                '\r' -> append("%0D")
                '"' -> append("%22")
                else -> append(char)
            }
        }
        append('"')
    }

    fun objectsEqual(first: Any?, second: Any?): Boolean {
        // Identity covers both-null and same-instance. Otherwise only a non-null first calls
        // equals, so (null, "x") is false, and the result follows first's equals, not second's.
        return first === second || (first != null && first.equals(second))
    }

    fun toAttachment(attachmentDO: QAAttachmentDO): QAAttachment {
        // Copies six fields into a new QAAttachment; any field not listed keeps QAAttachment's own
        // initial value.
        val attachment = QAAttachment()
        attachment.setAttachmentId(attachmentDO.id)
        attachment.setFilename(attachmentDO.fileName)
        attachment.setFilehash(attachmentDO.filehash)
        attachment.setPreviewText(attachmentDO.previewText)
        attachment.setThumbnailUrl(attachmentDO.thumbnailUrl)
        attachment.setSalt(attachmentDO.salt)
        return attachment
    }

    // User info, host and, when it differs from the protocol default, the port.
    fun buildAuthority(link: LinkBuilder): String {
        val authority = StringBuilder()
        val userInfo = StringBuilder()
        val user = link.user
        val password = link.password
        if (user != null) {
            userInfo.append(user)
            if (password != null) {
                userInfo.append(':')
                userInfo.append(password)
            }
            userInfo.append("@")
        }
        authority.append(userInfo.toString())
        authority.append(link.host)
        val port = link.port
        // A port of 0 counts as unset, and a port equal to the protocol's default is left
        // implicit. Host "h" with port 8080 and default 80 gives h:8080, while port 80 gives just
        // h.
        if (port != 0 && port != link.protocol.defaultPort) {
            authority.append(":")
            authority.append(link.port.toString())
        }
        return authority.toString()
    }

    fun encodedPathOf(link: LinkBuilder): String {
        val segments = link.pathSegments
        // [] gives "", [""] gives "/", ["a"] gives "a", and ["", "a", "b"] gives "/a/b", which is
        // what setEncodedPath produces from "/a/b".
        return when {
            segments.isEmpty() -> ""
            segments.size == 1 -> if (segments.first().isEmpty()) "/" else segments.first()
            else -> segments.joinToString("/")
        }
    }

    /**
     * The inset is subtracted once, not per side: top 10, bottom 110 and inset 8 give 92. The
     * result goes negative when the inset exceeds the height.
     */
    fun innerHeight(frame: Frame): Int = frame.bounds.bottom - frame.bounds.top - frame.inset

    /**
     * Builds a Question from its stored form. askedDate is the only field that is parsed; threads
     * are converted in stored order through toThread, which recurses into replies.
     */
    fun toQuestion(questionDO: QuestionDO): Question {
        val question = Question()
        question.id = questionDO.id
        question.title = questionDO.title
        question.type = questionDO.type
        question.askedDate = parseDate(questionDO.askedDate)
        question.answeredDateUnix = questionDO.answeredDateUnix
        question.thumbnailText = questionDO.thumbnailText
        question.thumbnailUrl = questionDO.thumbnailUrl
        question.numAnswerAttachments = questionDO.numAnswerAttachments
        question.rating = questionDO.rating
        question.subject = questionDO.subject
        question.timeAddedToLibrary = questionDO.timeAddedToLibrary
        question.timeLastViewed = questionDO.timeLastViewed
        question.numUnlocks = questionDO.numUnlocks
        question.numViews = questionDO.numViews
        question.answerThreadId = questionDO.answerThreadId
        question.numAnswers = questionDO.numAnswers
        question.price = questionDO.price
        question.deposited = questionDO.deposited
        question.lastUpdateUnix = questionDO.lastUpdateUnix
        question.derivedQuestionStatus = questionDO.derivedQuestionStatus
        question.askedByUser = questionDO.isAskedByUser
        val threads = ArrayList<QAThread>()
        for (threadDO in questionDO.threads) {
            threads.add(toThread(threadDO))
        }
        question.threads = threads
        return question
    }

    /**
     * Rebuilds a thread tree. The poster becomes a QAThreadUser from the stored username and
     * picture URL, and attachments go through toAttachment. Each child thread is converted by
     * recursing into toThread, so the call depth equals the nesting depth of the stored comments.
     */
    fun toThread(threadDO: QAThreadDO): QAThread {
        val thread = QAThread()
        thread.setThreadId(threadDO.id)
        thread.setDisplayText(threadDO.displayText)
        thread.setType(threadDO.type)
        thread.setNumDownvotes(threadDO.numDownvotes)
        thread.setNumUpvotes(threadDO.numUpvotes)
        thread.setFlagged(threadDO.flagged)
        thread.setAction(threadDO.action)
        thread.setAnswerFormat(threadDO.answerFormat)
        val user = QAThreadUser()
        user.setUsername(threadDO.username)
        user.setProfilePictureUrl(threadDO.userProfilePicUrl)
        thread.setUser(user)
        val attachments = ArrayList<QAAttachment>()
        for (attachmentDO in threadDO.attachments) {
            attachments.add(toAttachment(attachmentDO))
        }
        thread.setQAAttachments(attachments)
        val commentThreads = ArrayList<QAThread>()
        for (childThreadDO in threadDO.childThreads) {
            commentThreads.add(toThread(childThreadDO))
        }
        thread.setCommentThreads(commentThreads)
        thread.setDateWithTimezone(threadDO.dateWithTimezone)
        thread.setUserId(threadDO.userId)
        val answerRating: AnswerRatingDO? = threadDO.answerRating
        // Ratings are built only when both the rating and its info list exist. An existing but
        // empty list gives an AnswerRatings with no entries; a missing one gives null.
        val ratings: AnswerRatings?
        if (answerRating != null && answerRating.ratingInfoDO != null) {
            val ratingInfos = ArrayList<RatingInfo>()
            ratings = AnswerRatings()
            for (ratingInfoDO in answerRating.ratingInfoDO) {
                // Only typeId and userId are copied into each RatingInfo.
                val info = RatingInfo()
                info.setTypeId(ratingInfoDO.typeId)
                info.setUserId(ratingInfoDO.userId)
                ratingInfos.add(info)
            }
            ratings.setRatingInfoList(ratingInfos)
        } else {
            ratings = null
        }
        thread.setAnswerRatings(ratings)
        return thread
    }

    /**
     * Same rule as innerHeight on the horizontal bounds: left 0, right 50 and inset 4 give 46.
     */
    fun innerWidth(frame: Frame): Int = frame.bounds.right - frame.bounds.left - frame.inset

    fun isHardwareConfig(config: Bitmap.Config): Boolean {
        // Plain enum comparison; every other config, ARGB_8888 included, returns false.
        return config == Bitmap.Config.HARDWARE
    }

    // Combines the characters at index and index + 1 into one value, seven bits per character.
    fun charPairValue(index: Int, text: String): Int {
        // For example, "ab" at index 0 gives 97 shl 7 = 12416, plus 98, so 12514. index + 1 must
        // lie within the string, or the second read throws StringIndexOutOfBoundsException.
        return (text[index].code shl 7) + text[index + 1].code
    }

    @Composable
    fun rememberStateHolder(): androidx.compose.runtime.saveable.l_2 {
        // The holder is restored through the saver l_2.e, so it survives configuration changes.
        // Its c field is then reassigned from q_2.a.current on every composition, so it tracks the
        // latest value rather than the one at creation.
        val holder = rememberSaveable(saver = androidx.compose.runtime.saveable.l_2.e) {
            androidx.compose.runtime.saveable.l_2()
        }
        holder.c = androidx.compose.runtime.saveable.q_2.a.current
        return holder
    }

    fun setEncodedPath(link: LinkBuilder, value: String) {
        // Blank text clears the path, "/" uses the shared ROOT_PATH_SEGMENTS, and anything else is
        // split on every '/'. So "a//b" keeps an empty middle segment, and "a/" ends with one.
        link.pathSegments = when {
            value.isBlank() -> emptyList()
            value == "/" -> ROOT_PATH_SEGMENTS
            else -> value.split('/').toMutableList()
        }
    }

    fun currentDateIn(zone: TimeZone): LocalDate {
        // Reads the system clock, so two zones can disagree on the date near midnight.
        return Clock.System.now().toLocalDateTime(zone).date
    }

    // Publishes the signed-in user and starts or stops the answer jobs when the session changes.
    fun updateSessionUser(newAccount: Boolean) {
        val accountName = AppController.getInstance().getAccountName()
        // An empty account name is stored as null on the User.
        val name = if (accountName.length == 0) null else accountName
        val isPremium = AppController.getInstance().getCurrentUser().isPremium()
        val userId = AppController.getInstance().getCurrentUser().getUserId()
        val parsedUserId = userId.toLong()
        val attributes = LinkedHashMap<String, Any?>()
        // Blocks the calling thread until collectUserAttributes has filled the map on the main
        // dispatcher, so User is built with its attributes in place.
        runBlocking(Dispatchers.Main.immediate) {
            collectUserAttributes(attributes)
        }
        val user = User(name, isPremium, parsedUserId, attributes)
        val logger = UserSession.logger
        // The message is built only when Info passes the logger's minimum severity.
        if (logger.config.minSeverity <= LogLevel.Info) {
            logger.log(
                LogLevel.Info,
                logger.tag,
                "updateUser\nold: " + UserSession.user + "\nnew: " + user + "\nnewAccount: " + newAccount,
                null
            )
        }
        // Each transition test compares the previous UserSession value with the new user, so the
        // assignment at the end must stay last. Signing out stops and clears the answer jobs.
        if (UserSession.user.value.isLoggedIn && !user.isLoggedIn) {
            AiAnswerState.stopAndClear()
            val searchLogger = AiAnswerState.logger
            if (searchLogger.config.minSeverity <= LogLevel.Info) {
                searchLogger.log(LogLevel.Info, searchLogger.tag, "Jobs stopped and all state cleared.", null)
            }
        }
        // Signing in, or becoming premium, starts the jobs. The two tests are independent, so one
        // call can meet both.
        if (!UserSession.user.value.isLoggedIn && user.isLoggedIn) {
            AiAnswerState.start()
        }
        if (!UserSession.user.value.isPremium && isPremium) {
            AiAnswerState.start()
        }
        UserSession.user.value = user
    }
}
