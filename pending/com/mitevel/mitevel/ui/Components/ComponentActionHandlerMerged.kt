/*
 * Combines several callbacks in one Function1 whose branch is fixed by caseIndex at construction.
 * The five untyped slots primary, secondary, subject, handler and extra mean something different
 * in each branch, so the constructor and the branch must agree on their types or the casts throw
 * ClassCastException. Two typed constructors pin caseIndex to 1 and 4, and the general constructor
 * accepts any index. The branches check a TOOLTIP item at a tapped index, store a picked image
 * path and its thumbnail, open links by tag, add NewOnboardingRoute and PaywallRoute destinations
 * to a builder, and fill a lazy list with course suggestions.
 */
package com.mitevel.mitevel.ui.Components

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import androidx.activity.compose.l_2
import androidx.compose.material3.D2_2
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.T_2
import androidx.compose.ui.text.h_2
import androidx.navigation.a0_2
import androidx.navigation.compose.i_2
import com.mitevel.mitevel.ui.aica.OpenCameraFlowAndKeyboard
import com.mitevel.mitevel.ui.home.HomeNavContent
import com.mitevel.mitevel.ui.onboarding.navigation.NewOnboardingRoute
import com.mitevel.mitevel.ui.onboarding.navigation.OnboardingNavigator
import com.mitevel.mitevel.ui.onboarding.navigation.PaywallRoute
import com.mitevel.mitevel.ui.search.CourseSuggestionItem
import com.mitevel.mitevel.ui.search.IndexedItemMapper
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.C_2
import kotlinx.coroutines.F_2
import app.prilevio.ui2.RouteScreenContent
import utils.dpToPx

/**
 * Shared Function1 body; [caseIndex] selects which handler runs.
 */
