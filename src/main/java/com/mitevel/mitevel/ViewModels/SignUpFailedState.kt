/*
 * Typed state reporting a failed sign-up with its type and message.
 */
package com.mitevel.mitevel.ViewModels

data class SignUpFailedState(var type: Int, var errorMessage: String) : TypedState()
