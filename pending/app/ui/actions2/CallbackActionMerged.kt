/*
 * Bundles several UI callbacks into one no-argument function object. Each constructor stores a
 * kind number and six untyped slots, and invoke casts the slots back according to kind. Kind 0
 * makes a URL slug from the selected list entry, opens the URL and then calls a callback. Kind 1
 * passes an image crop job with a scope, kind 2 checks login fields before calling authenticate,
 * and kind 3 switches sheets or sets a flag depending on a bitmap. Any other kind clears the
 * search selection and shows a sheet, and slots that don't match the kind throw ClassCastException
 * when invoked.
 */
package app.ui.actions2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.D2_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ui.Components.camera.CropImageCoroutine
import com.mitevel.mitevel.ui.Components.camera.CropScreenState
import com.mitevel.mitevel.ui.Components.camera.FullScreenCropImageRoute
import com.mitevel.mitevel.ui.home.DelayedSheetSwitch
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.search.ShowModalSheetEffect
import com.mitevel.falcon.autocomplete.CourseSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.F_2
import model.BundleSlot
import selection.SelectableItem
import R.AppHelpers
import java.util.regex.Pattern

// Several UI callbacks share this class; kind selects which one runs.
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
     * Kind 0 stores the arguments out of parameter order: first is the Context, second the format,
     * third the origin, fourth the list, fifth the callback and sixth the selected index.
     */
    constructor(
        activity: Context,
        urlFormat: String,
        state: ArrayList<BundleSlot>,
        downloadOrigin: String,
        onLoadingChange: () -> Unit,
        index: MutableIntState,
    ) : this(0, activity, urlFormat, downloadOrigin, state, onLoadingChange, index)

    /**
     * Kind 1 puts the activity in first and the scope in second, ahead of the request, route, URI
     * state and crop callback, matching the casts in invoke.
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
            0 -> {
                // The index is read when the callback fires, so the current selection is used; an
                // index outside the list throws IndexOutOfBoundsException.
                val listUpdaterVal = (sixth as MutableIntState).intValue

                // Slug of the selected entry's name, e.g. "Intro to X" -> "intro-to-x"
                val studyMaterialList = fourth as ArrayList<*>
                val courseName = (studyMaterialList[listUpdaterVal] as BundleSlot).name.lowercase()
                // Each run of characters outside a-z and 0-9 becomes one hyphen, including at the
                // ends: "C++ Basics!" lowercases to "c++ basics!" and becomes "c-basics-".
                val formattedCourseName = courseName.replace("[^a-z0-9]+".toRegex(), "-")

                // The slug is the format's first argument and the origin string its second; a
                // format that expects other argument types throws an IllegalFormatException.
                val url = String.format(second as String, formattedCourseName, third as String)

                val activity = first as Context
                // The callback in fifth runs only after this call returns.
                AppHelpers.openUrl(activity, url, null)

                (fifth as () -> Unit)()
            }
            1 -> {
                // Built from the request, route, Context, URI state and crop callback; the scope
                // in second is used only to run it.
                val cropJob = CropImageCoroutine(
                    third as CropScreenState,
                    fourth as FullScreenCropImageRoute,
                    first as Context,
                    fifth as MutableState<*>,
                    sixth as (Any) -> Any,
                    null,
                )
                // Run the job in the scope; the mask 3 keeps the default context and start.
                F_2.A(second as CoroutineScope, null, null, cropJob, 3)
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

                val emailPattern =
                    Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
                val emailVal = email.value
                val matcherVal = emailPattern.matcher(emailVal)
                val isValidEmail = matcherVal.matches()
                emailError.value = !isValidEmail
                // Five characters are flagged and six pass.
                passwordError.value = password.value.length < 6

                // Both flags are read back after being written in this call, so authentication
                // happens only when both checks passed.
                if (!emailError.value && !passwordError.value) {
                    // Other activity types pass validation but send nothing.
                    if (activity is LoginSignUpActivity) {
                        val emailVal = email.value
                        val passwordVal = password.value
                        activity.authenticate("login", emailVal, passwordVal, "")
                    }
                }
            }
            3 -> {
                // Without a bitmap the sheets are switched in the scope; otherwise only the flag is set.
                if (((third as MutableState<*>).value as Bitmap?) == null) {
                    val delayedSwitch =
                        DelayedSheetSwitch(fourth as D2_2, fifth as D2_2, sixth as MutableState<*>, null)
                    F_2.A(first as CoroutineScope, null, null, delayedSwitch, 3)
                } else {
                    (second as MutableState<Boolean>).value = true
                }
            }
            else -> {
                // Fallback for every kind other than 0 to 3.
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
                    viewModel.resetSearch()
                    viewModel.submitSearch("Text")
                }

                // The sheet is shown whether or not anything was cleared.
                val modalSheetState = sixth as D2_2
                val showSheet = ShowModalSheetEffect(modalSheetState, null)
                F_2.A(second as CoroutineScope, null, null, showSheet, 3)
            }
        }
    }
}
