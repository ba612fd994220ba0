/*
 * Connects twelve composable calls to one Function2 class, with lambdaId choosing the call at
 * construction time. invoke takes a runtime object of type m_2 and an Integer. It requires the
 * Integer to be non-null but never uses its value. It then casts first and second to the argument
 * types of the chosen target and calls that target with them, the same m_2 object and a flags
 * value derived from changed. Ids 0 to 10 each select their own target, every other id goes to the
 * search route, and every path returns Unit.INSTANCE.
 */
package com.mitevel.mitevel.Activities.AICAExperience;

import androidx.compose.runtime.m0_2;
import androidx.compose.ui.s_2;
import androidx.compose.ui.text.I_2;
import androidx.compose.ui.text.U_2;
import androidx.lifecycle.u0_2;
import androidx.navigation.d0_2;

import com.mitevel.mitevel.ViewModels.LoginViewModel;
import com.mitevel.mitevel.ViewModels.profile.ProfileSettingsViewModel;
import com.mitevel.mitevel.ui.Components.TooltipPopupKt;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;
import com.mitevel.mitevel.ui.search.SearchViewModel;

import dialogs.AicaDialogKt;
import feedback.AppUtils;
import app.util2.AppUtilsKt;
import graphics.PaintSource;
import indexing.IndexMath;
import legal.LegalNoticeKt;
import profile.ClassHasher;
import search.BitMixer;
import app.prilevio.ui.MiscUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AICAExperienceComposeLambdaMerged implements Function2 {
    /**
     * first is held as Object until invoke, so one class can serve every target. The cast happens
     * per case, so a wrong type fails only when invoke runs, with ClassCastException.
     */
    public final Object first;
    public final Object second;
    /**
     * In every case this is OR-ed with 1 before it is passed to b_2.A, so the low bit is always
     * set: 6 becomes 7, and 7 stays 7.
     */
    public final int changed;
    /**
     * Picks the switch case in invoke. Any value outside 0 to 10, negatives included, reaches the
     * default branch and calls SearchRoute.
     */
    public final int lambdaId;

    /**
     * The argument order is (first, second, changed, lambdaId), while the assignments below set
     * lambdaId first. The two int parameters are easy to swap, and a swap would send the call to
     * the wrong case.
     */
    public AICAExperienceComposeLambdaMerged(Object obj, Object obj2, int i, int i2) {
        this.lambdaId = i2;
        this.first = obj;
        this.second = obj2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object first = this.first;
        Object second = this.second;
        int changed = this.changed;
        int lambdaId = this.lambdaId;
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        Integer num = (Integer) obj2;
        switch (lambdaId) {
            case 0: {
                // Dereferencing num makes a null second argument throw NullPointerException before
                // any target is called. intValue here and getClass in the other cases have the
                // same effect, and the value itself is discarded.
                num.intValue();
                int screenId = AICAExperienceActivity.SCREEN_ID;
                // Every case builds flags this way and passes the m_2 object and flags as the last
                // two arguments of its target.
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                ((AICAExperienceActivity) first).ScreenContent((u0_2) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                AppUtilsKt.GalleryPicker((s_2) first, (Function1) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                AppUtils.FeedbackSubmitButton((m0_2) first, (s_2) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                LegalNoticeKt.LegalNoticeText((s_2) first, (I_2) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                // In case 4, second must be an internal f_2 instance rather than a plain function
                // type, or this cast throws.
                androidx.compose.runtime.internal.f_2 composableLambda = (androidx.compose.runtime.internal.f_2) second;
                TooltipPopupKt.Tooltip((String) first, composableLambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                AuthScreensKt.signUpPromptText((d0_2) first, (LoginViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                num.intValue();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                AuthScreensKt.RouteScreen((String) first, (d0_2) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 7: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                // Here second is passed on as a Function0 callback, so it must have been built as
                // a no-argument function.
                MiscUtilsKt.ImageZoomContainer((PaintSource) first, (Function0) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 8: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                IndexMath.IndexedContent((s_2) first, (U_2) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 9: {
                num.intValue();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                AicaDialogKt.AicaExperienceDialog((m0_2) first, (androidx.activity.compose.l_2) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 10: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                String str = (String) second;
                // In case 10 the order is swapped: first carries the view model and second carries
                // the String.
                ClassHasher.ProfileRoute((ProfileSettingsViewModel) first, str, composer, flags);
                return Unit.INSTANCE;
            }
            // Reached for id 11 and for every other id outside 0 to 10. It casts first to s_2 and
            // second to SearchViewModel.
            default: {
                num.getClass();
                int flags = androidx.compose.runtime.b_2.A(changed | 1);
                BitMixer.SearchRoute((s_2) first, (SearchViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
