/*
 * Gathers static helpers for an Android app: view alpha and private view flags, styled snackbars,
 * Compose pieces for search and legal text, regex text built from grammar trees, filter and reduce
 * over script arrays, serializer choice for runtime values and declared types, dialogs and screen
 * launches, and copies of database objects into API models. The abstract class's open methods
 * share companion flags, and each flag only ever moves from its first value to its fallback value,
 * so after one failure every later call takes the fallback path. The serializer helpers call each
 * other recursively, so nested lists, sets and maps resolve one level at a time. Compose helpers
 * remember their derived objects by key, so those objects are rebuilt only when a key changes.
 */
package app.mask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.j0_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import callbacks.DialogCallbacks
import com.mitevel.mitevel.API.Models.Courses.Course
import com.mitevel.mitevel.API.Models.Library.LibraryDocument
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Application.AppServices
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.Persistence.Database.Models.Courses.CourseContentDO
import com.mitevel.mitevel.Persistence.Database.Models.Courses.LibraryCourseDO
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ui.Components.HtmlTextUpdate
import com.mitevel.mitevel.ui.Components.SectionTitle
import com.mitevel.mitevel.ui.Components.TextViewFactory
import com.mitevel.mitevel.ui.Components.sectionTitleIcon
import com.rey.material.widget.RadioButton
import compat.HandlerApi28
import dialogs.AppDialog
import dialogs.DialogBuilder
import grammar.AtLeastOneGrammar
import grammar.ComplexGrammar
import grammar.DigitGrammar
import grammar.Grammar
import grammar.OrGrammar
import grammar.RangeGrammar
import grammar.StringGrammar
import helpers.DateConverter
import helpers.RequestBodies
import http.HeaderList
import http.RequestPayload
import io.filepicker.services.ContentService
import links.AnnotationClickHandler
import regex.GrammarRegex
import regex.ParserConfig
import saving.StateSaver
import script.ScriptContext
import search.RecentSearchesContent
import serialization.ValueSerializer
import serialization.builtins.listSerializer
import serialization.builtins.mapSerializer
import serialization.builtins.nullableSerializer
import serialization.builtins.stringSerializer
import serialization.internal.CollectionValueSerializer
import serialization.internal.StringValueSerializer
import serialization.lookup.lookupSerializer
import serialization.lookup.lookupSerializerOrNull
import serialization.modules.SerializerModule
import snackbar.SnackbarFactory
import state.SearchFieldState
import streams.DataSource
import streams.SourceFileSystem
import theme.EmptySearchTextColor
import theme.LinkTextColor
import theme.NoticeTextColor
import theme.PlaceholderBackgroundColor
import typeinfo.TypeDescription
import upgrade.UpgradeCallback
import app.util.CommonUtils
import validation.HeaderChecks
import java.io.File
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

/**
 * Abstract only so its open methods can be overridden; it has no instance fields, so every
 * instance shares the companion's flags and cached field.
 */
abstract class AppUtils {

    /**
     * Reads transitionAlpha while the shared flag allows it. The first NoSuchMethodError clears
     * the flag for every later call, so that error is raised at most once, and the result then
     * falls through to plain alpha.
     */
    open fun getViewAlpha(view: View): Float {
        if (useTransitionAlpha) {
            try {
                return view.transitionAlpha
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
            }
        }
        return view.alpha
    }

    /**
     * Mirrors getViewAlpha. On the first failure the catch both clears the shared flag and still
     * writes alpha, so the requested value is never dropped.
     */
    open fun setViewAlpha(view: View, alpha: Float) {
        if (useTransitionAlpha) {
            try {
                view.transitionAlpha = alpha
            } catch (e: NoSuchMethodError) {
                useTransitionAlpha = false
                view.alpha = alpha
            }
        } else {
            view.alpha = alpha
        }
    }

