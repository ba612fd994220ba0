/*
 * Supplies a value on demand for one of many fixed variants, chosen by the integer given at
 * construction. Depending on the variant, invoke returns Unit, a fresh boolean or integer Compose
 * snapshot state, or a kotlinx.serialization serializer. Callers must cast the result to the type
 * their variant produces.
 */
package com.mitevel.mitevel.ui.profile;


import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;

import com.mitevel.mitevel.ui.sms.RequestCodeRoute;
import com.mitevel.falcon.search.ContentRatingParams;
import com.mitevel.falcon.search.SearchRequestParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileDefaultValues implements Function0 {
    /**
     * The variant is fixed for the object's lifetime, and each invoke switches on it again.
     */
    public final int variant;

    public ProfileDefaultValues(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Variants 0 to 12, 18 and 22 to 25 yield Unit and have no other effect.
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                // Each boolean state variant builds a new object per call with structural
                // equality, so writing a value equal to the current one does not count as a
                // change. Only variant 13 starts as true; 14, 16 and 19 to 21 start as false.
                return SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                // Variants 15 and 17 build a new int state with 0 on each call, so callers never share
                // a counter object.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 16:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 18:
                return Unit.INSTANCE;
            case 19:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                // Variants 26 and 27 return the serializers for RequestCodeRoute and
                // ContentRatingParams.Rating.
                return RequestCodeRoute.INSTANCE.serializer();
            case 27:
                return ContentRatingParams.Rating.Companion.serializer();
            case 28:
                // Variant 28 returns a serializer for a list of strings, and so does every value
                // from 29 up or below 0.
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
            default:
                return kotlinx.serialization.builtins.BuiltinSerializersKt.ListSerializer(kotlinx.serialization.builtins.BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE));
        }
    }
}
