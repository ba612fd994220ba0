/*
 * Implements six Compose content bodies as one Function2 class, picked by the index given to the
 * constructor. The six shared LAMBDA_ instances are built once in the static initializer with
 * indexes 0 to 5. invoke receives the Composer and the changed flags. It then either skips the
 * group or emits one screen: the home content, the camera content, a developer screen, or an
 * AppTheme wrapping a cached lambda from one of three lambda sets. It returns Unit.INSTANCE in
 * every case, as Function2 must return a value.
 */
package com.mitevel.mitevel.Activities;

import androidx.compose.runtime.Composer;

import camera.CameraContentActivity;

import com.mitevel.mitevel.ui.home.HomeScreen;

import R.AppHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.theme.AppThemeKt;

public final class ComposeContentLambda implements Function2 {
    public static final ComposeContentLambda LAMBDA_0;
    public static final ComposeContentLambda LAMBDA_1;
    public static final ComposeContentLambda LAMBDA_2;
    public static final ComposeContentLambda LAMBDA_3;
    public static final ComposeContentLambda LAMBDA_4;
    public static final ComposeContentLambda LAMBDA_5;
    // Selects which composable body this instance runs
    public final int index;

    static {
        LAMBDA_0 = new ComposeContentLambda(0);
        LAMBDA_1 = new ComposeContentLambda(1);
        LAMBDA_2 = new ComposeContentLambda(2);
        LAMBDA_3 = new ComposeContentLambda(3);
        LAMBDA_4 = new ComposeContentLambda(4);
        LAMBDA_5 = new ComposeContentLambda(5);
    }

    public ComposeContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Index 5 and any value outside 0 to 4 fall to the default branch, so a new body needs its
        // own case placed before default.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // Each branch skips only when the low two bits of the changed flags equal 2 and
                // the composer reports skipping. For example, flags 6 give 6 & 3 = 2 and can skip,
                // while flags 0 give 0 and run the body. The cast of obj2 to Number throws if the
                // caller passes anything else.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    HomeScreen.Content(null, null, null, composer, 0);
                }
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                Composer composerImpl2;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl2 = (Composer) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    // Cases 1, 3 and the default differ only in which lambda set's cachedLambdaOne
                    // is passed as the themed content.
                    AppThemeKt.AppTheme(false, ComposeLambdasSetOne.cachedLambdaOne, composer2, 48);
                }
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                Composer composerImpl3;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (Composer) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    CameraContentActivity.Content(0, composer3);
                }
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                Composer composerImpl4;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl4 = (Composer) composer4).getSkipping()) {
                    composerImpl4.skipToGroupEnd();
                } else {
                    AppThemeKt.AppTheme(false, ComposeLambdasSetTwo.cachedLambdaOne, composer4, 48);
                }
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                Composer composerImpl5;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl5 = (Composer) composer5).getSkipping()) {
                    composerImpl5.skipToGroupEnd();
                } else {
                    AppHelpers.devScreen(0, composer5);
                }
                break;
            default:
                Composer composer6 = (Composer) obj;
                Composer composerImpl6;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl6 = (Composer) composer6).getSkipping()) {
                    composerImpl6.skipToGroupEnd();
                } else {
                    AppThemeKt.AppTheme(false, ComposeLambdasSetThree.cachedLambdaOne, composer6, 48);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
