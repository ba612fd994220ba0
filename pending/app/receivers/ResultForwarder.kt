/*
 * Passes a dialog's completion to a handler: kind 0 hands values and error to
 * owner.handleDialogResult, and any other kind returns the values as RESULT_OK extras on the owner
 * fragment's activity.
 */
package app.receivers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.sdk.FacebookException

class ResultForwarder(@JvmField val owner: BundleParcel, @JvmField val kind: Int) : DialogListener {

    override fun onCompleted(values: Bundle?, error: FacebookException?) {
        when (kind) {
            0 -> owner.handleDialogResult(values, error)
            else -> {
                // A fragment with no activity drops the result; null values become an empty
                // Bundle, and the error is ignored.
                val activity = (owner as Fragment).activity
                if (activity != null) {
                    val intent = Intent()
                    intent.putExtras(values ?: Bundle())
                    activity.setResult(Activity.RESULT_OK, intent)
                    activity.finish()
                }
            }
        }
    }
}
