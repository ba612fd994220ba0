/*
 * Runs one of three steps, picked by whichever constructor built it. Kind 0 waits out a swipe drag
 * frame by frame and then may call the behavior's callback. Kind 1 passes a v_2 to E_2.f at most
 * once. Kind 2 wraps itself in n_2 and hands that to a Scheduler.
 */
package app.lifecycle

import android.view.View
import androidx.compose.ui.platform.n_2
import androidx.lifecycle.E_2
import androidx.lifecycle.v_2
import app.common.Scheduler
import app.task.ScheduledTask
import com.google.android.material.behavior.SwipeDismissBehavior

class ViewTask : Runnable {
    val target: Any
    val payload: Any
    val kind: Int
    /**
     * Kind 0 reads this as the dismiss flag; kind 1 sets it after the first call so repeated runs
     * do nothing.
     */
    var done: Boolean

    constructor(scheduledTask: ScheduledTask, scheduler: Scheduler) {
        kind = 2
        payload = scheduledTask
        done = false
        target = scheduler
    }

    constructor(registry: E_2, event: v_2) {
        kind = 1
        target = registry
        payload = event
        done = false
    }

    constructor(behavior: SwipeDismissBehavior<*>, view: View, dismiss: Boolean) {
        kind = 0
        payload = behavior
        target = view
        done = dismiss
    }

    override fun run() {
        when (kind) {
            0 -> {
                val behavior = payload as SwipeDismissBehavior<*>
                val state = behavior.a
                val view = target as View
                if (state != null && state.isDragging()) {
                    // Run again on the next animation frame until the drag state is done.
                    view.postOnAnimation(this)
                    return
                }
                // Reached only once dragging has stopped; a null callback is skipped.
                if (done) {
                    val callback = behavior.b
                    if (callback != null) {
                        callback.g(view)
                    }
                }
            }
            1 -> {
                if (!done) {
                    (target as E_2).f(payload as v_2)
                    done = true
                }
            }
            else -> {
                val r = n_2(this, 23)
                (target as Scheduler).execute(r)
            }
        }
    }
}
