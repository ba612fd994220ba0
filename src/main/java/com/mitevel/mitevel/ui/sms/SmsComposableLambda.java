/*
 * Four composable bodies share one Function2 class and are told apart by index: 0 and 2 each draw
 * one string resource as bodyLarge text through M3.Text, while 1 and every other index draw
 * nothing. invoke gets the Composer and the changed-flags int from Compose. When the low two bits
 * of that int equal 2 and the composer is skipping, the body calls skipToGroupEnd instead of
 * drawing again. SmsComposableLambdas and SmsPreviewLambdas wrap the four static instances as
 * composable lambdas.
 */
package com.mitevel.mitevel.ui.sms;


import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.material3.TypographyKt;
import com.mitevel.mitevel.ui.compose.M3;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SmsComposableLambda implements Function2 {
    public static final SmsComposableLambda TextContent = new SmsComposableLambda(0);
    public static final SmsComposableLambda EmptyContent = new SmsComposableLambda(1);
    public static final SmsComposableLambda ErrorTextContent = new SmsComposableLambda(2);
    public static final SmsComposableLambda PlaceholderContent = new SmsComposableLambda(3);
    /**
     * Chooses the branch in invoke. 0, 1 and 2 have their own cases, and any other value falls to
     * default.
     */
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // Example: flags 6 gives 6 & 3 = 2, so a skipping composer jumps to the group end.
                // Flags 3 gives 3, so the text is drawn even while skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String text = StringResources_androidKt.stringResource(2131953012, composer, 0);
                    ProvidableCompositionLocal compositionLocal = TypographyKt.getLocalTypography();
                    // Only the text and the style are set. The style is the bodyLarge of the Typography value
                    // read through TypographyKt.getLocalTypography(), and every other argument stays zero or null.
                    M3.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(compositionLocal)).getBodyLarge(), composer, 0, 0, 65534);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                Composer composer = (Composer) obj;
                // Only skips the group; this content draws nothing.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same steps as case 0; only the string resource id differs.
                    String text = StringResources_androidKt.stringResource(2131952790, composer, 0);
                    ProvidableCompositionLocal compositionLocal = TypographyKt.getLocalTypography();
                    M3.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer.consume(compositionLocal)).getBodyLarge(), composer, 0, 0, 65534);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            default: {
                Composer composer = (Composer) obj;
                // Only skips the group; this content draws nothing.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                break;
            }
        }
        return unit;
    }

    /**
     * index is not range-checked; any value above 2 behaves like PlaceholderContent.
     */
    public SmsComposableLambda(int i) {
        this.index = i;
    }
}
