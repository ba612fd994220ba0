/*
 * Implements the bodies of the two composable lambdas, one instance per variant, dispatched by a
 * switch in invoke, which receives the Composer and the changed-flags integer. Variant 0 renders
 * ViewModelProviderHelper.Preview; any other variant wraps DocumentsComposables.contentLambda in
 * AppTheme.
 */
package com.mitevel.mitevel.Fragments.Documents;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.theme.AppThemeKt;
import app.util.ViewModelProviderHelper;

public final class DocumentsContentLambda implements Function2 {
    public static final DocumentsContentLambda CONTENT = new DocumentsContentLambda(0);
    public static final DocumentsContentLambda EMPTY_STATE = new DocumentsContentLambda(1);

    // selects which composable this instance renders
    public final int variant;

    public DocumentsContentLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // is skipping, the body is skipped with skipToGroupEnd rather than emitted again.
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    ViewModelProviderHelper.Preview(null, composer, 0);
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 lands here, including EMPTY_STATE, which is 1.
            default: {
                Composer composer = (Composer) obj;
                Composer composerImpl;
                if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    AppThemeKt.AppTheme(false, DocumentsComposables.contentLambda, composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
