package com.mitevel.mitevel.Activities.Onboarding;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.callbacks3.TaskAction;
import com.mitevel.mitevel.ui.theme.ThemeKt;
import com.mitevel.mitevel.ui.onboarding.NewOnboardingScreenKt;

import androidx.compose.runtime.Composer;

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
    public final Object invoke(final Object composerObject, final Object changed) {
        switch (this.mode) {
            case 0: {
                final Composer composer = (Composer)composerObject;
                // When the low two bits of the flags equal 2 and getSkipping() returns true, only
                // skipToGroupEnd() runs and no content is built.
                if ((((Number)changed).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    composer.startReplaceGroup(-186393997);
                    final boolean changedInstance = composer.changed(activity);
                    Object remembered = composer.rememberedValue();
                    // A new TaskAction is made only when changed() reports a changed activity or the
                    // stored value equals Composer.Companion.getEmpty(). Otherwise the value from rememberedValue() is reused.
                    if (changedInstance || remembered == Composer.Companion.getEmpty()) {
                        remembered = new TaskAction(activity, 20);
                        composer.updateRememberedValue(remembered);
                    }
                    final Function0 action = (Function0)remembered;
                    composer.endReplaceGroup();
                    NewOnboardingScreenKt.NewOnboardingScreen(action, null, composer, 0, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer)composerObject;
                if ((((Number)changed).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                else {
                    // The themed wrapper builds a fresh mode-0 instance, so both modes share the
                    // same activity.
                    ThemeKt.MiteVelAppTheme(false, (Function2) ComposableLambdaKt.rememberComposableLambda(1096808336, true, new OnboardingComposeLambda(this.activity, 0), composer, 54), composer, 48, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
