package com.mitevel.mitevel.ViewModels.Home

/**
 * A photo was taken in MATH mode: Home hands it to the math solver instead of the tutor image search.
 */
object MathModeEvent : HomeEvent()
