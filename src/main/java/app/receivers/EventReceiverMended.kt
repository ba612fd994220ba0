@file:JvmName("EventReceiverKt")
package app.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import kotlinx.coroutines.launch

/**
 * Kind 6 is CameraFirstMainActivity's push-notification receiver: it shows the notifications badge and
 * refreshes the notifications. The library receivers R8 merged into this class are in EventReceiverMerged.kt.
 */
class EventReceiver : BroadcastReceiver {

    // Selects which behaviour onReceive runs
    @JvmField
    val kind: Int

    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onReceive(context: Context, intent: Intent?) {
        when (this.kind) {
            6 -> {

                val cameraFirstMainActivity = target as CameraFirstMainActivity
                cameraFirstMainActivity.badgeDrawable.setVisible(true)
                val notificationsViewModel =
                    cameraFirstMainActivity.cameraFirstViewModel
                // The refresh is launched in the view model's scope, so it is cancelled along with
                // the view model.
                notificationsViewModel.viewModelScope.launch {
                    notificationsViewModel.refresh()
                }

                return;
            }

        }
    }
}
