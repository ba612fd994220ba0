/*
 * Collects unrelated static helpers in the companion of an abstract curve type whose subclasses
 * are evaluated at a parameter. createSpline picks a monotonic, linear or constant curve from
 * sample points and, for the monotonic case, computes the tangents up front. Other helpers convert
 * between org.json values and Kotlin maps and lists, drive menu navigation through a nav
 * controller, build Compose screens and text styles, build a character tree from strings, escape
 * bytes, merge camera callbacks, pack floats and hand out named singletons. The only mutable state
 * held here is the shoppingCartIcon cache, which loadShoppingCartIcon fills on its first call.
 * Several helpers call each other: jsonObjectToMap and unwrapJsonValue recurse into one another,
 * as do mapToJsonObject and wrapJsonValue, buildCharTree drives buildTreeLevel, and
 * navigateToMenuItem relies on findLeafDestination and hasDestinationInHierarchy.
 */
package app.support2

import android.hardware.camera2.CameraDevice
import android.os.CancellationSignal
import android.view.MenuItem
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.U2_2
import androidx.compose.material3.s3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.g_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.u0_2
import androidx.navigation.W_2
import androidx.navigation.Z_2
import androidx.navigation.d0_2
import androidx.navigation.g0_2
import app.prilevio.ui2.NavHostContent
import app.prilevio.ui2.NavHostHolder
import app.lambdas.ClickCallback
import app.lambdas.LambdaDispatcher
import app.mask.AppUtils
import app.ops.TensorOps
import app.util2.findActivity
import camera.NoOpStateCallback
import camera.StateMapper
import chartree.CharTreeNode
import com.mitevel.mitevel.Activities.ActivityLambda
import com.mitevel.mitevel.ui.aica.AicaDefaultLambda
import com.mitevel.mitevel.ui.aica.TextButtonContent
import com.mitevel.mitevel.ui.sms.PaymentScreenContent
import com.mitevel.mitevel.ui.sms.RequestFocusCoroutine
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel
import com.google.android.gms.internal.measurement.I1_2
import credentials.CancellationHelper
import curves.ConstantCurve
import curves.LinearCurve
import curves.MonotonicCurve
import exceptions.ResultCodeException
import exceptions.UserCancelledException
import instances.NamedInstance
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import numbers.NumberBuilder
import numbers.NumberKind
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sequences.SequenceFactory
import state.OpenCloseState
import app.compose.theme.AppColors
import theme.AppFonts
import transitions.NavTransition
import widgets.BitMixer

/**
 * Base type for the curves returned by createSpline: MonotonicCurve, LinearCurve and ConstantCurve
 * are each returned as a SplineCurve, so each supplies these abstract members.
 */
abstract class SplineCurve {

    abstract fun matchesModifier(key: androidx.compose.ui.modifier.h_2<*>): Boolean

    abstract fun resolveModifierValue(key: androidx.compose.ui.modifier.h_2<*>): Any?

    abstract fun evaluate(p0: Double): Double

    /**
     * Returns Unit, so any result reaches the caller only through the array passed as p1;
     * evaluateFloatInto and evaluateDerivative have the same shape.
     */
    abstract fun evaluateInto(p0: Double, p1: DoubleArray)

    abstract fun evaluateFloatInto(p0: Double, p1: FloatArray)

    abstract fun evaluateDerivative(p0: Double, p1: DoubleArray)

    abstract fun getKnots(): DoubleArray

