/*
 * Captures one subscription option's title, optional painter, subtitle, button label, confirm and
 * dismiss callbacks, and an optional error-count state, so the option can be redrawn by calling
 * this object with a composer and an int.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.painter.Painter

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

// Recomposition callback that forwards its captured arguments to the subscription option content.
internal class SubscriptionOptionLambda(
    private val title: String,
    private val painter: Painter?,
    private val subtitle: String?,
    private val buttonLabel: String?,
    private val onConfirm: Function2<Boolean,Boolean,Unit>?,
    private val onDismiss: Function0<Unit>?,
    private val errorMessageShownCount: MutableIntState?,
    private val changedFlags: Int,
) : Function2<Composer?,Int,Unit> {

    /**
     * Nullable fields are forwarded as they are, so restartSubscriptionOption receives any null
     * unchanged, followed by changedFlags, p1 and p2.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        return restartSubscriptionOption(
            title,
            painter,
            subtitle,
            buttonLabel,
            onConfirm,
            onDismiss,
            errorMessageShownCount,
            changedFlags,
            p1,
            p2
        )
    }
}
