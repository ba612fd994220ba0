package com.mitevel.mitevel.ViewModels.Home

/**
 * Home has nothing to show: no similar questions matched, or loading them failed.
 */
object IdleEvent : HomeEvent()
