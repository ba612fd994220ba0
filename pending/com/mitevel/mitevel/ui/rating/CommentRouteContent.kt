package com.mitevel.mitevel.ui.rating

import com.mitevel.mitevel.ui.payments.PaymentsLambda
import app.callbacks.ActionDispatcher
import functions.QuadFunction
import screens.CommentScreen

class CommentRouteContent(val enabled : Boolean,val config: RefStringUpdater,val actions: RatingDialogHost,val state: ActionDispatcher, val onClose  : Function1<*, *>) : QuadFunction {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val entry = p1 as androidx.navigation.p_2
        // If the entry has no arguments or no title, an empty string is shown.
        val title = entry.a()?.getString("title") ?: ""
        val composer = p2 as androidx.compose.runtime.t_2
        // Remembered confirm action, recreated when the dialog host changes.
        composer.S(2019288599)
        val changed = composer.i(actions)
        var cached = composer.H()
        // A new confirm action is built only when actions changed or nothing is cached yet.
        // Otherwise the same instance is reused across recompositions.
        if (changed || cached === androidx.compose.runtime.l_2.a) {
            cached = PaymentsLambda(actions, 1)
            composer.d0(cached)
        }
        val onConfirm = cached as Function0<*>
        // This closes the group opened by S(2019288599). The two calls must stay paired.
        composer.p(false)
        CommentScreen.Content(
            title,
            enabled,config,onConfirm,state,onClose,composer,0,
        )
        return Unit
    }
}
