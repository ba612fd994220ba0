/*
 * Holds one course suggestion; displayName joins department and number with a space, so MATH and
 * 101 give "MATH 101".
 */
package com.mitevel.mitevel.Models.Search

data class CourseSuggestion(
    val id: String,
    val department: String,
    val name: String,
    val number: String
){
    val displayName get () = "$department $number"
}
