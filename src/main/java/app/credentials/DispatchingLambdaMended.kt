/*
 * Runs four callback branches chosen by caseIndex: registering a Facebook login callback for the
 * life of a disposable effect, closing a school suggestion sheet after a pick, opening terms or
 * privacy links from tapped annotations, and toggling zoom on a tap. The values arrive untyped in
 * four slots and each branch casts them. A caseIndex outside 5 to 8 does nothing and returns Unit.
 */
@file:JvmName("DispatchingLambdaKt")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.credentials

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import com.mitevel.mitevel.ui.onboarding.LoginFacebookCallback
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.IntSize
import app.prilevio.ui.clampOffsetWithin
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.mitevel.mitevel.Models.Search.SchoolSuggestionResult
import com.mitevel.mitevel.ViewModels.LoginConfigurationViewModel
import com.mitevel.mitevel.ViewModels.AutocompleteViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the captured values of several callbacks and runs the one selected by [caseIndex]. The
 * branches R8 merged in from library code and other screens wait in DispatchingLambdaMerged.kt.
 */
class DispatchingLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            5 -> {
                p1 as DisposableEffectScope
                val viewModel = tertiary as LoginConfigurationViewModel
                val onLoginResult = LoginFacebookCallback(viewModel, quaternary as Context)
                val loginManager = primary as LoginManager
                val callbackManager = secondary as CallbackManager
                // LoginManager rejects any manager not made by CallbackManager.Factory before
                // anything is registered.
                loginManager.registerCallback(callbackManager, onLoginResult)
                // The onDispose result is what the branch returns, so leaving the effect
                // unregisters the callback from the same callback manager.
                p1.onDispose { loginManager.unregisterCallback(callbackManager) }
            }

            6 -> {
                // A null suggestion only closes the sheet: the flag goes false and the sheet
                // hides, and the view model is left alone.
                val suggestion = p1 as SchoolSuggestionResult?
                if (suggestion != null) {
                    val viewModel = tertiary as AutocompleteViewModel
                    val schoolQuery = suggestion.name!!
                    viewModel.updateSchoolQuery(schoolQuery)
                    viewModel.updateSelectedItem(suggestion)
                }
                (primary as MutableState<Boolean?>).value = false

                // hide suspends, so it runs in a coroutine launched in the captured scope instead
                // of inside invoke.
                val hideSheet: suspend CoroutineScope.() -> Unit = { (quaternary as SheetState).hide() }
                (secondary as CoroutineScope).launch(block = hideSheet)
                Unit
            }

            7 -> {
                val offset = p1 as Int
                var url = ""
                // Passing the same start and end asks for the annotations at the tapped offset;
                // each match opens its own VIEW intent.
                for (range in (primary as AnnotatedString).getStringAnnotations(offset, offset)) {
                    val tag = range.tag
                    if (tag == "googleTerms") {
                        url = secondary as String
                    } else if (tag == "googlePrivacy") {
                        url = tertiary as String
                    }
                    val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                    (quaternary as Context).startActivity(intent)
                }
                Unit
            }

            8 -> {
                val tap = p1 as Offset
                val scale = primary as MutableFloatState
                // The scale is compared exactly, so only a scale of exactly 1.0 zooms in.
                val currentScale = scale.floatValue
                val offsetState = secondary as MutableState<Offset>
                if (currentScale == 1.0f) {
                    scale.floatValue = 1.5f
                    val containerState = tertiary as MutableState<IntSize>
                    val containerSize = containerState.value.packedValue
                    val tapPosition = tap.packedValue
                    // Packs the container's center point, then measures the tap from it
                    val halfWidthBits = java.lang.Float.floatToRawIntBits((containerSize shr 32).toInt() / 2.0f).toLong()
                    // Subtracting gives the center minus the tap; for example, a 400 by 300
                    // container has its center at (200, 150), so a tap at (100, 50) gives a delta
                    // of (100, 100).
                    val delta = (Offset(
                        (java.lang.Float.floatToRawIntBits((containerSize and 0xffffffffL).toInt() / 2.0f).toLong() and 0xffffffffL)
                            or (halfWidthBits shl 32)) -
                        Offset(tapPosition)
                    ).packedValue
                    // clampOffsetWithin gets the container size, the size in quaternary, the new
                    // 1.5 scale, the current offset and the delta; its packed result becomes the
                    // new offset.
                    val clamped = clampOffsetWithin(
                        containerState.value.packedValue,
                        (quaternary as MutableState<IntSize>).value.packedValue,
                        scale.floatValue,
                        offsetState.value.packedValue,
                        delta
                    )
                    offsetState.value = Offset(clamped)
                } else {
                    // Any scale other than 1.0 resets both the scale and the offset, so a second
                    // tap undoes the zoom.
                    scale.floatValue = 1.0f
                    offsetState.value = Offset(0L)
                }
                Unit
            }

            else -> Unit
        }
    }
}
