package com.mitevel.mitevel.ui.aica;


import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.ui.payments.CallbackRunner;
import com.mitevel.mitevel.ui.profile.ProfileScreenLambdas;
import com.google.android.gms.internal.auth.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;


import app.paint.ListItemModel;

import resources.BitMixer;

/**
 * One button body per kind. Kinds 0 to 6, 11, 12 and the default call n_2.m. Kinds 7 to 10 call
 * TextButton with a ProfileScreenLambdas content lambda.
 */
public final class TextButtonContent implements Function2 {
    // Selects which of the merged lambda bodies runs
    public final int kind;
    public final Function0 onClick;

    public TextButtonContent(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composerImpl;
        Function0 onClick = this.onClick;
        Composer composer = (Composer) composerObject;
        // Every branch skips its content when the composer reports no changes
        switch (this.kind) {
            case 0:
                // The body is skipped only when changed & 3 equals 2 and getSkipping() is true, in
                // which case skipToGroupEnd() is called instead. For example, changed 6 gives 2 and may skip,
                // while changed 5 gives 1 and always draws.
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    n_2.m(StringResources_androidKt.stringResource(2131951690, composer, 0), onClick, false, null, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label here is the empty string rather than a string resource lookup.
                    n_2.m("", onClick, false, null, composer, 390, 8);
                }
                break;
            case 2:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This label is a literal and is not looked up through getString3.
                    n_2.m("A/B test management", onClick, false, null, composer, 6, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 3:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This is the only n_2.m branch that passes a painter from loadPainter instead
                    // of null.
                    n_2.m(StringResources_androidKt.stringResource(2131952873, composer, 0), onClick, false, BitMixer.loadPainter(2131231087, composer, 6), composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 4:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    n_2.m(StringResources_androidKt.stringResource(2131952965, composer, 0), onClick, false, null, composer, 384, 8);
                }
                break;
            case 5:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    n_2.m(StringResources_androidKt.stringResource(2131951854, composer, 0), onClick, false, null, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 6:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    n_2.m(StringResources_androidKt.stringResource(2131951646, composer, 0), onClick, false, null, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 7:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // onClick is passed straight through, unlike kinds 8 and 10, which wrap it in
                    // a remembered CallbackRunner.
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda6, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 8:
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    composerImpl = (Composer) composer;
                    // This startReplaceGroup is paired with endReplaceGroup below. The remembered lookup must stay
                    // between the two, and the constant differs from the one used in kind 10.
                    composerImpl.startReplaceGroup(-2110880549);
                    // The wrapping callback is only recreated when onClick changes
                    boolean callbackChanged = composerImpl.changed(onClick);
                    Object remembered = composerImpl.rememberedValue();
                    // Besides an onClick change, a remembered value equal to Composer.Companion.getEmpty() also forces a new
                    // CallbackRunner, which updateRememberedValue stores for later calls.
                    if (callbackChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new CallbackRunner(4, onClick);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    composerImpl.endReplaceGroup();
                    ButtonKt.TextButton((Function0) remembered, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda11, composerImpl, 805306368, 510);
                }
                break;
            case 9:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda16, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 10:
                if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    composerImpl = (Composer) composer;
                    // This follows the same sequence as kind 8, but with its own constant for S
                    // and CallbackRunner kind 5.
                    composerImpl.startReplaceGroup(277607140);
                    // The wrapping callback is only recreated when onClick changes
                    boolean callbackChanged2 = composerImpl.changed(onClick);
                    Object remembered2 = composerImpl.rememberedValue();
                    if (callbackChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new CallbackRunner(5, onClick);
                        composerImpl.updateRememberedValue(remembered2);
                    }
                    composerImpl.endReplaceGroup();
                    ButtonKt.TextButton((Function0) remembered2, null, false, null, null, null, null, null, null, ProfileScreenLambdas.lambda41, composerImpl, 805306368, 510);
                }
                break;
            case 11:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    n_2.m(StringResources_androidKt.stringResource(2131952648, composer, 0), onClick, false, null, composer, 384, 8);
                }
                break;
            case 12:
                if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
                    n_2.m(StringResources_androidKt.stringResource(2131952875, composer, 0), onClick, false, null, composer, 384, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            default:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is the only branch that passes a null label and a null list item.
                    n_2.m((String) null, onClick, false, (ListItemModel) null, composer, 384, 9);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
