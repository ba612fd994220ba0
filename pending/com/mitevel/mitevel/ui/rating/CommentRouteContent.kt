/*
 * Renders the comment destination. It reads the title argument from the back-stack entry in p1 and
 * builds a confirm callback from the dialog host, keeping that callback in the composer in p2
 * across recompositions. It then passes both, with the constructor values, to
 * CommentScreen.Content.
 */
package com.mitevel.mitevel.ui.rating


import androidx.compose.runtime.Composer
import com.mitevel.mitevel.ui.payments.PaymentsLambda
import app.callbacks.ActionDispatcher
import functions.QuadFunction
import screens.CommentScreen

class CommentRouteContent(val enabled : Boolean,val config: RefStringUpdater,val actions: RatingDialogHost,val state: ActionDispatcher, val onClose  : Function1<*, *>) : QuadFunction {

    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        val entry = p1 as androidx.navigation.NavBackStackEntry
        // The title is the "title" string from entry.a(), or an empty string when either step
        // yields null.
        val title = entry.a()?.getString("title") ?: ""
        val composer = p2 as androidx.compose.runtime.Composer
        // Remembered confirm action, recreated when the dialog host changes.
        composer.startReplaceGroup(2019288599)
        val changed = composer.changedInstance(actions)
        var cached = composer.rememberedValue()
        // The confirm lambda is rebuilt only on first composition or when actions is a different
        // instance; otherwise the stored one is reused.
        if (changed || cached === Composer.Empty) {
            cached = PaymentsLambda(actions, 1)
            composer.updateRememberedValue(cached)
        }
        val onConfirm = cached as Function0<*>
        composer.endReplaceGroup()
        CommentScreen.Content(
            title,
            enabled,config,onConfirm,state,onClose,composer,0,
        )
        return Unit
    }
}