    companion object {
        const val DEFAULT_OFFSET = 0
        const val DEFAULT_INDEX = 0

        /**
         * Starts null and is set by the first call to loadShoppingCartIcon; later calls return
         * this same object.
         */
        @JvmField
        var shoppingCartIcon: g_2? = null

        // Checks whether the destination or one of its parents has the given id
        @JvmStatic
        fun hasDestinationInHierarchy(destinationId: Int, destination: W_2): Boolean {
            // any consumes the sequence lazily, so the walk stops at the first element whose i
            // equals destinationId.
            return TensorOps.backStackSequence(destination).any { it.i == destinationId }
        }

        /**
         * Returns false when the result code needs no handling; otherwise builds an exception,
         * hands it to cancelOnError with the cancellation signal and returns true. Example:
         * resultCode 0 yields UserCancelledException, while resultCode 5 yields a
         * ResultCodeException whose message contains 5.
         */
        @JvmStatic
        fun handleActivityResult(
            resultCode: Int,
            cancelOnError: Function2<CancellationSignal?, ClickCallback, Unit>,
            onError: Function1<Any?, Unit>,
            cancellationSignal: CancellationSignal?
        ): Boolean {
            // -1 is Activity.RESULT_OK, so no error is reported.
            if (resultCode == -1) return false
            val exception = Ref.ObjectRef<Any>()
            exception.element = ResultCodeException(2, "activity with result code: $resultCode indicating not RESULT_OK")
            // 0 is Activity.RESULT_CANCELED, which replaces the generic exception with the
            // user-cancelled one.
            if (resultCode == 0) {
                exception.element = UserCancelledException("activity is cancelled by the user.")
            }
            // onError and the chosen exception travel together inside the ClickCallback;
            // cancelOnError decides whether and when they run.
            cancelOnError.invoke(cancellationSignal, ClickCallback(0, onError, exception))
            return true
        }

        @JvmStatic
        fun navigateToMenuItem(item: MenuItem, navController: d0_2): Boolean {
            // Both !! operators throw NullPointerException when either call returns null, so this
            // must only run once the controller has a current entry.
            val currentGraph = navController.i()!!.c!!
            val itemId = item.itemId
            val anim: Int
            val anim2: Int
            val anim3: Int
            val anim4: Int
            // The animation set depends only on whether looking up the item id in the current
            // graph yields an a_2 instance.
            if (currentGraph.u(itemId, currentGraph, false, null) is androidx.navigation.a_2) {
                anim = 2130772015
                anim2 = 2130772016
                anim3 = 2130772017
                anim4 = 2130772018
            } else {
                anim = 2130837536
                anim2 = 2130837537
                anim3 = 2130837538
                anim4 = 2130837539
            }
            // Items outside the secondary menu category pop up to the graph's start destination
            val isRootOfDestinationInMenuItem = (item.order and 0x30000) == 0
            val navigateUpTo =
                if (isRootOfDestinationInMenuItem) findLeafDestination(navController.j()).i else -1
            // isRootOfDestinationInMenuItem is passed twice: it chose the pop target above and is
            // also handed on as a flag in its own right.
            val navOptions = g0_2(
                true,
                true,
                navigateUpTo,
                false,
                isRootOfDestinationInMenuItem,
                anim,
                anim2,
                anim3,
                anim4
            )
            // After navigating, the result is true only when the current entry exists and the item
            // id occurs in its hierarchy; an IllegalArgumentException from navigation yields false
            // instead of propagating.
            return try {
                navController.n(item.itemId, null, navOptions)
                val backStackEntry = navController.i()
                backStackEntry != null && hasDestinationInHierarchy(
                    item.itemId,
                    backStackEntry
                )
            } catch (e: IllegalArgumentException) {
                TensorOps.resourceNameOf(navController.a, item.itemId)
                navController.i().toString()
                false
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun jsonObjectToMap(json: JSONObject): LinkedHashMap<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            for (key in json.keys()) {
                map[key] = unwrapJsonValue(json.get(key))
            }
            return map
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun unwrapJsonValue(value: Any?): Any? = when (value) {
            is JSONObject -> jsonObjectToMap(value)
            is JSONArray -> value.let { array ->
                (0 until array.length()).map { index -> unwrapJsonValue(array.get(index)) }
            }

            is BigDecimal -> value.toDouble()
            JSONObject.NULL -> null
            else -> value
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun mapToJsonObject(map: Map<*, *>?): JSONObject? = map?.let { mapValue ->
            JSONObject().apply {
                mapValue.forEach { (key, value) ->
                    (key as? String)?.let { put(it, wrapJsonValue(value)) }
                }
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun wrapJsonValue(value: Any?): Any? = when (value) {
            is Map<*, *> -> mapToJsonObject(value)
            is Collection<*> -> value?.let { collection ->
                JSONArray().apply {
                    collection.forEach { item -> put(wrapJsonValue(item)) }
                }
            }

            is Array<*> -> value?.let { array ->
                JSONArray().apply {
                    array.forEach { item -> put(wrapJsonValue(item)) }
                }
            }

            else -> value
        }

        @JvmStatic
        fun findLeafDestination(graph: Z_2): W_2 {
            // Returns the last element of the sequence that SequenceFactory.generate builds from
            // b_2.r and graph; the cast throws if that element is not a W_2.
            return SequenceFactory.generate(androidx.navigation.b_2.r, graph).last() as W_2
        }

        @Composable
        @JvmStatic
        fun AicaChatRoute(
            navController: d0_2,
            aicaNavigationActions: NavHostHolder,
            onBackPressed: () -> Unit,
            onTransactionDetailsClick: () -> Unit,
            onNewCaptchaClick: () -> Unit,
            openDrawer: (Any?) -> Unit,
            viewModelStoreOwner: u0_2,
        ) {
            // Remembered without keys, so the same four transition objects survive every
            // recomposition.
            val enterTransition = remember { NavTransition(2) }
            val exitTransition = remember { NavTransition(3) }
            val popEnterTransition = remember { NavTransition(4) }
            val popExitTransition = remember { NavTransition(5) }
            // The graph builder is rebuilt whenever any of the six keys changes, so passing
            // freshly created lambdas on each recomposition rebuilds it each time.
            val graph = remember(
                viewModelStoreOwner,
                aicaNavigationActions,
                onBackPressed,
                onTransactionDetailsClick,
                onNewCaptchaClick,
                openDrawer
            ) {
                NavHostContent(
                    viewModelStoreOwner,
                    aicaNavigationActions,
                    onBackPressed,
                    onTransactionDetailsClick,
                    onNewCaptchaClick,
                    openDrawer
                )
            }

            // The start route declares query as an optional argument, so the chat can open with or
            // without a prefilled query.
            com.google.android.gms.internal.auth.h_2.f(
                navController = navController,
                startDestination = "aica_chat?query={query}",
                enterTransition = enterTransition,
                exitTransition = exitTransition,
                popEnterTransition = popEnterTransition,
                popExitTransition = popExitTransition,
                builder = graph
            )
        }

        @Composable
        @JvmStatic
        fun ClickableAnnotatedText(
            modifier: Modifier,
            annotatedString: AnnotatedString,
            textStyle: TextStyle,
            onClick: (String) -> Unit
        ) {

            ClickableText(
                text = annotatedString,
                modifier = modifier,
                style = textStyle,
                onClick = remember(annotatedString, onClick) {
                    // Remembered against both the text and the callback, so the click handler is
                    // recreated only when either of them changes.
                    LambdaDispatcher(8, annotatedString, onClick)
                }
            )
        }

        // The passed modifier is not applied; the line always uses a fresh Modifier
        @Composable
        @JvmStatic
        fun drawGreenBackground(modifier: Modifier) {
            // Builds the Spacer from a fresh Modifier through the s0_2 helpers with 1.dp and 1.0f,
            // then fills it with AppColors.divider using shape y_2.a.
            Spacer(
                s0_2.c(s0_2.d(Modifier, 1.dp), 1.0f)
                    .background(AppColors.divider, androidx.compose.ui.graphics.y_2.a)
            )
        }

        /**
         * Shows an image, a heading and a prompt centred in a padded full-size box, with an action
         * button aligned over the column that calls onStartNewConversationWithQuestion. The
         * default callback is remembered so its identity stays stable across recompositions.
         */
        @Composable
        @JvmStatic
        fun sendMessageCard(
            newConversation: String?,
            onStartNewConversationWithQuestion: () -> Unit = remember { AicaDefaultLambda(21) }
        ) {

            var addQuestion = AppUtils.getString3(2131952917)

            // null, empty and whitespace-only values all skip the suffix, leaving just the base
            // prompt.
            if (newConversation != null && !newConversation.isBlank()) {
                val prefilledQuestion = AppUtils.getString3(2131952663)
                // The resource text is used as a format pattern with newConversation as its only
                // argument; the result is appended after a single space.
                val s = String.format(prefilledQuestion, newConversation)
                addQuestion = addQuestion + " " + s
            }

            Box(
                modifier = Modifier.fillMaxSize().padding(start = 16.dp, end = 16.dp),
                contentAlignment = androidx.compose.ui.c_2.b
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = androidx.compose.foundation.layout.k_2.e,
                    horizontalAlignment = androidx.compose.ui.c_2.o,
                ) {
                    Image(
                        painter = BitMixer.painter(2131231308),
                        contentDescription = "Send message with green background",
                        modifier = Modifier.padding(bottom = 32.dp)
                    )
                    Text(
                        text = AppUtils.getString3(2131952656) + "!",
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = androidx.compose.ui.graphics.r_2.b,
                        style = s3_2.a.current.d.copy(fontWeight = FontWeight(500))
                    )
                    Text(
                        text = addQuestion,
                        modifier = Modifier.padding(bottom = 24.dp),
                        color = androidx.compose.ui.graphics.r_2.b,
                        textAlign = androidx.compose.ui.text.style.k_2(3),
                        style = s3_2.a.current.k
                    )
                }

                // Declared after the Column inside the Box, so it is drawn above it, pinned by
                // c_2.j and lifted 24.dp from the bottom.
                BitMixer.ActionButton(
                    onClick = onStartNewConversationWithQuestion,
                    modifier = Modifier.align(androidx.compose.ui.c_2.j).padding(bottom = 24.dp),
                    text = AppUtils.getString3(2131952066),
                    height = 48
                )
            }
        }

        /**
         * Only the size varies: the Int goes through TensorOps.toSp, while the colour and font
         * family are fixed. The next two helpers fix the size at 12 and 16.
         */
        @JvmStatic
        fun textStyleWithSize(fontSize: Int): SpanStyle =
            SpanStyle(
                color = AppColors.primaryText,
                fontSize = TensorOps.toSp(fontSize),
                fontFamily = AppFonts.defaultFamily,
            )

        @JvmStatic
        fun defaultLabelTextStyle(): SpanStyle = SpanStyle(
            color = AppColors.labelText,
            fontSize = TensorOps.toSp(12),
            fontFamily = AppFonts.defaultFamily,
        )

        @JvmStatic
        fun defaultBodyTextStyle(): SpanStyle = SpanStyle(
            color = androidx.compose.ui.graphics.r_2.b,
            fontSize = TensorOps.toSp(16),
            fontFamily = AppFonts.defaultFamily,
        )

        /**
         * Returns the cached icon when present; otherwise builds a 24 by 24 vector from the path
         * commands below, stores it in shoppingCartIcon and returns it.
         */
        @JvmStatic
        fun loadShoppingCartIcon(): g_2 {
            val cached = shoppingCartIcon
            if (cached != null) {
                return cached
            }

            val builder = androidx.compose.ui.graphics.vector.f_2(
                name = "Outlined.ShoppingCart",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false
            )
            val fill = androidx.compose.ui.graphics.T_2(androidx.compose.ui.graphics.r_2.b)
            val path = androidx.compose.ui.graphics.vector.h_2(0)
            path.h(15.55f, 13.0f)
            path.d(0.75f, 0.0f, 1.41f, -0.41f, 1.75f, -1.03f)
            path.g(3.58f, -6.49f)
            path.d(0.37f, -0.66f, -0.11f, -1.48f, -0.87f, -1.48f)
            path.f(5.21f, 4.0f)
            path.g(-0.94f, -2.0f)
            path.f(1.0f, 2.0f)
            path.j(2.0f)
            path.e(2.0f)
            path.g(3.6f, 7.59f)
            path.g(-1.35f, 2.44f)
            path.c(4.52f, 15.37f, 5.48f, 17.0f, 7.0f, 17.0f)
            path.e(12.0f)
            path.j(-2.0f)
            path.f(7.0f, 15.0f)
            path.g(1.1f, -2.0f)
            path.e(7.45f)
            path.b()
            path.h(6.16f, 6.0f)
            path.e(12.15f)
            path.g(-2.76f, 5.0f)
            path.f(8.53f, 11.0f)
            path.f(6.16f, 6.0f)
            path.b()
            path.h(7.0f, 18.0f)
            path.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            val nodes = path.a
            nodes.add(androidx.compose.ui.graphics.vector.r_2(5.9f, 22.0f, 7.0f, 22.0f))
            path.i(2.0f, -0.9f, 2.0f, -2.0f)
            path.i(-0.9f, -2.0f, -2.0f, -2.0f)
            path.b()
            path.h(17.0f, 18.0f)
            path.d(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
            path.i(0.89f, 2.0f, 1.99f, 2.0f)
            path.i(2.0f, -0.9f, 2.0f, -2.0f)
            path.i(-0.9f, -2.0f, -2.0f, -2.0f)
            path.b()
            // The accumulated path nodes are attached to the builder with the fill; builder.b()
            // then produces the finished icon.
            androidx.compose.ui.graphics.vector.f_2.a(builder, nodes, fill)

            val icon = builder.b()
            shoppingCartIcon = icon
            return icon
        }

        @Composable
        @JvmStatic
        fun rememberCloseState(): MutableState<OpenCloseState> {
            // Starts CLOSED. The effect object receives this state, so it is the only path here
            // through which the value can change.
            val closeState = remember {
                mutableStateOf(OpenCloseState.CLOSED)
            }
            val view = LocalView.current
            // Keyed on the view, so the effect is disposed and restarted whenever the hosting view
            // changes.
            DisposableEffect(
                view,
                remember(view) { LambdaDispatcher(3, view, closeState) }
            )
            return closeState
        }

        @JvmStatic
        fun runIfNotCancelled(signal: CancellationSignal?, onResultOrException: () -> Unit) {
            // Whether a null signal counts as cancelled is left to CancellationHelper; when it
            // reports cancelled, the callback is skipped.
            if (CancellationHelper.isCancelled(signal)) {
                return
            }
            onResultOrException()
        }

        /**
         * Groups the entries by character position into a tree whose root holds one node per
         * distinct first character. Example with "a", "ab", "b": node 'a' holds "a" and a child
         * 'b' that holds "ab", while node 'b' holds "b". An empty list throws
         * NoSuchElementException.
         */
        @JvmStatic
        fun buildCharTree(
            entries: List<Any?>,
            entryLength: Function1<Any?, Int>,
            charAt: Function2<Any?, Int, Char>
        ): CharTreeNode {
            // entryLength is called for every entry and once more on the longest one; the result
            // is only passed down the recursion.
            val maxEntryLength = entries.maxByOrNull {
                entryLength(it)
            }?.let { entryLength(it).toInt() } ?: throw NoSuchElementException(
                "Unable to build char tree from an empty list"
            )
            // Zero-length entries would have no character at level 0, so they are rejected up
            // front with IllegalArgumentException.
            require(entries.all { entryLength(it).toInt() != 0 }) { "There should be no empty entries" }
            val strings = ArrayList<Any?>()
            buildTreeLevel(strings, entries, maxEntryLength, 0, entryLength, charAt)
            strings.trimToSize()
            // The tree is returned as its root node, which holds the top-level nodes
            val root = CharTreeNode('\u0000', emptyList<Any?>(), strings)
            return root
        }

        @JvmStatic
        fun buildTreeLevel(
            target: ArrayList<Any?>,
            entries: List<Any?>,
            maxEntryLength: Int,
            level: Int,
            entryLength: Function1<Any?, Int>,
            charAt: Function2<Any?, Int, Char>
        ) {
            // groupBy keeps the order in which each character first appears. charAt(it, level) is
            // only called on entries longer than level: the length filter ensures this when
            // recursing, and the empty check ensures it at level 0.
            val groups = entries.groupBy { charAt(it, level) }
            for ((prefix, group) in groups) {
                val nextLevelIndex = level + 1
                val subtree = ArrayList<Any?>()
                // Only entries that continue past this character are passed down; when none
                // remain, groupBy returns no groups and the recursion stops.
                val deeper = group.filter { entryLength(it).toInt() > nextLevelIndex }
                buildTreeLevel(
                    target = subtree,
                    entries = deeper,
                    maxEntryLength = maxEntryLength,
                    level = nextLevelIndex,
                    entryLength = entryLength,
                    charAt = charAt,
                )
                subtree.trimToSize()
                // These are the entries that end exactly at this character, stored as the node's
                // results.
                val results = group.filter { entryLength(it).toInt() == nextLevelIndex }
                target.add(CharTreeNode(prefix, results, subtree))
            }
        }

        /**
         * Produces C-style escapes: named escapes for control characters and quote marks,
         * printable ASCII kept as is, and any other byte as a three-digit octal escape. Example: a
         * tab gives \t and byte 1 gives \001. The initial capacity is a lower bound, since escapes
         * take more characters.
         */
        @JvmStatic
        fun escapeBytes(bytes: I1_2): String {
            val builder = StringBuilder(bytes.c())
            for (i in 0 until bytes.c()) {
                val b = bytes.a(i)
                when (b.toInt()) {
                    0x07 -> builder.append("\\a")
                    0x08 -> builder.append("\\b")
                    0x0C -> builder.append("\\f")
                    0x0A -> builder.append("\\n")
                    0x0D -> builder.append("\\r")
                    0x09 -> builder.append("\\t")
                    0x0B -> builder.append("\\v")
                    0x5C -> builder.append("\\\\")
                    0x27 -> builder.append("\\'")
                    0x22 -> builder.append("\\\"")
                    else -> {
                        // If a(i) returns a signed byte, values of 0x80 and above are negative and
                        // fall into the octal branch; for example 0xFF (-1) yields \377, because
                        // the masks keep only the low eight bits.
                        if (b >= 0x20 && b <= 0x7E) {
                            builder.append(b.toInt().toChar())
                        } else {
                            // Octal escape of the byte
                            builder.append('\\')
                            builder.append(('0'.code + ((b.toInt() ushr 6) and 0x3)).toChar())
                            builder.append(('0'.code + ((b.toInt() ushr 3) and 0x7)).toChar())
                            builder.append(('0'.code + (b.toInt() and 0x7)).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun combineStateCallbacks(callbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
            return when {
                callbacks.isEmpty() -> NoOpStateCallback()
                callbacks.size == 1 -> callbacks[0]
                else -> StateMapper(callbacks)
            }
        }

        // Curve type 0: monotonic, 2: constant, otherwise linear; a single point is always constant
        @JvmStatic
        fun createSpline(curveType: Int, xValues: DoubleArray, yValues: Array<DoubleArray>): SplineCurve {
            // xValues.size must match the number of rows in yValues, and every row needs the same
            // width. The x values must strictly increase, since equal neighbours divide by zero in
            // the monotonic slopes.
            val type = if (xValues.size == 1) 2 else curveType
            if (type != 0) {
                return if (type != 2) {
                    val spline = LinearCurve()
                    spline.timePoints = xValues
                    spline.values = yValues
                    if (yValues[0].size > 2) {
                        // The distances are computed but not kept
                        var tmp = 0.0
                        var prevDt = 0.0
                        var k = 0
                        while (k < xValues.size) {
                            val y = yValues[k][0]
                            if (k > 0) Math.hypot(y - tmp, y - prevDt)
                            prevDt = y
                            k += 1
                            tmp = prevDt
                        }
                    }
                    spline
                } else {
                    val spline = ConstantCurve()
                    spline.time = xValues[0]
                    spline.value = yValues[0]
                    spline
                }
            }
            // Monotonic case: one tangent per point and per dimension. Example with x 0, 1, 2 and
            // y 0, 1, 1: the secants are 1 and 0, so the first tangents are 1, 0.5 and 0; the flat
            // second segment then zeroes its two ends, giving the final tangents 1, 0 and 0.
            val spline = MonotonicCurve()
            val x = xValues.size
            val y = yValues[0].size
            val dt = Array(x - 1) {
                DoubleArray(y)
            }
            val slope = Array(x) {
                DoubleArray(y)
            }
            var c = 0
            while (c < y) {
                var k = 0
                while (k < x - 1) {
                    // Secant slope of segment k in dimension c; the first point takes this secant
                    // as its tangent, and each interior point takes the mean of the secants on
                    // either side.
                    dt[k][c] = (yValues[k + 1][c] - yValues[k][c]) / (xValues[k + 1] - xValues[k])
                    if (k == 0) {
                        slope[k][c] = dt[k][c]
                    } else {
                        slope[k][c] = (dt[k - 1][c] + dt[k][c]) * 0.5
                    }
                    k++
                }
                // The last point takes the secant of the final segment; this needs at least two
                // points, otherwise index x - 2 is out of range.
                slope[x - 1][c] = dt[x - 2][c]
                c++
            }
            c = 0
            while (c < x - 1) {
                var k = 0
                while (k < y) {
                    // A flat segment forces both of its end tangents to zero, so the curve does
                    // not overshoot between equal values.
                    if (dt[c][k] == 0.0) {
                        slope[c][k] = 0.0
                        slope[c + 1][k] = 0.0
                    } else {
                        val alpha = slope[c][k] / dt[c][k]
                        val beta = slope[c + 1][k] / dt[c][k]
                        val f = Math.hypot(alpha, beta)
                        // When the length of (alpha, beta) exceeds 9, both tangents are scaled so
                        // that the length becomes 3. Example: alpha 12 and beta 0 give f 12 and r
                        // 0.25, so the first tangent becomes 3 times the secant.
                        if (f > 9.0) {
                            val r = 3.0 / f
                            slope[c][k] = alpha * r * dt[c][k]
                            slope[c + 1][k] = r * beta * dt[c][k]
                        }
                    }
                    k++
                }
                c++
            }
            spline.timePoints = xValues
            spline.values = yValues
            spline.tangents = slope
            return spline
        }

        @JvmStatic
        fun packFloats(high: Float, low: Float): Long {
            return ((java.lang.Float.floatToRawIntBits(high).toLong() shl 32) or
                    (java.lang.Float.floatToRawIntBits(low).toLong() and 0xffffffff))
        }

        @JvmStatic
        fun getInstance(instanceName: String): NamedInstance {
            // getOrPut runs under the shared lock, so a given name maps to a single stored
            // instance, and later calls with that name return that same object.
            return synchronized(
                NamedInstance.lock
            ) {
                NamedInstance.instances.getOrPut(instanceName) {
                    NamedInstance()
                } as NamedInstance
            }
        }

        @JvmStatic
        fun resetToZero(v: NumberBuilder) {
            // Only the kind is changed; any other state in the builder is left as it is.
            v.setKind(NumberKind.ZERO)
        }

        @Composable
        @JvmStatic
        fun SmsVerificationScreen(
            viewModel: VerifyCodeViewModel = hiltViewModel(),
            phoneNumber: String,
            onNavigateBack: () -> Unit
        ) {
            val context = LocalContext.current
            val activity = context.findActivity()

            val codeVerificationState = viewModel.verificationState.collectAsState(null)
            val inputFieldValue = remember { mutableStateOf("") }
            val inputEnabled = remember { mutableStateOf(true) }
            val focusRequester = remember { FocusRequester() }
            val hasInput = remember { mutableStateOf(false) }
            // Recomputed on every recomposition from the current text, so input made only of
            // spaces counts as empty.
            hasInput.value = !inputFieldValue.value.isBlank()

            // Keyed on Unit, so the focus request runs once when the screen enters composition and
            // is not restarted by recomposition.
            LaunchedEffect(Unit, RequestFocusCoroutine(focusRequester, null))

            val textFieldColors = U2_2.d(
                androidx.compose.ui.graphics.r_2.b,
                androidx.compose.ui.graphics.r_2.b,
                androidx.compose.ui.graphics.r_2.d,
                androidx.compose.ui.graphics.r_2.d,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                0L,
                AppColors.fieldText,
                AppColors.fieldText
            )
            // Keyed only on the view model; the states it captures are themselves remembered, so
            // they stay the same objects for as long as the handler lives.
            val onValueChange = remember(viewModel) {
                ActivityLambda(viewModel, inputFieldValue, inputEnabled, 17)
            }

            Scaffold(
                topBar = androidx.compose.runtime.internal.g_2.d(
                    -1338540889,
                    TextButtonContent(13, onNavigateBack)
                ),
                content = androidx.compose.runtime.internal.g_2.d(
                    -1262331022,
                    PaymentScreenContent(
                        context,
                        activity,
                        hasInput,
                        onValueChange,
                        viewModel,
                        phoneNumber,
                        focusRequester,
                        inputFieldValue,
                        textFieldColors,
                        inputEnabled,
                        codeVerificationState
                    )
                )
            )
        }
    }
}
