/*
 * Runs one of four click actions, picked by variant, each time invoke() is called. Variants 0 and
 * 1 launch coroutines in the scope held in first. Variant 2 calls trackSettingsRowTapped with a
 * fixed label, then hands the Context in second and flag to ExternalLinks.openAppStoreOrSite. Any
 * other value uses first as a Context and either calls ExternalLinks.openWebsite or starts
 * LoginSignUpActivity through the launcher in second.
 */
package com.mitevel.mitevel.ui.Components;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.content.Context;
import android.content.Intent;

import androidx.compose.material3.SheetState;

import com.mitevel.mitevel.Activities.Onboarding.LoginSignUpActivity;
import com.mitevel.mitevel.ui.home.ShowCourseBottomSheetEffect;
import com.mitevel.mitevel.ViewModels.profile.ProfileViewModel;

import links.ExternalLinks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionClickHandler implements Function0 {
    // Selects which action invoke() performs.
    public final int variant;
    /**
     * Its type depends on variant: a coroutine scope for 0 and 1, unused by 2, and a Context for
     * every other value.
     */
    public final Object first;
    public final Object second;
    public final boolean flag;

    public ActionClickHandler(Object first, Object second, boolean flag, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    /**
     * Stores the same fields as the other constructor; only the parameter order differs.
     */
    public ActionClickHandler(boolean flag, Object first, Object second, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // EmptyCoroutineContext adds nothing, so the job runs in the scope's own context.
                BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlagCallbackJob((Function1) this.second, this.flag, null));
                return unit;
            case 1:
                // When flag is false this branch does nothing beyond returning Unit.
                if (this.flag) {
                    BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.first, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowCourseBottomSheetEffect((SheetState) this.second, null));
                }
                return unit;
            case 2:
                ProfileViewModel.trackSettingsRowTapped("Manage Subscription Row");
                ExternalLinks.openAppStoreOrSite((Context) this.second, this.flag);
                return unit;
            default:
                boolean loggedIn = this.flag;
                Context context = (Context) this.first;
                // Without login, the intent goes through the result launcher, so any result comes
                // back to that launcher's callback rather than to this handler.
                if (loggedIn) {
                    ExternalLinks.openWebsite(context);
                } else {
                    ((androidx.activity.compose.ManagedActivityResultLauncher) this.second).launch(new Intent(context, LoginSignUpActivity.class));
                }
                return unit;
        }
    }
}
