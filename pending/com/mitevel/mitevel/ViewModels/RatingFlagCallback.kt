/*
 * Fires trackQaPageViewed once the pending flag and a failed subscription coincide, whichever
 * arrives second: a true flag while modelLoadedState already holds SubscriptionFailedState, or a
 * SubscriptionFailedState update while attachmentSaltState is true.
 */
package com.mitevel.mitevel.ViewModels

// Shared observer body: version 0 reacts to a Boolean update, any other version to a SubscriptionState update.
class RatingFlagCallback(viewModel: QuestionViewModel, version: Int) : Function1<Any?, Unit> {

    private val version: Int

    private val viewModel: QuestionViewModel

    init {
        this.version = version
        this.viewModel = viewModel
    }

    override fun invoke(obj: Any?) {
        when (version) {
            0 -> if ((obj as Boolean) && (viewModel.modelLoadedState).value is SubscriptionFailedState) {
                // Clearing the flag first keeps a later failed-state update from tracking again.
                viewModel.attachmentSaltState.value = false
                viewModel.trackQaPageViewed()
            }
            else -> {
                if ((obj as SubscriptionState?) is SubscriptionFailedState && this.viewModel.attachmentSaltState.value == true) {
                    this.viewModel.attachmentSaltState.value = false
                    viewModel.trackQaPageViewed()
                }
            }
        }
    }
}
