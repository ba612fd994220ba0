/*
 * Holds one school search suggestion with a nullable id and name, plus a selected flag that starts
 * false.
 */
package com.mitevel.mitevel.Models.Search

data class SchoolSuggestionResult (
    var id: Long?,
    var name: String?,
    var selected: Boolean = false
)
