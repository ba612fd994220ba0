/*
 * Hosts the Compose search screen inside a fragment and connects the screen's buttons to
 * activity-level navigation. The fragment and the composable share one SearchViewModel, which is
 * scoped to the hosting activity. User info is refreshed each time the view is built, before the
 * screen is composed. The login and premier actions start other activities. The camera action asks
 * CameraFirstMainActivity to switch to its ask tab.
 */
package com.mitevel.mitevel.Fragments.CameraFirst

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.Activities.Payments.BuyPremierActivity
import com.mitevel.mitevel.ui.search.SearchScreen
import com.mitevel.mitevel.ui.search.SearchViewModel
import com.mitevel.mitevel.ui.theme.MiteVelAppTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {
    /**
     * Scoped to the activity, so this is the same SearchViewModel instance that other fragments of
     * the same activity get.
     */
    private val searchViewModel: SearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Runs on every onCreateView, including when the fragment returns from the back stack, so
        // the screen always starts from freshly requested user info.
        searchViewModel.refreshUserInfo()

        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it survives while
            // the fragment's view is alive and is torn down when that view is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                // Scope the composed view models to the hosting activity
                val activityViewModelStoreOwner = compositionLocalOf<ViewModelStoreOwner> {
                    // No provider for this local sits above, so .current below returns this
                    // default, the activity. View models created inside SearchScreen therefore
                    // resolve to the same instances as searchViewModel.
                    this@SearchFragment.requireActivity()
                }
                CompositionLocalProvider(
                    LocalViewModelStoreOwner provides activityViewModelStoreOwner.current,
                    content = {
                        MiteVelAppTheme {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .fillMaxHeight()
                            ) {
                                // The camera callback casts the activity, so it throws if this
                                // fragment is hosted by any other activity. The premier callback
                                // tags the purchase screen with trigger "answerCard".
                                SearchScreen(
                                    loginCallback = { startActivity(Intent(requireContext(), LoginSignUpActivity::class.java)) },
                                    premierCallback = { startActivity(Intent(requireContext(), BuyPremierActivity::class.java).putExtra("trigger", "answerCard")) },
                                    onCameraIconClicked = { (requireActivity() as CameraFirstMainActivity).moveToAskTab("Scan") },
                                )
                            }
                        }
                    }
                )
            }
        }
    }
}
