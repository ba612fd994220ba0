/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.mitevel.mitevel.ui.search

private val SCHOOL_SUGGESTION_NULL_KEY: (Any) -> Any? = { null }
