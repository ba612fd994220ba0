package com.mitevel.mitevel.ViewModels.Home

class EmitDefaultEventLambda(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {
        // The events flow has no replay, so with no collector this event is dropped. AskTutor opens
        // the input sheet, as the old IdleEvent did.
        viewModel.events.emit(HomeViewModel.NavigationState.AskTutor)
    }
}
