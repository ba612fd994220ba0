/*
 * Gathers unrelated static helpers in the companion of an abstract class whose subclasses supply
 * D, u and v. The helpers include Compose screens built by hand on a Composer (a document row, a
 * document card, an image preview, an onboarding navigation host, a back handler and two
 * navigation-entry wrappers), and serial descriptor builders. Others search a layout node's
 * modifier chain, find the emoji font provider, build LaTeX delimiters, pick a corner style, parse
 * an authorization string, strip HTML to text, decide HTTP cacheability and push parent elevation
 * into drawables. The composables share one protocol: they open a restart group, pack
 * per-parameter change bits into an int, skip when every slot reads unchanged, and register a
 * restart lambda holding the same arguments.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.bumptech.glide







import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.Color
import com.mitevel.mitevel.ui.compose.packedBlack
import com.mitevel.mitevel.ui.compose.packedUnspecified
import com.mitevel.mitevel.ui.compose.packedWhite
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.mitevel.mitevel.ui.compose.ComposeJ
import com.mitevel.mitevel.ui.compose.callComposable
import androidx.compose.runtime.Updater
import androidx.compose.runtime.createCompositionCoroutineScope
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.w_2
import androidx.compose.material3.D0_2
import androidx.compose.material3.g2_2
import androidx.compose.material3.Typography
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.E0_2
import androidx.compose.ui.graphics.A_2
import androidx.compose.ui.node.J0_2
import androidx.compose.ui.node.L_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.E_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.t0_2
import builtins.BuiltinSerializers
import builtins.PrimitiveDescriptor
import callbacks.TokenizerCallbacks
import camerainterop.CaptureCallbackHolder
import camerainterop.CaptureCallbackWrapper
import checks.Checks
import com.braintreepayments.api.Y_2
import com.braintreepayments.api.m1
import com.braintreepayments.api.w0_2
import com.braintreepayments.api.x0_2
import com.bumptech.glide.integration.compose.G_2
import com.mitevel.mitevel.Activities.LauncherResultCallback
import com.mitevel.mitevel.Utils.ComposableDelegate
import com.mitevel.mitevel.ui.Components.ComponentActionHandler
import com.mitevel.mitevel.ui.Components.ComposableActionLambda
import com.mitevel.mitevel.ui.Components.DocumentCardRestart
import com.mitevel.mitevel.ui.Components.DocumentRowRestart
import com.mitevel.mitevel.ui.Components.ImagePreviewRestart
import com.mitevel.mitevel.ui.Components.ResultActionHandler
import com.mitevel.mitevel.ui.Components.TagType
import com.mitevel.mitevel.ui.authentication.NavGraphBuilderLambda
import com.mitevel.mitevel.ui.onboarding.navigation.NewOnboardingRoute
import com.mitevel.mitevel.ui.onboarding.navigation.OnboardingNavigationActions
import com.mitevel.mitevel.ui.rating.RefStringUpdater
import composeres.LocalResources
import contracts.ResultContract
import datetime.LocalDateParser
import descriptors.ClassStructureKind
import descriptors.DefaultPrimitiveKind
import descriptors.Descriptor
import descriptors.DescriptorBuilder
import descriptors.DescriptorImpl
import emoji.EmojiConfigHelper
import emojicompat.EmojiConfigHelperApi28
import emojicompat.FontRequestConfig
import emojicompat.FontRequestLoader
import entities.Entities
import extras.EmptyCreationExtras
import fontrequest.FontQuery
import handlers.TextCollectingHandler
import holder.HandlerHolder
import html.EmptyHandler
import html.HtmlParser
import http.CacheControl
import app.device.HttpRequest
import app.device.HttpResponse
import http.InvokeCallback
import image.ImageLoaders
import java.io.CharConversionException
import java.lang.ref.WeakReference
import java.util.Collections
import kotlinx.datetime.LocalDate
import latex.CharBox
import latex.CharGlyph
import latex.FontProvider
import latex.GlyphMetrics
import latex.LatexBox
import latex.RenderEnvironment
import latex.VerticalBox
import launcher.LauncherComposables
import outline.ComposeOutlines
import outline.PainterOutlines
import painting.BitmapImagePainter
import payments.ClientAuthorization
import res.ResourceUtils
import serializers.EmptyBuilderAction
import shape.CutCornerStyle
import shape.ElevatedShapeDrawable
import shape.RoundedCornerStyle
import shapes.CornerShape
import shapes.DpCorner
import strings.StringResources
import tags.TagChips
import app.compose.theme.AppColors
import tokenizer.CharCodes
import tokenizer.Sequences
import tokenizer.TokenizerState
import viewcompat.ViewElevations
import vm.ViewModelResolver
import vmowner.ViewModelStoreOwnerLocal

abstract class c_2 {
    companion object {
        const val a = 0
        const val b = 0

        /**
         * Returns a new Pair holding both values in the given order. Nulls are kept as they are.
         */
        @JvmStatic
        fun A(first: Any?, second: Any?): Pair<Any?, Any?> {
            return Pair(first, second)
        }

        // Flattens combined capture callbacks into a list of platform callbacks
        @JvmStatic
        fun B(callback: androidx.camera.core.impl.o_2, out: ArrayList<Any?>) {
            // Flattens depth first and keeps order. A p_2 is opened and each callback in its list
            // a is flattened into the same out list by recursion, so nesting of any depth comes
            // out flat. The cast of a assumes that list only holds o_2 values.
            if (callback is androidx.camera.core.impl.p_2) {
                for (nested in callback.a as ArrayList<androidx.camera.core.impl.o_2>) {
                    B(nested, out)
                }
            } else if (callback is CaptureCallbackHolder) {
                // A holder already wraps a platform callback, so its nativeCallback is added
                // directly and is not wrapped a second time.
                out.add(callback.nativeCallback)
            } else {
                // Any other callback is wrapped, so out ends with one platform-side entry per leaf
                // callback.
                out.add(CaptureCallbackWrapper(callback))
            }
        }

        // Formats an ISO date as "Month day, year"
        @JvmStatic
        fun C(text: String): String? {
            // A text LocalDateParser cannot parse raises a Throwable, which is swallowed and
            // leaves date null, so the method returns null rather than throwing.
            var date: LocalDate? = null
            try {
                date = LocalDateParser.parse(LocalDate.Companion, text)
            } catch (e: Throwable) {
            }
            if (date != null) {
                // The enum name is lowercased, then its first letter uppercased. MARCH becomes
                // "March", and day 5 gives "March 5, " followed by the year. The day is an Int, so
                // it is never zero-padded.
                var month = date.month.name.lowercase()
                if (month.length > 0) {
                    val first = month[0].toString().uppercase()
                    val rest = month.substring(1)
                    month = first + rest
                }
                return month + " " + date.dayOfMonth + ", " + date.year
            }
            return null
        }

        /**
         * Draws a document row: a white card with a 101 by 132 dp image on the left and a column
         * on the right holding the title, an optional badge line, a school line and a type chip at
         * the bottom. Parameters are read from changed in slots of three bits, starting at bit 1
         * in declaration order. The restart lambda at the end re-runs this with the same
         * arguments.
         */
        @JvmStatic
        fun a(
            modifier: androidx.compose.ui.Modifier,
            imageUrl: String?,
            documentTitle: String,
            showBadge: Boolean,
            schoolName: String,
            type: String,
            parentComposer: Composer?,
            changed: Int
        ) {
            // The composer is always cast from the nullable parameter, so callers must pass a
            // non-null Composer.
            val composer = parentComposer as Composer
            composer.startRestartGroup(1520083020)
            // A slot the caller already filled in changed is kept. Only an empty slot asks the
            // composer, storing 4 for changed or 2 for same. With changed at 0, an unchanged
            // modifier adds 2 and a changed imageUrl adds 32, so the mask test below fails and the
            // body runs.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(imageUrl)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(documentTitle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(showBadge)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(schoolName)) 16384 else 8192)
            }
            // The last slot for type sits at bits 16 and 17, with 65536 for same and 131072 for
            // changed. The result goes into flags, which is the value the skip test and the child
            // flag expressions read.
            val flags = if ((0x30000 and changed) == 0) dirty or (if (composer.changed(type)) 131072 else 65536) else dirty
            // 0x12493 keeps bit 0 and the lower bit of every slot. Equality with 0x12492 (74898)
            // means bit 0 is clear and all six slots hold their lower value. The body is bypassed
            // only then, and only when composer.skipping is also true. Any slot with the higher value
            // runs the body.
            if ((flags and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val white = packedWhite
                val shapes = LocalShapes
                // The same shape, Shapes.b, feeds the background, the clip and the border, so all
                // three outlines match. Change them together.
                val cardModifier = androidx.compose.ui.draw.h_2.b(
                            modifier.background(Color(white.toULong()), (composer.consume(shapes) as Shapes).b),
                            (composer.consume(shapes) as Shapes).b
                        ).border(Dp(1f), Color(AppColors.border.toULong()), (composer.consume(shapes) as Shapes).b).fillMaxWidth(1.0f)
                // The same 16 dp serves as both the card's inner padding and the horizontal gap
                // between image and column. Changing one changes both.
                val spacing = 16f
                val padded = cardModifier.padding(Dp(spacing))
                // This alignment is passed both to Arrangement.spacedBy for the row and to the
                // column's measure policy, so the two layouts share it.
                val centerVertically = Alignment.Start
                val rowPolicy = callComposable(composer) { rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing), centerVertically), Alignment.Top) }
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val createNode = ComposeUiNode.Constructor
                // Every layout node is emitted in this order: start a reusable node, create it
                // when inserting or reuse the existing one, then set the measure policy,
                // composition locals, key hash and modifier. Each start must be matched by an
                // endNode. Here the row's node is closed by the second endNode at the end of the
                // body.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only for a new node or when the remembered value differs
                // from the current compoundKeyHash. This avoids repeating the write on every
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    ComposeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                val base = Modifier
                // The image height is also used as the column height, so the text column is
                // exactly as tall as the image. That fixed height is what lets the weight spacer
                // push the chip to the bottom.
                val imageHeight = 132f
                // The flag argument moves imageUrl's slot from bits 4 and 5 down to bits 1 and 2,
                // the callee's first slot. A changed imageUrl gives 32, and 32 shr 3 is 4. Masking
                // with 0xe drops everything else before the constant bits are added.
                ImageLoaders.asyncImage(
                    imageUrl, null, base.size(Dp(101f), Dp(imageHeight)), null, androidx.compose.ui.layout.i_2.f, 0.0f,
                    null, G_2(), G_2(), null, null, composer, ((flags shr 3) and 0xe) or 0x61b0, 0, 1640
                )
                // The column fills the remaining width of the row and is capped at the image
                // height.
                val columnSize = base.fillMaxWidth(1.0f).height(Dp(imageHeight))
                val columnPolicy = callComposable(composer) { columnMeasurePolicy(androidx.compose.foundation.layout.k_2.f, centerVertically) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(columnSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val bodyStyle = (composer.consume(LocalTypography) as Typography).i
                val black = packedBlack
                // The title style is the typography entry i with black color and weight E_2.g. The
                // remaining arguments keep their defaults through the trailing mask.
                val titleStyle = TextStyle.a(bodyStyle, black, 0L, E_2.g, null, null, 0L, 0, 0L, null, null, 16777210)
                // documentTitle sits at bits 7 and 8 (128 or 256). Shifting by 6 gives 2 or 4,
                // matching the title being the callee's first argument.
                com.google.android.gms.internal.auth.n_2.g(
                    documentTitle, base.fillMaxWidth(1.0f), titleStyle, 2, false, composer,
                    ((flags shr 6) and 0xe) or 0xc30, 16
                )
                // A fixed 24 dp gap always separates the title from the lines below.
                callComposable(composer) { Spacer(base.height(Dp(24f))) }
                // The badge is conditional, so it lives in its own replace group. Toggling
                // showBadge then swaps that group's slots instead of shifting those of later
                // calls.
                composer.startReplaceGroup(-798846960)
                // With showBadge true, a badge line with a fixed icon and string resource is
                // drawn, followed by an 8 dp gap. With false, both are absent and the school line
                // follows the 24 dp spacer directly.
                if (showBadge) {
                    com.google.android.gms.internal.measurement.a1_2.e(
                        null, null, null, ResourceUtils.painterResource(2131231128, composer, 6),
                        StringResources.stringResource(2131952794, composer), null, 1, black, composer, 14155776, 39
                    )
                    callComposable(composer) { Spacer(base.height(Dp(8f))) }
                }
                composer.endReplaceGroup()
                // schoolName is the fifth argument here, as it is in this method, so its slot at
                // bits 13 to 15 is passed through in place by masking with 0xe000.
                com.google.android.gms.internal.measurement.a1_2.e(
                    null, null, null, ResourceUtils.painterResource(2131231159, composer, 6), schoolName, null, 1,
                    black, composer, (flags and 0xe000) or 0xd80000, 39
                )
                if (!(1.0f > 0.0)) {
                    Checks.throwIllegalArgument("invalid weight; must be greater than zero")
                }
                // A weighted spacer takes all leftover height in the fixed-height column, so the
                // chip that follows sits at the bottom edge.
                callComposable(composer) { Spacer(LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)) }
                composer.startReplaceGroup(-798826424)
                // An empty type draws no chip. Any other value is mapped to a label through
                // displayLabel and shown as a DOCUMENT chip.
                if (type.length > 0) {
                    TagChips.tagChip(null, ResourceUtils.displayLabel(type), TagType.DOCUMENT, composer, 384)
                }
                composer.endReplaceGroup()
                // The two endNode calls close the column and then the row, in reverse order of
                // their starts. Adding or removing a layout node means keeping this nesting
                // balanced.
                composer.endNode()
                composer.endNode()
            }
            // endRestartGroup returns null when nothing in the body read state that could change.
            // In that case no restart lambda is registered.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda captures the original changed value, not the computed flags,
                // so a restart recomputes the slots from scratch.
                scope.updateScope(DocumentRowRestart(modifier, imageUrl, documentTitle, showBadge, schoolName, type, changed))
            }
        }

        /**
         * Draws a document card: a 70 by 76 dp bordered thumbnail, with an optional icon overlay
         * in its corner, beside a column of title, school, and a row with a type chip and a plural
         * count text. It has seven parameter slots, with showOverlay in the seventh at bits 19 and
         * 20.
         */
        @JvmStatic
        fun b(
            modifier: androidx.compose.ui.Modifier,
            imageUrl: String?,
            documentTitle: String,
            schoolName: String,
            type: String,
            count: Int,
            showOverlay: Boolean,
            parentComposer: Composer?,
            changed: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(303924749)
            // The slots follow declaration order. modifier is at bits 1 and 2, count at bits 16
            // and 17, and showOverlay at bits 19 and 20 (524288 for same, 1048576 for changed).
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(imageUrl)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(documentTitle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(schoolName)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(type)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(count)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(showOverlay)) 1048576 else 524288)
            }
            // 0x92493 keeps bit 0 and the lower bit of all seven slots. Equality with 0x92492
            // (599186) means every slot holds its lower value. Only then, with composer.skipping true,
            // is the body bypassed.
            if ((0x92493 and dirty) == 599186 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val white = packedWhite
                // The card's background uses the d shape from g2_2.p and its clip uses the b
                // shape. The border further on uses d again.
                val clipped = androidx.compose.ui.draw.h_2.b(
                    modifier.background(Color(white.toULong()), g2_2.p(composer).d),
                    g2_2.p(composer).b
                )
                val borderWidth = 1f
                val borderColor = AppColors.border
                val cardModifier = clipped.border(Dp(borderWidth), Color(borderColor.toULong()), g2_2.p(composer).d).fillMaxWidth(1.0f)
                val spacing = 16f
                val padded = cardModifier.padding(Dp(spacing))
                val centerVertically = Alignment.Start
                val rowPolicy = callComposable(composer) { rowMeasurePolicy(Arrangement.spacedBy(Dp(spacing), centerVertically), Alignment.Top) }
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materialize(padded)
                val createNode = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setPolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(rowPolicy, setPolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    ComposeOutlines.applyCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                val base = Modifier
                // The thumbnail frame clips and borders a Box with shape d and the same 1 dp
                // border color as the card, so the image corners follow the frame.
                val thumbnailFrame = androidx.compose.ui.draw.h_2.b(base, g2_2.p(composer).d).border(Dp(borderWidth), Color(borderColor.toULong()), g2_2.p(composer).d)
                val topStart = Alignment.TopStart
                // A Box aligned TopStart holds the image and the optional overlay, so the overlay
                // is drawn over the image's top start corner.
                val thumbnailPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val thumbnailHash = composer.compoundKeyHash
                val thumbnailLocals = composer.currentCompositionLocalMap
                val thumbnailModifier = composer.materialize(thumbnailFrame)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(thumbnailPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(thumbnailLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != thumbnailHash) {
                    ComposeOutlines.applyCompositeKeyHash(thumbnailHash, composer, thumbnailHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(thumbnailModifier, setModifier)
                // The thumbnail height of 76 dp is reused for the column height, keeping the text
                // column as tall as the image.
                val thumbnailHeight = 76f
                // The flags move imageUrl from bits 4 and 5 to bits 1 and 2, in the same way as in
                // the row above: 32 shr 3 gives 4 when it changed.
                ImageLoaders.asyncImage(
                    imageUrl, null, base.size(Dp(70f), Dp(thumbnailHeight)), null, androidx.compose.ui.layout.i_2.f,
                    0.0f, null, G_2(), G_2(), null, null, composer, ((dirty shr 3) and 0xe) or 0x61b0, 0, 1640
                )
                // The overlay is conditional and sits in its own replace group, so toggling
                // showOverlay does not disturb the slots of the column that follows.
                composer.startReplaceGroup(1074364396)
                if (showOverlay) {
                    val overlaySize = base.size(Dp(24f), Dp(19f))
                    val shape = g2_2.p(composer).b
                    val noCorner = 0f
                    // The overlay is a 24 by 19 dp box. Its background uses shape b with two
                    // corner arguments set to zero, it is clipped to b, and it has 2 dp horizontal
                    // and 1 dp vertical padding. a_2.e receives 1.0f on top of that.
                    val overlayFrame = androidx.compose.ui.a_2.e(
                        androidx.compose.ui.draw.h_2.b(
                                overlaySize.background(Color(white.toULong()), CornerShape.copyWithDefaults(shape, null, DpCorner(noCorner), null, DpCorner(noCorner), 5)),
                                g2_2.p(composer).b
                            ).padding(horizontal = Dp(2f), vertical = Dp(borderWidth)),
                        1.0f
                    )
                    val overlayPolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                    val overlayHash = composer.compoundKeyHash
                    val overlayLocals = composer.currentCompositionLocalMap
                    val overlayModifier = composer.materialize(overlayFrame)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(overlayPolicy, setPolicy)
                    Updater<ComposeUiNode>(composer).set(overlayLocals, setLocals)
                    if (composer.inserting || composer.rememberedValue() != overlayHash) {
                        ComposeOutlines.applyCompositeKeyHash(overlayHash, composer, overlayHash, setHash)
                    }
                    Updater<ComposeUiNode>(composer).set(overlayModifier, setModifier)
                    val boxScope = w_2.b
                    val icon = ResourceUtils.painterResource(2131231074, composer, 6)
                    val iconTint = AppColors.iconTint
                    // The icon is 16 dp (the spacing value) with 1 dp padding, centered in the
                    // overlay box and tinted with AppColors.iconTint.
                    D0_2.a(
                        icon, null,
                        boxScope.b(
                            base.size(Dp(spacing)).padding(Dp(borderWidth)),
                            Alignment.Center
                        ),
                        iconTint, composer, 3120, 0
                    )
                    // This endNode closes the overlay box only, inside the replace group. The
                    // endNode after the group closes the thumbnail box.
                    composer.endNode()
                }
                composer.endReplaceGroup()
                composer.endNode()
                // The column takes the rest of the row width at the thumbnail height. Its children
                // are title, school and the tag row.
                val columnSize = base.fillMaxWidth(1.0f).height(Dp(thumbnailHeight))
                val columnPolicy = callComposable(composer) { columnMeasurePolicy(androidx.compose.foundation.layout.k_2.f, centerVertically) }
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(columnSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeOutlines.applyCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                // The title is parsed as HTML in mode 0 and turned back into a plain string, so
                // tags in documentTitle are not shown literally.
                val title = Html.fromHtml(documentTitle, 0).toString()
                val titleStyle = TextStyle.a(
                    g2_2.q(composer).l, packedBlack, 0L, E_2.g, null, null, 0L, 0, 0L,
                    null, null, 16777210
                )
                ComposeJ.Text(
                    title, base.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
                    titleStyle, composer, 48, 3072, 57340
                )
                val bodyStyle = g2_2.q(composer).l
                val secondary = AppColors.secondaryText
                // schoolName sits at bits 10 and 11 (1024 or 2048). Shifting by 9 gives 2 or 4,
                // the slot of the Text call's first argument. The text is drawn in the secondary
                // color.
                ComposeJ.Text(
                    schoolName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyle.a(bodyStyle, secondary, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214), composer,
                    (dirty shr 9) and 0xe, 3072, 57342
                )
                val centerAlignment = Alignment.CenterVertically
                // A row with Start arrangement and vertically centered children holds the chip and
                // the count. It uses the plain Modifier with no size.
                val tagRowPolicy = callComposable(composer) { rowMeasurePolicy(Arrangement.Start, centerAlignment) }
                val tagRowHash = composer.compoundKeyHash
                val tagRowLocals = composer.currentCompositionLocalMap
                val tagRowModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(tagRowPolicy, setPolicy)
                Updater<ComposeUiNode>(composer).set(tagRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != tagRowHash) {
                    ComposeOutlines.applyCompositeKeyHash(tagRowHash, composer, tagRowHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(tagRowModifier, setModifier)
                composer.startReplaceGroup(32882737)
                if (type.length > 0) {
                    TagChips.tagChip(null, ResourceUtils.displayLabel(type), TagType.DOCUMENT, composer, 384)
                }
                composer.endReplaceGroup()
                // getQuantityString picks the plural form by count and also passes count as the
                // format argument. The same number therefore selects the wording and fills it in.
                val countText = LocalResources.resources(composer).getQuantityString(2131820553, count, count)
                val countStyle = TextStyle.a(
                    g2_2.q(composer).l, secondary, 0L, null, null, null, 0L, 0, 0L, null, null, 16777214
                )
                // The count text fills the row's remaining width. The 6 passed through k_2 sets a
                // text style option, and the count uses the secondary color like the school line.
                ComposeJ.Text(
                    countText, base.fillMaxWidth(1.0f), 0L, 0L, null, null, null, 0L, null,
                    androidx.compose.ui.text.style.k_2(6), 0L, 0, false, 0, 0, null, countStyle, composer, 48, 0, 65020
                )
                // The three endNode calls close the tag row, the column and the outer row, in that
                // order. They match the three starts still open at this point.
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(DocumentCardRestart(modifier, imageUrl, documentTitle, schoolName, type, count, showOverlay, changed))
            }
        }

        // Packs x into the high 32 bits with a zero y
        @JvmStatic
        fun c(x: Int): Long {
            // The low half is always zero. x = 3 gives 3 shl 32 = 12884901888. A negative x is
            // sign-extended first, so -1 gives 0xFFFFFFFF00000000.
            return (x.toLong() shl 32) or (0L and 0xffffffffL)
        }

        /**
         * Wraps a navigation entry's content. It provides three composition locals, all set from
         * the same entry, and then runs a composable lambda built from stateHolder and content.
         * Change detection uses changedInstance, which compares by identity, for all three
         * parameters.
         */
        @JvmStatic
        fun d(
            entry: androidx.navigation.p_2,
            stateHolder: androidx.compose.runtime.saveable.g_2,
            content: (Composer, Int) -> Unit,
            parentComposer: Composer?,
            changed: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(-1579360880)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(entry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(stateHolder)) 32 else 16)
            }
            val contentDirty = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty
            // 0x93 masks bit 0 and the lower bit of the three slots. 146 (0x92) means all three
            // are unchanged, and only then, with composer.skipping, is the body skipped.
            if ((contentDirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The locals array is built on every run of the body, so each provided value
                // always comes from the current entry.
                androidx.compose.runtime.b_2.b(
                    arrayOf<E0_2>(
                        ViewModelStoreOwnerLocal.compositionLocal.a(entry),
                        androidx.lifecycle.compose.e_2.a.a(entry),
                        AndroidCompositionLocals_androidKt.e.a(entry)
                    ),
                    composableLambda(composer, -52928304, true, androidx.navigation.compose.w_2(stateHolder, content)),
                    composer, 56
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda re-invokes this method with the same entry, holder, content
                // and changed.
                scope.updateScope(androidx.navigation.compose.x_2(entry, stateHolder, content, changed))
            }
        }

        /**
         * Hosts the onboarding navigation graph. It remembers a coroutine scope, navigation
         * actions, two activity-result launchers and four transition lambdas, then passes them
         * with a graph-builder lambda to the host call at the end. The order of the remember calls
         * is fixed, because each rememberedValue reads the next slot in the current group.
         */
        @JvmStatic
        fun e(onCompleted: () -> Unit, parentComposer: Composer?, changed: Int) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(-60492127)
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onCompleted)) 4 else 2) or changed else changed
            // With one parameter, only bits 0 and 1 matter. A value of 2 means onCompleted is
            // unchanged and bit 0 is clear.
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The Android Context is read from a composition local and captured by the second
                // launcher callback and the graph builder.
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val navController = com.facebook.appevents.cloudbridge.c_2.F(arrayOf<t0_2>(), composer)
                // The coroutine scope is created once, on the first composition when the slot is
                // empty, and reused afterwards. It is never rebuilt for new parameters.
                var scopeValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    scopeValue = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as kotlinx.coroutines.CoroutineScope
                composer.startReplaceGroup(771674544)
                // The actions object is rebuilt whenever the navController changes under
                // composer.changed, so it always wraps the current controller.
                val navChanged = composer.changed(navController)
                var actionsValue = composer.rememberedValue()
                if (navChanged || actionsValue === empty) {
                    actionsValue = OnboardingNavigationActions(navController)
                    composer.updateRememberedValue(actionsValue)
                }
                val actions = actionsValue as OnboardingNavigationActions
                composer.endReplaceGroup()
                // Each launcher gets its own new contract object on every composition. Only the
                // callbacks are remembered.
                val firstContract = ResultContract(0)
                composer.startReplaceGroup(771681784)
                val callbackFlags = dirty and 0xe
                // A 4 in onCompleted's slot comes from either the caller or a true
                // composer.changedInstance(onCompleted) above. That is the cue to rebuild the callbacks that
                // capture onCompleted.
                val callbackChanged = callbackFlags == 4
                var firstResultValue = composer.rememberedValue()
                if (callbackChanged || firstResultValue === empty) {
                    firstResultValue = ResultActionHandler(2, onCompleted)
                    composer.updateRememberedValue(firstResultValue)
                }
                val onFirstResult = firstResultValue as (Any?) -> Any?
                composer.endReplaceGroup()
                // The first launcher's result callback captures onCompleted. The second launcher's
                // callback captures the first launcher, so the first must be created before the
                // second.
                val firstLauncher = LauncherComposables.rememberLauncher(firstContract, onFirstResult, composer, 0)
                val secondContract = ResultContract(0)
                composer.startReplaceGroup(771687476)
                // The second callback is rebuilt when the first launcher, the context or
                // onCompleted changes. This keeps the chained launcher current.
                val secondChanged = composer.changedInstance(firstLauncher) or composer.changedInstance(context) or (callbackFlags == 4)
                var secondResultValue = composer.rememberedValue()
                if (secondChanged || secondResultValue === empty) {
                    secondResultValue = LauncherResultCallback(firstLauncher, context, onCompleted, 14)
                    composer.updateRememberedValue(secondResultValue)
                }
                val onSecondResult = secondResultValue as (Any?) -> Any?
                composer.endReplaceGroup()
                val secondLauncher = LauncherComposables.rememberLauncher(secondContract, onSecondResult, composer, 0)
                // NewOnboardingRoute is the start route passed to the host call.
                val route = NewOnboardingRoute
                composer.startReplaceGroup(771700297)
                // The four transition lambdas carry no captured state, so each is built once and
                // never rebuilt. Each sits in its own replace group with its own key.
                var enterValue = composer.rememberedValue()
                if (enterValue === empty) {
                    enterValue = NavGraphBuilderLambda(16)
                    composer.updateRememberedValue(enterValue)
                }
                val enterTransition = enterValue as (Any?) -> Any?
                var exitValue = composer.run { endReplaceGroup(); startReplaceGroup(771702633); rememberedValue() }
                if (exitValue === empty) {
                    exitValue = NavGraphBuilderLambda(17)
                    composer.updateRememberedValue(exitValue)
                }
                val exitTransition = exitValue as (Any?) -> Any?
                var popEnterValue = composer.run { endReplaceGroup(); startReplaceGroup(771705093); rememberedValue() }
                if (popEnterValue === empty) {
                    popEnterValue = NavGraphBuilderLambda(18)
                    composer.updateRememberedValue(popEnterValue)
                }
                val popEnterTransition = popEnterValue as (Any?) -> Any?
                var popExitValue = composer.run { endReplaceGroup(); startReplaceGroup(771707396); rememberedValue() }
                if (popExitValue === empty) {
                    popExitValue = NavGraphBuilderLambda(19)
                    composer.updateRememberedValue(popExitValue)
                }
                val popExitTransition = popExitValue as (Any?) -> Any?
                composer.endReplaceGroup()
                composer.startReplaceGroup(771709767)
                // The graph builder is rebuilt if the scope, actions, second launcher, context or
                // onCompleted changes. These are all values it captures.
                val graphChanged = composer.changedInstance(coroutineScope) or composer.changedInstance(actions) or composer.changedInstance(secondLauncher) or
                    composer.changedInstance(context) or (callbackFlags == 4)
                var graphValue = composer.rememberedValue()
                if (graphChanged || graphValue === empty) {
                    val graphBuilder = ComponentActionHandler(coroutineScope, actions, secondLauncher, context, onCompleted, 3)
                    composer.updateRememberedValue(graphBuilder)
                    graphValue = graphBuilder
                }
                val buildGraph = graphValue as (Any?) -> Any?
                composer.endReplaceGroup()
                // The controller, start route, four transitions and graph builder go to the host
                // call, with the other arguments left null and filled in through the default mask.
                com.google.android.gms.internal.auth.h_2.e(
                    navController, route, null, null, null, null, enterTransition, exitTransition,
                    popEnterTransition, popExitTransition, null, buildGraph, composer, 920125488, 0, 1084
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives changed and onCompleted, so a restart recomposes
                // with the same callback.
                scope.updateScope(ComposableDelegate(changed, 4, onCompleted))
            }
        }

        /**
         * Registers a back-press callback while this call is in composition. The defaults bits
         * mark omitted arguments: bit 0 for enabled and bit 1 for onBack. An omitted enabled
         * becomes true.
         */
        @JvmStatic
        fun f(enabled: Boolean, onBack: ((Any?, Any?) -> Any?)?, parentComposer: Composer?, changed: Int, defaults: Int) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(-642000585)
            var isEnabled = enabled
            val enabledDefault = defaults and 1
            // For a defaulted parameter, both bits of its slot are set (6 or 0x30). The skip mask
            // only tests the lower bit, so a defaulted argument reads as unchanged and never
            // forces the body to run by itself.
            var dirty = if (enabledDefault != 0) {
                changed or 6
            } else if ((changed and 6) == 0) {
                (if (composer.changed(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(onBack)) 32 else 16)
            }
            // 0x13 masks bit 0 and the lower bit of both slots. 18 (0x12) means both read
            // unchanged.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                // onBack is wrapped in an updated state, so the remembered callback always sees
                // the latest lambda without being rebuilt when the caller passes a new one.
                val currentOnBack = callComposable(composer) { rememberUpdatedState(onBack) }
                composer.startReplaceableGroup(-723524056)
                // The scope is created once inside a nested replaceable group and stored in an E_2
                // holder. Its field b is read back as the scope on every composition.
                composer.startReplaceableGroup(-3687241)
                var scopeValue = composer.rememberedValue()
                val empty = Composer.Empty
                if (scopeValue === empty) {
                    val coroutineScope = createCompositionCoroutineScope(EmptyCoroutineContext, composer)
                    val scopeHolder = androidx.compose.runtime.E_2(coroutineScope)
                    composer.updateRememberedValue(scopeHolder)
                    scopeValue = scopeHolder
                }
                composer.endReplaceableGroup()
                val coroutineScope = (scopeValue as androidx.compose.runtime.E_2).b
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1071578902)
                // The back callback object is built only once, with the first isEnabled value.
                // Later changes reach it through the effect below, not by rebuilding it.
                var callbackValue = composer.rememberedValue()
                if (callbackValue === empty) {
                    callbackValue = androidx.activity.compose.s_2(isEnabled, coroutineScope, currentOnBack)
                    composer.updateRememberedValue(callbackValue)
                }
                val backCallback = callbackValue as androidx.activity.compose.s_2
                composer.endReplaceableGroup()
                composer.startReplaceableGroup(-1071576804)
                // The effect lambda is rebuilt when the callback or isEnabled changes. The
                // LaunchedEffect is keyed on isEnabled, so it reruns on each toggle.
                val callbackChanged = composer.changed(backCallback) or composer.changed(isEnabled)
                var effectValue = composer.rememberedValue()
                if (callbackChanged || effectValue === empty) {
                    effectValue = androidx.activity.compose.p_2(backCallback, isEnabled, null)
                    composer.updateRememberedValue(effectValue)
                }
                val enableEffect = effectValue as (Any?, Any?) -> Any?
                composer.endReplaceableGroup()
                callComposable(composer) { LaunchedEffect(isEnabled, enableEffect) }
                // Composing this without an OnBackPressedDispatcherOwner in scope throws
                // IllegalStateException with the given message.
                val dispatcherOwner = androidx.activity.compose.k_2.a(composer)
                    ?: throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                val dispatcher = dispatcherOwner.onBackPressedDispatcher
                val lifecycleOwner = composer.consume(androidx.compose.ui.platform.LocalLifecycleOwner) as LifecycleOwner
                composer.startReplaceableGroup(-1071576432)
                // The registration lambda is rebuilt when the dispatcher, lifecycle owner or
                // callback changes. It receives all three so it can register the callback with the
                // dispatcher for that lifecycle.
                val ownerChanged = composer.changed(dispatcher) or composer.changed(lifecycleOwner) or composer.changed(backCallback)
                var disposableValue = composer.rememberedValue()
                if (ownerChanged || disposableValue === empty) {
                    disposableValue = androidx.activity.compose.q_2(dispatcher, lifecycleOwner, backCallback)
                    composer.updateRememberedValue(disposableValue)
                }
                val registerCallback = disposableValue as (Any?) -> Any?
                composer.endReplaceableGroup()
                // Keying on lifecycleOwner and dispatcher means that replacing either one runs the
                // registration lambda again with the new pair.
                androidx.compose.runtime.b_2.c(lifecycleOwner, dispatcher, registerCallback, composer)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives isEnabled after the default was applied, together
                // with the original defaults bits.
                scope.updateScope(androidx.activity.compose.r_2(isEnabled, onBack, changed, defaults))
            }
        }

        /**
         * Builds a primitive descriptor of DefaultPrimitiveKind. The name must not be blank and
         * must not equal the serial name of any built-in serializer.
         */
        @JvmStatic
        fun g(serialName: String): PrimitiveDescriptor {
            val kind = DefaultPrimitiveKind.INSTANCE
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // Every built-in serializer is checked in turn. The first one whose descriptor has the
            // same serial name aborts with an IllegalArgumentException that names that
            // serializer's class. Comparison is exact, so case differences pass.
            for (serializer in BuiltinSerializers.serializers.values) {
                if (serialName == serializer.descriptor().serialName()) {
                    throw IllegalArgumentException(
                        kotlin.text.s_2.b(
                            "\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name " +
                                serialName + " there already exists " + serializer::class.simpleName +
                                ".\n                Please refer to SerialDescriptor documentation for additional information.\n            "
                        )
                    )
                }
            }
            return PrimitiveDescriptor(serialName, kind)
        }

        /**
         * Finds the first J0_2 node in the layout node's modifier chain and wraps it, with its b
         * field, in a semantics p_2 with mergingEnabled and the node's configuration. The search
         * visits nodes where bit 8 of d is set.
         */
        @JvmStatic
        fun h(layoutNode: L_2, mergingEnabled: Boolean): androidx.compose.ui.semantics.p_2 {
            // The walk starts at G.f and follows g links. Bit 8 of e on the current node decides
            // whether anything further along can match. Bit 8 of d decides whether the node itself
            // is examined.
            val head = layoutNode.G.f as androidx.compose.ui.r_2
            var found: androidx.compose.ui.r_2? = null
            if ((head.e and 8) != 0) {
                var current: androidx.compose.ui.r_2? = head
                outer@ while (current != null) {
                    // Each examined node starts an inner depth-first search over its delegates.
                    // pending holds branches still to visit, and the outer walk stops at the first
                    // J0_2 found.
                    if ((current.d and 8) != 0) {
                        var candidate: androidx.compose.ui.r_2? = current
                        var pending: androidx.compose.runtime.collection.e_2<androidx.compose.ui.r_2>? = null
                        while (candidate != null) {
                            if (candidate is J0_2) {
                                found = candidate
                                break@outer
                            }
                            // A p_2 with bit 8 set is opened: its children are listed from q along
                            // g, and only those with bit 8 in d count.
                            if ((candidate.d and 8) != 0 && candidate is androidx.compose.ui.node.p_2) {
                                var child = candidate.q
                                var matches = 0
                                while (child != null) {
                                    if ((child.d and 8) != 0) {
                                        // A single matching child simply becomes the next
                                        // candidate, so pending is never allocated. With two or
                                        // more matches, the first child is pushed back along with
                                        // every further match, and all of them wait in pending.
                                        if (++matches == 1) {
                                            candidate = child
                                        } else {
                                            if (pending == null) {
                                                pending = androidx.compose.runtime.collection.e_2(arrayOfNulls<androidx.compose.ui.r_2>(16))
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate)
                                                candidate = null
                                            }
                                            pending.b(child)
                                        }
                                    }
                                    child = child.g
                                }
                                // Exactly one matching child continues the loop with that child.
                                // Otherwise the next candidate is taken from pending through
                                // i_2.f.
                                if (matches == 1) {
                                    continue
                                }
                            }
                            candidate = androidx.compose.ui.node.i_2.f(pending)
                        }
                    }
                    // When bit 8 of e is clear on the current node, no later node can match, so
                    // the outer walk ends early.
                    if ((current.e and 8) == 0) {
                        break
                    }
                    current = current.g
                }
            }
            // found must be set by now. If the chain holds no J0_2, the !! throws a
            // NullPointerException.
            val semanticsNode = found!!.b
            // When x() returns null, an empty i_2 configuration is used instead.
            val config = layoutNode.x() ?: androidx.compose.ui.semantics.i_2()
            return androidx.compose.ui.semantics.p_2(semanticsNode, mergingEnabled, layoutNode, config)
        }

        /**
         * Shows a bitmap preview in a 72 by 69 dp box. There is an optional 24 dp close icon at
         * the top end and a 64 dp framed image at the bottom start. The defaults bits mark omitted
         * arguments: bit 1 for onRemove and bit 2 for showRemove.
         */
        @JvmStatic
        fun i(
            imageBitmap: A_2,
            onRemove: (() -> Unit)?,
            showRemove: Boolean,
            parentComposer: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(144043213)
            // A defaulted onRemove or showRemove sets both bits of its slot (0x30 or 0x180), so it
            // always reads as unchanged in the skip test.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(imageBitmap)) 4 else 2) or changed else changed
            val onRemoveDefault = defaults and 2
            var removeAction = onRemove
            if (onRemoveDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onRemove)) 32 else 16)
            }
            val showRemoveDefault = defaults and 4
            var isRemovable = showRemove
            if (showRemoveDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(showRemove)) 256 else 128)
            }
            // 0x93 masks bit 0 and the lower bit of the three slots. 146 means bitmap, callback
            // and flag are all unchanged.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = Composer.Empty
                // With onRemove omitted, a ComposableActionLambda built once and remembered in its
                // own group becomes the remove action.
                if (onRemoveDefault != 0) {
                    composer.startReplaceGroup(-1237981156)
                    var noOpValue = composer.rememberedValue()
                    if (noOpValue === empty) {
                        noOpValue = ComposableActionLambda(13)
                        composer.updateRememberedValue(noOpValue)
                    }
                    removeAction = noOpValue as () -> Unit
                    composer.endReplaceGroup()
                }
                // An omitted showRemove resolves to true, so the close icon shows by default.
                if (showRemoveDefault != 0) {
                    isRemovable = true
                }
                val base = Modifier
                // The box is 8 dp wider and 5 dp taller than the 64 dp image, so the 24 dp icon at
                // TopEnd overlaps the image's top end corner.
                val boxSize = base.size(Dp(72f), Dp(69f))
                val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = composer.materialize(boxSize)
                val createNode = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, ComposeUiNode.SetResolvedCompositionLocals)
                val setHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    ComposeOutlines.applyCompositeKeyHash(boxHash, composer, boxHash, setHash)
                }
                Updater<ComposeUiNode>(composer).set(boxModifier, ComposeUiNode.SetModifier)
                val boxScope = w_2.b
                composer.startReplaceGroup(-379930877)
                // The icon and its click handler are conditional, so they sit in a replace group.
                // Hiding the icon then does not shift the painter slot below.
                if (isRemovable) {
                    val closeIcon = ResourceUtils.painterResource(2131231123, composer, 6)
                    val tint = packedUnspecified
                    val iconModifier = androidx.compose.ui.a_2.e(
                        boxScope.b(base.size(Dp(24f)), Alignment.TopEnd), 1.0f
                    )
                    composer.startReplaceGroup(-379919400)
                    // The click lambda is rebuilt only when onRemove's slot holds exactly 32. A
                    // defaulted onRemove gives 48 under the 0x70 mask, so the lambda is built only
                    // once.
                    val removeChanged = (dirty and 0x70) == 32
                    var clickValue = composer.rememberedValue()
                    if (removeChanged || clickValue === empty) {
                        clickValue = InvokeCallback(11, removeAction)
                        composer.updateRememberedValue(clickValue)
                    }
                    val onClick = clickValue as () -> Unit
                    composer.endReplaceGroup()
                    D0_2.a(
                        closeIcon, null, iconModifier.clickable(onClick = onClick),
                        tint, composer, 3120, 0
                    )
                }
                composer.endReplaceGroup()
                // The image is 64 dp, aligned BottomStart in the box, clipped to shape d and given
                // the same 1 dp border color as the cards.
                val imageArea = boxScope.b(base.size(Dp(64f)), Alignment.BottomStart)
                val shapes = LocalShapes
                val framed = androidx.compose.ui.draw.h_2.b(imageArea, (composer.consume(shapes) as Shapes).d).border(Dp(1f), Color(AppColors.border.toULong()), (composer.consume(shapes) as Shapes).d)
                val center = Alignment.Center
                val crop = androidx.compose.ui.layout.i_2.b
                // The painter is remembered and rebuilt only when imageBitmap changes under
                // composer.changed. It is drawn centered with crop scaling.
                val bitmapChanged = composer.changed(imageBitmap)
                var painterValue = composer.rememberedValue()
                if (bitmapChanged || painterValue === empty) {
                    painterValue = PainterOutlines.bitmapPainter(imageBitmap, 1)
                    composer.updateRememberedValue(painterValue)
                }
                androidx.compose.foundation.t_2.c(
                    painterValue as BitmapImagePainter, null, framed, center, crop, 1.0f, null, composer, 48, 0
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart lambda receives the resolved remove action and flag along with the
                // original changed and defaults bits.
                scope.updateScope(ImagePreviewRestart(imageBitmap, removeAction, isRemovable, changed, defaults))
            }
        }

        /**
         * Runs navigation content inside a state-saving holder tied to a view model taken from the
         * current ViewModelStoreOwner. Change detection uses identity for both parameters.
         */
        @JvmStatic
        fun j(
            stateHolder: androidx.compose.runtime.saveable.g_2,
            content: (Composer, Int) -> Unit,
            parentComposer: Composer?,
            changed: Int
        ) {
            val composer = parentComposer as Composer
            composer.startRestartGroup(1211832233)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(stateHolder)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            // 0x13 masks bit 0 and the lower bit of both slots. 18 means holder and content are
            // unchanged.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1729797275)
                // Composing this without a ViewModelStoreOwner in scope throws
                // IllegalStateException.
                val owner = ViewModelStoreOwnerLocal.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // An owner of type q_2 provides its own default creation extras. Any other owner
                // gets the empty extras.
                val extras: CreationExtras = if (owner is androidx.lifecycle.q_2) {
                    owner.defaultViewModelCreationExtras
                } else {
                    EmptyCreationExtras.INSTANCE
                }
                // The view model of class a_2 is looked up from the owner, with no key and no
                // factory, so one owner always yields the same instance.
                val viewModel = ViewModelResolver.get(owner, androidx.navigation.compose.a_2::class, null, null, extras)
                composer.endReplaceableGroup()
                val entryViewModel = viewModel as androidx.navigation.compose.a_2
                // The holder is stored in the view model through a WeakReference on every
                // composition. The view model therefore does not keep the holder alive.
                entryViewModel.d = WeakReference(stateHolder)
                // The flags pass content's slot unchanged at bits 4 and 5 and move stateHolder's
                // slot from bits 1 and 2 to bits 7 and 8.
                stateHolder.f(entryViewModel.c, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(androidx.navigation.compose.y_2(stateHolder, content, changed))
            }
        }

        /**
         * Builds a class-kind descriptor. builderAction fills a DescriptorBuilder, and the element
         * count comes from the names it added, so an action that adds none yields zero elements.
         */
        @JvmStatic
        fun k(
            serialName: String,
            typeParameters: Array<Descriptor>,
            builderAction: (DescriptorBuilder) -> Unit
        ): DescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // The builder is handed to the action before the descriptor exists. DescriptorImpl
            // then receives the builder itself along with the count.
            val builder = DescriptorBuilder(serialName)
            builderAction.invoke(builder)
            return DescriptorImpl(
                serialName, ClassStructureKind.INSTANCE, builder.elementNames.size,
                kotlin.collections.v_2.O(typeParameters), builder
            )
        }

        /**
         * Builds a descriptor of any kind except the class kind, which must go through the class
         * builder instead. Blank names are rejected first.
         */
        @JvmStatic
        fun l(
            serialName: String,
            kind: d_2,
            typeParameters: Array<Descriptor>,
            builder: (DescriptorBuilder) -> Unit
        ): DescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // The kind is compared with equals, so any value equal to ClassStructureKind.INSTANCE
            // is rejected.
            if (kind.equals(ClassStructureKind.INSTANCE)) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = DescriptorBuilder(serialName)
            builder.invoke(descriptorBuilder)
            return DescriptorImpl(
                serialName, kind, descriptorBuilder.elementNames.size,
                kotlin.collections.v_2.O(typeParameters), descriptorBuilder
            )
        }

        /**
         * Builds a descriptor with no elements by passing an EmptyBuilderAction to l. Blank names
         * and the class kind are rejected in the same way.
         */
        @JvmStatic
        fun m(serialName: String, kind: d_2, typeParameters: Array<Descriptor>): DescriptorImpl {
            return l(serialName, kind, typeParameters, EmptyBuilderAction(6))
        }

        // Looks up the system emoji font provider and builds a config for it
        @JvmStatic
        fun n(context: Context): FontRequestConfig? {
            // On API 28 and up the helper is EmojiConfigHelperApi28, otherwise the base helper.
            // Only the signatures lookup differs between them.
            val helper: EmojiConfigHelper = if (Build.VERSION.SDK_INT >= 28) EmojiConfigHelperApi28(12) else EmojiConfigHelper(12)
            val packageManager = context.packageManager
            com.google.android.gms.internal.measurement.a1_2.o(
                packageManager, "Package manager required to locate emoji font provider"
            )
            val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
            var info: ProviderInfo? = null
            // The first provider answering the load-emoji-font intent whose application carries
            // FLAG_SYSTEM is taken. Providers without provider info or application info are
            // skipped.
            for (resolveInfo in packageManager.queryIntentContentProviders(intent, 0)) {
                val candidate = resolveInfo.providerInfo ?: continue
                val applicationInfo = candidate.applicationInfo
                if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    info = candidate
                    break
                }
            }
            val request: FontQuery?
            if (info != null) {
                request = try {
                    val authority = info.authority
                    val packageName = info.packageName
                    // Each signature of the provider's package is converted to bytes. The
                    // certificate list is wrapped in a single-element list, so the query carries
                    // one certificate set.
                    val signatures = helper.getSignatures(packageManager, packageName)
                    val certificates = ArrayList<ByteArray>()
                    for (signature in signatures) {
                        certificates.add(signature.toByteArray())
                    }
                    // The query names the provider's authority and package and asks for the font
                    // by a fixed query string.
                    FontQuery(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(certificates))
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that disappears between the query and the signature lookup is
                    // logged through Log.wtf and gives a null request.
                    Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                    null
                }
            } else {
                request = null
            }
            // A null request means no config: the method returns null when no system provider
            // exists or its package cannot be resolved.
            return if (request != null) FontRequestConfig(FontRequestLoader(context, request)) else null
        }

        // Builds a delimiter at least minHeight tall, stacking extension pieces when no single glyph is big enough
        @JvmStatic
        fun o(symbol: String, environment: RenderEnvironment, minHeight: Float): LatexBox {
            // Builds a delimiter at least minHeight tall. It first climbs through larger versions
            // of the glyph. If none is big enough, it stacks the extension pieces in a VerticalBox
            // and repeats the middle piece.
            val fontProvider = environment.fontProvider
            val style = environment.style
            var glyph = fontProvider.getChar(style, symbol)
            val metrics = glyph.metrics
            var depth = metrics.depth
            var height = metrics.height
            var total: Float
            // Height plus depth is compared with minHeight. The loop ends at the first glyph that
            // is tall enough or when no larger glyph exists, so glyph always holds the largest
            // glyph tried.
            while (true) {
                total = height + depth
                if (!(total < minHeight) || !fontProvider.hasNextLarger(glyph)) {
                    break
                }
                glyph = fontProvider.getNextLarger(glyph, style)
                val largerMetrics = glyph.metrics
                depth = largerMetrics.depth
                height = largerMetrics.height
            }
            // A single glyph exactly as tall as minHeight is accepted here, while the stacked box
            // below keeps growing until it is strictly taller.
            if (total >= minHeight) {
                return CharBox(glyph)
            }
            val fontId = glyph.fontId
            val info = FontProvider.fontInfos[fontId]
            val charIndex = info.charIndex
            val extensions = info.extensions
            val character = glyph.character
            // When the font has a charIndex, the character is first mapped through it and the
            // mapped character's code indexes extensions. Otherwise the character's own code is
            // used.
            val extension = if (charIndex == null) {
                extensions[character.code]
            } else {
                extensions[(charIndex.get(character) as Char).code]
            }
            // Without an extension for this character, the largest glyph is returned even if it is
            // still shorter than minHeight.
            if (extension != null) {
                val box = VerticalBox()
                // Every piece is scaled by the style's size factor, so the pieces match the style
                // the delimiter is rendered in.
                val sizeFactor = FontProvider.getSizeFactor(style)
                val lookup = FontProvider.fontInfos[fontId]
                val lookupIndex = lookup.charIndex
                val lookupExtensions = lookup.extensions
                val parts = if (lookupIndex == null) {
                    lookupExtensions[character.code]
                } else {
                    lookupExtensions[(lookupIndex.get(character) as Char).code]
                }
                // Each extension entry is a character code in the same font, and -1 marks a
                // missing piece. The metrics come from the font's table, mapped through charIndex
                // when present.
                val pieces = arrayOfNulls<CharGlyph>(parts.size)
                for (index in parts.indices) {
                    val part = parts[index]
                    if (part == -1) {
                        pieces[index] = null
                    } else {
                        val pieceChar = part.toChar()
                        val pieceInfo = FontProvider.fontInfos[fontId]
                        val pieceIndex = pieceInfo.charIndex
                        val allMetrics = pieceInfo.metrics
                        val pieceMetrics = if (pieceIndex == null) {
                            allMetrics[pieceChar.code]
                        } else {
                            allMetrics[(pieceIndex.get(pieceChar) as Char).code]
                        }
                        val size = GlyphMetrics(
                            pieceMetrics[0], pieceMetrics[1], pieceMetrics[2], pieceMetrics[3],
                            sizeFactor * 1.0f, sizeFactor
                        )
                        pieces[index] = CharGlyph(pieceChar, glyph.font, fontId, size)
                    }
                }
                // The pieces are read in a fixed order: index 0 is the top, 1 the middle, 2 the
                // repeated piece and 3 the bottom. An array with fewer than four entries would
                // fail here.
                val top = pieces[0]
                val middle = pieces[1]
                val repeat = pieces[2]
                val bottom = pieces[3]
                // The box starts with whichever of top, middle and bottom exist, in that order.
                // The repeat piece is only inserted between them.
                if (top != null) {
                    box.add(CharBox(top))
                }
                val hasMiddle = middle != null
                if (hasMiddle) {
                    box.add(CharBox(middle))
                }
                if (bottom != null) {
                    box.add(CharBox(bottom))
                }
                val repeatBox = CharBox(repeat)
                // The loop ends once the stacked height passes minHeight, so it relies on the
                // repeat piece adding height and depth on each pass.
                while (box.height + box.depth <= minHeight) {
                    // With top and bottom present, one repeat goes right after the top. With a
                    // middle, a second goes right before the bottom, so both halves grow evenly.
                    // For example, top, middle and bottom become top, repeat, middle, repeat,
                    // bottom after one pass.
                    if (top != null && bottom != null) {
                        box.insert(1, repeatBox)
                        if (hasMiddle) {
                            box.insert(box.children.size - 1, repeatBox)
                        }
                        continue
                    }
                    // With only a bottom, repeats are stacked above it at index 0.
                    if (bottom != null) {
                        box.insert(0, repeatBox)
                        continue
                    }
                    // With no bottom, repeats are appended at the end, below whatever top or
                    // middle exists.
                    box.add(repeatBox)
                }
                return box
            }
            return CharBox(glyph)
        }

        /**
         * Only cornerFamily 1 yields CutCornerStyle. 0 and every other value, such as 2 or -1,
         * yield RoundedCornerStyle.
         */
        @JvmStatic
        fun p(cornerFamily: Int): Y_2 {
            if (cornerFamily != 0) {
                if (cornerFamily != 1) {
                    return RoundedCornerStyle()
                }
                return CutCornerStyle()
            }
            return RoundedCornerStyle()
        }

        /**
         * Turns an authorization string into one of three results: m1 for the underscore-separated
         * form, M_2 for a base64-shaped string, or x0_2, which carries the string and an error
         * message. It never throws for bad input.
         */
        @JvmStatic
        fun q(authorizationString: String?): ClientAuthorization {
            // Trimming removes every character up to and including space at both ends, which
            // covers control characters as well as spaces.
            val trimmed = authorizationString?.trim { it <= ' ' }
            // The emptiness test reads the untrimmed string. A string of only spaces passes it,
            // trims to empty and then matches neither pattern, so it ends as x0_2.
            if (trimmed != null && !TextUtils.isEmpty(authorizationString)) {
                var authorization: ClientAuthorization
                try {
                    // The first pattern needs three groups of letters and digits joined by
                    // underscores, and the last group may itself contain underscores. A value like
                    // A1_b2_c_3 matches.
                    authorization = if (Regex("^[a-zA-Z0-9]+_[a-zA-Z0-9]+_[a-zA-Z0-9_]+$").e(trimmed)) {
                        m1(trimmed)
                    } else if (Regex("([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)").e(trimmed)) {
                        // The second pattern accepts groups of four base64 characters ending in a
                        // full group or one padded with one or two equals signs.
                        com.braintreepayments.api.M_2(trimmed)
                    } else {
                        // Anything matching neither pattern becomes x0_2 with a message that
                        // includes the trimmed value.
                        x0_2(trimmed, "Authorization provided is invalid: " + trimmed)
                    }
                } catch (e: w0_2) {
                    // A w0_2 thrown while building the typed authorization becomes x0_2 carrying
                    // that exception's message.
                    authorization = x0_2(trimmed, e.message!!)
                }
                return authorization
            }
            // A null input produces an x0_2 holding the text "null", and its message also ends in
            // "null".
            val message = "Authorization provided is invalid: " + trimmed
            return x0_2(trimmed ?: "null", message)
        }

        /**
         * Walks the modifier chain in the same way as h, but accepts only a J0_2 whose v0() is
         * true and returns null instead of throwing when none is found.
         */
        @JvmStatic
        fun r(layoutNode: L_2): J0_2? {
            val head = layoutNode.G.f as androidx.compose.ui.r_2
            var found: androidx.compose.ui.r_2? = null
            if ((head.e and 8) != 0) {
                var current: androidx.compose.ui.r_2? = head
                outer@ while (current != null) {
                    if ((current.d and 8) != 0) {
                        var candidate: androidx.compose.ui.r_2? = current
                        var pending: androidx.compose.runtime.collection.e_2<androidx.compose.ui.r_2>? = null
                        while (candidate != null) {
                            if (candidate is J0_2) {
                                // A J0_2 with v0() false is passed over without opening its
                                // delegates, and the search moves on to the next entry in pending.
                                if (candidate.v0()) {
                                    found = candidate
                                    break@outer
                                }
                            } else if ((candidate.d and 8) != 0 && candidate is androidx.compose.ui.node.p_2) {
                                var child = candidate.q
                                var matches = 0
                                while (child != null) {
                                    if ((child.d and 8) != 0) {
                                        if (++matches == 1) {
                                            candidate = child
                                        } else {
                                            if (pending == null) {
                                                pending = androidx.compose.runtime.collection.e_2(arrayOfNulls<androidx.compose.ui.r_2>(16))
                                            }
                                            if (candidate != null) {
                                                pending.b(candidate)
                                                candidate = null
                                            }
                                            pending.b(child)
                                        }
                                    }
                                    child = child.g
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            candidate = androidx.compose.ui.node.i_2.f(pending)
                        }
                    }
                    if ((current.e and 8) == 0) {
                        break
                    }
                    current = current.g
                }
            }
            // found is either null or the first J0_2 that passed v0(), so the cast never fails.
            return found as J0_2?
        }

        // Runs the HTML through the tokenizer and returns its decoded text content
        @JvmStatic
        fun s(html: String): String {
            // collected is a mutable holder that starts as an empty string. The RefStringUpdater
            // appends into it through the handler, and its final value is returned.
            val collected = kotlin.jvm.internal.I_2(0)
            collected.element = ""
            // The holder first gets EmptyHandler because TextCollectingHandler needs the holder
            // when it is built. The real handler replaces it right after.
            val holder = HandlerHolder(18, false)
            holder.value = EmptyHandler.INSTANCE
            val appendText = RefStringUpdater(collected, 1)
            val handler = TextCollectingHandler(holder, appendText)
            holder.value = handler
            val parser = HtmlParser(handler)
            val cdataEnd = Sequences.cdataEnd
            val tokenizer = parser.tokenizer
            // A fresh parser is not ended, so the input is buffered and tokenized. The error
            // branch only runs if ended was already set.
            if (parser.ended) {
                handler.onError(Exception(".write() after done!"))
            } else {
                parser.buffers.add(html)
                if (tokenizer.running) {
                    // Indexes are absolute across writes. The offset grows by the old buffer's
                    // length and characters are read at index minus offset. With a previous buffer
                    // of length 10 at offset 0, the offset becomes 10 and index 12 reads html[2].
                    val previousOffset = tokenizer.offset
                    tokenizer.offset = tokenizer.buffer.length + previousOffset
                    tokenizer.buffer = html
                    var running = tokenizer.running
                    var callbacks: TokenizerCallbacks = tokenizer.callbacks
                    // One character is processed per pass. The loop stops at the end of the buffer
                    // or when running turns false, and each branch leaves index so that the
                    // increment at the bottom moves to the next character.
                    while (true) {
                        val position = tokenizer.index
                        val length = tokenizer.buffer.length
                        val offset = tokenizer.offset
                        running = tokenizer.running
                        callbacks = tokenizer.callbacks
                        if (position >= length + offset || !running) {
                            break
                        }
                        val c = tokenizer.buffer[tokenizer.index - offset]
                        val scriptEnd = Sequences.scriptEnd
                        val titleEnd = Sequences.titleEnd
                        val xmlMode = tokenizer.xmlMode
                        when (tokenizer.state.ordinal) {
                            0 -> tokenizer.stateText(c)
                            // In this state, '!' starts a declaration and '?' a processing
                            // instruction. A letter starts a tag name, with some first letters
                            // routed to the special-tag checks, and '/' a closing tag. Anything
                            // else is reprocessed as text.
                            1 -> if (c.code == CharCodes.ExclamationMark.code()) {
                                tokenizer.state = TokenizerState.BeforeDeclaration
                                tokenizer.sectionStart = tokenizer.index + 1
                            } else if (c.code == CharCodes.QuestionMark.code()) {
                                tokenizer.state = TokenizerState.InProcessingInstruction
                                tokenizer.sectionStart = tokenizer.index + 1
                            } else if (if (xmlMode) !Sequences.isEndOfTagSection(c) else Sequences.isAsciiAlpha(c)) {
                                // OR with 0x20 folds an ASCII uppercase letter to lowercase, so
                                // 'S' (0x53) becomes 0x73. The value is compared with the byte at
                                // index 2 of scriptEnd and of titleEnd, masked to 0..255.
                                val lower = c.code or 0x20
                                tokenizer.sectionStart = tokenizer.index
                                if (xmlMode) {
                                    tokenizer.state = TokenizerState.InTagName
                                } else if (lower == (scriptEnd[2].toInt() and 0xff)) {
                                    tokenizer.state = TokenizerState.BeforeSpecialS
                                } else if (lower == (titleEnd[2].toInt() and 0xff)) {
                                    tokenizer.state = TokenizerState.BeforeSpecialT
                                } else {
                                    tokenizer.state = TokenizerState.InTagName
                                }
                            } else if (c.code == CharCodes.Slash.code()) {
                                tokenizer.state = TokenizerState.BeforeClosingTagName
                            } else {
                                tokenizer.state = TokenizerState.Text
                                tokenizer.stateText(c)
                            }
                            2 -> tokenizer.stateInTagName(c)
                            // A '>' ends the tag. In HTML mode without self-closing recognition
                            // and outside foreign content, the tag stays open through
                            // onOpenTagEnd. Otherwise it is closed at once and startIndex moves
                            // past the '>'.
                            3 -> if (c.code == CharCodes.Gt.code()) {
                                val end = tokenizer.index
                                val owner = callbacks.parser as HtmlParser
                                val options = owner.options
                                // M(owner.foreignContext) counts only when it returns exactly
                                // true, so a null result is treated like false.
                                if (!options.xmlMode && !options.recognizeSelfClosing &&
                                    kotlin.collections.CollectionsKt.M(owner.foreignContext) != true
                                ) {
                                    callbacks.onOpenTagEnd(end)
                                } else {
                                    callbacks.closeCurrentTag(false)
                                    owner.startIndex = end + 1
                                }
                                tokenizer.state = TokenizerState.Text
                                tokenizer.sectionStart = tokenizer.index + 1
                                tokenizer.isSpecial = false
                            } else if (!Sequences.isWhitespace(c)) {
                                tokenizer.state = TokenizerState.BeforeAttributeName
                                tokenizer.stateBeforeAttributeName(c)
                            }
                            // After the slash of a closing tag, '>' returns to text with no
                            // callback. A letter in HTML mode starts the closing tag name, and any
                            // other character starts InSpecialComment. Whitespace is skipped.
                            4 -> if (!Sequences.isWhitespace(c)) {
                                if (c.code == CharCodes.Gt.code()) {
                                    tokenizer.state = TokenizerState.Text
                                } else {
                                    tokenizer.state = if (if (xmlMode) !Sequences.isEndOfTagSection(c) else Sequences.isAsciiAlpha(c)) {
                                        TokenizerState.InClosingTagName
                                    } else {
                                        TokenizerState.InSpecialComment
                                    }
                                    tokenizer.sectionStart = tokenizer.index
                                }
                            }
                            5 -> tokenizer.stateInClosingTagName(c)
                            6 -> tokenizer.stateAfterClosingTagName(c)
                            7 -> tokenizer.stateBeforeAttributeName(c)
                            // The attribute name ends at '=' or at a character that ends the tag
                            // section. The slice between sectionStart and index becomes
                            // attribName, lowercased when the options ask for it, and the
                            // character is reprocessed in AfterAttributeName.
                            8 -> if (c.code == CharCodes.Eq.code() || Sequences.isEndOfTagSection(c)) {
                                val start = tokenizer.sectionStart
                                val end = tokenizer.index
                                val owner = callbacks.parser as HtmlParser
                                owner.startIndex = start
                                var name = HtmlParser.getSlice(owner, start, end)
                                if (owner.options.lowerCaseAttributeNames) {
                                    name = name.lowercase()
                                }
                                owner.attribName = name
                                tokenizer.sectionStart = tokenizer.index
                                tokenizer.state = TokenizerState.AfterAttributeName
                                tokenizer.stateAfterAttributeName(c)
                            }
                            9 -> tokenizer.stateAfterAttributeName(c)
                            // A quote opens a quoted value that starts after it. Any other
                            // non-whitespace character starts an unquoted value, and that
                            // character is processed as its first.
                            10 -> if (c.code == CharCodes.DoubleQuote.code()) {
                                tokenizer.state = TokenizerState.InAttributeValueDq
                                tokenizer.sectionStart = tokenizer.index + 1
                            } else if (c.code == CharCodes.SingleQuote.code()) {
                                tokenizer.state = TokenizerState.InAttributeValueSq
                                tokenizer.sectionStart = tokenizer.index + 1
                            } else if (!Sequences.isWhitespace(c)) {
                                tokenizer.sectionStart = tokenizer.index
                                tokenizer.state = TokenizerState.InAttributeValueNq
                                tokenizer.stateInAttributeValueNoQuotes(c)
                            }
                            11 -> tokenizer.handleInAttributeValue(c, CharCodes.DoubleQuote.code())
                            12 -> tokenizer.handleInAttributeValue(c, CharCodes.SingleQuote.code())
                            13 -> tokenizer.stateInAttributeValueNoQuotes(c)
                            // '[' starts matching the CDATA opener from sequence index 0. '-' may
                            // begin a comment, and anything else is a plain declaration.
                            14 -> if (c.code == CharCodes.OpeningSquareBracket.code()) {
                                tokenizer.state = TokenizerState.CDATASequence
                                tokenizer.sequenceIndex = 0
                            } else {
                                tokenizer.state = if (c.code == CharCodes.Dash.code()) {
                                    TokenizerState.BeforeComment
                                } else {
                                    TokenizerState.InDeclaration
                                }
                            }
                            15 -> tokenizer.stateInDeclaration(c)
                            16 -> {
                                val gt = CharCodes.Gt
                                // A processing instruction ends at '>'. fastForwardTo skips ahead
                                // to it when the current character is not '>'. The text from
                                // sectionStart to index is sent as data, with a name taken from
                                // that data.
                                if (c.code == gt.code() || tokenizer.fastForwardTo(gt.code())) {
                                    val start = tokenizer.sectionStart
                                    val end = tokenizer.index
                                    val owner = callbacks.parser as HtmlParser
                                    val data = HtmlParser.getSlice(owner, start, end)
                                    val name = callbacks.getInstructionName(data)
                                    owner.handler.onProcessingInstruction(name, data)
                                    owner.startIndex = end + 1
                                    tokenizer.state = TokenizerState.Text
                                    tokenizer.sectionStart = tokenizer.index + 1
                                }
                            }
                            // A second dash opens a comment. The end sequence is commentEnd with
                            // two characters already counted as matched, and any other character
                            // turns this into a declaration.
                            17 -> if (c.code == CharCodes.Dash.code()) {
                                tokenizer.state = TokenizerState.InCommentLike
                                tokenizer.currentSequence = Sequences.commentEnd
                                tokenizer.sequenceIndex = 2
                                tokenizer.sectionStart = tokenizer.index + 1
                            } else {
                                tokenizer.state = TokenizerState.InDeclaration
                            }
                            18 -> {
                                // Each character must equal the next byte of cdataStart. After six
                                // matches the section switches to CDATA content ending at
                                // cdataEnd, and the first mismatch falls back to declaration
                                // handling for this character.
                                val matched = tokenizer.sequenceIndex
                                if (c.code == (Sequences.cdataStart[matched].toInt() and 0xff)) {
                                    tokenizer.sequenceIndex = matched + 1
                                    if (tokenizer.sequenceIndex == 6) {
                                        tokenizer.state = TokenizerState.InCommentLike
                                        tokenizer.currentSequence = cdataEnd
                                        tokenizer.sequenceIndex = 0
                                        tokenizer.sectionStart = tokenizer.index + 1
                                    }
                                } else {
                                    tokenizer.sequenceIndex = 0
                                    tokenizer.state = TokenizerState.InDeclaration
                                    tokenizer.stateInDeclaration(c)
                                }
                            }
                            19 -> {
                                // With a sequence set, a '>' only ends the comment when
                                // sequenceIndex is the last position. The comment then ends
                                // sequence.size minus 1 characters before index: size 3 at index
                                // 20 gives 18. A character that does not fit the sequence is
                                // reprocessed as a tag name. Without a sequence, the section runs
                                // to the next '>'.
                                val sequence = tokenizer.currentSequence
                                if (sequence != null) {
                                    if (c.code == CharCodes.Gt.code()) {
                                        if (tokenizer.sequenceIndex == sequence.size - 1) {
                                            callbacks.onComment(tokenizer.sectionStart, tokenizer.index - sequence.size + 1, 3)
                                            tokenizer.sectionStart = -1
                                            tokenizer.state = TokenizerState.Text
                                        }
                                    } else if (c.code != (sequence[tokenizer.sequenceIndex].toInt() and 0xff)) {
                                        tokenizer.state = TokenizerState.InTagName
                                        tokenizer.stateInTagName(c)
                                    }
                                } else if (c.code == CharCodes.Gt.code() || tokenizer.fastForwardTo(CharCodes.Gt.code())) {
                                    callbacks.onComment(tokenizer.sectionStart, tokenizer.index, 0)
                                    tokenizer.state = TokenizerState.Text
                                    tokenizer.sectionStart = tokenizer.index + 1
                                }
                            }
                            20 -> {
                                // The end sequence is matched byte by byte, and a full match
                                // reports CDATA when the sequence is cdataEnd and a comment
                                // otherwise. With nothing matched, it skips ahead to the
                                // sequence's first byte. On a mismatch after progress, the match
                                // is kept only if the character repeats the previous byte.
                                val sequence = tokenizer.currentSequence
                                if (sequence != null) {
                                    val matched = tokenizer.sequenceIndex
                                    if (c.code == (sequence[matched].toInt() and 0xff)) {
                                        tokenizer.sequenceIndex = matched + 1
                                        if (tokenizer.sequenceIndex == sequence.size) {
                                            if (sequence === cdataEnd) {
                                                callbacks.onCdata(tokenizer.sectionStart, tokenizer.index, 2)
                                            } else {
                                                callbacks.onComment(tokenizer.sectionStart, tokenizer.index, 2)
                                            }
                                            tokenizer.sequenceIndex = 0
                                            tokenizer.sectionStart = tokenizer.index + 1
                                            tokenizer.state = TokenizerState.Text
                                        }
                                    } else if (matched == 0) {
                                        if (tokenizer.fastForwardTo(sequence[0].toInt() and 0xff)) {
                                            tokenizer.sequenceIndex = 1
                                        }
                                    } else if (c.code != (sequence[matched - 1].toInt() and 0xff)) {
                                        tokenizer.sequenceIndex = 0
                                    }
                                }
                            }
                            21 -> {
                                // The byte at index 3 of scriptEnd, then of styleEnd, is tested,
                                // case-folded as above. On a match the tag is marked special, four
                                // bytes count as matched and the rest is checked next. Otherwise
                                // it is an ordinary tag name.
                                val lower = c.code or 0x20
                                if (lower == (scriptEnd[3].toInt() and 0xff)) {
                                    tokenizer.isSpecial = true
                                    tokenizer.currentSequence = scriptEnd
                                    tokenizer.sequenceIndex = 4
                                    tokenizer.state = TokenizerState.SpecialStartSequence
                                } else {
                                    val styleEnd = Sequences.styleEnd
                                    if (lower == (styleEnd[3].toInt() and 0xff)) {
                                        tokenizer.isSpecial = true
                                        tokenizer.currentSequence = styleEnd
                                        tokenizer.sequenceIndex = 4
                                        tokenizer.state = TokenizerState.SpecialStartSequence
                                    } else {
                                        tokenizer.state = TokenizerState.InTagName
                                        tokenizer.stateInTagName(c)
                                    }
                                }
                            }
                            22 -> {
                                // In the same way as the branch above, but with titleEnd, then
                                // textareaEnd, compared at index 3. Both set the sequence and four
                                // matched bytes on success.
                                val lower = c.code or 0x20
                                if (lower == (titleEnd[3].toInt() and 0xff)) {
                                    tokenizer.isSpecial = true
                                    tokenizer.currentSequence = titleEnd
                                    tokenizer.sequenceIndex = 4
                                    tokenizer.state = TokenizerState.SpecialStartSequence
                                } else {
                                    val textareaEnd = Sequences.textareaEnd
                                    if (lower == (textareaEnd[3].toInt() and 0xff)) {
                                        tokenizer.isSpecial = true
                                        tokenizer.currentSequence = textareaEnd
                                        tokenizer.sequenceIndex = 4
                                        tokenizer.state = TokenizerState.SpecialStartSequence
                                    } else {
                                        tokenizer.state = TokenizerState.InTagName
                                        tokenizer.stateInTagName(c)
                                    }
                                }
                            }
                            23 -> {
                                // The rest of the special tag name is compared case-insensitively.
                                // Once all bytes match, the next character must end the tag
                                // section, or the tag stops being special. Either way, matching
                                // ends and the character is reprocessed as a tag name.
                                val sequence = tokenizer.currentSequence
                                if (sequence != null) {
                                    val matched = tokenizer.sequenceIndex
                                    val atEnd = matched == sequence.size
                                    val matches = if (atEnd) {
                                        Sequences.isEndOfTagSection(c)
                                    } else {
                                        (c.code or 0x20) == (sequence[matched].toInt() and 0xff)
                                    }
                                    if (matches && !atEnd) {
                                        tokenizer.sequenceIndex++
                                    } else {
                                        if (!matches) {
                                            tokenizer.isSpecial = false
                                        }
                                        tokenizer.sequenceIndex = 0
                                        tokenizer.state = TokenizerState.InTagName
                                        tokenizer.stateInTagName(c)
                                    }
                                }
                            }
                            24 -> {
                                // Inside a special tag, text runs until the closing sequence
                                // matches and is followed by '>' or whitespace. A match followed
                                // by another character resets to zero and keeps scanning.
                                val sequence = tokenizer.currentSequence
                                if (sequence != null) {
                                    var closed = false
                                    if (tokenizer.sequenceIndex == sequence.size) {
                                        if (c.code == CharCodes.Gt.code() || Sequences.isWhitespace(c)) {
                                            // The text before the closing tag is flushed with
                                            // index moved back to tagStart during onText, then
                                            // restored. The closing tag name then starts two
                                            // characters past tagStart and is handled as a normal
                                            // closing tag.
                                            val end = tokenizer.index
                                            val tagStart = end - sequence.size
                                            val start = tokenizer.sectionStart
                                            if (start < tagStart) {
                                                tokenizer.index = tagStart
                                                callbacks.onText(start, tagStart)
                                                tokenizer.index = end
                                            }
                                            tokenizer.isSpecial = false
                                            tokenizer.sectionStart = tagStart + 2
                                            tokenizer.stateInClosingTagName(c)
                                            closed = true
                                        } else {
                                            tokenizer.sequenceIndex = 0
                                        }
                                    }
                                    if (!closed) {
                                        val lower = c.code or 0x20
                                        val matched = tokenizer.sequenceIndex
                                        if (lower == (sequence[matched].toInt() and 0xff)) {
                                            tokenizer.sequenceIndex = matched + 1
                                        } else if (matched == 0) {
                                            // With nothing matched, title content still allows
                                            // entities when decodeEntities is set and the
                                            // character is '&'. Other special tags jump ahead to
                                            // the next '<' and count it as one matched byte.
                                            if (sequence === titleEnd) {
                                                if (tokenizer.decodeEntities && c.code == CharCodes.Amp.code()) {
                                                    tokenizer.startEntity()
                                                }
                                            } else if (tokenizer.fastForwardTo(CharCodes.Lt.code())) {
                                                tokenizer.sequenceIndex = 1
                                            }
                                        } else {
                                            // A mismatch after progress restarts at 1 on '<' and
                                            // at 0 otherwise, so a '<' can begin a fresh match at
                                            // once.
                                            tokenizer.sequenceIndex = if (c.code == CharCodes.Lt.code()) 1 else 0
                                        }
                                    }
                                }
                            }
                            25 -> {
                                val semi = CharCodes.Semi
                                if (c.code == semi.code()) {
                                    val buffer = tokenizer.buffer
                                    val entityStart = tokenizer.entityStart
                                    val bufferOffset = tokenizer.offset
                                    // The entity text runs from entityStart through the ';',
                                    // converted to buffer positions by subtracting the offset, and
                                    // includes the '&' and the ';'.
                                    val entity = buffer.substring(entityStart - bufferOffset, tokenizer.index - bufferOffset + 1)
                                    val decoded = Entities.decodeHtml(entity)
                                    tokenizer.state = tokenizer.baseState
                                    // An entity that decodes to nothing sends index back to
                                    // entityStart, so its characters are read again in the base
                                    // state as plain text.
                                    if (decoded.length == 0) {
                                        tokenizer.index = tokenizer.entityStart
                                    } else {
                                        val decodedChar = kotlin.text.B_2.z(decoded)
                                        val consumed = tokenizer.index + 1 - tokenizer.entityStart
                                        val entityBegin = tokenizer.entityStart
                                        val baseState = tokenizer.baseState
                                        // Inside attribute values, the text before the entity goes
                                        // out as attribute data and the decoded character is
                                        // appended to attribValue. In text, the text before it
                                        // goes out through onText and the character is sent
                                        // through the handler's onText.
                                        if (baseState != TokenizerState.Text && baseState != TokenizerState.InSpecialTag) {
                                            val start = tokenizer.sectionStart
                                            if (start < entityBegin) {
                                                callbacks.onAttribData(start, entityBegin)
                                            }
                                            tokenizer.sectionStart = tokenizer.entityStart + consumed
                                            tokenizer.index = tokenizer.sectionStart - 1
                                            val owner = callbacks.parser as HtmlParser
                                            val builder = StringBuilder().append(owner.attribValue)
                                            if (decodedChar < '\u0000' || decodedChar > '\uffff') {
                                                throw IllegalArgumentException("Invalid Char code: " + decodedChar)
                                            }
                                            owner.attribValue = builder.append(decodedChar).toString()
                                        } else {
                                            val start = tokenizer.sectionStart
                                            if (start < entityBegin) {
                                                callbacks.onText(start, entityBegin)
                                            }
                                            val nextStart = tokenizer.entityStart + consumed
                                            tokenizer.sectionStart = nextStart
                                            tokenizer.index = nextStart - 1
                                            val owner = callbacks.parser as HtmlParser
                                            if (decodedChar < '\u0000' || decodedChar > '\uffff') {
                                                throw IllegalArgumentException("Invalid Char code: " + decodedChar)
                                            }
                                            owner.handler.onText(decodedChar.toString())
                                            owner.startIndex = nextStart
                                        }
                                    }
                                }
                                // The entity stays open while it is at most 33 characters long and
                                // the character is a letter, a digit or ';'. Otherwise the state
                                // returns to the base state and index goes back to entityStart, so
                                // the run is read again as ordinary characters.
                                val stillInEntity = tokenizer.index + 1 - tokenizer.entityStart <= 33 &&
                                    (Sequences.isAsciiAlpha(c) ||
                                        c.code >= CharCodes.Zero.code() && c.code <= CharCodes.Nine.code() ||
                                        c.code == semi.code())
                                if (!stillInEntity) {
                                    tokenizer.state = tokenizer.baseState
                                    tokenizer.index = tokenizer.entityStart
                                }
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // This increment follows every branch. Branches that set index to a target
                        // minus 1 rely on it to land on the target.
                        tokenizer.index++
                    }
                    // After the buffer is used up, pending text is flushed: in Text, or in a
                    // special tag with nothing matched, it goes to onText. In the three attribute
                    // value states it goes to onAttribData. Other states keep their section for
                    // the end step.
                    if (running) {
                        val start = tokenizer.sectionStart
                        val end = tokenizer.index
                        if (start != end) {
                            val state = tokenizer.state
                            if (state != TokenizerState.Text && (state != TokenizerState.InSpecialTag || tokenizer.sequenceIndex != 0)) {
                                if (state == TokenizerState.InAttributeValueDq || state == TokenizerState.InAttributeValueSq ||
                                    state == TokenizerState.InAttributeValueNq
                                ) {
                                    callbacks.onAttribData(start, end)
                                    tokenizer.sectionStart = tokenizer.index
                                }
                            } else {
                                callbacks.onText(start, end)
                                tokenizer.sectionStart = tokenizer.index
                            }
                        }
                    }
                }
            }
            // end() runs once. It marks the parser ended, drops an unfinished entity back to its
            // base state and flushes what remains, then closes any tags still open and calls
            // onEnd.
            if (parser.ended) {
                parser.handler.onError(Exception(".end() after done!"))
            } else {
                parser.ended = true
                if (tokenizer.running) {
                    if (tokenizer.state == TokenizerState.InEntity) {
                        tokenizer.state = tokenizer.baseState
                    }
                    val endIndex = tokenizer.buffer.length + tokenizer.offset
                    val start = tokenizer.sectionStart
                    val callbacks = tokenizer.callbacks
                    // Leftover input inside a comment-like section is reported as CDATA or a
                    // comment, depending on the end sequence. Leftover text is reported with
                    // onText, but not when the input stopped inside a tag, attribute or closing
                    // tag.
                    if (start < endIndex) {
                        val state = tokenizer.state
                        if (state == TokenizerState.InCommentLike) {
                            val sequence = tokenizer.currentSequence
                            if (if (sequence == null) false else sequence === cdataEnd) {
                                callbacks.onCdata(tokenizer.sectionStart, endIndex, 0)
                            } else {
                                callbacks.onComment(tokenizer.sectionStart, endIndex, 0)
                            }
                        } else if (state != TokenizerState.InTagName && state != TokenizerState.BeforeAttributeName &&
                            state != TokenizerState.BeforeAttributeValue && state != TokenizerState.AfterAttributeName &&
                            state != TokenizerState.InAttributeName && state != TokenizerState.InAttributeValueSq &&
                            state != TokenizerState.InAttributeValueDq && state != TokenizerState.InAttributeValueNq &&
                            state != TokenizerState.InClosingTagName && state != TokenizerState.InSelfClosingTag
                        ) {
                            callbacks.onText(start, endIndex)
                        }
                    }
                    val owner = callbacks.parser as HtmlParser
                    val stack = owner.stack
                    // Close the still open tags, innermost first
                    for (position in stack.indices) {
                        owner.handler.onCloseTag(stack[stack.lastIndex - position] as String, true)
                    }
                    owner.handler.onEnd()
                }
            }
            // The collected text is decoded once more with decodeHtml, so entities that reached
            // the handler still encoded come out as characters.
            return Entities.decodeHtml(collected.element as String)
        }

        // Whether a response may be stored in the cache
        @JvmStatic
        fun t(response: HttpResponse, request: HttpRequest): Boolean {
            // Codes in the first list may be cached subject to no-store. 302 and 307 also need an
            // Expires header, a max-age or a public or private directive, and a maxAgeSeconds of
            // -1 counts as none here. All other codes, such as 206, return false.
            when (response.code) {
                200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {
                }
                // A 302 with only "Cache-Control: max-age=60" has maxAgeSeconds 60, passes this
                // check and goes on to the no-store tests.
                302, 307 -> if (HttpResponse.headerOf(response, "Expires") == null &&
                    response.cacheControl().maxAgeSeconds == -1 &&
                    !response.cacheControl().isPublic &&
                    !response.cacheControl().isPrivate
                ) {
                    return false
                }
                else -> return false
            }
            // A no-store directive on either the response or the request makes the response
            // uncacheable, even for the codes listed above.
            if (!response.cacheControl().noStore) {
                // The request's cache control is parsed lazily from its headers and stored back on
                // the request, so later calls reuse the parsed value.
                var requestCacheControl: CacheControl? = request.cacheControl
                if (requestCacheControl == null) {
                    requestCacheControl = CacheControl.Companion.parse(request.headers)
                    request.cacheControl = requestCacheControl
                }
                if (!requestCacheControl.noStore) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        @Throws(CharConversionException::class)
        fun w(type: String) {
            // Always throws, with the given type in the message. It returns only by throwing.
            throw CharConversionException("Unsupported UCS-4 endianness (" + type + ") detected")
        }

        @JvmStatic
        fun x(group: ViewGroup, elevation: Float) {
            // Only an ElevatedShapeDrawable background receives the elevation. Any other
            // background, or none, is left alone.
            val background = group.background
            if (background is ElevatedShapeDrawable) {
                background.setElevation(elevation)
            }
        }

        // Sums the elevation of all parent views into the drawable
        @JvmStatic
        fun y(view: View, drawable: ElevatedShapeDrawable) {
            val overlay = drawable.state.elevationOverlay
            // Nothing happens unless the drawable has an elevation overlay that is enabled.
            if (overlay != null && overlay.enabled) {
                var parent = view.parent
                var elevation = 0.0f
                // The walk climbs parents while they are Views and stops at the first parent that
                // is not, so only View ancestors count. Parents at 2 and 4 give a sum of 6.
                while (parent is View) {
                    elevation += ViewElevations.elevation(parent)
                    parent = parent.parent
                }
                val state = drawable.state
                // The drawable refreshes only when the sum differs from the stored value, so
                // repeated calls with an unchanged hierarchy do no work.
                if (state.parentAbsoluteElevation != elevation) {
                    state.parentAbsoluteElevation = elevation
                    drawable.refreshElevation()
                }
            }
        }

        @JvmStatic
        fun z(group: ViewGroup) {
            // The group is passed as the view, so its ancestors' elevation is summed, not its own.
            val background = group.background
            if (background is ElevatedShapeDrawable) {
                y(group, background)
            }
        }
    }

    /**
     * Subclasses return a Long here. No helper in the companion calls it.
     */
    abstract fun D(): Long

    abstract fun u(value: Int)

    /**
     * Subclasses receive a typeface and a flag. The companion helpers do not call this.
     */
    abstract fun v(typeface: Typeface, flag: Boolean)
}