    /**
     * Looks up the private mViewFlags field once per process and caches it. Bits of flags that lie
     * outside the cleared mask are ORed in too, not cleared first. For example, old flags 0x1C
     * with flags 0x4 become 0x10 or 0x4, which is 0x14.
     */
    open fun setViewFlags(view: View, flags: Int) {
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                // ignored
            }
            // Set even when the lookup threw. A missing field is then never searched for again,
            // viewFlagsField stays null, and every later call does nothing.
            viewFlagsFieldFetched = true
        }
        // With no cached field nothing is written, and an IllegalAccessException from the read or
        // the write leaves the view unchanged.
        viewFlagsField?.let {
            try {
                val oldFlags = it.getInt(view)
                // replaces the visibility bits (0xc) with the given flags
                it.setInt(view, oldFlags and 0xc.inv() or flags)
            } catch (e: IllegalAccessException) {
                // ignored
            }
        }
    }

    companion object {
        // constants
        const val NO_FLAGS = 0
        const val NO_OPTIONS = 0

        /**
         * Holds a Context for the life of the process. The suppression silences the lint warning
         * that a static Context can keep its owner alive.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null

        /**
         * Null both before the lookup and after a failed one. viewFlagsFieldFetched tells these
         * two states apart.
         */
        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var viewFlagsFieldFetched = false

        /**
         * Starts true and only ever changes to false, once a view lacks transitionAlpha.
         */
        @JvmField
        var useTransitionAlpha = true

        // snackbar utils
        @JvmStatic
        fun showErrorSnackbar(view: View, msg: String) {
            // Reads both colours through MyApplication.context, so a null application context
            // throws here before any snackbar is built. The text is white on red.
            showStyledSnackbar(view, msg, MyApplication.context!!.resources.getColor(R.color.Red), MyApplication.context!!.resources.getColor(R.color.White))
        }

        /**
         * Builds the snackbar through SnackbarFactory and then restyles its view: solid
         * background, coloured text, 1.618 line-spacing multiplier and at most 4 lines.
         */
        @JvmStatic
        fun showStyledSnackbar(view: View?, msg: String?, backgroundColor: Int, textColor: Int) {
            val snackbar = SnackbarFactory.make(view, msg)
            val snackbarContentView = snackbar.view
            snackbarContentView.setBackgroundColor(backgroundColor)
            // Relies on the snackbar layout holding a TextView with this id. Without one, textView
            // is null and the next call throws.
            val textView = snackbarContentView.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(textColor)
            textView.setLineSpacing(0f, 1.618f)
            textView.maxLines = 4
            snackbar.show()
        }

        /**
         * Composable, so it can only be called during composition; non-Compose code has to read
         * strings from a Context instead.
         */
        @Composable
        @JvmStatic
        fun getString(id: Int): String = stringResource(id)

        @Composable
        @JvmStatic
        fun getStringFormatted(id: Int, vararg formatArgs: Any): String {
            return stringResource(id, *formatArgs)
        }

        /**
         * Turns a grammar tree into regex text by recursion. labelOffset is the number given to
         * the next capture group. Each returned GrammarRegex carries its regex text and how many
         * groups it holds, so a parent can offset the groups of later siblings.
         */
        @JvmStatic
        fun buildRegexPart(grammar: Grammar, labelOffset: Int, needsGrouping: Boolean): GrammarRegex {
            return when (grammar) {
                is StringGrammar -> {
                    // Regex.escape quotes the literal, so regex metacharacters in the value match
                    // themselves.
                    GrammarRegex(Regex.escape(grammar.value))
                }

                is DigitGrammar -> {
                    GrammarRegex("\\d")
                }

                is ComplexGrammar -> {
                    val innerBuilder = StringBuilder()
                    // When this part will be wrapped in its own group, one number is reserved for
                    // that group, and the children's numbering starts after it.
                    var offset = if (needsGrouping) labelOffset + 1 else labelOffset

                    // Children always ask for grouping. They are joined with | only when this part
                    // is an OrGrammar; otherwise their regex text is simply concatenated.
                    grammar.grammars.forEachIndexed { index, part ->
                        val partResult = buildRegexPart(part as Grammar, offset, true)
                        if (index != 0 && grammar is OrGrammar) {
                            innerBuilder.append("|")
                        }
                        innerBuilder.append(partResult.regex)
                        offset += partResult.groupsCount
                    }

                    // Counts only the children's groups, leaving out this part's own reserved one.
                    // With labelOffset 3, grouping on, and children reporting 2 and then 1, offset
                    // goes 4, 6, 7, so the total is 7 - 3 - 1 = 3.
                    val totalLabels = if (needsGrouping) offset - labelOffset - 1 else offset - labelOffset
                    GrammarRegex(innerBuilder.toString(), totalLabels, needsGrouping)
                }

                is AtLeastOneGrammar -> {
                    // The inner part is built with grouping requested, at the same labelOffset,
                    // and + is appended to its regex text. The inner group count is passed on
                    // unchanged.
                    val innerResult = buildRegexPart(grammar.grammar, labelOffset, true)
                    GrammarRegex("${innerResult.regex}+", innerResult.groupsCount)
                }

                is RangeGrammar -> {
                    // Puts the bounds into a character class as they are, with no escaping.
                    GrammarRegex("[${grammar.from}-${grammar.to}]")
                }

                else -> {
                    // Any grammar type not matched above fails at once, so new grammar types need
                    // their own branch.
                    throw IllegalStateException("Unsupported grammar element: $grammar")
                }
            }
        }

        /**
         * Uses the first checked entry among groupCheckList indexes 1, 2 and 3, in that order, and
         * reports whether any button in the matching list is checked. Index 0 is never read. For
         * example, with 1 unchecked and 2 checked, the result depends only on modeList, even if a
         * course is checked. The list must be long enough for every index the checks reach.
         */
        @JvmStatic
        fun isAnyRadioChecked(
            groupCheckList: List<RadioButton>,
            subTypeList: List<RadioButton>,
            modeList: List<RadioButton>,
            courseList: List<RadioButton>,
        ): Boolean {
            if (groupCheckList[1].isChecked) {
                for (rb in subTypeList) {
                    if (rb.isChecked) {
                        return true
                    }
                }
                return false
            } else if (groupCheckList[2].isChecked) {
                for (rb in modeList) {
                    if (rb.isChecked) {
                        return true
                    }
                }
                return false
            } else if (groupCheckList[3].isChecked) {
                for (rb in courseList) {
                    if (rb.isChecked) {
                        return true
                    }
                }
                return false
            } else {
                return false
            }
        }

        /**
         * Visits the keys from input.q(), each cast to Int, and calls the callback only where
         * input.u(index) is true. The callback gets the element, an i_2 built from the index as a
         * Double, and the whole input. It is the callback's result, not the element, that is
         * stored, under the original index, so the output can have gaps.
         */
        @JvmStatic
        fun filterArray(
            input: com.google.android.gms.internal.measurement.f_2,
            context: ScriptContext,
            callback: com.google.android.gms.internal.measurement.o_2,
            breakValue: Boolean?,
            matchValue: Boolean?,
        ): com.google.android.gms.internal.measurement.f_2 {
            val result = com.google.android.gms.internal.measurement.f_2()
            for (key in input.q()) {
                val index = key as Int
                if (input.u(index)) {
                    val element = input.o(index)
                    val callbackResult = callback.d(context,
                        listOf(
                            element,
                            com.google.android.gms.internal.measurement.i_2(index.toDouble()),
                            input
                        )
                    )
                    // Checked before storing, so the result that matches breakValue is not kept.
                    // With a null breakValue the loop can stop only where zzg() is null as well.
                    if (callbackResult.zzg() == breakValue) {
                        break
                    }
                    // A null matchValue keeps every result that did not stop the loop; otherwise
                    // only results whose zzg() equals matchValue are kept.
                    if (matchValue == null || callbackResult.zzg() == matchValue) {
                        result.t(index, callbackResult)
                    }
                }
            }
            return result
        }

        /**
         * Takes a callback and an optional initial value from args, with one or two args allowed.
         * ascending chooses whether the walk runs from index 0 upward or from the last index
         * downward.
         */
        @JvmStatic
        fun reduceValues(
            input: com.google.android.gms.internal.measurement.f_2,
            context: ScriptContext,
            args: ArrayList<com.google.android.gms.internal.measurement.p_2>,
            ascending: Boolean,
        ): com.google.android.gms.internal.measurement.p_2? {
            CommonUtils.checkMinArgs("reduce", args, 1)
            CommonUtils.checkMaxArgs(2, "reduce", args)

            // args[0] is evaluated through the context's evaluator, and anything other than a j
            // fails with IllegalArgumentException before the array is touched.
            val callback = (context.evaluator as j0_2).G(context, args[0])
            if (callback !is com.google.android.gms.internal.measurement.j) {
                throw IllegalArgumentException("Callback should be a method")
            }

            var accumulator: com.google.android.gms.internal.measurement.p_2? = if (args.size == 2) {
                val initialArg = args[1]
                (context.evaluator as j0_2).G(context, initialArg).also {
                    // An evaluated initial value of type h_2 is refused, so the reduction never
                    // starts from it.
                    if (it is com.google.android.gms.internal.measurement.h_2) {
                        throw IllegalArgumentException("Failed to parse initial value")
                    }
                }
            } else if (input.k() == 0) {
                // An empty array is an error only when no initial value was given. With an initial
                // value the loop below runs zero times and that value is returned.
                throw IllegalStateException("Empty array with no initial value error")
            } else {
                null
            }

            val size = input.k()
            var currentIndex = if (ascending) 0 else size - 1
            val lastIndex = if (ascending) size - 1 else 0
            val direction = if (ascending) 1 else -1

            // without an initial value the first visited element starts the accumulation
            if (accumulator == null) {
                // The seed is read at the start index without the u() check used in the loop. For
                // size 4 ascending, the seed is o(0) and indexes 1 to 3 are visited; descending,
                // the seed is o(3) and indexes 2, 1 and 0 follow.
                accumulator = input.o(currentIndex)
                currentIndex += direction
            }

            // Multiplying by direction turns one test into "not past lastIndex yet" for both
            // directions. For size 0 with an initial value it gives -1 either way, so the loop is
            // skipped.
            while ((lastIndex - currentIndex) * direction >= 0) {
                if (input.u(currentIndex)) {
                    val element = input.o(currentIndex)
                    // Each step passes the running accumulator, the element, an i_2 built from the
                    // index, and the input, and the callback's result becomes the next
                    // accumulator.
                    accumulator = callback.d(
                        context,
                        listOf(
                            accumulator,
                            element,
                            com.google.android.gms.internal.measurement.i_2(currentIndex.toDouble()),
                            input
                        )
                    )

                    // An h_2 result from any step aborts the whole reduction, so partial results
                    // are never returned.
                    if (accumulator is com.google.android.gms.internal.measurement.h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                currentIndex += direction
            }

            return accumulator
        }

        /**
         * Counts the margin on both sides. Total 100, margin 8 and content 60 give 100 - (16 + 60)
         * = 24; the result goes negative when content and margins exceed total.
         */
        @JvmStatic
        fun remainingSpace(margin: Int, content: Int, total: Int): Int {
            return total - (margin * 2 + content)
        }

        /**
         * Shows HTML in a platform TextView inside Compose. The Typeface is resolved from the
         * style, with missing weight, style or synthesis replaced by Normal, Normal and All, and
         * kept until the resolver or style changes.
         */
        @Composable
        @JvmStatic
        fun HtmlText(
            htmlText: String,
            modifier: Modifier,
            style: TextStyle,
            maxLines: Int,
            enableTextAutoSize: Boolean
        ) {
            val fontFamilyResolver = LocalFontFamilyResolver.current
            val typeface = remember(fontFamilyResolver, style) {
                fontFamilyResolver.resolve(
                    style.fontFamily,
                    style.fontWeight ?: FontWeight.Normal,
                    style.fontStyle ?: FontStyle.Normal,
                    style.fontSynthesis ?: FontSynthesis.All
                )
            }.value as Typeface

            val factory = remember { TextViewFactory(1) }
            // modifier, maxLines and enableTextAutoSize are passed through to the view
            val update = remember(htmlText, typeface, style, maxLines, enableTextAutoSize) {
                HtmlTextUpdate(htmlText, typeface, style, maxLines, enableTextAutoSize, 0)
            }
            AndroidView(factory = factory, modifier = modifier, update = update)
        }

        @JvmStatic
        fun createDecoder(source: DataSource, fileSystem: SourceFileSystem): coil3.decode.o_2 {
            return coil3.decode.o_2(source, fileSystem, null, null, null)
        }

        /**
         * Stacks a 76 dp image above full-width centred text, 24 dp apart, with the pair centred
         * vertically. The image description is a fixed string, not a resource.
         */
        @Composable
        @JvmStatic
        fun EmptySearchState(modifier: Modifier) {
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(2131231162),
                    contentDescription = "No search",
                    modifier = Modifier.size(76.dp)
                )
                Text(
                    text = getString(2131952493),
                    modifier = Modifier.fillMaxWidth(),
                    color = EmptySearchTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        /**
         * Each call builds a new ParserConfig, so callers never share one.
         */
        @JvmStatic
        fun createDefaultConfig(): ParserConfig = ParserConfig(8)

        /**
         * Builds one annotated paragraph holding two links and a tooltip span, next to a section
         * title. A non-null style replaces both the default link colour and the default tooltip
         * underline.
         */
        @Composable
        @JvmStatic
        fun LegalNoticeText(modifier: Modifier, style: SpanStyle?) {
            Row(
                modifier = modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                SectionTitle(getString(2131952041), sectionTitleIcon)
                val termsText = getString(2131952230)
                val privacyText = getString(2131951995)
                // withStyle pops everything pushed after its style when its block ends, so each
                // annotation covers exactly the text appended inside that block.
                val annotatedText = buildAnnotatedString {
                    append(getString(2131951668))
                    append(getString(2131952804))
                    val linkStyle = style ?: SpanStyle(color = LinkTextColor)
                    withStyle(linkStyle) {
                        // Each link is tagged "URL", with the target string as the annotation
                        // value, so a click handler can find it by offset.
                        pushStringAnnotation("URL", getString(2131952269))
                        append(termsText)
                    }
                    append(getString(2131951675))
                    withStyle(linkStyle) {
                        pushStringAnnotation("URL", getString(2131952267))
                        append(privacyText)
                    }
                    append(" ")
                    append(". ")
                    append(getString(2131952641))
                    append(" ")
                    val tooltipText = getString(2131952272)
                    withStyle(style ?: SpanStyle(textDecoration = TextDecoration.Underline)) {
                        // The tooltip span is tagged "TOOLTIP", and its annotation value is its
                        // own visible text.
                        pushStringAnnotation("TOOLTIP", tooltipText)
                        append(tooltipText)
                    }
                    append(getString(2131952273))
                }
                val context = LocalContext.current
                val contentDescription = getString(2131952876)
                val textStyle = MaterialTheme.typography.bodySmall.copy(color = NoticeTextColor)
                // AnnotatedString compares by content, so a recomposition that rebuilds an equal
                // string reuses the same handler.
                val onClick = remember(annotatedText, context) {
                    AnnotationClickHandler(annotatedText, context, 1)
                }
                android.support.v4.media.session.a_2.a(
                    contentDescription,
                    annotatedText,
                    style = textStyle,
                    onClick = onClick
                )
            }
        }

        /**
         * An empty list shows EmptySearchState in place of the list and returns early. Otherwise
         * the list content is remembered and rebuilt only when the query, the list, the callback
         * or the field state changes.
         */
        @Composable
        @JvmStatic
        fun SearchSuggestions(
            modifier: Modifier,
            searchState: SearchFieldState,
            query: String?,
            recentSearches: ArrayList<*>,
            onSearch: (String) -> Unit
        ) {
            if (recentSearches.isEmpty()) {
                EmptySearchState(modifier)
                return
            }
            val content = remember(query, recentSearches, onSearch, searchState) {
                RecentSearchesContent(recentSearches, query, onSearch, searchState, 11)
            }
            // Rows are 16 dp apart, and the caller's modifier goes to the LazyColumn itself.
            LazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = content
            )
        }

        /**
         * Draws a 18 dp gap and then a full-width rounded row, with white icon and text on the
         * placeholder background, inset 24 dp on each side.
         */
        @Composable
        @JvmStatic
        fun SearchPlaceholder() {
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(18.dp))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(PlaceholderBackgroundColor, MaterialTheme.shapes.small)
                        .padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val tint = Color.White
                    Icon(painterResource(2131231099), null, tint = tint)
                    Text(
                        text = getString(2131952742),
                        style = MaterialTheme.typography.titleSmall.copy(color = tint)
                    )
                }
            }
        }

        /**
         * Does nothing when no view has focus, because the window token is taken from the focused
         * view. Flags 0 ask for no special hide behaviour.
         */
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val currentFocus = activity.currentFocus
            currentFocus?.let {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }

        /**
         * From API 28 the async handler comes from HandlerApi28. Earlier versions reach the hidden
         * (Looper, Callback, boolean) constructor by reflection, passing true for async. Messages
         * on an async handler are not held back by synchronisation barriers.
         */
        @JvmStatic
        fun createHandler(looper: Looper): Handler {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return HandlerApi28.createAsync(looper)
            } else {
                return try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: IllegalAccessException) {
                    // When the hidden constructor can't be reached or built, an ordinary
                    // synchronous Handler is returned instead.
                    Handler(looper)
                } catch (e: InstantiationException) {
                    Handler(looper)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                } catch (e: InvocationTargetException) {
                    // Unwraps the constructor's own exception: runtime exceptions and errors are
                    // rethrown as they are, and checked causes are wrapped in RuntimeException.
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else if (cause is Error) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                }
            }
        }

        /**
         * Chooses one element serializer for a whole collection. Nulls are skipped while choosing,
         * and serializers are told apart by serial name. For example, listOf(1, "a") yields two
         * names and throws, while listOf("a", null) yields one.
         */
        @JvmStatic
        fun serializerForCollection(
            collection: Collection<*>,
            module: SerializerModule
        ): ValueSerializer {
            val serializers = collection.filterNotNull().map { item ->
                serializerFor(item, module)
            }

            val uniqueSerializers = serializers.distinctBy {
                it.descriptor.serialName
            }

            if (uniqueSerializers.size > 1) {
                throw IllegalStateException(buildString {
                    append("Serializing collections of different element types is not yet supported. ")
                    append("Selected serializers: ")
                    append(uniqueSerializers.map { it.descriptor.serialName })
                })
            }

            // An empty collection, or one holding only nulls, falls back to the string serializer.
            val elementSerializer: ValueSerializer = uniqueSerializers.singleOrNull() ?: run {
                String.stringSerializer()
                StringValueSerializer
            }

            // Wraps the serializer as nullable only when it is not nullable already and the
            // collection holds a null, so listOf("a", null) gets a nullable string serializer.
            if (elementSerializer.descriptor.isNullable) {
                return elementSerializer
            } else if (collection.any { it == null }) {
                return nullableSerializer(elementSerializer)
            } else {
                return elementSerializer
            }
        }

        /**
         * The title is applied only when it is neither null nor empty. Both buttons get the same
         * colour resource, and each ...ColorSet flag is raised alongside its colour.
         */
        @JvmStatic
        fun buildDialog(context: Activity, title: String?, message: String, positiveText: String, negativeText: String): AppDialog {
            val mDialogBuilder = DialogBuilder(context)
            mDialogBuilder.content(message)
            if (!TextUtils.isEmpty(title)) {
                mDialogBuilder.title = title
            }
            mDialogBuilder.positiveText = positiveText
            mDialogBuilder.positiveColor = com.facebook.appevents.cloudbridge.c_2.o(context, context.resources.getColor(2131100220))
            mDialogBuilder.positiveColorSet = true
            mDialogBuilder.negativeText = negativeText
            mDialogBuilder.negativeColor = com.facebook.appevents.cloudbridge.c_2.o(context, context.resources.getColor(2131100220))
            mDialogBuilder.negativeColorSet = true
            mDialogBuilder.cornerRadius = 1.5f
            return AppDialog(mDialogBuilder)
        }

        /**
         * Copies each field across. realCourseId is stored as the folder type id, and the unix
         * timestamp is turned into a date by DateConverter.fromUnix.
         */
        @JvmStatic
        fun toCourse(lcdo: LibraryCourseDO): Course {
            val course = Course()
            course.setArchived(lcdo.isArchived)
            course.setCourseId(lcdo.courseId)
            course.setSchoolId(lcdo.schoolId)
            course.setFolderTypeId(lcdo.realCourseId)
            course.setUserId(lcdo.userId)
            course.setName(lcdo.name)
            course.setSubtitle(lcdo.subtitle)
            course.setLastModifiedOn(DateConverter.fromUnix(lcdo.lastModifiedOnUnix))
            course.setUnarchivedContentCount(lcdo.unarchivedContentCount)
            course.setArchivedContentCount(lcdo.archivedContentCount)
            course.setTimeDocumentsLastSynced(lcdo.timeDocumentsLastSynced)
            course.setTimeQuestionsLastSynced(lcdo.timeQuestionsLastSynced)
            course.setTimeUploadedDocumentsLastSynced(lcdo.timeUploadedDocumentsLastSynced)
            return course
        }

        /**
         * Reads the "_data" column of the first row. A null cursor or an empty result gives null,
         * and use closes the cursor on every path.
         */
        @JvmStatic
        fun getFilePathFromUri(context: ContentService, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
            val projection = arrayOf("_data")
            return try {
                context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow raises IllegalArgumentException when the column is
                        // absent; the catch below turns that into a printed stack trace and a null
                        // result.
                        val columnIndex = cursor.getColumnIndexOrThrow("_data")
                        cursor.getString(columnIndex)
                    } else {
                        null
                    }
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Copies each field across. The timestamp goes through DateConverter.fromUnix, and the
         * stored document is parsed by CommonUtils.parseDocument.
         */
        @JvmStatic
        fun toLibraryDocument(ccdo: CourseContentDO): LibraryDocument {
            val document = LibraryDocument()
            document.setCourseContentId(ccdo.courseContentId)
            document.setCourseId(ccdo.courseId)
            document.setUserId(ccdo.userId)
            document.setContentType(ccdo.contentType)
            document.setContentTypeId(ccdo.contentTypeId)
            document.setArchived(ccdo.isArchived)
            document.setLastModifiedOn(DateConverter.fromUnix(ccdo.lastModifiedOnUnix))
            document.setDocument(CommonUtils.parseDocument(ccdo.document))
            return document
        }

        @JvmStatic
        fun createFilePart(context: ContentService, partName: String, uri: Uri): RequestPayload? {
            // A "content" URI takes its type from the resolver. Other URIs strip their path down
            // to the characters MimeTypeMap.getFileExtensionFromUrl accepts, since that method
            // returns an empty extension otherwise. "/sdcard/my file.pdf" becomes
            // "sdcardmyfile.pdf", which gives "pdf". An unknown type returns null.
            val contentType = if ("content".equals(uri.scheme, ignoreCase = true)) {
                context.contentResolver.getType(uri)
            } else {
                // uri.path!! throws for a non-content URI that has no path.
                val fileClean = uri.path!!.replace("[^a-zA-Z_0-9\\.\\-\\(\\)\\%]".toRegex(), "")
                val extension = MimeTypeMap.getFileExtensionFromUrl(fileClean)
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } ?: return null

            val mediaType = CommonUtils.parseMediaType(contentType)
            // The picked document's file: a "content" URI's "_data" path, or any other URI's own
            // path. A document with no path returns null, and no part is built.
            val path = if ("content".equals(uri.scheme, ignoreCase = true)) getFilePathFromUri(context, uri, null, null) else uri.path
            val file = File(path ?: return null)
            return RequestBodies.create(mediaType, file)
        }

        /**
         * Picks a serializer from the runtime value. null gives a nullable string serializer.
         * Lists, sets and maps recurse through serializerForCollection, and any other value is
         * looked up by its runtime class.
         */
        @JvmStatic
        fun serializerFor(value: Any?, module: SerializerModule): ValueSerializer = when {
            value == null -> {
                String.stringSerializer()
                nullableSerializer(StringValueSerializer)
            }
            value is List<*> -> listSerializer(serializerForCollection(value, module))
            // An array uses the serializer of its first element, not an array serializer. An empty
            // array, or one whose first element is null, such as arrayOf(null, "x"), gets a
            // list-of-string serializer.
            value is Array<*> -> {
                val firstElement = value.firstOrNull()
                if (firstElement != null) {
                    serializerFor(firstElement, module)
                } else {
                    String.stringSerializer()
                    listSerializer(StringValueSerializer)
                }
            }
            value is Set<*> -> CollectionValueSerializer(serializerForCollection(value, module), 2)
            // Keys and values are resolved separately, so a map needs just one key type and one
            // value type.
            value is Map<*, *> ->
                mapSerializer(
                    serializerForCollection(value.keys, module),
                    serializerForCollection(value.values, module)
                )
            else -> {
                SerializerModule.resolveContextual(module, value::class)
                lookupSerializer(value::class)
            }
        }

        @JvmStatic
        fun createSaveableHolder(save: Function2<*, *, *>, restore: Function1<*, *>): StateSaver {
            val saveWrapper = androidx.compose.runtime.saveable.a_2(save)
            return StateSaver(saveWrapper, restore, false, 26)
        }

        @JvmStatic
        @JvmName("scaleColorAlpha")
        fun scaleColorAlpha(color: Color, scale: Float): Color {
            if (scale.isNaN() || scale >= 1.0f) {
                return color
            }
            return color.copy(alpha = color.alpha * scale)
        }

        /**
         * Expects names and values alternating, and works on a copy so the caller's array is left
         * unchanged. Each entry is trimmed before checking, so ("Accept", " text/html ") is stored
         * as ["Accept", "text/html"]; an empty call gives an empty list.
         */
        @JvmStatic
        fun buildHeaders(vararg namesAndValues: String): HeaderList {
            val pairsCopy = namesAndValues.copyOf()

            if (pairsCopy.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }

            for (i in pairsCopy.indices) {
                // Kotlin callers can't pass null here, but Java callers of a vararg String can, so
                // each entry is checked.
                if (pairsCopy[i] == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                pairsCopy[i] = pairsCopy[i].trim().toString()
            }

            // Checks each pair only after every entry is trimmed, so the checks see the stored
            // text.
            for (current in pairsCopy.indices step 2) {
                val name = pairsCopy[current]
                val value = pairsCopy[current + 1]
                HeaderChecks.checkName(name)
                HeaderChecks.checkValue(value, name)
            }

            return HeaderList(pairsCopy)
        }

        /**
         * Three routes. A subscriber who can upgrade gets a confirmation dialog. A subscriber who
         * can't is sent straight to BuyUnlocksActivity. A user without a subscription opens
         * BuySubscriptionActivity with a "trigger" extra.
         */
        @JvmStatic
        fun openUpgradeScreen(activity: FragmentActivity) {
            AppServices.getInstance()
            val userManager = AppServices.userSession()
            if (userManager.hasSubscription()) {
                if (userManager.canUpgrade()) {
                    val upgradeDialog = buildDialog(
                        activity,
                        activity.getString(R.string.choose_plan),
                        activity.getString(R.string.only_for_premium_users),
                        activity.getString(R.string.get_premium),
                        activity.getString(R.string.cancel)
                    )
                    val builder = upgradeDialog.builder
                    builder.onPositive = UpgradeCallback(activity, 9)
                    builder.onNegative = DialogCallbacks(27)
                    upgradeDialog.show()
                } else {
                    activity.startActivity(Intent(activity, BuyUnlocksActivity::class.java))
                }
            } else {
                val intent = Intent(activity, BuySubscriptionActivity::class.java)
                intent.putExtra("trigger", "subscription")
                activity.startActivity(intent)
            }
        }

        /**
         * FLAG_ACTIVITY_CLEAR_TOP reuses a running CameraFirstMainActivity and finishes the
         * activities above it. The extras say where the request came from and which tab to open.
         */
        @JvmStatic
        fun openAskQuestion(activity: FragmentActivity, source: String) {
            val intent = Intent(activity, CameraFirstMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("Source", source)
            intent.putExtra("targetTab", "Ask Question")
            activity.startActivity(intent)
        }

        /**
         * A generic Kotlin type, one with type arguments, is first looked up whole through
         * lookupSerializerOrNull. A non-generic type, or a failed lookup, falls back to the raw
         * class, and that result is wrapped as nullable when the Kotlin type is marked nullable.
         */
        @JvmStatic
        fun serializerForType(
            module: SerializerModule,
            typeInfo: TypeDescription
        ): ValueSerializer {
            val kotlinType = typeInfo.kotlinType

            if (kotlinType != null) {
                val kTypeSerializer = if (kotlinType.arguments.isEmpty()) {
                    null
                } else {
                    lookupSerializerOrNull(module, kotlinType)
                }
                if (kTypeSerializer != null) {
                    return kTypeSerializer
                }
            }

            val type = typeInfo.type
            SerializerModule.resolveContextual(module, type)

            return lookupSerializer(type).let {
                val nullableType = typeInfo.kotlinType
                if (nullableType != null && nullableType.isMarkedNullable) {
                    nullableSerializer(it)
                } else {
                    it
                }
            }
        }

        /**
         * Same styling as showErrorSnackbar with the success colour. A null application context
         * throws before the snackbar is made.
         */
        @JvmStatic
        fun showSuccessSnackbar(view: View?, msg: String?) {
            showStyledSnackbar(view, msg, MyApplication.context!!.resources.getColor(R.color.Success),
                MyApplication.context!!.resources.getColor(R.color.White)
            )
        }
    }
}
