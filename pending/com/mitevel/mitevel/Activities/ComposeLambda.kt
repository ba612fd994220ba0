/*
 * Supplies the Compose content for CameraFirstMainActivity as a Function2 that takes a Composer
 * and an int of changed bits. Case 0 shows a deep link dialog built from a string resource, the
 * activity's feedback state and a remembered confirm action. Any other case applies AppTheme and
 * nests a case-0 instance as its content, so the theme wraps the dialog. Both cases skip their
 * work when the composer can skip and the low two bits of changed equal 2.
 */
package com.mitevel.mitevel.Activities


import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.mitevel.mitevel.R
import com.google.android.gms.internal.measurement.f1_2
import theme.ActivityComposeViewModel

/** Composable content of the activity; [caseIndex] 0 is the deep link dialog, any other value wraps it in the theme. */
class ComposeLambda(
    @JvmField val activity: CameraFirstMainActivity,
    @JvmField val caseIndex: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        val changed = (p2 as Number).toInt()
        when (caseIndex) {
            0 -> {
                // Skipping needs the low two bits to be exactly 2; for example, changed = 6 gives
                // 6 and 3 = 2, and skipping then depends on the composer.
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    val deepLinkMessage = activity.getString(R.string.deep_link_key)
                    val feedbackState = activity.feedbackState
                    val composerImpl = composer as androidx.compose.runtime.Composer
                    composerImpl.startReplaceGroup(916412877)
                    // The confirm action is remembered and only recreated when the activity changes.
                    val activityChanged = composerImpl.changedInstance(activity)
                    var remembered = composerImpl.rememberedValue()
                    if (activityChanged || remembered == Composer.Empty) {
                        // The cached action is a BundleParcel of case 1 that captures the
                        // activity, so recompositions reuse one instance until the activity
                        // changes.
                        remembered = BundleParcel(activity, 1)
                        composerImpl.updateRememberedValue(remembered)
                    }
                    val onConfirm = remembered as Function0<*>
                    // This ends the group opened above; the start and end calls must stay paired.
                    composerImpl.endReplaceGroup()
                    f1_2.F("Deep link", deepLinkMessage, feedbackState, onConfirm, composerImpl, 6)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    ActivityComposeViewModel.AppTheme(
                        false,
                        composableLambda(composer, 1079572448, true, ComposeLambda(activity, 0)),
                        composer,
                        48
                    )
                }
            }
        }
        return Unit
    }
}
