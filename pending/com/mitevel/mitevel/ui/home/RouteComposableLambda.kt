/*
 * Builds the Compose content for three call sites, chosen by the integer kind and fed by four
 * captured values whose types differ for each kind. Each branch casts its captures and invocation
 * arguments to the types it needs. It wraps callbacks in remembered lambdas inside replace groups,
 * so recompositions reuse them until their inputs change, and then hands everything to a screen
 * composable. Because the casts tie each kind to one capture layout, an instance built with the
 * wrong captures fails with a ClassCastException the first time it is invoked.
 */
package com.mitevel.mitevel.ui.home

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.l0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import com.mitevel.mitevel.Activities.AICAExperience.NavigationActionHandler
import com.mitevel.mitevel.ui.common.ContentCallbackLambda
import com.mitevel.mitevel.ui.onboarding.OnboardingItem
import app.util.CommonUtils
import lambdas.HomeNavigatorLambda
import screens.ActionScreens
import app.ui.StateUpdater

/**
 * Composable content for three call sites, picked by [kind]: 0 shows the crop image route,
 * 1 the action screen and any other value one onboarding pager page.
 */
class RouteComposableLambda(
    val kind: Int,
    val fourthCapture: MutableState<Any?>,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Always produces kind 0 and reorders its arguments: the callback becomes firstCapture, the
     * navigator thirdCapture, and the two states secondCapture and fourthCapture.
     */
    constructor(
        firstCapture: Function0<*>,
        thirdCapture: HomeNavigator,
        secondCapture: MutableState<Any?>,
        fourthCapture: MutableState<Any?>
    ) : this(0, fourthCapture, firstCapture, secondCapture, thirdCapture)

    /**
     * The first and fourth arguments are never read; second is the back stack entry for kind 0,
     * the page index for the other-value branch and unused for kind 1, while third is always the
     * Composer.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?) {
        when (kind) {
            0 -> {
                val backStackEntry = second as p_2
                val composer = third as Composer
                // Decode the route from the entry's arguments using the destination's argument types
                val bundle = backStackEntry.a() ?: Bundle()
                val typeMap = kotlin.collections.P_2.l(backStackEntry.c.h).mapValues { (_, argument) -> argument.a }
                val route = androidx.navigation.serialization.d_2.b(CropImageRoute.serializer(), bundle, typeMap) as CropImageRoute
                composer.startReplaceGroup(-1537936056)
                val callback = firstCapture as Function0<*>
                val navigator = thirdCapture as HomeNavigator
                // The non-short-circuit or makes both changed checks run on every composition, so
                // each one records its current input.
                val callbackChanged = composer.changed(callback) or composer.changedInstance(navigator)
                var rememberedAction = composer.rememberedValue()
                val empty = Composer.Empty
                // Composer.Empty marks a slot with nothing remembered yet, so the lambda is built
                // on the first composition and rebuilt only when the callback or navigator
                // changes.
                if (callbackChanged || rememberedAction === empty) {
                    rememberedAction = NavigatorActionLambda(callback, navigator, 0)
                    composer.updateRememberedValue(rememberedAction)
                }
                val function = rememberedAction as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1537930546)
                val firstState = secondCapture as MutableState<Any?>
                // The result callback is rebuilt when either state changes; otherwise the same
                // instance is reused.
                val statesChanged = composer.changed(firstState) or composer.changed(fourthCapture)
                var rememberedResult = composer.rememberedValue()
                if (statesChanged || rememberedResult === empty) {
                    rememberedResult = ContentCallbackLambda(firstState, fourthCapture, 1)
                    composer.updateRememberedValue(rememberedResult)
                }
                val function1 = rememberedResult as Function1<*, *>
                composer.endReplaceGroup()
                CommonUtils.CropImageScreen(route, function, function1, composer, 0)
            }
            1 -> {
                val composer = third as Composer
                composer.startReplaceGroup(-1537975315)
                val context = firstCapture as Context
                val launcher = secondCapture as androidx.activity.compose.ManagedActivityResultLauncher<Any?, *>
                val handlerChanged = composer.changedInstance(context) or composer.changedInstance(launcher)
                var rememberedAction = composer.rememberedValue()
                val empty = Composer.Empty
                if (handlerChanged || rememberedAction === empty) {
                    rememberedAction = NavigationActionHandler(context, launcher, 4)
                    composer.updateRememberedValue(rememberedAction)
                }
                val function = rememberedAction as Function0<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1537964205)
                val navigator = thirdCapture as HomeNavigator
                val navigatorChanged = composer.changedInstance(navigator)
                var rememberedHandler = composer.rememberedValue()
                if (navigatorChanged || rememberedHandler === empty) {
                    // The handler is keyed on the navigator alone, and fourthCapture is passed
                    // into it when it is built.
                    rememberedHandler = HomeNavigatorLambda(2, navigator, fourthCapture as l0_2)
                    composer.updateRememberedValue(rememberedHandler)
                }
                val function1 = rememberedHandler as Function2<*, *, *>
                composer.endReplaceGroup()
                ActionScreens.ActionScreen(function, function1, composer, 0)
            }
            else -> {
                // For page 2, the third entry of the list is shown; an index past the list's end
                // throws.
                val page = (second as Number).toInt()
                val composer = third as Composer
                val item = (firstCapture as List<*>)[page] as OnboardingItem
                // Reading the state's value during composition subscribes this content to that
                // state, so a new value triggers recomposition.
                val dpValue = ((secondCapture as MutableState<Any?>).value as S0.f_2).b
                val floatValue = (thirdCapture as q0_2).h()
                composer.startReplaceGroup(-1482677968)
                var rememberedUpdater = composer.rememberedValue()
                // No change keys are used here: the updater is created once, when the slot is
                // empty, and reused on every later recomposition.
                if (rememberedUpdater === Composer.Empty) {
                    rememberedUpdater = StateUpdater(fourthCapture, 12)
                    composer.updateRememberedValue(rememberedUpdater)
                }
                val function = rememberedUpdater as Function1<*, *>
                composer.endReplaceGroup()
                com.braintreepayments.api.Y_2.d(item, dpValue, floatValue, function, composer, 3072)
            }
        }
    }
}
