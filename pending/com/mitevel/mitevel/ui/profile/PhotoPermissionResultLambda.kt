/*
 * Keeps the requested permission, a context and the optional camera and gallery launchers, so that
 * a permission result can be handed to handlePhotoPermissionResult together with them.
 */
package com.mitevel.mitevel.ui.profile

import android.content.Context
import android.net.Uri

import androidx.activity.compose.ManagedActivityResultLauncher

import kotlin.jvm.functions.Function1

// Receives the permission result and forwards it with the captured launchers.
internal class PhotoPermissionResultLambda(
    private val permission: String,
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean?>?,
    private val galleryLauncher: ManagedActivityResultLauncher<Uri, Boolean?>?,
    private val onResult: Function1<Boolean,Unit>,
) : Function1<Boolean?,Unit> {

    /**
     * The nullable result p1 is passed through as the final argument without any check here.
     */
    override fun invoke(p1: Boolean?) {
        return handlePhotoPermissionResult(
            permission,
            context,
            cameraLauncher,
            galleryLauncher,
            onResult,
            p1
        )
    }
}
