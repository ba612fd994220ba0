/*
 * Dispatches one callback call by an integer kind fixed at construction, applying it to the stored
 * target and the single argument. The branches finish the unlocks or suggestions screens, fill
 * paywall texts, toast a non-subscription purchase, render related courses and store a cropped
 * image path. They also navigate to home, profile, rating and SMS routes, set the home camera
 * mode, start payment confirmation and copy a map into headers. Kinds 6, 9 to 11, 13, 14 and 20 to
 * 25 have their own branches, and every other value reaches the headers branch. JvmName sets the
 * Java facade class name for this file to DispatchLambdaKt.
 */
@file:JvmName("DispatchLambdaKt")
package app.callbacks4


import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.composable
import androidx.recyclerview.widget.DividerItemDecoration
import com.mitevel.mitevel.Adapters.QA.QALandingPage.RelatedCoursesAdapter
import com.mitevel.mitevel.ViewModels.PurchaseSuccessState
import com.mitevel.mitevel.ViewModels.paymentConfirmation
import com.mitevel.mitevel.ui.home.HomeEnumLookup
import io.ktor.http.HeadersBuilder
import android.app.Activity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.recyclerview.widget.RecyclerView
import app.core.AbstractRouter
import com.mitevel.mitevel.Activities.AICAExperience.AICAExperienceActivity
import com.mitevel.mitevel.Activities.AICASuggestionsActivity
import com.mitevel.mitevel.Activities.AbstractQaActivity
import com.mitevel.mitevel.Activities.Payments.BuyUnlocksActivity
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.RelatedCoursesFragment
import com.mitevel.mitevel.Fragments.AAQ.STI.IncludeAdditionalInfoFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.ViewModels.Home.HomeViewModel
import com.mitevel.mitevel.ViewModels.PaymentViewModel2
import com.mitevel.mitevel.ViewModels.RelatedCoursesErrorState
import com.mitevel.mitevel.ViewModels.RelatedCoursesLoadedState
import com.mitevel.mitevel.ViewModels.RelatedCoursesState
import com.mitevel.mitevel.ui.home.HomeNavigator
import com.mitevel.mitevel.ui.home.HomeRoute
import com.mitevel.mitevel.ui.profile.ProfileNavigationContent
import com.mitevel.mitevel.ui.profile.ProfileNavigator
import com.mitevel.mitevel.ui.rating.RatingDialogHost
import com.mitevel.mitevel.ui.sms.SmsNavHostView
import com.mitevel.mitevel.ui.sms.VerifyCodeRoute
import kotlinx.coroutines.launch

