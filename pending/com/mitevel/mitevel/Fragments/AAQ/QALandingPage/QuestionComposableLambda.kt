package com.mitevel.mitevel.Fragments.AAQ.QALandingPage

import androidx.compose.runtime.internal.g_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.t_2
import com.google.android.gms.internal.measurement.f1_2
import app.compose.theme.AppTheme

/**
 * mode 1 wraps the mode 0 content in AppTheme. Any mode other than 0 takes the wrapping path.
 */
class QuestionComposableLambda(val fragment: QALandingFragment, val mode: Int) : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        if (mode == 0) {
            if ((changed and 3) == 2 && (composer as t_2).x()) {
                (composer as t_2).N()
            } else {
                val questionString = fragment.getString(2131952849)
                val subStatus = fragment.subscriptionStatus
                with(composer as t_2) {
                    S(1605540368)
                    val lambdaFun1 = i(fragment)
                    var rememberedValue1 = H()
                    // The stored action is reused unless the fragment check reports a change or
                    // nothing has been stored yet. This keeps the same action across
                    // recompositions.
                    if (lambdaFun1 || rememberedValue1 === l_2.a) {
                        rememberedValue1 = ActionFunction(fragment, 3)
                        d0(rememberedValue1)
                    }
                    p(false)
                    f1_2.F("Question", questionString, subStatus, rememberedValue1 as () -> Unit, this, 6)
                }
            }
        } else {
            if ((changed and 3) == 2 && (composer as t_2).x()) {
                (composer as t_2).N()
            } else {
                AppTheme.wrap(false, g_2.d(337798222, QuestionComposableLambda(fragment, 0), composer), composer, 48)
            }
        }
    }
}
