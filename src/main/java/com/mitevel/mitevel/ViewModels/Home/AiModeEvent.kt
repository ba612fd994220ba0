package com.mitevel.mitevel.ViewModels.Home

/**
 * A photo was taken in AI mode: Home hands it to the AI search instead of the tutor image search.
 */
object AiModeEvent : HomeEvent()
