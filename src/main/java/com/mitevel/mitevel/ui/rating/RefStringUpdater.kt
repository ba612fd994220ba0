package com.mitevel.mitevel.ui.rating

import kotlin.jvm.internal.Ref

/**
 * Updates the text held in [ref]: mode 0 replaces it with the new value,
 * any other mode combines the current text with the new value.
 */
class RefStringUpdater(
    val ref: Ref.ObjectRef<String>,
    val mode: Int
) : (String) -> Unit {

    /**
     * Mode 0 is the only replacing mode; every other value, negative ones included, takes the
     * combining branch.
     */
    override fun invoke(value: String) {

        when (mode) {

            0 -> {

                ref.element = value
            }

            else -> {

                // The current text is passed before the new value, so the combined result keeps
                // the existing text first.
                ref.element = StringBuilder().append(ref.element).append(value).toString()
            }
        }
    }
}
