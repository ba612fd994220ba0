/*
 * Dispatches a shared single-argument callback by selector to one of five behaviours: tracking
 * keyboard visibility, opening a report dialog, opening a course, forwarding an annotation click,
 * and navigating to login. The argument and the two captured values are cast to the types each
 * branch expects. Any other selector does nothing and returns Unit.
 */
@file:JvmName("LambdaDispatcherKt")
package app.lambdas


import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import com.mitevel.mitevel.Fragments.AAQ.QALandingPage.QATabFragment
import com.mitevel.mitevel.Fragments.ReportReasonDialogFragment
import com.mitevel.mitevel.Models.QA.QuestionDataObject
import com.mitevel.mitevel.Models.QA.QuestionTaxonomyObject
import com.mitevel.mitevel.ViewModels.ContentType
import com.mitevel.mitevel.ui.authentication.NavGraphBuilderLambda
import com.mitevel.mitevel.ui.state.Keyboard
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import R.AppHelpers

/**
 * Shared callback body: [selector] picks which callback runs, [first] and [second]
 * are the two values it captured. The branches R8 merged in from library code and other screens
 * wait in LambdaDispatcherMerged.kt.
 */
class LambdaDispatcher(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        return when (selector) {
            // Sets the state to OPEN when the root window insets report the IME as visible, and to
            // CLOSED otherwise, including when the view has no insets yet. onDispose removes the
            // same listener instance, so layout passes stop writing to the state once the effect
            // leaves.
            3 -> {
                val disposableEffectScope = p as DisposableEffectScope
                val layoutState = second as MutableState<Keyboard>
                val view = first as View
                val listener = ViewTreeObserver.OnGlobalLayoutListener {
                    layoutState.value = if (ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true) Keyboard.OPEN else Keyboard.CLOSED
                }
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                disposableEffectScope.onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
            }
            // The Long is the reported item's id, and title supplies the text. show attaches the
            // dialog to the fragment's child fragment manager with an empty tag.
            6 -> {
                val it = p as Long
                val text = (second as QuestionDataObject).title
                val fragment = first as QATabFragment
                ReportReasonDialogFragment(it, text, ContentType.THREAD).show(fragment.childFragmentManager, "")
                Unit
            }
            // Opens the course given by the taxonomy's schoolId and courseId. requireContext
            // throws if the fragment is detached.
            7 -> {
                val view = p as View
                val context = (first as QATabFragment).requireContext()
                val questionTaxonomy = second as QuestionTaxonomyObject
                AppHelpers.openCourse(context, questionTaxonomy.schoolId, questionTaxonomy.courseId, "“QA Page”")
                Unit
            }
            // Only the first annotation covering the offset is forwarded; an empty list calls
            // nothing.
            8 -> {
                val idx = p as Int
                val offsetHolder = first as AnnotatedString
                (offsetHolder.getStringAnnotations(idx, idx).firstOrNull() as AnnotatedString.Range<*>?)?.let {
                    (second as Function1<Any, Unit>).invoke(it)
                }
                Unit
            }
            // Any annotation at the offset leads to navigate with "login" and the
            // NavGraphBuilderLambda, whatever its tag or value.
            17 -> {
                val idx = p as Int
                val offsetHolder = first as AnnotatedString
                if ((offsetHolder.getStringAnnotations(idx, idx).firstOrNull() as AnnotatedString.Range<*>?) != null) {
                    val signInRouteBuilder = NavGraphBuilderLambda(1)
                    (second as NavHostController).navigate("login", signInRouteBuilder as androidx.navigation.NavOptionsBuilder.() -> Unit)
                }
                Unit
            }
            else -> Unit
        }
    }
}
