/*
 * Builds a promotional page as a composable lambda: invoke receives a scope used as padding, a
 * Composer and change flags, and emits layout nodes directly through the composer. An outer column
 * holds a weighted inner column with centered children, and below it the get-started button wired
 * to onGetStarted. The inner column shows an image, the title, and a line with the publication
 * date (or a today label), publisher and publisherDetail. Only when showCompanionApps is set does
 * it add a welcome header, a greeting built from the session's display name, and two app sections.
 * Each startReusableNode must be closed by an endNode, and startReplaceGroup by endReplaceGroup,
 * in the order shown.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.lambdas




import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import androidx.compose.foundation.layout.D_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.i0_2
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.v1
import androidx.compose.runtime.z0_2
import androidx.compose.ui.node.C_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.E_2
import androidx.compose.ui.unit.sp
import app.util.CommonUtils
import app.compose.theme.AppColors

import app.mask.AppUtils
import app.preconditions.Preconditions
import app.ui.promo.PromoSections
import app.ui.widgets.BitMixer
import com.mitevel.mitevel.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Constructor values are only read during invoke. publishedDate, publisher and publisherDetail
 * feed the published-by line, showCompanionApps gates the optional block, and onGetStarted is
 * handed to the button.
 */
class AppPromoContent(
    val onGetStarted: Function0<Unit>,
    val publishedDate: String,
    val publisher: String,
    val publisherDetail: String,
    val showCompanionApps: Boolean,
) : (Any?, Any?, Any?) -> Any {

    /**
     * Runs one composition pass: it computes dirty flags, then either skips the group or emits the
     * two nested column nodes and their children, returning Unit in both cases.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        // The arguments are untyped, so a wrong argument type fails with ClassCastException before
        // anything is emitted.
        val paddingValues = scope as i0_2
        val composerImpl = (composer as Composer) as Composer
        val changedFlags = (changed as Number).toInt()
        // The composer compares paddingValues itself only when the bits of mask 6 are clear in
        // changed. It ORs in 4 if the value changed and 2 if not; otherwise the caller's flags are
        // kept as they are.
        val dirty = if ((changedFlags and 6) == 0) {
            changedFlags or (if (composerImpl.changed(paddingValues)) 4 else 2)
        } else {
            changedFlags
        }
        // Skip when nothing changed and the composer allows skipping.
        if ((dirty and 0x13) == 18 && composerImpl.skipping) {
            // Skipping needs dirty and 0x13 to equal 18. For example, changed 16 with unchanged
            // padding gives dirty 18 and 18 and 19 is 18, so it skips; changed 0 gives dirty 2,
            // which masks to 2 and recomposes.
            composerImpl.skipToGroupEnd()
        } else {
            val localContext: v1 = AndroidCompositionLocals_androidKt.b
            // The value read from the composition local is cast to Context; here it is only used
            // to load the today string.
            val context = composerImpl.consume(localContext) as Context
            // The bare Modifier is kept apart from the padded chain; the image size and every
            // spacer start from it, so none of them inherits the column paddings.
            val modifier = Modifier
            val paddedModifier: Modifier = Modifier.fillMaxWidth().padding(paddingValues)
            val standardSpacing = 16f
            val horizontalModifier: Modifier = paddedModifier.padding(horizontal = Dp(standardSpacing), vertical = Dp(0.0f))
            val largeSpacing = 32f
            // Paddings accumulate on the outer column. With zero scope padding, content sits 16
            // from each side, 80 from the top and 32 from the bottom.
            val columnModifier: Modifier =
                horizontalModifier.padding(start = Dp(0.0f), top = Dp(80f), end = Dp(0.0f), bottom = Dp(largeSpacing))
            // The same top arrangement is shared by both columns.
            val arrangement: androidx.compose.foundation.layout.c_2 = Arrangement.Top
            // The outer column uses start alignment; its measure policy, key hash, locals and
            // materialized modifier are captured before its node is started.
            val outerPolicy: D_2 = callComposable(composerImpl) { columnMeasurePolicy(arrangement, Alignment.Start) }
            val outerHash = composerImpl.compoundKeyHash
            val outerLocals: z0_2 = composerImpl.currentCompositionLocalMap
            val outerModifier: Modifier = composerImpl.materialize(columnModifier)
            val constructor: C_2 = ComposeUiNode.Constructor
            // Opens the outer node, creating it on first insertion and reusing it on later passes.
            // It stays open until the last endNode, so everything emitted until then becomes its
            // descendant.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy: androidx.compose.ui.node.k_2 = ComposeUiNode.SetMeasurePolicy
            Updater<ComposeUiNode>(composerImpl).set(outerPolicy, setMeasurePolicy)
            val setLocals: androidx.compose.ui.node.k_2 = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composerImpl).set(outerLocals, setLocals)
            val setCompositeKeyHash: androidx.compose.ui.node.k_2 = ComposeUiNode.SetCompositeKeyHash
            // The key hash is stored in the slot table and applied to the node only on insertion
            // or when it differs from the stored value.
            if (composerImpl.inserting || composerImpl.rememberedValue() != outerHash) {
                composerImpl.updateRememberedValue(outerHash)
                composerImpl.apply(outerHash, setCompositeKeyHash)
            }
            val setModifier: androidx.compose.ui.node.k_2 = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composerImpl).set(outerModifier, setModifier)
            if (!(1.0f > 0.0)) {
                Preconditions.throwIllegalArgument("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true makes the inner column take the outer column's leftover
            // height, which pushes the button emitted after it to the bottom.
            val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            val innerPolicy: D_2 = callComposable(composerImpl) { columnMeasurePolicy(arrangement, Alignment.CenterHorizontally) }
            val innerHash = composerImpl.compoundKeyHash
            val innerLocals: z0_2 = composerImpl.currentCompositionLocalMap
            val innerModifier: Modifier = composerImpl.materialize(weightElement)
            // Opens the inner node the same way as the outer one; the first endNode closes it
            // after the optional block.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor)
            } else {
                composerImpl.useNode()
            }
            Updater<ComposeUiNode>(composerImpl).set(innerPolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composerImpl).set(innerLocals, setLocals)
            if (composerImpl.inserting || composerImpl.rememberedValue() != innerHash) {
                composerImpl.updateRememberedValue(innerHash)
                composerImpl.apply(innerHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composerImpl).set(innerModifier, setModifier)
            // The promo drawable's painter is passed on with a 120 by 120 size modifier built from
            // the bare Modifier.
            androidx.compose.foundation.t_2.c(
                BitMixer.loadPainter(R.drawable.ic_promo_research_companion, composerImpl, 6), null,
                modifier.size(Dp(120f)), null, null, 0.0f, null, composerImpl, 432, 120
            )
            callComposable(composerImpl) { Spacer(modifier.height(Dp(largeSpacing))) }
            val title = AppUtils.stringResource(R.string.promo_page_app_name, composerImpl)
            val typographyLocal: v1 = LocalTypography
            // The title style is built from a member of the current Typography, with 26.sp passed
            // in.
            val titleStyle: TextStyle = TextStyle.a(
                (composerImpl.consume(typographyLocal) as Typography).e, 0L, 0L, null, null, null, 0L, 0, 26.sp, null, null,
                16646143
            )
            // The title, the published line and the welcome header share this color; the
            // description uses the secondary color instead.
            val textColor = AppColors.primaryText
            ComposeJ.Text(
                title, null, textColor, 0L, null, E_2.g, null, 0L, null, androidx.compose.ui.text.style.k_2(3), 0L, 0,
                false, 0, 0, null, titleStyle, composerImpl, 196992, 0, 64986
            )
            val mediumSpacing = 24f
            callComposable(composerImpl) { Spacer(modifier.height(Dp(mediumSpacing))) }
            // One Calendar, in the default time zone with Locale.US, reads the published instant
            // first and then the current time.
            val date = CommonUtils.parseDate(publishedDate)
            val timeZoneDefault = TimeZone.getDefault()
            val locale = Locale.US
            val calendar = Calendar.getInstance(timeZoneDefault, locale)
            calendar.setTime(date)
            // Fields 1 and 6 are Calendar.YEAR and Calendar.DAY_OF_YEAR. Both must match for the
            // today label, so the same day in another year still shows the formatted date.
            val publishedYear = calendar.get(1)
            val publishedDayOfYear = calendar.get(6)
            // The calendar is only reset to now after both published fields have been read;
            // reordering these steps would compare now with itself.
            calendar.setTime(Date())
            val currentYear = calendar.get(1)
            val currentDayOfYear = calendar.get(6)
            // Shows "today" instead of the formatted date for same-day publications.
            val publishedText = AppUtils.formatStringResource(
                R.string.promo_page_published_by,
                arrayOf<Any?>(
                    if (publishedYear == currentYear && publishedDayOfYear == currentDayOfYear) {
                        context.getString(R.string.chat_message_today)
                    } else {
                        // With Locale.US, MMM d, yyyy gives an English month abbreviation, an
                        // unpadded day and a four-digit year, in the default time zone.
                        SimpleDateFormat("MMM d, yyyy", locale).format(date)
                    },
                    publisher,
                    publisherDetail
                ),
                composerImpl
            )
            val bodyStyle: TextStyle = (composerImpl.consume(typographyLocal) as Typography).k
            ComposeJ.Text(
                publishedText, null, textColor, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.k_2(3),
                0L, 0, false, 0, 0, null, bodyStyle, composerImpl, 384, 0, 65018
            )
            // The group is opened whether or not the block runs, and endReplaceGroup closes it on
            // both paths, keeping the group structure balanced.
            composerImpl.startReplaceGroup(19666713)
            if (showCompanionApps) {
                callComposable(composerImpl) { Spacer(modifier.height(Dp(largeSpacing))) }
                ComposeJ.Text(
                    AppUtils.stringResource(R.string.chat_welcome_header, composerImpl), null, textColor, 20.sp, null,
                    E_2.h, null, 0L, null, null, 26.sp, 0, false, 0, 0, null, null, composerImpl, 200064, 6, 130002
                )
                callComposable(composerImpl) { Spacer(modifier.height(Dp(mediumSpacing))) }
                val welcomeDescription = AppUtils.formatStringResource(
                    R.string.chat_welcome_description,
                    arrayOf<Any?>(
                        com.mitevel.mitevel.Application.AppSession.getUserSession().getDisplayName()
                    ),
                    composerImpl
                )
                val descriptionSize = 16.sp
                val descriptionWeight = E_2.f
                val descriptionColor = AppColors.secondaryText
                val descriptionLineHeight = 26.sp
                ComposeJ.Text(
                    welcomeDescription, null, descriptionColor, descriptionSize, null, descriptionWeight, null, 0L,
                    null, androidx.compose.ui.text.style.k_2(3), descriptionLineHeight, 0, false, 0, 0, null, null,
                    composerImpl, 200064, 6, 129490
                )
                callComposable(composerImpl) { Spacer(modifier.height(Dp(mediumSpacing))) }
                // Each app section takes an icon, a title, a description and a hard-coded package
                // name; the two sections are separated by 16 of space.
                PromoSections.AppInfoSection(
                    R.drawable.ic_promo_quillbot,
                    AppUtils.stringResource(R.string.promo_page_companion_section_title, composerImpl),
                    AppUtils.stringResource(R.string.promo_page_companion_section_description, composerImpl),
                    "com.quillbot.mobile", composerImpl, 3078
                )
                callComposable(composerImpl) { Spacer(modifier.height(Dp(standardSpacing))) }
                PromoSections.AppInfoSection(
                    R.drawable.ic_promo_symbolab,
                    AppUtils.stringResource(R.string.promo_page_math_section_title, composerImpl),
                    AppUtils.stringResource(R.string.promo_page_math_section_description, composerImpl),
                    "com.devsense.symbolab", composerImpl, 3078
                )
            }
            composerImpl.endReplaceGroup()
            // Closes the inner column; everything emitted after this lands in the outer column.
            composerImpl.endNode()
            val getStartedLabel = AppUtils.stringResource(R.string.chat_get_started, composerImpl)
            // The button sits in the outer column below the weighted inner column and receives
            // onGetStarted with the localized label.
            BitMixer.PrimaryButton(onGetStarted, null, false, getStartedLabel, null, 48, composerImpl, 196608, 22)
            // Closes the outer column, the first node opened in this pass.
            composerImpl.endNode()
        }
        return Unit
    }
}
