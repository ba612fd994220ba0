/*
 * Draws one small piece of a profile screen per instance, chosen by the int given to the
 * constructor, and is shared through eleven static instances. Every branch casts obj to a Composer
 * and skips to the group end when the changed flags allow. Otherwise most branches emit a single
 * M3.Text from a string resource, some of them in packedBlack. Id 7 instead emits a padded
 * PrimaryBlueButton with a remembered click handler, id 9 formats its string with 30, and id 5
 * emits nothing. ProfileScreenLambdas, ProfileMenuLambdas and ProfileDialogLambdas wrap these
 * instances.
 */
package com.mitevel.mitevel.ui.profile;





import com.mitevel.mitevel.ui.compose.ComposeColors;
import java.util.Arrays;
import com.mitevel.mitevel.ui.compose.ComposeModifiers;
import com.mitevel.mitevel.ui.compose.M3;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.mitevel.mitevel.ui.Components.PrimaryBlueButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.StringResources_androidKt;

// Composable text bodies for the profile screens, selected by id.
public final class ProfileLabelContent implements Function2 {
    /**
     * Values 0 to 9 each have a case in invoke; every other value, negative ones included, falls
     * to the default branch.
     */
    public final int i;

    /**
     * Ids 0 to 4 are wrapped by ProfileScreenLambdas, 5 and 6 by ProfileDialogLambdas, and 7 to 10
     * by ProfileMenuLambdas. The wrappers refer to these fields by name, so renumbering an id here
     * changes what every wrapper using that field draws.
     */
    public static final ProfileLabelContent textContent0 = new ProfileLabelContent(0);
    public static final ProfileLabelContent textContent1 = new ProfileLabelContent(1);
    public static final ProfileLabelContent textContent2 = new ProfileLabelContent(2);
    public static final ProfileLabelContent textContent3 = new ProfileLabelContent(3);
    public static final ProfileLabelContent textContent4 = new ProfileLabelContent(4);
    public static final ProfileLabelContent textContent5 = new ProfileLabelContent(5);
    public static final ProfileLabelContent textContent6 = new ProfileLabelContent(6);
    public static final ProfileLabelContent textContent7 = new ProfileLabelContent(7);
    public static final ProfileLabelContent textContent8 = new ProfileLabelContent(8);
    public static final ProfileLabelContent textContent9 = new ProfileLabelContent(9);
    public static final ProfileLabelContent textContent10 = new ProfileLabelContent(10);

    public ProfileLabelContent(int i) {
        this.i = i;
    }

    /**
     * obj is the composer and obj2 the changed flags as a Number. Every branch returns
     * Unit.INSTANCE. A non-Number obj2 throws ClassCastException, and so does a composer that is
     * not a Composer once the low bits equal 2.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.i) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // 131070 is 0x1FFFE, with bits 1 to 16 set for the 16 parameters after the
                    // text, so each of them takes its default and only the string is passed; the
                    // two zeros before it are the changed flags.
                    M3.Text(StringResources_androidKt.stringResource(2131952141, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            // Cases 1 to 4 and case 6 follow case 0 exactly and differ only in the string resource
            // id.
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    M3.Text(StringResources_androidKt.stringResource(2131952140, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    M3.Text(StringResources_androidKt.stringResource(2131951648, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    M3.Text(StringResources_androidKt.stringResource(2131951647, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    M3.Text(StringResources_androidKt.stringResource(2131951653, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // There is no else branch, so when the composer cannot skip the body still emits
                // nothing; this id draws nothing either way.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    if (composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 6: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    M3.Text(StringResources_androidKt.stringResource(2131952149, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String string = StringResources_androidKt.stringResource(2131952552, composer, 0);
                    androidx.compose.ui.Modifier padding = ComposeModifiers.padding(Modifier.Companion, 24);
                    // The group keyed 762638336 gives the remembered handler a fixed slot
                    // position; startReplaceGroup and endReplaceGroup must stay paired around the
                    // slot read and write.
                    composer.startReplaceGroup(762638336);
                    // The click handler is kept in this slot and built only on a pass where the
                    // slot still holds Composer.Empty. Later passes reuse the same ProfileDefaultValues(6)
                    // instance.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ProfileDefaultValues(6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // The cast requires the stored value, a ProfileDefaultValues instance from the
                    // first pass, to be a Function0; anything else throws ClassCastException.
                    Function0 function0 = (Function0) rememberedValue;
                    // The group closes before the button call, so only the remembered slot sits
                    // inside it and the button's own slots follow outside.
                    composer.endReplaceGroup();
                    PrimaryBlueButtonKt.PrimaryBlueButton(function0, padding, false, string, null, 0, composer, 438, 48);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // 131066 is 0x1FFFA, which clears bit 2 as well as bit 0, because the third
                    // argument packedBlack is now given. 384 is 3 << 7, the changed bits for that same
                    // third slot.
                    M3.Text(StringResources_androidKt.stringResource(2131952554, composer, 0), null, ComposeColors.packedBlack, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // String.format fills the resource pattern with the single boxed argument 30
                    // using the default locale, and Arrays.copyOf only copies that one-element
                    // array. A pattern without a placeholder comes back unchanged, and one whose
                    // specifier cannot take an Integer throws IllegalFormatException.
                    String format = String.format(StringResources_androidKt.stringResource(2131952553, composer, 0), Arrays.copyOf(new Object[]{30}, 1));
                    // packedBlack fills the third parameter, which is why this call uses 384 and
                    // 131066 like case 8.
                    long j = ComposeColors.packedBlack;
                    M3.Text(format, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            // Covers id 10 and any larger id. It draws the same way as case 8, with packedBlack third
            // and the same 384 and 131066 values.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    M3.Text(StringResources_androidKt.stringResource(2131952715, composer, 0), null, ComposeColors.packedBlack, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
