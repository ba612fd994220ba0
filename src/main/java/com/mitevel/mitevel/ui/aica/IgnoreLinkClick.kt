/*
 * A link-click handler that takes the link string and does nothing with it.
 */
package com.mitevel.mitevel.ui.aica

internal object IgnoreLinkClick : Function1<String, Unit> {
    override fun invoke(it: String) {
        /*no-op*/
    }
}