/**
 * One shared single-argument callback; [kind] selects which behaviour runs against [target].
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Each kind expects its own types for target and p1. A mismatched pair fails with
     * ClassCastException at the first cast. Every branch returns Unit. The branches R8 merged in
     * from library code and other screens wait in DispatchLambdaMerged.kt.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> {
            val activity = target as BuyUnlocksActivity
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            Unit
        }
        9 -> {
            val source = p1 as String
            val activity = target as AICAExperienceActivity
            // Only "answerCard" selects the first message and the answer-card label, while any
            // other source gets the second message and the banner label. The flag is set true in
            // both cases.
            if (source == "answerCard") {
                activity.mutableText.value = activity.getString(R.string.pdf_tutor_usage_reached_message)
                activity.mutableSecondaryText.value = "AICA answer card"
            } else {
                activity.mutableText.value = activity.getString(R.string.pdf_tutor_usage_reached_message_2)
                activity.mutableSecondaryText.value = "AICA limit banner"
            }
            activity.mutableFlag.value = true
            Unit
        }
        10 -> {
            (target as AICASuggestionsActivity).finish()
            Unit
        }
        11 -> {
            val state = p1
            // p1 is not cast here, so a null or unrelated state simply skips the toast.
            // Subscription purchases, with type "subs", skip it too.
            if (state is PurchaseSuccessState && state.type != "subs") {
                val context = target as AbstractQaActivity
                Toast.makeText(context, context.getString(R.string.purchase_success), Toast.LENGTH_LONG).show()
            }
            Unit
        }
        13 -> {
            val state = p1 as RelatedCoursesState
            val fragment = target as RelatedCoursesFragment
            if (state is RelatedCoursesLoadedState) {
                val contentPayload = fragment.binding
                if (contentPayload != null) {
                    val coursesAdapter = RelatedCoursesAdapter(fragment)
                    val courses = state.courses
                    // A new adapter is built for every loaded state and receives the courses
                    // through setData before it is attached.
                    coursesAdapter.setData(courses)
                    val recyclerView = contentPayload.rvRelatedCourses as RecyclerView
                    recyclerView.setAdapter(coursesAdapter)
                    // Existing dividers are removed from the highest index down so that each
                    // removal leaves lower indexes unchanged, and exactly one new divider is then
                    // added. For example, [divider, other, divider] loses indexes 2 and then 0,
                    // ending as [other, newDivider].
                    for (i in recyclerView.itemDecorationCount - 1 downTo 0) {
                        if (recyclerView.getItemDecorationAt(i) is DividerItemDecoration) recyclerView.removeItemDecorationAt(i)
                    }
                    recyclerView.addItemDecoration(DividerItemDecoration(fragment.requireContext(), 0))
                }
            } else if (state is RelatedCoursesErrorState) {
                val contentPayload = fragment.binding
                if (contentPayload != null) {
                    (contentPayload.groupContent as Group).setVisibility(View.GONE)
                    (contentPayload.tvEmpty as TextView).setVisibility(View.VISIBLE)
                }
            }
            Unit
        }
        14 -> {
            val path = p1 as String
            // Only the fragment and the view-model names differ from the usual order here.
            val fragment = target as IncludeAdditionalInfoFragment
            // The path goes into the view model first, and the fragment copies it back, so both
            // hold the same value before toggleQuestionEditViews.
            fragment.qaInfoViewModel.croppedImagePath = path
            fragment.imageFilePath = fragment.qaInfoViewModel.croppedImagePath
            fragment.toggleQuestionEditViews()
            Unit
        }
        20 -> {
            val navigator = target as HomeNavigator
            val route = HomeRoute
            AbstractRouter.navigateAndPopUpTo(navigator, route, route)
            Unit
        }
        21 -> {
            val index = p1 as Int
            // The tab index is mapped to a CameraMode before being handed to the view model.
            val tab = HomeEnumLookup.fromCode(index)
            (target as HomeViewModel).setCameraMode(tab)
            Unit
        }
        22 -> {
            val url = p1 as String
            val paymentViewModel = target as PaymentViewModel2
            // Confirmation runs in viewModelScope, so this call returns at once and the work is
            // cancelled if the view model is cleared.
            paymentViewModel.viewModelScope.launch {
                paymentViewModel.paymentConfirmation(url)
            }
            Unit
        }
        23 -> {
            val builder = p1 as NavGraphBuilder
            val navigator = target as ProfileNavigator
            val profileContent = ProfileNavigationContent(navigator, 0)
            // Five routes are registered in a fixed order, each with ProfileNavigationContent
            // modes 0 to 4. Each content lambda is cast to the composable destination type that
            // composable expects.
            builder.composable(
                "profile",
                content = composableLambdaInstance(-1451506141, true, profileContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            val accountContent = ProfileNavigationContent(navigator, 1)
            builder.composable(
                "account",
                content = composableLambdaInstance(1844057356, true, accountContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            val subscriptionContent = ProfileNavigationContent(navigator, 2)
            builder.composable(
                "subscriptionModification",
                content = composableLambdaInstance(-765010005, true, subscriptionContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            val termsContent = ProfileNavigationContent(navigator, 3)
            builder.composable(
                "terms_and_polices",
                content = composableLambdaInstance(920889930, true, termsContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            val sharingContent = ProfileNavigationContent(navigator, 4)
            builder.composable(
                "question_sharing",
                content = composableLambdaInstance(-1688177431, true, sharingContent) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            Unit
        }
        24 -> {
            val title = p1 as String
            (target as RatingDialogHost).navigateToRoute("comment/${android.net.Uri.encode(title)}")
            Unit
        }
        25 -> {
            val phoneNumber = p1 as String
            val view = target as SmsNavHostView
            view.navigateTo(VerifyCodeRoute(phoneNumber))
            Unit
        }
        else -> {
            // Every kind without its own branch lands here, so a wrong kind shows up as a
            // ClassCastException on p1 rather than being ignored. A key or value that is not a
            // String throws partway through, after earlier entries have been appended.
            val headers = p1 as HeadersBuilder
            for (entry in (target as Map<*, *>).entries) {
                headers.append(entry.key as String, entry.value as String)
            }
            Unit
        }
    }
}
