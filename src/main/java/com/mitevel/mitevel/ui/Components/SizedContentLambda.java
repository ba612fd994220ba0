package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.mitevel.mitevel.ui.compose.ComponentsForJava;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 renders CameraPreview from a Modifier and a Function1, and kind 1 renders PauseOrResumeActionError
 * from a String and a Function0. first and callback are stored loosely typed and cast back in each
 * branch.
 */
public final class SizedContentLambda implements Function2 {
    public final int kind;
    public final float dimension;
    public final Object first;
    public final kotlin.Function callback;
    public final int flags;

    /**
     * PauseOrResumeActionError takes the dimension first, while the kind 0 branch passes the modifier first.
     */
    public SizedContentLambda(float f10, String str, Function0 function0, int i10) {
        this.kind = 1;
        this.dimension = f10;
        this.first = str;
        this.callback = function0;
        this.flags = i10;
    }

    public SizedContentLambda(Modifier modifier, float f10, Function1 function1, int i10) {
        this.kind = 0;
        this.first = modifier;
        this.dimension = f10;
        this.callback = function1;
        this.flags = i10;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (this.kind) {
            case 0: {
                int update = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // The cast to Function1 holds only for kind 0, because the kind 1 constructor
                // stores a Function0.
                Function1 function = (Function1) this.callback;
                ComponentsForJava.CameraPreview((Modifier) this.first, this.dimension, function, composer, update);
                return Unit.INSTANCE;
            }
            default: {
                int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ComponentsForJava.PauseOrResumeActionError(this.dimension, (String) this.first, (Function0) this.callback, composer, update2);
                return Unit.INSTANCE;
            }
        }
    }
}
