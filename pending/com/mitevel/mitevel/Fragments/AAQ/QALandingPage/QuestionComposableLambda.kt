/*
 * Builds Compose content for the question section of the QA landing fragment. Mode 1 wraps a
 * mode-0 instance in AppTheme. Mode 0 passes the label "Question", a string resource, the
 * fragment's subscriptionStatus and a remembered ActionFunction to f1_2.F.
 */
package com.mitevel.mitevel.Fragments.AAQ.QALandingPage


import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.Composer
import com.google.android.gms.internal.measurement.f1_2
import app.compose.theme.AppTheme

class QuestionComposableLambda(val fragment: QALandingFragment, val mode: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if (mode == 0) {
            // When the low two bits of changed are 2 and the composer is skipping, the body is
            // skipped instead of being emitted again.
            if ((changed and 3) == 2 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                val questionString = fragment.getString(2131952849)
                val subStatus = fragment.subscriptionStatus
                with(composer as Composer) {
                    S(1605540368)
                    val lambdaFun1 = i(fragment)
                    var rememberedValue1 = H()
                    // A new ActionFunction in mode 3 is built and handed to d0 only when
                    // i(fragment) is true or H() returned Composer.Empty; otherwise the value from
                    // H() is reused.
                    if (lambdaFun1 || rememberedValue1 === Composer.Empty) {
                        rememberedValue1 = ActionFunction(fragment, 3)
                        d0(rememberedValue1)
                    }
                    p(false)
                    f1_2.F("Question", questionString, subStatus, rememberedValue1 as () -> Unit, this, 6)
                }
            }
        } else {
            if ((changed and 3) == 2 && (composer as Composer).skipping) {
                (composer as Composer).skipToGroupEnd()
            } else {
                AppTheme.wrap(false, composableLambda(composer, 337798222, true, QuestionComposableLambda(fragment, 0)), composer, 48)
            }
        }
    }
}
