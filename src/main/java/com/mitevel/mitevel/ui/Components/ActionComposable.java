package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ImageBitmap;

import app.util2.AppUtilsKtKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * $content and $onCheckedChange change type with the constructor: String and Function1 for id 1,
 * ImageBitmap and Function0 for id 0. The casts in invoke rely on that pairing.
 */
public final class ActionComposable implements Function2 {
    public final int $r8$classId;
    public final boolean $checked;
    public final Object $content;
    public final int $$changed;
    public final Function $onCheckedChange;
    public final int $$default;

    /**
     * Sets id 1. Here changed reaches CameraModeItem as a plain argument, and defaults is the value that
     * gets its low bit set.
     */
    public ActionComposable(boolean checked, String content, int changed, Function1 onCheckedChange, int defaults) {
        this.$r8$classId = 1;
        this.$checked = checked;
        this.$content = content;
        this.$$changed = changed;
        this.$onCheckedChange = onCheckedChange;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Object obj3 = this.$onCheckedChange;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // In this branch $$changed gets the low bit and $$default is passed as is, the
                // reverse of the branch below.
                ThumbNailImageKt.ThumbnailImage((ImageBitmap) this.$content, (Function0) obj3, this.$checked, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                AppUtilsKtKt.CameraModeItem(this.$checked, (String) this.$content, this.$$changed, (Function1) obj3, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id 0, so invoke casts $content to ImageBitmap and the callback to Function0.
     */
    public ActionComposable(ImageBitmap image, Function0 onCheckedChange, boolean checked, int changed, int defaults) {
        this.$r8$classId = 0;
        this.$content = image;
        this.$onCheckedChange = onCheckedChange;
        this.$checked = checked;
        this.$$changed = changed;
        this.$$default = defaults;
    }
}
