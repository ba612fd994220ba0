/*
 * Holds a controller's attachment state for a SavedStateRegistryOwner, along with a restored
 * bundle, a map of entries and the consumed and enabled flags. performAttach must run exactly once
 * while the owner's lifecycle is still INITIALIZED. It checks both conditions, runs onAttach,
 * passes S1_2(this, 4) to the lifecycle's a, and then marks the controller attached.
 */
package app.savedstate

import android.os.Bundle
import androidx.compose.ui.platform.S1_2
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryOwner
import com.mitevel.mitevel.ui.payments.ActionRunner
import io.ktor.client.engine.k_2

 class SavedStateRegistryController(
    owner: SavedStateRegistryOwner,
    public val onAttach: ActionRunner,
    ) {

    val owner: SavedStateRegistryOwner
    var attached = false
    var restoredState: Bundle? = null
    public var consumed = false

    val savedStateRegistry = k_2(4)

    val entries = LinkedHashMap<Any?, Any?>()

    var enabled = true

    init {
        this.owner = owner
    }

    /**
     * Attaches to the owner's lifecycle; allowed once, while the owner is still initializing.
     */
    fun performAttach() {
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during " +
                    "owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        onAttach.invoke()
        owner.lifecycle.a(S1_2(this, 4))
        // The flag is set last, so if onAttach or the lifecycle call throws, attached stays false.
        attached = true
    }


}
