/*
 * Packages the logged-in profile screen's state, photo state, callbacks, the photo-dialog and
 * error flags, and three change-flag integers into one object that Compose can call again to
 * redraw that content. When it is invoked with a composer and an int, it hands every captured
 * value to restartLoggedInProfileContent unchanged and in declared order, followed by those two
 * arguments.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Recomposition callback that forwards its captured arguments to the logged-in profile content.
internal class LoggedInProfileContentLambda(
    private val loggedInState: ProfileViewModel.ProfileUIState.LoggedInState,
    private val photoState: ProfileViewModel.ProfilePhotoState,
    private val onSignOut: Function0<Unit>,
    private val onEdit: Function1<Boolean,Unit>,
    private val onSave: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val onDelete: Function0<Unit>,
    private val onSelect: Function1<String,Unit>,
    private val onRefresh: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val isPhotoDialogShown: MutableState<Boolean>,
    private val isErrorShown: MutableState<Boolean>,
    private val onRetry: Function0<Unit>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int,
) : Function2<Composer?,Int,Unit> {

    /**
     * There is no logic here. p1 and p2 are passed last, after changedFlags2, so this argument
     * order must match restartLoggedInProfileContent's parameter list exactly.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        return restartLoggedInProfileContent(
            loggedInState,
            photoState,
            onSignOut,
            onEdit,
            onSave,
            onCancel,
            onDelete,
            onSelect,
            onRefresh,
            onDismiss,
            isPhotoDialogShown,
            isErrorShown,
            onRetry,
            changedFlags,
            changedFlags1,
            changedFlags2,
            p1,
            p2
        )
    }
}
