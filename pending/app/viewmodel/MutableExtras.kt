/*
 * Starts from another CreationExtras' values, or Empty, then reads and stores values by Key, with
 * getExtra casting unchecked.
 */
package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

class MutableExtras internal constructor(
    initialExtras: CreationExtras
) : CreationExtras() {
    init {
        a.putAll(initialExtras.a)
    }

    constructor() : this(Empty)

    fun <T> getExtra(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return a[key] as T?
    }

    fun <T : Any?> putExtra(key: Key<T>, viewModel: T) {
        a[key] = viewModel
    }
}