class ComponentActionHandler private constructor(
    private val caseIndex: Int,
    private val primary: Any?,
    private val secondary: Any?,
    private val subject: Any?,
    private val handler: Any?,
    private val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Slots as stored: text becomes primary, annotated becomes secondary, scope becomes subject,
     * content becomes handler and onClose becomes extra, matching the casts in branch 1.
     */
    constructor(text: MutableState<String?>, annotated: MutableState<Bitmap?>, scope: C_2, content: D2_2, onClose: () -> Unit) : this(
        1,  // constructor 1
        text,
        annotated,
        scope,
        content,
        onClose
    )

    /**
     * Parameters come in a different order from the private constructor, with caseIndex last. Any
     * index other than 0 to 3 falls through to the else branch.
     */
    constructor(subject: Any?, handler: Any?, primary: Any?, secondary: Any?, extra: Any?, caseIndex: Int) : this(
        caseIndex,
        primary,
        secondary,
        subject,
        handler,
        extra
    )

    /**
     * Index 4 has no branch of its own and runs the else branch. That branch reads result from
     * subject, body from primary, content from secondary, header from handler and onClick from
     * extra.
     */
    constructor(result: List<*>, body: CourseSuggestion, header: (CourseSuggestion) -> Unit, content: C_2, onClick: D2_2) : this(
        4, // constructor 4
        body,
        content,
        result,
        header,
        onClick
    )

    override fun invoke(pageIndex: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val page = pageIndex as Int
                // The same index is passed as both range ends, and only the first returned item is
                // checked. If there is none, the TOOLTIP block is skipped but handler still runs.
                val hyperlinkAnnotation = (subject as h_2).b(page, page).firstOrNull()
                if (hyperlinkAnnotation != null && hyperlinkAnnotation.d == "TOOLTIP") {
                    val layoutState = primary as MutableState<P_2?>
                    val text = layoutState.value
                    // When layoutState holds null, both line values are null and therefore equal,
                    // so the else branch runs and also yields null bounds.
                    val startLine = if (text != null) text.b.d(hyperlinkAnnotation.b) else null
                    val text2 = layoutState.value
                    val endLine = if (text2 != null) text2.b.d(hyperlinkAnnotation.c) else null
                    // Different lines: use the bounds of the tapped word, otherwise of the whole annotation
                    val bounds = if (startLine != endLine) {
                        val text3 = layoutState.value
                        val wordRange = if (text3 != null) T_2(text3.i(page)) else null
                        val text4 = layoutState.value
                        if (text4 != null) {
                            val packed = wordRange!!.a
                            // The range is packed in one Long, with the start in the high 32 bits
                            // and the end in the low 32 bits. For example, 0x0000000500000009
                            // unpacks to 5 and 9.
                            val start = packed shr 32
                            val end = packed and 4294967295L
                            text4.h(start.toInt(), end.toInt()).d()
                        } else {
                            null
                        }
                    } else {
                        val text3 = layoutState.value
                        if (text3 != null) text3.h(hyperlinkAnnotation.b, hyperlinkAnnotation.c).d() else null
                    }
                    (secondary as MutableState<Any?>).value = bounds
                    (extra as MutableState<Boolean>).value = true
                }
                (handler as Function1<Any?, Any?>).invoke(pageIndex)
                return Unit
            }

            1 -> {
                val imagePath = pageIndex as String

                (primary as MutableState<String?>).value = imagePath

                // This reads back the value just written, so imagePath2 equals imagePath.
                // BitmapFactory.decodeFile returns null when the file cannot be decoded.
                val imagePath2 = (primary as MutableState<String?>).value
                val thumbWidth = 36.dpToPx()
                val thumbHeight = 36.dpToPx()

                val thumbnailBitmap = ThumbnailUtils.extractThumbnail(
                    BitmapFactory.decodeFile(imagePath2),
                    thumbWidth,
                    thumbHeight
                )

                (secondary as MutableState<Bitmap?>).value = thumbnailBitmap

                // This is a lambda run on (scope)
                val block = OpenCameraFlowAndKeyboard(handler as D2_2, extra as () -> Unit, null)

                // Runs after both states are written. Handler and extra reach this call only
                // through block.
                F_2.A(subject as C_2, null, null, block, 3)

                return Unit
            }

            2 -> {
                val legalText = pageIndex as Int

                // Every item returned for the index is handled in turn, each one starting its own
                // activity; an empty result starts nothing.
                val map =
                    (subject as h_2).b(legalText, legalText)

                map.forEach { annotation ->
                    val linkText = annotation.a

                    val type = annotation.d
                    // Example: an item tagged privacy opens the string held in secondary. A tag
                    // not in this list still reaches startActivity, with an empty string.
                    val url = when (type) {
                        "terms" -> handler as String
                        "honorCode" -> primary as String
                        "privacy" -> secondary as String
                        else -> ""
                    }

                    val context = extra as Context
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                    context.startActivity(intent)
                }

                return Unit
            }

            3 -> {
                val builder = pageIndex as a0_2

                val onboardingContent = androidx.compose.runtime.internal.f_2(
                    true,
                    -1214302494,
                    RouteScreenContent(4, subject as C_2, handler as OnboardingNavigator)
                )
                // Each destination follows the same order: wrap the content, create the
                // destination for the route class with an empty argument map, clear fields i to m,
                // then add it with builder.k. Onboarding is added before paywall.
                val onboardingDestination = androidx.navigation.compose.j(
                    builder.g.b(i_2::class.java) as i_2,
                    NewOnboardingRoute::class,
                    emptyMap(),
                    onboardingContent
                )
                onboardingDestination.i = null
                onboardingDestination.j = null
                onboardingDestination.k = null
                onboardingDestination.l = null
                onboardingDestination.m = null
                builder.k(onboardingDestination)

                val paywallContent = androidx.compose.runtime.internal.f_2(
                    true,
                    -71966247,
                    HomeNavContent(primary as l_2, secondary as Context, extra as () -> Unit, 2)
                )
                val paywallDestination = androidx.navigation.compose.j(
                    builder.g.b(i_2::class.java) as i_2,
                    PaywallRoute::class,
                    emptyMap(),
                    paywallContent
                )
                paywallDestination.i = null
                paywallDestination.j = null
                paywallDestination.k = null
                paywallDestination.l = null
                paywallDestination.m = null
                builder.k(paywallDestination)

                return Unit
            }

            else -> {
                val lazyList = pageIndex as androidx.compose.foundation.lazy.j
                val list = subject as List<*>

                // The item count is list.size. The same list instance goes to both
                // IndexedItemMapper and CourseSuggestionItem.
                lazyList.p(
                    list.size,
                    null,
                    IndexedItemMapper(list),
                    androidx.compose.runtime.internal.f_2(
                        true,
                        -632812321,
                        CourseSuggestionItem(
                            list,
                            primary as CourseSuggestion,
                            handler as (CourseSuggestion) -> Unit,
                            secondary as C_2,
                            extra as D2_2
                        )
                    )
                )

                return Unit
            }
        }
    }
}
