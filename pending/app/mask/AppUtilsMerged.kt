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
import okhttp3.Headers
import okhttp3.RequestBody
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
import com.google.android.material.snackbar.Snackbar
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
 * Library code R8 merged into app.mask.AppUtils: Ktor's grammar-to-regex builder, its serializer lookup for
 * request bodies (kotlinx serialization) and header checks (okhttp's Headers.of), the Google Analytics
 * measurement script array helpers (filter, reduce), Coil's decoder factory, a parser config, Compose's
 * Saver factory, and Filepicker's content helpers (file path of a content uri, multipart file body).
 * Nothing in the app needs these copies; callers use the real libraries. Moved here unchanged; listed in
 * tools/second-copies.txt and the README.
 */
abstract class AppUtilsMerged {
    companion object {
        /**
         * Builds the regex for one grammar node. labelOffset is the number of capture labels
         * already used before this fragment, and the returned groupsCount tells the caller how far
         * to advance its own offset.
         */
        @JvmStatic
        fun buildRegexPart(grammar: Grammar, labelOffset: Int, needsGrouping: Boolean): GrammarRegex {
            return when (grammar) {
                is StringGrammar -> {
                    // Literal text is escaped so regex metacharacters in it match themselves.
                    GrammarRegex(Regex.escape(grammar.value))
                }

                is DigitGrammar -> {
                    GrammarRegex("\\d")
                }

                is ComplexGrammar -> {
                    val innerBuilder = StringBuilder()
                    // When this composite gets its own group, that group takes the next label, so
                    // children start numbering one past it. For example, labelOffset 2 with
                    // grouping gives children offsets from 3.
                    var offset = if (needsGrouping) labelOffset + 1 else labelOffset

                    // Every child is built with grouping requested, whatever this node's own
                    // needsGrouping is.
                    grammar.grammars.forEachIndexed { index, part ->
                        val partResult = buildRegexPart(part as Grammar, offset, true)
                        // Only OrGrammar children are separated by "|". Every other composite
                        // concatenates its children in order.
                        if (index != 0 && grammar is OrGrammar) {
                            innerBuilder.append("|")
                        }
                        innerBuilder.append(partResult.regex)
                        // Each child's groups shift the offset for the next sibling, so labels
                        // stay consecutive across siblings.
                        offset += partResult.groupsCount
                    }

                    // For example, labelOffset 2 with grouping and two children of one group each:
                    // offset goes 3 → 5, so the total is 5 - 2 - 1 = 2. The composite's own group
                    // is left out of the count.
                    val totalLabels = if (needsGrouping) offset - labelOffset - 1 else offset - labelOffset
                    GrammarRegex(innerBuilder.toString(), totalLabels, needsGrouping)
                }

                is AtLeastOneGrammar -> {
                    // The inner part is requested with grouping, and its label count passes
                    // through unchanged.
                    val innerResult = buildRegexPart(grammar.grammar, labelOffset, true)
                    GrammarRegex("${innerResult.regex}+", innerResult.groupsCount)
                }

                is RangeGrammar -> {
                    // The bounds go into the character class unescaped, so each must be a single
                    // character that is valid in a class range.
                    GrammarRegex("[${grammar.from}-${grammar.to}]")
                }

                else -> {
                    throw IllegalStateException("Unsupported grammar element: $grammar")
                }
            }
        }

        /**
         * Results are stored at the element's original index, so the output keeps positions and
         * leaves gaps for filtered elements. A result equal to breakValue stops the walk and is
         * not stored. A null matchValue keeps every result.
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
                // Keys are cast to Int, so a non-Int key throws ClassCastException.
                val index = key as Int
                // Indices where u() is false are skipped without calling the callback.
                if (input.u(index)) {
                    val element = input.o(index)
                    val callbackResult = callback.d(context,
                        listOf(
                            element,
                            com.google.android.gms.internal.measurement.i_2(index.toDouble()),
                            input
                        )
                    )
                    if (callbackResult.zzg() == breakValue) {
                        break
                    }
                    if (matchValue == null || callbackResult.zzg() == matchValue) {
                        result.t(index, callbackResult)
                    }
                }
            }
            return result
        }

        /**
         * Takes one or two args: a callback and an optional initial value. With an initial value
         * and an empty input, the loop never runs and the initial value is returned.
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

            val callback = (context.evaluator as j0_2).G(context, args[0])
            if (callback !is com.google.android.gms.internal.measurement.j) {
                throw IllegalArgumentException("Callback should be a method")
            }

            // The initial value is evaluated before the empty check, so an empty input with an
            // initial value is not an error.
            var accumulator: com.google.android.gms.internal.measurement.p_2? = if (args.size == 2) {
                val initialArg = args[1]
                (context.evaluator as j0_2).G(context, initialArg).also {
                    if (it is com.google.android.gms.internal.measurement.h_2) {
                        throw IllegalArgumentException("Failed to parse initial value")
                    }
                }
            } else if (input.k() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            } else {
                null
            }

            val size = input.k()
            // Ascending walks indices 0..size-1 and descending walks size-1..0. The sign of
            // direction makes one loop test serve both.
            var currentIndex = if (ascending) 0 else size - 1
            val lastIndex = if (ascending) size - 1 else 0
            val direction = if (ascending) 1 else -1

            // without an initial value the first visited element starts the accumulation
            if (accumulator == null) {
                accumulator = input.o(currentIndex)
                currentIndex += direction
            }

            // With size 3 ascending, indices 0, 1, 2 run and 3 stops because (2-3)*1 < 0.
            // Descending runs 2, 1, 0 and stops at -1 because (0+1)*-1 < 0. For size 0 the test
            // already fails on entry in both directions.
            while ((lastIndex - currentIndex) * direction >= 0) {
                if (input.u(currentIndex)) {
                    val element = input.o(currentIndex)
                    accumulator = callback.d(
                        context,
                        listOf(
                            accumulator,
                            element,
                            com.google.android.gms.internal.measurement.i_2(currentIndex.toDouble()),
                            input
                        )
                    )

                    // A callback result of type h_2 aborts the whole reduce. The same type is
                    // rejected as an initial value above.
                    if (accumulator is com.google.android.gms.internal.measurement.h_2) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                currentIndex += direction
            }

            return accumulator
        }

        @JvmStatic
        fun createDecoder(source: DataSource, fileSystem: SourceFileSystem): coil3.decode.o_2 {
            return coil3.decode.o_2(source, fileSystem, null, null, null)
        }

        @JvmStatic
        fun createDefaultConfig(): ParserConfig = ParserConfig(8)

        @JvmStatic
        fun serializerForCollection(
            collection: Collection<*>,
            module: SerializerModule
        ): ValueSerializer {
            // Nulls are ignored when picking the element serializer. They are accounted for again
            // below through nullable wrapping.
            val serializers = collection.filterNotNull().map { item ->
                serializerFor(item, module)
            }

            // Elements are compared by serial name, so a List of "a" and 1 yields two names and is
            // rejected.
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

            // An empty or all-null collection falls back to the string serializer.
            val elementSerializer: ValueSerializer = uniqueSerializers.singleOrNull() ?: run {
                String.stringSerializer()
                StringValueSerializer
            }

            // The nullable wrapper is added only when a null element exists and the element
            // serializer is not already nullable.
            if (elementSerializer.descriptor.isNullable) {
                return elementSerializer
            } else if (collection.any { it == null }) {
                return nullableSerializer(elementSerializer)
            } else {
                return elementSerializer
            }
        }

        @JvmStatic
        fun getFilePathFromUri(context: ContentService, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
            val projection = arrayOf("_data")
            return try {
                // `use` closes the cursor. The result is null when the query returns no cursor or
                // no rows, and reading "_data" requires that column to exist.
                context.contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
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

        @JvmStatic
        fun createFilePart(context: ContentService, partName: String, uri: Uri): RequestBody? {
            // "content" URIs ask the resolver for their type, and any other scheme derives it from
            // the path's extension.
            val contentType = if ("content".equals(uri.scheme, ignoreCase = true)) {
                context.contentResolver.getType(uri)
            } else {
                // uri.path must be non-null here. Every character outside letters, digits, "_",
                // ".", "-", "(", ")" and "%" is removed before the extension lookup, slashes
                // included. For example, "/sdcard/my photo.jpg" becomes "sdcardmyphoto.jpg" with
                // extension "jpg".
                val fileClean = uri.path!!.replace("[^a-zA-Z_0-9\\.\\-\\(\\)\\%]".toRegex(), "")
                val extension = MimeTypeMap.getFileExtensionFromUrl(fileClean)
                // An unknown type returns null from the whole method, and no part is built.
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            } ?: return null

            val mediaType = CommonUtils.parseMediaType(contentType)
            val file = File(partName)
            return RequestBodies.create(mediaType, file)
        }

        /**
         * A null value maps to a nullable string serializer.
         */
        @JvmStatic
        fun serializerFor(value: Any?, module: SerializerModule): ValueSerializer = when {
            value == null -> {
                String.stringSerializer()
                nullableSerializer(StringValueSerializer)
            }
            // Lists, sets and maps derive their element serializers from their contents through
            // serializerForCollection, so mixed element types throw there.
            value is List<*> -> listSerializer(serializerForCollection(value, module))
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
        fun buildHeaders(vararg namesAndValues: String): Headers {
            // Works on a copy, so the caller's array is not modified by the trimming below.
            val pairsCopy = namesAndValues.copyOf()

            // Names sit at even indices and values at odd ones, so an odd count is rejected before
            // any trimming or validation.
            if (pairsCopy.size % 2 != 0) {
                throw IllegalArgumentException("Expected alternating header names and values")
            }

            for (i in pairsCopy.indices) {
                if (pairsCopy[i] == null) {
                    throw IllegalArgumentException("Headers cannot be null")
                }
                // Trimming happens before validation, so surrounding whitespace never fails the
                // checks. For example, " Accept ", " json " becomes "Accept", "json".
                pairsCopy[i] = pairsCopy[i].trim().toString()
            }

            for (current in pairsCopy.indices step 2) {
                val name = pairsCopy[current]
                val value = pairsCopy[current + 1]
                HeaderChecks.checkName(name)
                HeaderChecks.checkValue(value, name)
            }

            return Headers.headersOf(*pairsCopy)
        }

        @JvmStatic
        fun serializerForType(
            module: SerializerModule,
            typeInfo: TypeDescription
        ): ValueSerializer {
            val kotlinType = typeInfo.kotlinType

            if (kotlinType != null) {
                // Types with type arguments are first looked up by their full Kotlin type so the
                // arguments are kept. Types without arguments, and failed lookups, fall through to
                // a lookup by class.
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

            // Nullable wrapping is applied only on the class lookup path. A serializer found by
            // Kotlin type is returned as it is.
            return lookupSerializer(type).let {
                val nullableType = typeInfo.kotlinType
                if (nullableType != null && nullableType.isMarkedNullable) {
                    nullableSerializer(it)
                } else {
                    it
                }
            }
        }
    }
}
