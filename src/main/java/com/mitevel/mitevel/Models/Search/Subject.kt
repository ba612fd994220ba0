/*
 * Holds one subject, whose subjects list nests child subjects, so the type forms a tree of any
 * depth.
 */
package com.mitevel.mitevel.Models.Search

data class Subject(
    val id: String,
    val name: String,
    val categoryId: String,
    val subjects: List<Subject>
)
