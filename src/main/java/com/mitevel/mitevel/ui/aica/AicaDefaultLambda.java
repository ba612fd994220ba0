/*
 * Returns a different value for each caseIndex: Unit, a new MutableState with a fixed initial
 * value under structural equality, or a route serializer. Each call to a state case creates a
 * fresh MutableState, so a caller needing one instance across recompositions must keep it itself.
 * Any index above 28, or any negative index, returns the onboarding PaywallRoute serializer.
 */
package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.SnapshotStateKt;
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
        // Cases 0, 9, 10, 16 and 21 to 27 return Unit and create nothing.
        switch (this.caseIndex) {
            case 0: return Unit.INSTANCE;
            // Cases 1, 4 and 19 start true, and 3, 7, 8 and 17 start false. Case 12's primitive
            // false is boxed to the same Boolean.FALSE.
            case 1: return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 2: return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 3: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 4: return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 5: return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 6: return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            case 7: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 8: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9: return Unit.INSTANCE;
            case 10: return Unit.INSTANCE;
            // Cases 11, 14 and 18 start with null, so readers must handle null until a value is
            // set.
            case 11: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 12: return SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
            // Case 13 holds a TextFieldValue built from an empty string, unlike the plain String
            // states of cases 2, 5 and 6.
            case 13: return SnapshotStateKt.mutableStateOf(com.mitevel.mitevel.ui.compose.ComposeText.textFieldValue(""), SnapshotStateKt.structuralEqualityPolicy());
            case 14: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            // Serializers come from cases 15, 20, 22 and 28 and the default. Case 20 and the
            // default use two different PaywallRoute classes from separate packages.
            case 15: return HomeRoute.INSTANCE.serializer();
            case 16: return Unit.INSTANCE;
            case 17: return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 18: return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            case 19: return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 20: return PaywallRoute.INSTANCE.serializer();
            case 21: return Unit.INSTANCE;
            case 22: return TagQuestionRoute.INSTANCE.serializer();
            case 23: return Unit.INSTANCE;
            case 24: return Unit.INSTANCE;
            case 25: return Unit.INSTANCE;
            case 26: return Unit.INSTANCE;
            case 27: return Unit.INSTANCE;
            case 28: return NewOnboardingRoute.INSTANCE.serializer();
            default: return com.mitevel.mitevel.ui.onboarding.navigation.PaywallRoute.INSTANCE.serializer();
        }
    }
}
