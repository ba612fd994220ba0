/*
 * Invokes onChanged exactly once per call: with current when the ids differ, and with null when
 * they match. Variant 0 treats both values as KeyedOption, and any other variant treats them as
 * NumberedOption.
 */
package com.mitevel.mitevel.ui.search

import model.KeyedOption
import model.NumberedOption

/**
 * Passes the current option on, or null when it is already the previous one.
 */
class ChangeDetector(
    val previous: Any?,
    val current: Any?,
    val onChanged: Function1<Any?, Unit>,
    val variant: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        when (variant) {
            0 -> {
                // A null previous gives a null id, which differs from any non-null current id;
                // current itself must not be null, or its cast throws.
                val previousOption = previous as KeyedOption?
                val previousId = previousOption?.id
                val currentOption = current as KeyedOption
                if (previousId != currentOption.id) {
                    onChanged.invoke(currentOption)
                } else {
                    onChanged.invoke(null)
                }
            }
            else -> {
                val previousOption = previous as NumberedOption?
                val previousId = previousOption?.id
                val currentOption = current as NumberedOption
                if (previousId != currentOption.id) {
                    onChanged.invoke(currentOption)
                } else {
                    onChanged.invoke(null)
                }
            }
        }
    }
}
