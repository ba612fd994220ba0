/*
 * Draws text in a form chosen by kind, as a Compose body taking a Composer and an Integer of
 * change flags. Kinds 0 to 2 style message with the theme typography read from LocalTypography.
 * Kind 3 animates a ButtonLabelContent in or out, and kinds 4 to 6 draw message plainly. Kind 7
 * maps message to one of three string resources, and every other kind formats it as a date. Each
 * branch first skips to the group end when the flags' low two bits equal 2 and the composer is
 * skipping.
 */
package com.mitevel.mitevel.ui.Components;





import androidx.compose.ui.res.StringResources_androidKt;
import com.mitevel.mitevel.ui.compose.ComposeColors;
import java.util.Arrays;
import androidx.compose.material3.TypographyKt;
import com.mitevel.mitevel.ui.compose.M3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import com.mitevel.mitevel.Utils.TimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextStyleLambda implements Function2 {
    public final String message;
    public final int kind;

    /**
     * kind is never range-checked; any value outside 0 to 7 falls through to the date branch.
     */
    public TextStyleLambda(String text, int kind) {
        this.kind = kind;
        this.message = text;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // For example, flags 2 or 6 skip when the composer allows it, while 0, 1 or 3
                // always compose.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Typography is read from the composition local, so the result follows whatever
                // theme encloses the call; kind 0 uses titleMedium and kind 1 titleSmall.
                androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleMedium();
                M3.Text(this.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getTitleSmall();
                M3.Text(this.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String value = this.message;
                // Only shown when there is text to display.
                if (value != null && value.length() != 0) {
                    // For example, an empty string gives length 0, so the branch returns without
                    // emitting any Text node.
                    androidx.compose.ui.text.TextStyle textStyle = ((Typography) composer.consume(TypographyKt.getLocalTypography())).getBodyLarge();
                    M3.Text(this.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65534);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                String value = this.message;
                // message must be non-null here, because length() is read with no check. The flag
                // is true only for non-empty text, and the content uses ButtonLabelContent kind 5.
                androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(value.length() > 0, null, null, null, null,
                        (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-1822709616, true, new ButtonLabelContent(value, 5), composer, 54), composer, 196608, 30);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Kinds 4, 5 and 6 are identical: message is drawn as given, with null for the
                // style argument.
                M3.Text(this.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                M3.Text(this.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                M3.Text(this.message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Both known strings are resolved on every pass, before message is compared with
                // them. message must be non-null, because equals is called on it.
                String string = StringResources_androidKt.stringResource(2131952147, composer, 0);
                String string2 = StringResources_androidKt.stringResource(2131952148, composer, 0);
                // The replace group wraps the branch whose third stringResource call runs only on
                // a mismatch, giving that conditional composable call its own group.
                composer.startReplaceGroup(278436642);
                String value = this.message;
                // Falls back to a third string when the message matches neither known value.
                if (!value.equals(string)) {
                    // For example, a message equal to the second resource shows that same text,
                    // and one equal to the first skips this block and keeps string. Anything else
                    // shows the third resource.
                    if (value.equals(string2)) {
                        string = string2;
                    } else {
                        string = StringResources_androidKt.stringResource(2131952108, composer, 0);
                    }
                }
                composer.endReplaceGroup();
                M3.Text(string, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Every kind above 7 lands here. The message goes through TimeUtils.getMonthDayYear and
                // is placed into the template as its single argument.
                String dateTemplate = StringResources_androidKt.stringResource(2131952714, composer, 0);
                // The template receives a one-element argument array from Arrays.copyOf, and the
                // text is drawn in ComposeColors.packedBlack. Negative kinds reach this branch
                // too.
                M3.Text(String.format(dateTemplate, Arrays.copyOf(new Object[]{TimeUtils.getMonthDayYear(this.message)}, 1)), null, ComposeColors.packedBlack, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                return Unit.INSTANCE;
            }
        }
    }
}
