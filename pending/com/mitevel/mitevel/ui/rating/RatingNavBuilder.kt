/*
 * Runs as the configuration block of a nav graph builder. Each destination's content is an object
 * holding the constructor values, wrapped by composableLambdaInstance. The comment route reuses
 * onDismiss as its close callback.
 */
package com.mitevel.mitevel.ui.rating


import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.a0_2
import app.callbacks.ActionDispatcher
import routes.NavArguments
import java.util.ArrayList

/**
 * Registers the rating destinations "reasons" and "comment/{title}" on the nav graph builder it is invoked with.
 */
class RatingNavBuilder(
    val enabled: Boolean,
    val reasons: ArrayList<String>,
    val tags: ArrayList<String>,
    val state: ActionDispatcher,
    val onSubmit: Function1<*, *>,
    val onDismiss: Function1<*, *>,
    val actions: RatingDialogHost,
    val config: RefStringUpdater,
) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        val graphBuilder = p0 as a0_2
        // Only the reasons route gets both lists and onSubmit; config goes only to the comment
        // route.
        val reasonsContent = RatingNavigationContent(enabled, reasons, tags, state, onSubmit, onDismiss, actions)
        com.bumptech.glide.d_2.p(graphBuilder, "reasons", null, null, null, null, null,
            composableLambdaInstance(-487420852, true, reasonsContent), 254)

        // RatingNavLambda(1) configures the single "title" argument; CommentRouteContent later
        // reads it from the back-stack entry under that same name.
        val arguments = kotlin.collections.x_2.b(NavArguments.argument("title", RatingNavLambda(1)))
        val commentContent = CommentRouteContent(enabled, config, actions, state, onDismiss)
        com.bumptech.glide.d_2.p(graphBuilder, "comment/{title}", arguments, null, null, null, null,
            composableLambdaInstance(-1734610315, true, commentContent), 252)
        return Unit
    }
}
