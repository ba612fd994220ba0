/*
 * True only while loading is set and loaded is still false.
 */
package com.mitevel.mitevel.ui.search

fun loadingAndNotLoaded(
    loading: Boolean,
    loaded: Boolean
): Boolean =
    loading && !loaded
