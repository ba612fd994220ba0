/*
 * Handles values that ConfigurationViewModel's LiveData delivers to a BaseActivity by showing a
 * privacy-policy sheet, launching the force-update screen or showing an error dialog. msgId is
 * fixed at construction, and each branch casts the value to the type it expects, throwing on any
 * other.
 */
package com.mitevel.mitevel.Activities.Core

import android.content.Context
import android.content.Intent

import com.mitevel.mitevel.Activities.ForceUpdateActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Onboarding.NewOnboardingActivity
import com.mitevel.mitevel.Activities.WebActivity
import com.mitevel.mitevel.Common.ErrorCodeHolder
import com.mitevel.mitevel.Fragments.PrivacyPolicyBottomSheetDialog
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.Wrappers.LiveDataEvent
import com.mitevel.mitevel.ViewModels.ShowPrivacyPolicy

import com.afollestad.materialdialogs.MaterialDialog

// msgId 0: privacy policy state, 1: force update flag, else: configuration fetch error
class ActivityEventHandler(
    val instance: BaseActivity,
    val msgId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (msgId) {
            0 -> {
                val event = value as ShowPrivacyPolicy
                // The onboarding, web and login screens never show the sheet.
                if (event is ShowPrivacyPolicy && instance !is NewOnboardingActivity && instance !is WebActivity && instance !is LoginSignUpActivity) {
                    val dialog = instance.privacyPolicyBottomSheetDialog
                    // Skipped while a sheet is already visible, so repeated values do not stack
                    // copies; the fragment tag is the class name.
                    if (!dialog.isVisible) {
                        dialog.show(
                            instance.supportFragmentManager,
                            PrivacyPolicyBottomSheetDialog::class.java.name
                        )
                    }
                }
            }

            1 -> {
                // A null flag does nothing; true brings an existing ForceUpdateActivity forward
                // through REORDER_TO_FRONT, and false calls the onUpdateNotRequired hook.
                val event = value as Boolean? ?: return
                if (event) {
                    val intent = Intent(instance, ForceUpdateActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    instance.startActivity(intent)
                } else {
                    instance.onUpdateNotRequired()
                }
            }

            else -> {
                val event = value as LiveDataEvent<*>

                // Events already handled show nothing; the error code from the ErrorCodeHolder
                // content goes into the message.
                if (!event.hasBeenHandled) {
                    val context: Context = instance
                    val errorCode = (event.getContentIfNotHandled() as ErrorCodeHolder).errorCode
                    val builder = MaterialDialog.Builder(context)
                    builder.content(
                        context.getString(
                            R.string.config_fetch_error,
                            errorCode
                        )
                    )
                    // Neither back nor an outside tap closes it; only OK dismisses.
                    builder.cancelable(false)
                    builder.canceledOnTouchOutside(false)
                    builder.positiveText(R.string.ok)
                    builder.onPositive(MaterialDialog.SingleButtonCallback { dialog, _ -> dialog.dismiss() })
                    builder.show()
                }
            }
        }
    }
}
