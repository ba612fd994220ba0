/*
 * Runs Hilt member injection for the owning activity once its context becomes available. Kind
 * picks which activity class and which generated injector are used. The activity's injected flag
 * is checked and set before the injector runs, so injection runs at most once per activity
 * instance.
 */
package app.ui.callbacks

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import com.mitevel.mitevel.Activities.Documents.DocumentActivity
import com.mitevel.mitevel.Activities.Documents.DocumentActivity_GeneratedInjector
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity
import com.mitevel.mitevel.Activities.sms.SMSVerificationRedesignActivity_GeneratedInjector

/**
 * Runs the owner's Hilt injection once its context is available: kind 6 is
 * SMSVerificationRedesignActivity, any other kind DocumentActivity (BaseActivity injects itself
 * through Hilt_BaseActivity's own listener).
 */
class ContextListener(@JvmField val owner: Any, @JvmField val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            6 -> {
                // Kind 6 with any other owner fails here with ClassCastException.
                val activity = owner as SMSVerificationRedesignActivity
                // injected stops injection from running twice.
                if (!activity.injected) {
                    // The flag is set before the injector runs, so if injection throws, it stays
                    // true and later calls do not try again.
                    activity.injected = true
                    (activity.getComponentManager().generatedComponent() as SMSVerificationRedesignActivity_GeneratedInjector)
                        .injectSMSVerificationRedesignActivity(activity)
                }
            }
            else -> {
                // Every kind other than 6 lands here, so a wrong owner for those kinds fails at
                // this cast.
                val activity = owner as DocumentActivity
                if (!activity.injected) {
                    activity.injected = true
                    (activity.generatedComponent() as DocumentActivity_GeneratedInjector)
                        .injectDocumentActivity(activity)
                }
            }
        }
    }
}
