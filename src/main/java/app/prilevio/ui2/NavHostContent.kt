/*
 * Builds a two-route navigation graph: a chat screen and a results screen, each composed with
 * viewModelStoreOwner as LocalViewModelStoreOwner. Chat's view-more action navigates to
 * VIEW_MORE_ROUTE through actions, and back from results calls navigateUp.
 */
package app.prilevio.ui2

import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.mitevel.mitevel.ui.aica.AICAChatScreen
import com.mitevel.mitevel.ui.aica.SearchResultsScreen
import com.mitevel.mitevel.ui.aica.navigation.AicaDestinations

/**
 * The graph AicaChatRoute's NavHost builds: the AICA chat (start, optional query) and the view-more
 * results, both taking their view models from [viewModelStoreOwner].
 */
class NavHostContent(
    val viewModelStoreOwner: ViewModelStoreOwner,
    val actions: NavHostHolder,
    val onBackPressed: () -> Unit,
    val loginCallback: () -> Unit,
    val premierCallback: () -> Unit,
    val dunningStateCallback: (Any?) -> Unit,
) : (NavGraphBuilder) -> Unit {

    /**
     * Because the class is a function of NavGraphBuilder, an instance can be passed wherever a
     * graph-builder lambda is expected.
     */
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(AicaDestinations.AICA_CHAT_ROUTE) {
            // Overriding the owner makes view models in both routes come from one store, so a
            // given view model class resolves to the same instance on both screens.
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
                AICAChatScreen(
                    navigateToViewMoreAction = { actions.navigateToRoute(AicaDestinations.VIEW_MORE_ROUTE) },
                    onBackButtonPressed = onBackPressed,
                    loginCallback = loginCallback,
                    premierCallback = premierCallback,
                    dunningStateCallback = { dunningStateCallback(it) },
                )
            }
        }
        builder.composable(AicaDestinations.VIEW_MORE_ROUTE) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
                // Back here only pops to chat; onBackPressed is reserved for the chat screen.
                SearchResultsScreen(isSearchResults = false, onBackButtonClick = { actions.navigateUp() })
            }
        }
    }
}
