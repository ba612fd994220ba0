/*
 * One function object runs one of six actions chosen by caseIndex. It registers the two SMS routes
 * on a navigation graph, runs two callbacks in turn, or copies request and content headers into a
 * builder. It can also test a stored cookie against a cookie name and a URL, remove a runnable
 * from a scheduler's handler, or unlock a lock for a continuation's owner. Only the cookie test
 * returns a Boolean; every other case falls through to return Unit.
 */
package com.mitevel.mitevel.ui.sms

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import io.ktor.client.plugins.cookies.CookieWithTimestamp
import io.ktor.client.plugins.cookies.matches
import io.ktor.http.Cookie
import io.ktor.http.Headers
import io.ktor.http.HeadersBuilder
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import scheduling.HandlerScheduler
import sync.OwnedContinuation
import sync.OwnedLock

internal class SmsNavLambda(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? {
        // Any caseIndex outside 0 to 4 reaches the else branch and runs the unlock case.
        when (caseIndex) {
            0 -> {
                val builder = argument as NavGraphBuilder

                val viewModel = first as VerifyCodeViewModel
                val callbacks = second as SmsNavHostView

                val requestCodeContent = SmsComposableContent(viewModel, callbacks, 0)
                // Each route gets its own SmsComposableContent, variant 0 for RequestCodeRoute and
                // 1 for VerifyCodeRoute, built once while the graph is built.
                builder.composable<RequestCodeRoute> {
                    requestCodeContent.invoke(it)
                }
                val verifyCodeContent = SmsComposableContent(viewModel, callbacks, 1)
                builder.composable<VerifyCodeRoute> { backStackEntry ->
                    verifyCodeContent.invoke(backStackEntry)
                }
            }
            1 -> {
                // When first is null only second runs; otherwise first runs before second with the
                // same argument.
                val before = first as ((Any?) -> Unit)?
                before?.invoke(argument)
                (second as (Any?) -> Unit).invoke(argument)
            }
            2 -> {
                val builder = argument as HeadersBuilder

                val headers = first as Headers
                // appendAll appends rather than replaces, so a name present in both sources keeps
                // both values, request headers first.
                builder.appendAll(headers)
                val contentHeaders = (second as OutgoingContent).headers
                builder.appendAll(contentHeaders)
            }
            3 -> {
                val existingCookie = (argument as CookieWithTimestamp).cookie

                val cookie = first as Cookie

                // The && short-circuits, so matches runs only when the names are equal.
                return existingCookie.name == cookie.name && existingCookie.matches(second as Url)
            }
            4 -> {
                val scheduler = first as HandlerScheduler
                scheduler.handler.removeCallbacks(second as Runnable)
            }
            else -> {
                val lock = first as OwnedLock

                val continuation = second as OwnedContinuation

                val owner = continuation.owner
                lock.unlock(owner)
            }
        }


        return Unit
    }
}
