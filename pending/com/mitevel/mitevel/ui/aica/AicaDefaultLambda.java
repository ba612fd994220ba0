package com.mitevel.mitevel.ui.aica;

import com.mitevel.mitevel.ui.home.HomeRoute;
import com.mitevel.mitevel.ui.home.PaywallRoute;
import com.mitevel.mitevel.ui.home.TagQuestionRoute;
import com.mitevel.mitevel.ui.onboarding.navigation.NewOnboardingRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Supplies initial state values and route serializers; caseIndex picks which one.
public final class AicaDefaultLambda implements Function0 {
    public final int caseIndex;

    public AicaDefaultLambda(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke() {
        // The index is fixed at construction, so renumbering or reordering cases changes what
        // existing instances return. Cases 0, 9, 10, 16, 21 and 23 to 27 return Unit.
        switch (this.caseIndex) {
            case 0: return Unit.INSTANCE;
            case 1: return androidx.compose.runtime.b_2.t(Boolean.TRUE);
            case 2: return androidx.compose.runtime.b_2.t("");
            case 3: return androidx.compose.runtime.b_2.t(Boolean.FALSE);
            case 4: return androidx.compose.runtime.b_2.t(Boolean.TRUE);
            case 5: return androidx.compose.runtime.b_2.t("");
            case 6: return androidx.compose.runtime.b_2.t("");
            case 7: return androidx.compose.runtime.b_2.t(Boolean.FALSE);
            case 8: return androidx.compose.runtime.b_2.t(Boolean.FALSE);
            case 9: return Unit.INSTANCE;
            case 10: return Unit.INSTANCE;
            case 11: return androidx.compose.runtime.b_2.t(null);
            // The primitive false boxes to Boolean.FALSE, the same value as case 3.
            case 12: return androidx.compose.runtime.b_2.t(false);
            case 13: return androidx.compose.runtime.b_2.t(new androidx.compose.ui.text.input.TextFieldValue("", 0L, 6));
            case 14: return androidx.compose.runtime.b_2.t(null);
            case 15: return HomeRoute.createSerializer();
            case 16: return Unit.INSTANCE;
            case 17: return androidx.compose.runtime.b_2.t(Boolean.FALSE);
            case 18: return androidx.compose.runtime.b_2.t(null);
            case 19: return androidx.compose.runtime.b_2.t(Boolean.TRUE);
            case 20: return PaywallRoute.createSerializer();
            case 21: return Unit.INSTANCE;
            case 22: return TagQuestionRoute.createSerializer();
            case 23: return Unit.INSTANCE;
            case 24: return Unit.INSTANCE;
            case 25: return Unit.INSTANCE;
            case 26: return Unit.INSTANCE;
            case 27: return Unit.INSTANCE;
            case 28: return NewOnboardingRoute.createSerializer();
            // Index 29 and above, and any negative index, return the onboarding PaywallRoute
            // serializer, not the home one from case 20.
            default: return com.mitevel.mitevel.ui.onboarding.navigation.PaywallRoute.createSerializer();
        }
    }
}
