/*
 * Supplies a Bundle for saved state in one of two modes, set by which constructor ran. With an
 * owner (kind 0), the owner's state store writes into a new Bundle. With a registry (kind 1), data
 * is an insertion-ordered string set that is saved under "classes_to_restore". saveState casts
 * data by kind, so each kind must stay paired with its data type.
 */
package restore

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry
import bundles.BundleBuilder
import kotlin.collections.P_2
import p2.SavedStateProvider

class RestorableStateProvider : SavedStateProvider {
    val data: Any
    val kind: Int

    constructor(registry: SavedStateRegistry) {
        kind = 1
        data = LinkedHashSet<String>()
        registry.c("androidx.savedstate.Restarter", this)
    }

    constructor(owner: RestorableStateOwner) {
        kind = 0
        data = owner
    }

    // kind 0 saves the owner's state; any other kind lists the classes to restore
    override fun saveState(): Bundle {
        when (kind) {
            0 -> {
                val b = Bundle()
                (data as RestorableStateOwner).stateStore().writeTo(b)
                return b
            }

            else -> {
                P_2.d()
                val bundle = BundleBuilder.bundleOf(*arrayOf<Pair<String, Any?>>())
                val list = (data as LinkedHashSet<String>).toList()
                // putStringArrayList requires an ArrayList, so the list is reused when it already
                // is one and copied otherwise.
                bundle.putStringArrayList(
                    "classes_to_restore",
                    if (list is ArrayList<String>) list else ArrayList(list)
                )
                return bundle
            }
        }
    }
}
