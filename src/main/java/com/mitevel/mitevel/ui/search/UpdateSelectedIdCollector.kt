/*
 * Copies chatThreadId from a ChatThreadSuccess onto the view model. Null or any other result
 * leaves it unchanged.
 */
package com.mitevel.mitevel.ui.search

class UpdateSelectedIdCollector(private val viewModel: SearchViewModel) {

    suspend operator fun invoke(result: ChatThreadResult?) {
        if (result is ChatThreadSuccess){
            viewModel.chatThreadId = result.chatThreadId
        }
    }

}
