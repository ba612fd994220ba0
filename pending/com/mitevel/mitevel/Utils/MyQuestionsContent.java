/*
 * Draws the My Questions screen as a Compose lambda that Compose calls with a Composer and change
 * flags. Any non-zero variant wraps AppTheme around a remembered lambda holding a new variant-0
 * instance with the same live data and fragment. Variant 0 builds the body: it remembers a
 * TaskAction for the fragment and passes it to f1_2.F with the title, a string resource and the
 * live data.
 */
package com.mitevel.mitevel.Utils;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.lifecycle.MutableLiveData;

import app.callbacks3.TaskAction;
import app.compose.theme.AppThemeKt;
import app.mask.AppUtils;

import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment;
import com.google.android.gms.internal.measurement.f1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MyQuestionsContent implements Function2 {
    public final int variant;
    public final MutableLiveData lifecycleOwner;
    public final MyQuestionsFragment fragment;

    public MyQuestionsContent(MutableLiveData lifecycleOwner, MyQuestionsFragment fragment, int variant) {
        this.variant = variant;
        this.lifecycleOwner = lifecycleOwner;
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object flagsObj) {
        // Both branches return Unit, as a Function2 used as composable content must.
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                Composer composerImpl;
                // When the low two flag bits equal 2 and the composer's x() returns true, the
                // whole group is skipped and nothing is recomposed.
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (Composer) composer).x()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String s = AppUtils.getString3(2131952847, composer);
                    Composer impl = (Composer) composer;
                    impl.startReplaceGroup(678327975);
                    MyQuestionsFragment fragment = this.fragment;
                    boolean changed = impl.changedInstance(fragment);
                    Object value = impl.rememberedValue();
                    Object lVar = Composer.Companion.getEmpty();
                    // The TaskAction is rebuilt only when the fragment instance has changed or
                    // nothing is stored yet, so an unchanged fragment keeps the same action across
                    // recompositions.
                    if (changed || value == lVar) {
                        value = new TaskAction(fragment, 24);
                        impl.updateRememberedValue(value);
                    }
                    Function0 function = (Function0) value;
                    impl.endReplaceGroup();
                    f1_2.F("My Questions", s, lifecycleOwner, function, impl, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                Composer composerImpl;
                if ((((Number) flagsObj).intValue() & 3) == 2 && (composerImpl = (Composer) composer).x()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    MyQuestionsFragment fragment = this.fragment;
                    // The key and the values 54 and 48 must stay stable between compositions,
                    // because rememberComposableLambda reuses the stored lambda under that key.
                    AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-2099716643, true, new MyQuestionsContent(this.lifecycleOwner, fragment, 0), composer, 54), composer, 48);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
