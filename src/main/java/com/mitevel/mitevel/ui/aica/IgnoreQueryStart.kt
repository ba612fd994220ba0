/*
 * A query-start handler that takes an Int and does nothing with it.
 */
package com.mitevel.mitevel.ui.aica

internal object IgnoreQueryStart : Function1<Int, Unit> {
    override fun invoke(i: Int) {
        /*no-op*/
    }
}
