package com.mitevel.mitevel.ViewModels

/** After a purchase by a signed-out user (or of a one-time product): the screen asks to sign up. */
object ShowSignupState : QuestionScreenState()
