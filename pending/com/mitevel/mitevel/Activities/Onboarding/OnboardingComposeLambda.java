package com.mitevel.mitevel.Activities.Onboarding;

import app.callbacks3.TaskAction;
import app.compose.theme.AppThemeKt;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.m_2;
import androidx.compose.runtime.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Compose content for the onboarding screen. Mode 0 builds the content, and any other mode wraps a
 * mode-0 instance in AppTheme.
 */
public final class OnboardingComposeLambda implements Function2
{
    // 0 renders the onboarding content; any other value wraps it in the app theme.
    public final int mode;
    public final NewOnboardingActivity activity;
    
    public OnboardingComposeLambda(final NewOnboardingActivity activity, final int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.mode) {
            case 0: {
                final m_2 composer = (m_2)o;
                t_2 composerImpl;
                // When the low two bits of the flags equal 2 and x() returns true, only N() runs
                // and no content is built.
                if ((((Number)o2).intValue() & 0x3) == 0x2 && (composerImpl = (t_2)composer).x()) {
                    composerImpl.N();
                }
                else {
                    final t_2 group = (t_2)composer;
                    group.S(-186393997);
                    final NewOnboardingActivity activity = this.activity;
                    final boolean changedInstance = group.g(activity);
                    Object remembered = group.H();
                    // A new TaskAction is made only when g reports a changed activity or the
                    // stored value equals l_2.a. Otherwise the value from H() is reused.
                    if (changedInstance || remembered == l_2.a) {
                        remembered = new TaskAction(activity, 20);
                        group.d0(remembered);
                    }
                    final Function0 action = (Function0)remembered;
                    group.p(false);
                    com.bumptech.glide.c_2.e(action, group, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                final m_2 composer = (m_2)o;
                t_2 composerImpl;
                if ((((Number)o2).intValue() & 0x3) == 0x2 && (composerImpl = (t_2)composer).x()) {
                    composerImpl.N();
                }
                else {
                    // The themed wrapper builds a fresh mode-0 instance, so both modes share the
                    // same activity.
                    AppThemeKt.AppTheme(false, androidx.compose.runtime.internal.g_2.d(1096808336, new OnboardingComposeLambda(this.activity, 0), composer), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
