/*
 * Runs one of five callback actions, chosen by the integer type fixed at construction, on the
 * argument it is given. Types 0 and 2 both launch a notifications opt-in update with a Boolean.
 * Type 1 logs a webview result code and reloads user information. Type 3 uploads a Bitmap as the
 * avatar, and any other type passes a String to updateChatConsent. Coroutine work runs in the view
 * model's viewModelScope, so it is cancelled when the view model is cleared.
 */
package com.mitevel.mitevel.ui.home

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ViewModels.profile.SetNotificationsOptInLambda
import com.mitevel.mitevel.ViewModels.profile.UploadAvatarLambda
import kotlinx.coroutines.launch
import result.WebViewResult

class HomeCallbackHandler(
    @JvmField val viewModel: ProfileViewModel,
    @JvmField val type: Int,
) : (Any?) -> Unit {
    override fun invoke(args: Any?) {
        when (type) {
            0 -> {
                // args is cast without a check, so an argument of the wrong type for the chosen
                // type throws ClassCastException.
                val it = args as Boolean
                viewModel.viewModelScope.launch(block = SetNotificationsOptInLambda(viewModel, it, null))
            }
            1 -> {
                val result = args as WebViewResult
                println("Returned from webview, result code is ${result.resultCode}")
                viewModel.getUserInformation(true)
            }
            2 -> {
                val it = args as Boolean
                viewModel.viewModelScope.launch(block = SetNotificationsOptInLambda(viewModel, it, null))
            }
            3 -> {
                val path = args as Bitmap
                viewModel.viewModelScope.launch(block = UploadAvatarLambda(viewModel, path, null))
            }
            else -> {
                val value = args as String
                viewModel.updateChatConsent(value)
            }
        }
    }
}
