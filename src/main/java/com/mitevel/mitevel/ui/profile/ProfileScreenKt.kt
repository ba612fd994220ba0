/*
 * Builds the option rows of the profile screen, each one a RowOption with an icon, a title and a
 * click action. Several rows act through the current Context. Two cast its activity to
 * CameraFirstMainActivity to switch to the ask tab. Others open a URL, a feedback email or the
 * textbook solutions. The textbook row may first launch LoginSignUpActivity and wait for its
 * result. The feedback row also records an event on an activity-scoped ProfileViewModel and
 * engages Apptentive.
 */
package com.mitevel.mitevel.ui.profile

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import apptentive.com.android.feedback.Apptentive
import com.mitevel.mitevel.Activities.CameraFirstMainActivity
import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.findActivity
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel
import com.mitevel.mitevel.ui.Components.RowOption
import com.mitevel.mitevel.ui.openTextBookSolutions
import com.mitevel.mitevel.ui.openUrl
import com.mitevel.mitevel.ui.sendFeedbackEmail

/**
 * Lays out two titled sections separated by fixed spacers: study tools and support. Textbook
 * solutions gets false here, so it always goes through login first.
 */
@Composable
internal fun LogOutOptions(onClickLogout: () -> Unit){
    ProfileSectionTitle(stringResource(R.string.study_tools))
    Spacer(modifier = Modifier.height(24.dp))
    MathSolverOption()
    TextbookSolutionsOption(false)
    Spacer(modifier = Modifier.height(32.dp))
    ProfileSectionTitle(stringResource(R.string.support))
    Spacer(modifier = Modifier.height(24.dp))
    FeedbackOption()
    HelpCenterOption()
    TermsAndPolicesOption(function = onClickLogout)
    OtherOptionsActivityOption()
}

@Composable
internal fun AccountOption(onClickAccount: () -> Unit) {
    RowOption(
        icon = painterResource(R.drawable.ic_account),
        title = stringResource(R.string.account),
        onClick = onClickAccount
    )
}

@Composable
internal fun AskAQuestionOption() {
    val context = LocalContext.current
    // The click requires the hosting activity to be a CameraFirstMainActivity, otherwise the cast
    // throws ClassCastException. The tab is opened with the argument "Scan".
    RowOption(
        icon = painterResource(R.drawable.ic_ask),
        title = stringResource(R.string.ask_a_question_option),
        onClick = {
            (context.findActivity() as CameraFirstMainActivity).moveToAskTab("Scan")
        }
    )
}

@Composable
internal fun MathSolverOption() {
    val context = LocalContext.current
    // Works like AskAQuestionOption with the same activity requirement, but passes "Math Solver".
    RowOption(
        icon = painterResource(R.drawable.ic_math_solver),
        title = stringResource(R.string.math_solver),
        onClick = {
            (context.findActivity() as CameraFirstMainActivity).moveToAskTab("Math Solver")
        }
    )
}

@Composable
internal fun TextbookSolutionsOption(isScribd: Boolean) {
    val context = LocalContext.current
    // Opens the solutions once the login/sign-up flow finishes successfully.
    val handleActivityResult: ActivityResultLauncher<Intent> = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Solutions open only on RESULT_OK, so a cancelled or failed login leaves the screen as it
        // was.
        if(it.resultCode == Activity.RESULT_OK){
            openTextBookSolutions(context)
        }
    }
    RowOption(
        icon = painterResource(R.drawable.ic_textbook),
        title = stringResource(R.string.textbook_solutions),
        onClick = {
            if(isScribd){
                // When isScribd is true, the login step is skipped and the solutions open at once.
                openTextBookSolutions(context)
            } else {
                // The launcher was registered during composition through
                // rememberLauncherForActivityResult, and its callback above runs when
                // LoginSignUpActivity returns.
                handleActivityResult.launch(Intent(context, LoginSignUpActivity::class.java))
            }
        }
    )
}

// The default view model is scoped to the hosting activity.
@Composable
internal fun FeedbackOption(model: ProfileViewModel = hiltViewModel(LocalContext.current.findActivity() as ViewModelStoreOwner)) {
    val context = LocalContext.current
    context.findActivity()
    // A click records the event on the model, then engages Apptentive with "send_feedback", then
    // opens the feedback email, in that order.
    RowOption(
        icon = painterResource(R.drawable.ic_thumbs_up_icon),
        title = stringResource(R.string.feedback),
        onClick = {
            model.sendFeedbackEvent()
            Apptentive.engage("send_feedback")
            context.sendFeedbackEmail()
        }
    )
}

@Composable
fun HelpCenterOption() {
    // The URL is read here because stringResource is composable and cannot be called inside the
    // onClick lambda.
    val url = stringResource(R.string.help_center_url)
    val context = LocalContext.current
    RowOption(
        icon = painterResource(R.drawable.ic_help_center),
        title = stringResource(R.string.help_center),
        onClick = { openUrl(context, url) }
    )
}
