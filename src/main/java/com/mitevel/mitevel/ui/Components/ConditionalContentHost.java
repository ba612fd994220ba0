/*
 * Runs a composable content lambda either directly or inside AppTheme, chosen by $r8$classId. Id 0
 * invokes the content with flags 0. Any other id wraps a new id-0 host for the same content in a
 * remembered lambda and hands it to AppTheme with false as the first argument. Both ids skip their
 * body when the composer is skipping and the incoming flags allow it.
 */
package com.mitevel.mitevel.ui.Components;


import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.theme.AppThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContentHost implements Function2 {
    public final int $r8$classId;
    public final ComposableLambda $content;

    public ConditionalContentHost(ComposableLambda composableContent, int classId) {
        this.$r8$classId = classId;
        this.$content = composableContent;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // When flags & 3 equals 2 and the composer is skipping, the body is skipped
                // through skipToGroupEnd. Flags of 3, or a composer that is not skipping, run it.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    this.$content.invoke(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The nested host built here uses id 0, so the content runs inside AppTheme
                    // and is not wrapped a second time.
                    AppThemeKt.AppTheme(false, ComposableLambdaKt.rememberComposableLambda(-2137304275, true, new ConditionalContentHost(this.$content, 0), composer2, 54), composer2, 48);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
