/*
 * Declares the settings-tap callback; constructor arguments are neither stored nor used.
 */
package com.mitevel.mitevel.Dialogs

import android.content.Context

class CameraAccessNeededDialog(context: Context, listener: OnDialogInteractionListener) {

    interface OnDialogInteractionListener {
        fun goToSettingsTapped()
    }

}
