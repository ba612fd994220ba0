/*
 * Many small callbacks share one Function1 class. The constructor stores three captured values and
 * a case number, and invoke casts those values back to the types the chosen case needs, then acts
 * on the argument p1. The cases pad a view, handle a gallery permission result, build an HTML
 * WebView, clear search state, open text search from a suggestion, navigate on text taps, fill
 * lazy lists, load results for a file, launch coroutines for permissions, questions and SMS codes,
 * measure layout and route an activity result. Every case returns Unit except case 2, which
 * returns the new WebView. A captured value of the wrong type fails with a ClassCastException at
 * its cast.
 */
package com.mitevel.mitevel.Activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Activities.Payments.BuySubscriptionActivity
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.QA.CancelQuestionLambda
import com.mitevel.mitevel.ViewModels.QA.QuestionViewModel
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ViewModels.Home.LoadAAQResultsLambda
import com.mitevel.mitevel.ui.Components.UiCallback
import com.mitevel.mitevel.ui.common.IndexedItemLambda
import com.mitevel.mitevel.ui.common.LazyItemLambda
import com.mitevel.mitevel.ui.home.HomeNavigator
import com.mitevel.mitevel.ui.home.NotificationPermissionCoroutine
import com.mitevel.mitevel.ui.search.IndexedContentTypeLambda
import com.mitevel.mitevel.ui.search.IndexedItemMapper2
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.SelectableItemContent
import com.mitevel.mitevel.ui.search.SelectableListItem
import com.mitevel.mitevel.ui.sms.SmsInputMethod
import com.mitevel.mitevel.ui.sms.SubmitVerificationCodeLambda
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel
import com.mitevel.falcon.search.SearchSuggestion
import app.encoding.AbstractEncoder
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listitems.ListItemOptions
import app.image.ConfigureAction
import selection.SelectableItem
import selection.SelectableItemHandler
import app.util3.AppUtils
import app.filepicker.ui.DialogWebViewClient

/**
 * Shared callback for several screens; [caseIndex] selects which behaviour runs,
 * [target], [source] and [extra] hold the values that behaviour captured.
 */
