/*
 * Dispatches a few UI actions by kind using named Compose, lifecycle and coroutine APIs. They
 * validate an e-mail before starting a password reset, store a picked map entry, ask for
 * notification permission on API 33 and later, and pause a subscription while resetting two
 * states. Only kinds 14, 17, 19 and 24 have branches. Every other kind, 0 to 13 included, reaches
 * the else branch, which needs a Function2, an ArrayList and a Ref.ObjectRef.
 */
@file:JvmName("ActionDispatcherKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.callbacks



import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import android.os.Build

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

import com.mitevel.mitevel.ViewModels.requestPasswordReset
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ViewModels.ReviewSavedState
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.home.notificationsSheetShowCoroutine

import com.mitevel.mitevel.Utils.PermissionUtils

import java.util.ArrayList
import com.mitevel.mitevel.Utils.FormUtils


import kotlinx.coroutines.CoroutineScope

/**
 * A single Function0 whose behaviour is chosen by kind. Each branch casts first, second and third
 * to its own expected types, so building an instance with a kind that does not match its arguments
 * fails with ClassCastException only when invoke runs. The branches R8 merged in from library code
 * and other screens wait in ActionDispatcherMerged.kt.
 */
class ActionDispatcher : Function0<Any?> {

    /**
     * Only 14, 17, 19 and 24 select their own branch here.
     */
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    override fun invoke(): Any? {
        when (kind) {
            14 -> {
                // The stored value must be a String, and the invalid flag is the negation of
                // FormUtils.isValidEmail.
                val wrappedValue = (first as MutableState<Any?>).value as String
                val invalid = !FormUtils.isValidEmail(wrappedValue)
                val invalidState = second as MutableState<Any?>
                invalidState.value = invalid
                if (!(invalidState.value as Boolean)) {
                    val loginVm = third as LoginViewModel
                    loginVm.forgotPasswordResult.value = ReviewSavedState.SECOND
                    // Runs in viewModelScope, so the launched reset is cancelled if the view model
                    // is cleared first; forgotPasswordResult is already SECOND by then.
                    loginVm.viewModelScope.launch { loginVm.requestPasswordReset(wrappedValue) }
                }
            }

            17 -> {
                val entry = first as Map.Entry<*, *>
                // Copies key and value into a new Pair, then writes second before setting third to
                // true.
                val updatedEntry = Pair(entry.key, entry.value)
                (second as MutableState<Any?>).value = updatedEntry
                (third as MutableState<Any?>).value = true
            }

            19 -> {
                // TIRAMISU is API 33. The sheet coroutine is launched in the scope from second
                // only after the permission request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.isPermissionGranted("android.permission.POST_NOTIFICATIONS")) {
                    (first as ManagedActivityResultLauncher<Any?, *>).launch("android.permission.POST_NOTIFICATIONS")
                    (second as CoroutineScope).launch { notificationsSheetShowCoroutine(third as SheetState) }
                }
            }

            24 -> {
                (first as MutableState<Any?>).value = false
                val profileViewModel = second as ProfileViewModel
                // Called directly, with no coroutine, between clearing first and setting third's
                // intValue to 0.
                profileViewModel.pauseSubscription()
                (third as MutableIntState).intValue = 0
            }

            else -> {
                // Reached by every kind without a branch: first receives second and the element
                // held by third.
                val element = (third as Ref.ObjectRef<*>).element
                (first as Function2<Any?, Any?, Any?>).invoke(second as ArrayList<*>, element)
            }
        }
        return Unit
    }
}
