package com.mitevel.mitevel.ui.Components

// Wraps a single object. The library callbacks R8 merged into this class are kept in
// CompositeAdapterMerged.kt (a second copy; see the README).
class CompositeAdapter {
  @JvmField
  var wrapped: Any? = null

  public constructor(params: Any?) {
    this@CompositeAdapter.wrapped = params
  }

  /**
   * Leaves wrapped null. Any method that casts wrapped to a non-null type will throw until it is
   * assigned.
   */
  public constructor()
}
