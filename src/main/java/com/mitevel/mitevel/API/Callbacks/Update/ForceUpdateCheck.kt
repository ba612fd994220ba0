package com.mitevel.mitevel.API.Callbacks.Update

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.mitevel.mitevel.API.RestClient
import kotlinx.coroutines.launch

/**
 * The Java callers' form of the suspend DeviceService.checkForForceUpdate: the request runs in the
 * owner's lifecycle scope and its response goes to callback, as RootMainActivity does inline. A
 * request that fails goes to onFailure.
 */
fun checkForForceUpdate(owner: LifecycleOwner, versionNumber: String?, callback: VersionUpdateCallback) {
    owner.lifecycleScope.launch {
        try {
            callback.onResponse(null, RestClient.get().deviceService.checkForForceUpdate(versionNumber))
        } catch (e: Exception) {
            callback.onFailure(null, e)
        }
    }
}
