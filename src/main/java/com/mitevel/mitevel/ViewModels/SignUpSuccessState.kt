/*
 * Typed state reporting a successful sign-up with type, email and password.
 */
package com.mitevel.mitevel.ViewModels

data class SignUpSuccessState(var type: Int, var email: String, var password: String) : TypedState()
