@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.mitevel.mitevel.Activities.AICAExperience


import kotlinx.coroutines.launch
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.mitevel.mitevel.ui.search.loadDocument
import com.mitevel.mitevel.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
/**
 * Effect that reacts to the action requested by the search screen:
 *
 *  - [SearchViewModel.Action.Unlock] — launches [loadDocument] in the view model's scope.
 *  - [SearchViewModel.Action.Subscribe] — invokes [premierCallback].
 *  - any other value — no-op.
 */
fun actionTriggerCoroutine(
    actionToTrigger: State<*>,
    searchViewModel: SearchViewModel,
    premierCallback: Function0<Unit>
): suspend CoroutineScope.() -> Unit = {
    when (actionToTrigger.value) {
        is SearchViewModel.Action.Unlock -> {
            // actionToTrigger.value is read when the effect runs, not when the lambda was built.
            // Each run that sees an Unlock starts a new loadDocument.
            searchViewModel.viewModelScope.launch { searchViewModel.loadDocument() }
        }
        is SearchViewModel.Action.Subscribe -> {
            // In AICAExperienceActivity this callback opens BuySubscriptionActivity.
            premierCallback.invoke()
        }
        else -> Unit
    }
}
