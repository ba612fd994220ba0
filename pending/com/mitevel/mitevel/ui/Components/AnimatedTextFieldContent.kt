/*
 * Composes an AbstractEncoder.CameraImageButton from the text read through textState, the label,
 * thumbnail, line limit and onDismiss, plus a trailing action kept in the composer's slot table.
 * That action is a BooleanActionRunnable built from enabled and chevronAnim. It is created inside
 * a replace group and reused across recompositions until either input reports a change or no value
 * is stored yet.
 */
package com.mitevel.mitevel.ui.Components

import android.graphics.Bitmap
import androidx.compose.animation.K_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import app.encoding.AbstractEncoder

/**
 * AnimatedVisibility content that shows the text field together with its thumbnail.
 */
class AnimatedTextFieldContent(
    val textState: MutableState<TextFieldValue>,
    val modifier: Modifier,
    val enabled: Boolean,
    val label: String,
    val thumbnailBitmap: Bitmap?,
    val maxLines: Int,
    val onDismiss: () -> Unit,
    val chevronAnim: MutableState<Boolean>,
) : Function3<K_2, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: K_2,
        composer: Composer,
        changed: Int
    ) {
        val rootModifier = Modifier
        val text = textState.value.a.c
        val composerImpl = composer as Composer
        composerImpl.startReplaceGroup(391012993)
        val enabled = this.enabled
        val invalid =
            composerImpl.changed(enabled) or composerImpl.changed(chevronAnim)
        var rememberedValue = composerImpl.rememberedValue()
        // Remember the trailing action until its inputs change
        if (invalid || rememberedValue == Composer.Empty) {
            rememberedValue = BooleanActionRunnable(
                enabled,
                0,
                chevronAnim
            )
            composerImpl.updateRememberedValue(rememberedValue)
        }
        val trailingAction =
            rememberedValue as () -> Unit
        // This must pair with startReplaceGroup above, or the group structure differs between
        // passes.
        composerImpl.endReplaceGroup()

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
