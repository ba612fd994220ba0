/*
 * Wraps a value so getContentIfNotHandled returns it only on the first call and null after that,
 * while peekContent always returns it.
 */
package com.mitevel.mitevel.Utils.Wrappers

open class LiveDataEvent<out T>(private val content: T){
    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T?{
        return if (hasBeenHandled){
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    fun peekContent() = content
}
