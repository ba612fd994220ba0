/*
 * Handles a subset of the shared callback cases through public Compose, navigation and Uri types.
 * Cases 6 and 7 navigate to signup or password reset on a tap over an annotated offset, case 9
 * starts result loading for a chosen file, and every other caseIndex submits an SMS verification
 * code. The constructor keeps three captured values and a case number, which invoke casts back per
 * case.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package com.mitevel.mitevel.Activities


import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ui.Components.UiCallback
import com.mitevel.mitevel.ui.sms.SMSVerificationViewModel
import com.mitevel.mitevel.ui.sms.SubmitVerificationCodeLambda
import com.mitevel.mitevel.ui.sms.VerifyCodeViewModel
import java.io.File
import java.util.HashMap
import kotlinx.coroutines.launch
import app.image.ConfigureAction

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
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        6 -> {
            val num = p1 as Int
            // Offset p1 is matched against string annotations over that offset; a tap with no
            // annotation there does nothing.
            if ((target as androidx.compose.ui.text.AnnotatedString).getStringAnnotations(num, num).firstOrNull() != null) {
                (source as LoginViewModel).resetLoadingStates()
                (extra as androidx.navigation.NavHostController).navigate("signup", UiCallback(26) as androidx.navigation.NavOptionsBuilder.() -> Unit)
            }
            Unit
        }

        7 -> {
            val num = p1 as Int
            if ((target as androidx.compose.ui.text.AnnotatedString).getStringAnnotations(num, num).firstOrNull() != null) {
                // The value is appended URL-encoded, so it reaches the reset screen as typed; a
                // null source gives "resetPassword?emailId=null".
                val route = "resetPassword?emailId=" + Uri.encode(source as String?)
                (extra as androidx.navigation.NavHostController).navigate(route, ConfigureAction(route, 3) as androidx.navigation.NavOptionsBuilder.() -> Unit)
            }
            Unit
        }

        9 -> {
            val file = p1 as File
            (target as Function1<String, Unit>).invoke(file.path)
            val homeViewModel = source as HomeViewModel
            // getAAResults is called directly here, and extra is set false as soon as that call
            // returns.
            homeViewModel.getAAResults(file)
            (extra as MutableState<Boolean>).value = false
            Unit
        }

        else -> {
            val input = p1 as SMSVerificationViewModel.Companion.Source
            // The code and the empty flag are read once, when this runs; the submission gets the
            // negated flag.
            val code = (source as MutableState<String>).value
            val isEmpty = (extra as MutableState<Boolean>).value
            val viewModel = target as VerifyCodeViewModel
            val simpleEvent = HashMap<String, Any?>()
            simpleEvent.put("Value", input.analytics)
            MyApplication.analyticsManager!!.logEvent("SMS Verify and Submit Question Tapped", simpleEvent)
            // The coroutine builds SubmitVerificationCodeLambda and invokes it inside the view
            // model scope; the analytics event is logged first, and a null analyticsManager throws
            // before the launch.
            viewModel.viewModelScope.launch { SubmitVerificationCodeLambda(viewModel, code, !isEmpty)() }
            Unit
        }
    }
}
