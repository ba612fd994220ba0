package app.lambdas

import android.content.Context
import com.mitevel.mitevel.Fragments.Documents.DocumentPreviewFragment
import com.mitevel.mitevel.R
import com.mitevel.mitevel.Utils.CHTextUtils
import com.mitevel.mitevel.ViewModels.DocumentLockedState
import com.mitevel.mitevel.ViewModels.DocumentUnlockedState
import com.mitevel.mitevel.ViewModels.LoginViewModel
import com.mitevel.mitevel.ui.home.SimilarQuestionsRoute

/**
 * Shared no-argument click body: [selector] picks which callback runs, [first] and [second] are
 * the two values it captured. 19 unlocks the locked document, 20 opens the unlocked one, 26 shows
 * the Google sign-in failure message, 27 asks an expert tutor with the first similar question.
 */
class ClickCallback(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (selector) {
            19 -> (first as DocumentPreviewFragment).getViewModel().unlockDocument((second as DocumentLockedState).document)
            20 -> {
                val state = second as DocumentUnlockedState
                (first as DocumentPreviewFragment).getViewModel().openDocument(state.document, state.documentPreviewInfoObject)
            }
            26 -> {
                // passwordInput is the login screen's error message and isRegularLoginLoading shows it (AuthScreensKt),
                // as GoogleSignInCoroutine does for a failed request.
                (first as LoginViewModel).passwordInput.value = (second as Context).getString(R.string.when_others_showed_when_user_cancelled)
                first.setRegularLoginLoading(true)
            }
            27 -> {
                val route = second as SimilarQuestionsRoute
                (first as (String) -> Unit).invoke(CHTextUtils.clearHtml(route.similarQuestions.firstOrNull()?.questionActual))
            }
        }
    }
}
