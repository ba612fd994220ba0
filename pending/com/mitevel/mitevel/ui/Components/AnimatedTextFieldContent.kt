package com.mitevel.mitevel.ui.Components

import android.graphics.Bitmap
import androidx.compose.animation.K_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import androidx.compose.ui.p_2
import androidx.compose.ui.s_2
import androidx.compose.ui.text.input.B_2
import app.encoding.AbstractEncoder

/**
 * AnimatedVisibility content that shows the text field together with its thumbnail.
 */
class AnimatedTextFieldContent(
    val textState: MutableState<B_2>,
    val modifier: s_2,
    val enabled: Boolean,
    val label: String,
    val thumbnailBitmap: Bitmap?,
    val maxLines: Int,
    val onDismiss: () -> Unit,
    val chevronAnim: MutableState<Boolean>,
) : Function3<K_2, m_2, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: K_2,
        composer: m_2,
        changed: Int
    ) {
        val rootModifier = p_2.b
        val text = textState.value.a.c
        val composerImpl = composer as t_2
        // S(391012993) opens a group that p(false) closes. The key must stay fixed so remembered
        // values line up.
        composerImpl.S(391012993)
        val enabled = this.enabled
        val invalid =
            composerImpl.h(enabled) or composerImpl.g(chevronAnim)
        var rememberedValue = composerImpl.H()
        // Remember the trailing action until its inputs change
        if (invalid || rememberedValue == l_2.a) {
            // The same action instance is passed on until enabled or chevronAnim changes.
            rememberedValue = BooleanActionRunnable(
                enabled,
                0,
                chevronAnim
            )
            composerImpl.d0(rememberedValue)
        }
        val trailingAction =
            rememberedValue as () -> Unit
        composerImpl.p(false)

        AbstractEncoder.CameraImageButton(
            rootModifier,
            modifier,
            text,
            this.enabled,
            label,
            0.0f,
            thumbnailBitmap,
            maxLines,
            onDismiss,
            trailingAction,
            composerImpl,
            6,
            0,
            32
        )
    }
}
