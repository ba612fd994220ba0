package com.mitevel.mitevel.ui.aica;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import com.mitevel.mitevel.ui.Components.WhiteCenterAlignedTopBarWithBackIconKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;




/**
 * One button body per kind; its caller builds the top bar with a back icon (the other decompiled
 * bodies stand in TextButtonContentMerged.java).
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
        Composer composer = (Composer) composerObject;
        // Every branch skips its content when the composer reports no changes
        switch (this.kind) {
            default:
                if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This is the only branch that passes a null label and a null list item.
                    WhiteCenterAlignedTopBarWithBackIconKt.WhiteCenterAlignedTopBarWithBackIcon((String) null, this.onClick, false, (Painter) null, composer, 384, 9);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
