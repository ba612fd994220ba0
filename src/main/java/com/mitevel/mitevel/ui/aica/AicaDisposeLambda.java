/*
 * Calls hide on the stored SoftwareKeyboardController when invoked, after copying the reference
 * into a local for the null check. invoke returns Unit whether or not a controller was present.
 */
package com.mitevel.mitevel.ui.aica;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides the held keyboard controller when there is one; both indices behave the same.
 */
public final class AicaDisposeLambda implements Function0 {
    public final int caseIndex;
    public final SoftwareKeyboardController disposable;

        public AicaDisposeLambda(SoftwareKeyboardController disposable,int caseIndex) {
            this.caseIndex = caseIndex;
        this.disposable = disposable;
    }

    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0: {

                SoftwareKeyboardController disposable = this.disposable;
                // A null disposable makes this a no-op.
                if (disposable != null) {
                    disposable.hide();
                }
                return Unit.INSTANCE;
            }
            // Any caseIndex other than 0 lands here and repeats case 0's null-checked hide.
            default: {
                SoftwareKeyboardController disposable2 = disposable;
                if (disposable2 != null) {
                    disposable2.hide();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
