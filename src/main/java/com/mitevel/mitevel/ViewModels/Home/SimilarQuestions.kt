/*
 * A HomeEvent case that carries similar questions as an untyped list.
 */
package com.mitevel.mitevel.ViewModels.Home

data class SimilarQuestions(val similarQuestions: List<Any?>) : HomeEvent()
