/*
 * Java static forwarders that take a composer and the raw $changed and $default ints and hand them
 * straight to Compose-compiled JVM signatures. Text and Icon go through the M3 wrappers, because
 * material3's own JVM names for them are mangled by value-class parameters. The button functions
 * call ButtonKt and IconButtonKt directly, since none of their parameters is a value class. Each
 * method passes every argument through in order and adds nothing, so the caller's bitmasks must
 * follow the target's parameter order exactly.
 */
package com.mitevel.mitevel.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonElevation;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Lets Kotlin code that holds an explicit Composer (the decompiled composables) call composables
 * with their $changed and $default ints, which Kotlin source can't pass itself.
 */
public final class ComposeJ {
    /**
     * Only static forwarders live here, and the private constructor keeps the class from being
     * instantiated.
     */
    private ComposeJ() {}

    /**
     * color arrives as its packed long, fontSize, letterSpacing and lineHeight as packed TextUnit
     * longs, and overflow as the TextOverflow int. With 17 parameters the changed flags span two
     * ints: changed covers text through textAlign, and changed1 covers lineHeight through style.
     */
    public static void Text(String text, Modifier modifier, long color, long fontSize, FontStyle fontStyle,
            FontWeight fontWeight, FontFamily fontFamily, long letterSpacing, TextDecoration textDecoration,
            TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Bit i of defaults marks parameter i as defaulted; for example, a call that gives only
        // text and style sets bits 1 to 15, which is 0xFFFE.
        M3.Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
                textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer,
                changed, changed1, defaults);
    }

    /**
     * content is a Function3 because Button's slot is a RowScope receiver lambda, which compiles
     * to (RowScope, Composer, Int).
     */
    public static void Button(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        // Worked defaults: a call that supplies only onClick and content sets bits 1 to 8
        // (modifier through interactionSource), 2 + 4 + … + 256 = 510.
        ButtonKt.Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource,
                content, composer, changed, defaults);
    }

    /**
     * The parameter order is identical to Button's, so a defaults mask built for Button keeps the
     * same bit positions here.
     */
    public static void OutlinedButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, ButtonColors colors,
            ButtonElevation elevation, BorderStroke border, PaddingValues contentPadding,
            MutableInteractionSource interactionSource, Function3 content, Composer composer, int changed, int defaults) {
        ButtonKt.TextButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding,
                interactionSource, content, composer, changed, defaults);
    }

    /**
     * IconButton's content has no receiver, so it arrives as a Function2 (Composer, Int), not the
     * Function3 of the text buttons.
     */
    public static void IconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }

    /**
     * tint is the packed Color long. A call that leaves modifier and tint at their defaults passes
     * defaults 4 + 8 = 12.
     */
    public static void Icon(Painter painter, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int defaults) {
        M3.Icon(painter, contentDescription, modifier, tint, composer, changed, defaults);
    }

    /** The AICA search-result cell (ui.aica.navigation), for the decompiled list item lambdas. */
    public static void PopulateAICASearchResult(com.mitevel.mitevel.Models.SearchResult result, Function1 onDocumentCardClicked,
            Function1 onCourseCardClicked, Function1 onQuestionCardClicked, Composer composer, int changed) {
        // Only one changed int is passed and no defaults int, so each argument given here is used
        // as it stands.
        com.mitevel.mitevel.ui.aica.navigation.SearchResultCellKt.PopulateAICASearchResult(result, onDocumentCardClicked,
                onCourseCardClicked, onQuestionCardClicked, composer, changed);
    }

    /** The search-result cell of ui.common's SearchResultView, for the decompiled list item lambdas. */
    public static void PopulateSearchResult(com.mitevel.mitevel.Models.SearchResult result, Function1 onDocumentCardClicked,
            Function1 onCourseCardClicked, Function1 onQuestionCardClicked, Composer composer, int changed) {
        com.mitevel.mitevel.ui.common.SearchResultViewKt.PopulateSearchResult(result, onDocumentCardClicked,
                onCourseCardClicked, onQuestionCardClicked, composer, changed);
    }
}
