package com.mitevel.mitevel.ui.aica;

import androidx.compose.ui.platform.G1_2;
import androidx.compose.ui.platform.U0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Calls a() on the held object when there is one; both indices behave the same.
 */
public final class AicaDisposeLambda implements Function0 {
    public final int caseIndex;
    public final G1_2 disposable;

        public AicaDisposeLambda(G1_2 disposable,int caseIndex) {
            this.caseIndex = caseIndex;
        this.disposable = disposable;
    }

    @Override
    public Object invoke() {
        switch (this.caseIndex) {
            case 0: {

                G1_2 disposable = this.disposable;
                // A null disposable makes this a no-op; a non-null one must also be a U0_2, or the
                // cast throws.
                if (disposable != null) {
                    U0_2 controller = (U0_2) disposable;
                    controller.a();
                }
                return Unit.INSTANCE;
            }
            default: {
                G1_2 disposable2 = disposable;
                if (disposable2 != null) {
                    U0_2 controller = (U0_2) disposable2;
                    controller.a();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
