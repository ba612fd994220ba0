package com.mitevel.mitevel.Activities.AICAExperience;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavHostController;

import com.mitevel.mitevel.ViewModels.LoginViewModel;
import com.mitevel.mitevel.ui.authentication.AuthScreensKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 class serves the composable calls of ids 0, 5 and 6, chosen by lambdaId (the other
 * ids R8 merged in wait in AICAExperienceComposeLambdaMerged); any other id returns Unit. first and
 * second are cast per case, so arguments of the wrong types fail only at invoke, with ClassCastException.
 */
public final class AICAExperienceComposeLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final int changed;
    public final int lambdaId;

    /**
     * The third constructor argument is changed and the fourth is lambdaId; swapping them selects
     * a different target.
     */
    public AICAExperienceComposeLambda(Object first, Object second, int changed, int lambdaId) {
        this.lambdaId = lambdaId;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is cast to the composer and obj2 to Integer, so a non-Integer obj2 throws
        // ClassCastException here.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        Integer num = (Integer) obj2;
        switch (lambdaId) {
            case 0: {
                // Dereferencing num throws NullPointerException on a null second argument before
                // any composable is called. Other cases use getClass for the same effect.
                num.intValue();
                // Case 0 calls an instance method on the activity held in first, passing second as
                // its argument.
                // The low bit of changed is always set before it is passed on: 4 becomes 5, and 5
                // stays 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((AICAExperienceActivity) first).ScreenContent((ViewModelStoreOwner) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                num.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AuthScreensKt.signUpPromptText((NavHostController) first, (LoginViewModel) second, composer, flags);
                return Unit.INSTANCE;
            }
            case 6: {
                num.intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                AuthScreensKt.forgotPasswordLink((String) first, (NavHostController) second, composer, flags);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
