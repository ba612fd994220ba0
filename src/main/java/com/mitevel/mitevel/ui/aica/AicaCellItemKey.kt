/*
 * Turns a key function of index and message into a lookup by index alone; the index must be inside
 * items.
 */
package com.mitevel.mitevel.ui.aica

import com.mitevel.mitevel.API.Models.AICA.AICAMessageResult

class AicaCellItemKey(
    private val key: (Int, AICAMessageResult) -> Any,
    private val items: List<AICAMessageResult>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
