/*
 * Provides three composable bodies behind one ComposableSlot, chosen by kind, and each casts the
 * untyped scope, composer and changed flags it is handed. Kind 0 draws an action icon whose click
 * runs a HomeModeAction built from a HomeViewModel. Kind 1 renders a lazy-list item from a
 * MutableState that holds a ContentState. Any other kind draws an avatar inside a Glide
 * subcomposition. Each branch puts its conditional content between startReplaceGroup and
 * endReplaceGroup with its own key, so the composer can match the groups across recompositions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi::class)
package com.mitevel.mitevel.ui.home




import com.mitevel.mitevel.ui.compose.callComposable
import com.bumptech.glide.integration.compose.RequestState
import com.bumptech.glide.integration.compose.GlideSubcompositionScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.foundation.border
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.LocalShapes
import androidx.compose.ui.unit.Dp
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Shapes
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import avatar.AvatarViews
import com.bumptech.glide.d_2
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import common.UiUtils
import content.ContentState
import core.ConsentStateException
import functions.ComposableSlot
import model.AvatarData
import resources.PainterResources
import app.compose.theme.AppColors

/**
 * argument must be a HomeViewModel for kind 0, a MutableState for kind 1 and an AvatarData
 * otherwise; any other type throws ClassCastException at the cast.
 */
class HomeComposeLambda(
    @JvmField val argument: Any?,
    @JvmField val kind: Int,
) : ComposableSlot {
    /**
     * Always returns Unit; only kind 1 reads the changed flags, where they decide whether to skip.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            0 -> {
                scope as AnimatedVisibilityScope
                val currentComposer = composer as Composer
                (changed as Number).toInt()
                val painterIcon = PainterResources.loadPainter(2131231184, currentComposer, 6)
                val composerImpl = currentComposer as Composer
                // The group key only has to be unique at this call site; changing it makes the
                // composer treat the remembered slot as new and rebuild the action.
                composerImpl.startReplaceGroup(156130206)
                val viewModel = argument as HomeViewModel
                val viewModelChanged = composerImpl.changedInstance(viewModel)
                var rememberedValue = composerImpl.rememberedValue()
                // The stored HomeModeAction is reused unless viewModel changed or the stored value
                // is Composer.Empty, so the click lambda stays the same object across recompositions.
                if (viewModelChanged || rememberedValue === Composer.Empty) {
                    rememberedValue = HomeModeAction(viewModel, 1)
                    composerImpl.updateRememberedValue(rememberedValue)
                }
                @Suppress("UNCHECKED_CAST")
                val goPro = rememberedValue as () -> Unit
                composerImpl.endReplaceGroup()
                UiUtils.ActionIcon(null, painterIcon, 0L, goPro, composerImpl, 0, 5)
            }
            1 -> {
                scope as LazyItemScope
                val currentComposer = composer as Composer
                val intValue = (changed as Number).toInt()
                // Skip recomposition when nothing changed and the composer allows skipping
                if ((intValue and 0x11) == 16 && currentComposer.skipping) {
                    currentComposer.skipToGroupEnd()
                } else {
                    // argument must be a MutableState<Any?> whose value is a ContentState.
                    d_2.e((argument as MutableState<*>).value as ContentState, currentComposer, 0)
                }
            }
            else -> {
                val subcomposition = scope as GlideSubcompositionScope
                val currentComposer = composer as Composer
                (changed as Number).toInt()
                val state = subcomposition.state
                val isFirstState = state is RequestState.Loading
                val modifier = Modifier
                // Loading and Failure both show the logo avatar, Success shows the loaded image, and
                // any other state throws.
                if (!isFirstState && state != RequestState.Failure) {
                    if (state !is RequestState.Success) {
                        val composerImpl = currentComposer as Composer
                        composerImpl.startReplaceGroup(-1683988899)
                        composerImpl.endReplaceGroup()
                        // Reached only for a state that is none of Loading, Failure or Success;
                        // the empty group is opened and closed first so the composer's groups stay
                        // balanced before the throw.
                        throw ConsentStateException(0)
                    }
                    val composerImpl = currentComposer as Composer
                    composerImpl.startReplaceGroup(-663725853)
                    val shapesLocal = LocalShapes
                    // The same extraLarge shape read from LocalShapes clips the image and shapes its
                    // border, so both follow one outline.
                    val clipped = modifier.clip((composerImpl.consume(shapesLocal) as Shapes).extraLarge)
                    // The modifier order is clip, border, padding, then size, so the image is 72
                    // dp and sits inside the 1 dp padding, which makes the bordered box 72 + 2 × 1
                    // = 74 dp.
                    val borderWidth = 1f
                    val avatarModifier = clipped.border(Dp(borderWidth), Color(AppColors.avatarBorder.toULong()), (composerImpl.consume(shapesLocal) as Shapes).extraLarge).padding(Dp(borderWidth)).size(Dp(72f))
                    val contentScale = ContentScale.Crop
                    callComposable(composerImpl) {
                        Image(subcomposition.painter, null, avatarModifier, contentScale = contentScale)
                    }
                    composerImpl.endReplaceGroup()
                } else {
                    val composerImpl = currentComposer as Composer
                    composerImpl.startReplaceGroup(-663978596)
                    // The logo is aligned to the top start through BoxScopeInstance, and argument
                    // must be AvatarData in this branch.
                    AvatarViews.LogoAvatar(
                        0,
                        composerImpl,
                        with(BoxScopeInstance) { modifier.align(Alignment.TopStart) },
                        argument as AvatarData,
                    )
                    composerImpl.endReplaceGroup()
                }
            }
        }
        return Unit
    }
}
