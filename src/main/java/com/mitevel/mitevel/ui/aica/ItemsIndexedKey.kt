/*
 * Turns an index-and-item key function into an index-only one by reading the item from items.
 */
package com.mitevel.mitevel.ui.aica

class ItemsIndexedKey(
    private val key: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : Function1<Int, Any> {

    override fun invoke(index: Int) = key(index, items[index])

}
