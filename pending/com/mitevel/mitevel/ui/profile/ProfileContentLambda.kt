/*
 * Follows the same forwarding pattern as the logged-in variant, but captures the whole profile UI
 * state and a login callback instead of the dialog flags. When it is invoked with a composer and
 * an int, it passes all fifteen captured values in declared order to restartProfileContent,
 * followed by those two arguments, so the content can be rebuilt from the same inputs.
 */
package com.mitevel.mitevel.ui.profile

import androidx.compose.runtime.Composer

import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

// Recomposition callback that forwards its captured arguments to the profile content.
internal class ProfileContentLambda(
    private val uiState: ProfileViewModel.ProfileUIState,
    private val photoState: ProfileViewModel.ProfilePhotoState,
    private val onLogin: Function0<Unit>,
    private val onSignOut: Function0<Unit>,
    private val onEdit: Function1<Boolean,Unit>,
    private val onSave: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val onDelete: Function0<Unit>,
    private val onSelect: Function1<String,Unit>,
    private val onRefresh: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
    private val onRetry: Function0<Unit>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val changedFlags2: Int,
) : Function2<Composer?,Int,Unit> {

    /**
     * Nothing is changed or checked. The order must mirror restartProfileContent's parameters,
     * with the three change-flag integers placed just before p1 and p2.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        return restartProfileContent(
            uiState,
            photoState,
            onLogin,
            onSignOut,
            onEdit,
            onSave,
            onCancel,
            onDelete,
            onSelect,
            onRefresh,
            onDismiss,
            onRetry,
            changedFlags,
            changedFlags1,
            changedFlags2,
            p1,
            p2
        )
    }
}
