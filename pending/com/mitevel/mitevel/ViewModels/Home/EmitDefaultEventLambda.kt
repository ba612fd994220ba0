package com.mitevel.mitevel.ViewModels.Home

class EmitDefaultEventLambda(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        // The events flow has no replay, so with no collector this IdleEvent is dropped.
        viewModel.events.emit(IdleEvent)
    }
}
