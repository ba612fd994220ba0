package com.mitevel.mitevel.ui.Components

/**
 * Looks up the item at the given index and returns null.
 */
class ItemAccessor(private val items: List<*>) : (Int) -> Any? {
  /**
   * An out-of-range index throws IndexOutOfBoundsException; otherwise the result is always null.
   */
  override fun invoke(index: Int): Any? {
    // The lookup only checks the index; no value is handed back.
    items[index]
    return null
  }
}