class ActivityLambda(
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int,
) : Function1<Any?, Any?> {
    /**
     * Any caseIndex not listed, including negatives and values above 16, runs the SMS verification
     * branch at the end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // The top padding is the value read from extra only when invoking source returns true;
            // otherwise it is 0, so the view's top padding is cleared on each such run.
            val targetMargin =
                if (((source as BundleParcel).invoke() as Boolean)) (extra as i1.b_2).b else 0
            (target as View).setPadding(0, targetMargin, 0, 0)
            Unit
        }

        1 -> {
            // p1 is the permission result as a Boolean.
            val granted = p1 as Boolean
            if (granted) {
                // On grant, an ACTION_PICK intent over external image content is passed to
                // target's a.
                val galleryIntent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                (target as androidx.activity.compose.l_2<Intent, *>).a(galleryIntent)
            } else {
                // When denied and no rationale should be shown, extra is set true; source must be
                // non-null here, or the !! throws.
                val activity = source as i.g_2?
                if (!ActivityCompat.shouldShowRequestPermissionRationale(
                        activity!!, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    (extra as MutableState<Boolean>).value = true
                }
            }
            Unit
        }

        // This is the only case that returns a value: a new WebView built on target's context.
        2 -> WebView(target as Context)
            .apply {
                webViewClient = DialogWebViewClient(extra as MutableState<Boolean>, 1)
                // Colour 0 is fully transparent, so whatever lies behind the WebView shows through
                // the page background.
                setBackgroundColor(0)
                isHorizontalScrollBarEnabled = false
                isVerticalScrollBarEnabled = false
                // JavaScript, file access and DOM storage are enabled for the HTML in source, and
                // cached copies are preferred over the network.
                settings.javaScriptEnabled = true
                settings.allowFileAccess = true
                settings.domStorageEnabled = true
                settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                // The HTML in source is loaded inline as UTF-8, with null base and history URLs.
                loadDataWithBaseURL(
                    null,
                    source as String,
                    "text/html",
                    "UTF-8",
                    null
                )
            }

        3 -> {
            // Before navigating, source is set true and extra false; then the WebView in p1 loads
            // the URL held in target.
            val view = p1 as WebView
            (source as MutableState<Boolean>).value = true
            (extra as MutableState<Boolean>).value = false
            view.loadUrl(target as String)
            Unit
        }

        4 -> {
            // The field state is rebuilt from its current value and an empty string; then source
            // runs and the search chat is reset, in that order.
            val fieldState = target as MutableState<androidx.compose.ui.text.input.B_2>
            fieldState.value = androidx.compose.ui.text.input.B_2.b(fieldState.value, "")
            (source as Function0<Unit>).invoke()
            (extra as SearchViewModel).resetChat()
            Unit
        }

        5 -> {
            // Tags are stripped from the highlight, so "<em>pa</em>ris" becomes "paris" before the
            // text search opens.
            val searchSuggestion = p1 as SearchSuggestion
            val cleaned = searchSuggestion.highlight.replace(Regex("<[^>]*>"), "")
            AbstractEncoder.openAiTextSearch(
                target as Context,
                cleaned,
                source as MutableState<Boolean>,
                extra as androidx.activity.compose.l_2<Intent, *>,
                null,
                false,
                100
            )
            Unit
        }

        6 -> {
            val num = p1 as Int
            // Only a non-empty result for the offset pair triggers the loading reset and the
            // signup navigation; an empty one does nothing.
            if ((target as androidx.compose.ui.text.h_2).b(num, num).firstOrNull() != null) {
                (source as LoginViewModel).resetLoadingStates()
                (extra as androidx.navigation.d0_2).q("signup", UiCallback(26))
            }
            Unit
        }

        7 -> {
            val num = p1 as Int
            if ((target as androidx.compose.ui.text.h_2).b(num, num).firstOrNull() != null) {
                // source is appended as it is, so a null source gives
                // "resetPassword?emailId=null".
                val route = "resetPassword?emailId=" + (source as String?)
                (extra as androidx.navigation.d0_2).q(route, ConfigureAction(route, 3))
            }
            Unit
        }

        8 -> {
            // p1 is the lazy scope; one entry per list element is declared with a null second
            // argument, IndexedItemLambda for content type and LazyItemLambda content, which
            // captures the list, the callback in source and the options in extra.
            val scope = p1 as androidx.compose.foundation.lazy.j
            val list = target as List<*>
            // The item count is read once here, when the entries are declared.
            val size = list.size
            val contentType = IndexedItemLambda(list)
            val itemContent = LazyItemLambda(
                list, source as Function1<Any?, Unit>, extra as ListItemOptions
            )
            scope.p(size, null, contentType, androidx.compose.runtime.internal.f_2(true, -632812321, itemContent))
            Unit
        }

        9 -> {
            // target gets the file path first; then results loading is launched in the view model
            // scope, and extra is set false without waiting for that coroutine to finish.
            val file = p1 as File
            (target as Function1<String, Unit>).invoke(file.path)
            val homeViewModel = source as HomeViewModel
            homeViewModel.viewModelScope.launch(block = LoadAAQResultsLambda(homeViewModel, file, null))
            (extra as MutableState<Boolean>).value = false
            Unit
        }

        10 -> {
            (target as Function0<Unit>).invoke()
            (source as SearchViewModel).resetChat()
            (extra as HomeNavigator).refresh()
            Unit
        }

        11 -> {
            // The permission result and the two captured values go to a coroutine launched in
            // target's scope; nothing is checked here.
            val granted = p1 as Boolean
            val permissionCoroutine = NotificationPermissionCoroutine(
                granted,
                source as androidx.compose.material3.D2_2,
                extra as MutableState<Boolean>,
                null
            )
            (target as CoroutineScope).launch(block = permissionCoroutine)
            Unit
        }

        12 -> {
            val viewModel = target as QuestionViewModel
            // Cancellation is launched, not awaited, so the questions library opens without
            // waiting for it.
            viewModel.viewModelScope.launch(block = CancelQuestionLambda(viewModel, null))
            AppUtils.openQuestionsLibrary(source as Context, extra as Function0<Unit>)
            Unit
        }

        13 -> {
            // Example: a packed value of 0x00000190000002D0 gives width 400 and height 720, so
            // source becomes f_2 of K(400) minus 48 and extra receives K(720) / 544.
            val coordinates = p1 as androidx.compose.ui.layout.t_2
            // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
            val width = (coordinates.u() shr 32).toInt()
            val container = target as S0.c_2
            (source as MutableState<S0.f_2>).value = S0.f_2(container.K(width) - 24f * 2)
            (extra as androidx.compose.runtime.q0_2).i(
                container.K((coordinates.u() and 0xffffffffL).toInt()) / 544f
            )
            Unit
        }

        14 -> {
            // Only when b equals -1 and the session's include flag is set does the subscription
            // screen go through target; every other path runs extra.
            val activityResult = p1 as f.a_2
            if (activityResult.b == -1) {
                if (AppSession.getInstance().userSession.include) {
                    val intent = Intent(source as Context, BuySubscriptionActivity::class.java)
                    (target as androidx.activity.compose.l_2<Intent, *>).a(intent)
                } else {
                    (extra as Function0<Unit>).invoke()
                }
            } else {
                (extra as Function0<Unit>).invoke()
            }
            Unit
        }

        15 -> {
            val scope = p1 as androidx.compose.foundation.lazy.j
            // Same shape as case 8, over target's items, with SelectableListItem content that
            // receives the handler in source and the callback in extra.
            val items = target as androidx.compose.runtime.snapshots.w_2<*>
            val size = items.size
            val contentType = IndexedContentTypeLambda(items)
            val itemContent = SelectableListItem(
                items, source as SelectableItemHandler, extra as Function1<Any?, Unit>
            )
            scope.p(size, null, contentType, androidx.compose.runtime.internal.f_2(true, -632812321, itemContent))
            Unit
        }

        16 -> {
            val scope = p1 as androidx.compose.foundation.lazy.j
            val list = target as List<*>
            val size = list.size
            // Same shape again, with IndexedItemMapper2 content types and SelectableItemContent
            // built from the list, the item in source and the callback in extra.
            val contentType = IndexedItemMapper2(list)
            val itemContent = SelectableItemContent(
                list, source as SelectableItem, extra as Function1<Any?, Unit>
            )
            scope.p(size, null, contentType, androidx.compose.runtime.internal.f_2(true, -632812321, itemContent))
            Unit
        }

        else -> {
            val input = p1 as SmsInputMethod
            // The code and the empty flag are read once, at tap time; the submission gets the
            // negated flag.
            val code = (source as MutableState<String>).value
            val isEmpty = (extra as MutableState<Boolean>).value
            val viewModel = target as VerifyCodeViewModel
            val simpleEvent = HashMap<String, Any?>()
            simpleEvent.put("Value", input.analyticsValue())
            // The event carries the input's analytics value and is logged before the submit
            // coroutine launches; a null analyticsManager throws here, and then nothing is
            // submitted.
            MyApplication.analyticsManager!!.logEvent("SMS Verify and Submit Question Tapped", simpleEvent)
            viewModel.viewModelScope.launch(block = SubmitVerificationCodeLambda(viewModel, code, !isEmpty, null))
            Unit
        }
    }
}
