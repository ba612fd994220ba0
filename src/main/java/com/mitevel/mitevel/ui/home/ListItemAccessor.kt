package com.mitevel.mitevel.ui.home

class ListItemAccessor(private val `$items`: List<*>) : (Int) -> Any? {
  // Reads the item at the index; no content type is assigned
  override operator fun invoke(index: Int): Any? {
    // An out-of-range index throws here before null is returned.
    this.`$items`.get(index = index)
    return null
  }
}
