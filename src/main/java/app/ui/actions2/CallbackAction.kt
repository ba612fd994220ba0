/*
 * Bundles several UI callbacks into one no-argument function object. Constructors store a kind
 * number and six untyped slots, and invoke casts them back according to kind. Kind 1 launches an
 * image crop in the given scope, kind 2 checks login fields and calls createAccount on the
 * activity, and kind 3 launches a sheet switch or sets a flag depending on whether a bitmap
 * exists. Every other kind clears the search selection and launches the sheet display. Launched
 * work runs after invoke returns.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui.actions2


import kotlinx.coroutines.launch
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ui.Components.camera.cropImageCoroutine
import com.mitevel.mitevel.ui.Components.camera.CropScreenState
import com.mitevel.mitevel.ui.Components.camera.FullScreenCropImageRoute
import com.mitevel.mitevel.ui.home.delayedSheetSwitch
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.showModalSheetEffect
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope
import selection.SelectableItem
import com.mitevel.mitevel.Utils.FormUtils

// Several UI callbacks share this class; kind selects which one runs. The study-material link
// branch (kind 0) R8 merged in from another screen waits in CallbackActionMerged.kt.
class CallbackAction private constructor(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
) : () -> Unit {

    /**
     * Kind 1 puts the activity in first and the scope in second, matching the casts in invoke.
     */
    constructor(
        scope: CoroutineScope,
        request: CropScreenState,
        view: FullScreenCropImageRoute,
        activity: Context,
        setSelectedImageUri: MutableState<*>,
        onImageCropped: (Any) -> Any,
    ) : this(1, activity, scope, request, view, setSelectedImageUri, onImageCropped)

    /**
     * Works with any kind number, which comes last; the caller must put each value in the slot
     * that kind's branch casts.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: MutableState<*>,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        kind: Int,
    ) : this(kind, first, second, third, fourth, fifth, sixth)

    override fun invoke() {
        when (kind) {
            1 -> {
                // Casts inside the lambda run only when the coroutine runs, so a wrong slot fails
                // there and not in invoke; the casts to MutableState<Boolean> and (String) -> Unit
                // check only the raw types.
                val cropJob: suspend CoroutineScope.() -> Unit = { cropImageCoroutine(
                    third as CropScreenState,
                    fourth as FullScreenCropImageRoute,
                    first as Context,
                    fifth as MutableState<Boolean>,
                    sixth as (String) -> Unit,
                ) }
                // Run the job in the scope with the default context and start.
                (second as CoroutineScope).launch(block = cropJob)
            }
            2 -> {
                val viewModel = first as LoginViewModel
                // Loading states are reset before validation, so they are cleared even when the
                // fields fail.
                viewModel.resetLoadingStates()

                val email = second as MutableState<String>
                val password = third as MutableState<String>
                val emailError = fourth as MutableState<Boolean>
                val passwordError = fifth as MutableState<Boolean>
                val activity = sixth as Activity

                val emailVal = email.value
                // Whether the address counts as valid is decided entirely by
                // FormUtils.isValidEmail.
                val isValidEmail = FormUtils.isValidEmail(emailVal)
                emailError.value = !isValidEmail
                // Five characters are flagged and six pass.
                passwordError.value = password.value.length < 6

                // Both flags are read back after being written in this call, so createAccount runs
                // only when both checks passed.
                if (!emailError.value && !passwordError.value) {
                    // Other activity types pass validation but send nothing.
                    if (activity is LoginSignUpActivity) {
                        val emailVal = email.value
                        val passwordVal = password.value
                        activity.createAccount("login", emailVal, passwordVal, "")
                    }
                }
            }
            3 -> {
                // Without a bitmap the sheets are switched in the scope; otherwise only the flag is set.
                if (((third as MutableState<*>).value as Bitmap?) == null) {
                    // The SheetState and MutableState casts happen inside the coroutine, after
                    // invoke has returned.
                    val delayedSwitch: suspend CoroutineScope.() -> Unit =
                        { delayedSheetSwitch(fourth as SheetState, fifth as SheetState, sixth as MutableState<Boolean>) }
                    (first as CoroutineScope).launch(block = delayedSwitch)
                } else {
                    (second as MutableState<Boolean>).value = true
                }
            }
            else -> {
                // Fallback for every kind other than 1, 2 and 3, so kind 0 also lands here.
                val selectedItemState = third as MutableState<Any?>
                val selectedItem = selectedItemState.value as SelectableItem?
                val suggestionState = fourth as MutableState<Any?>

                // The reset runs when either a selected item or a suggestion is present, then the
                // search is cleared and resubmitted with "Text".
                if (selectedItem != null || (suggestionState.value as CourseSuggestion?) != null) {
                    suggestionState.value = null
                    selectedItemState.value = null
                    (fifth as MutableState<Boolean>).value = false
                    val viewModel = first as SearchViewModel
                    viewModel.clearSearch()
                    viewModel.submitSearch("Text")
                }

                // Cast before launching, so a wrong sixth slot fails in invoke; the sheet is shown
                // whether or not anything was cleared.
                val modalSheetState = sixth as SheetState
                val showSheet: suspend CoroutineScope.() -> Unit = { showModalSheetEffect(modalSheetState) }
                (second as CoroutineScope).launch(block = showSheet)
            }
        }
    }
}
