package app.typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import app.crypto.BitOps;
import app.fontfiles.FontFileEntry;
import app.fonts.FontConfig;
import app.fonts.FontEntry;

import java.io.IOException;
import java.util.List;

/**
 * Builds Typefaces through the FontFamily and Font builders. Every create method catches failures
 * and returns null instead of throwing.
 */
public final class TypefaceProvider extends BitOps {
    /**
     * Maps the BOLD and ITALIC bits to weight 700 or 400 and to italic or upright slant. The
     * family must hold at least one font, because index 0 is read before the loop.
     */
    public static Font findClosestFont(FontFamily fontFamily, int style) {

        boolean bold = (style & Typeface.BOLD) != 0;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontStyle targetStyle = new FontStyle(bold ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL, italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);

        int bestIndex = 0;
        // Index 0 seeds the search. The strict less-than below keeps the earliest font when two
        // are equally close.
        int bestDistance = styleDistance(targetStyle, fontFamily.getFont(0).getStyle());

        for (int i = 1; i < fontFamily.getSize(); i++) {
            Font font = fontFamily.getFont(i);
            int distance = styleDistance(targetStyle, font.getStyle());
            if (distance < bestDistance) {
                bestIndex = i;
                bestDistance = distance;
            }
        }

        return fontFamily.getFont(bestIndex);
    }

    /**
     * Entries that return no descriptor or throw IOException are skipped. This returns null when
     * no font loads, including for an empty array, so callers never see an empty family.
     */
    public static FontFamily buildFontFamily(FontFileEntry[] files, ContentResolver resolver) {
        FontFamily.Builder builder = null;
        for (FontFileEntry fontFileEntry : files) {
            try (ParcelFileDescriptor fileDescriptor = resolver.openFileDescriptor(fontFileEntry.uri, "r", null)) {
                if (fileDescriptor != null) {
                    Font font = new Font.Builder(fileDescriptor).setWeight(fontFileEntry.weight).setSlant(fontFileEntry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontFileEntry.ttcIndex).build();
                    // FontFamily.Builder takes its first font in the constructor, so it is created
                    // only when a font has loaded.
                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                }
            } catch (IOException ignore) {
            }
        }

        return builder == null ? null : builder.build();
    }

    /**
     * The weight gap counts in hundreds and a slant mismatch adds 2. Example: 700 italic against
     * 400 upright is 300/100 + 2 = 5, and against 700 upright it is 2. Integer division makes 450
     * against 400 count as 0.
     */
    public static int styleDistance(FontStyle a, FontStyle b) {
        return Math.abs(a.getWeight() - b.getWeight()) / 100 + (a.getSlant() == b.getSlant() ? 0 : 2);
    }

    /**
     * An entry that throws IOException is skipped, but any other exception discards the whole
     * result and returns null.
     */
    @Override
    public final Typeface createFromResources(Context context, FontConfig config, Resources resources, int style) {
        try {
            FontFamily.Builder builder = null;
            FontEntry[] entries = config.entries;
            int length = entries.length;

            for (int index = 0; index < length; ++index) {
                FontEntry fontEntry = entries[index];

                try {
                    Font font = (new Font.Builder(resources, fontEntry.resourceId)).setWeight(fontEntry.weight).setSlant(fontEntry.italic ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontEntry.ttcIndex).setFontVariationSettings(fontEntry.variationSettings).build();

                    if (builder == null) {
                        builder = new FontFamily.Builder(font);
                    } else {
                        builder.addFont(font);
                    }
                } catch (IOException ignore) {
                }
            }

            if (builder == null) {
                return null;
            } else {

                FontFamily fontFamily = builder.build();
                // The style is taken from the closest font actually present, not copied from the
                // requested bits.
                return (new Typeface.CustomFallbackBuilder(fontFamily)).setStyle(findClosestFont(fontFamily, style).getStyle()).build();
            }
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * This always throws, so nothing that reaches this provider may call it.
     */
    @Override
    public final FontFileEntry selectFallbackFile(FontFileEntry[] fonts, int style) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromFiles(Context context, FontFileEntry[] fontFileEntries, int style) {
        final ContentResolver resolver = context.getContentResolver();
        final FontFamily fontFamily;
        try {
            fontFamily = buildFontFamily(fontFileEntries, resolver);
            if (fontFamily == null) {
                return null;
            }
            return (new Typeface.CustomFallbackBuilder(fontFamily)).setStyle(findClosestFont(fontFamily, style).getStyle()).build();
        } catch (Exception ignore) {
            return null;
        }
    }

    /**
     * The first list is the primary family, and its failure returns null even if later lists load.
     * Later lists become fallbacks in list order, and those with no loadable font are dropped. An
     * empty list throws inside the try and returns null.
     */
    @Override
    public final Typeface createFromFileLists(Context context, List<FontFileEntry[]> fontFileLists, int style) {
        final ContentResolver resolver = context.getContentResolver();
        final FontFamily fontFamily;
        try {
            fontFamily = buildFontFamily(fontFileLists.get(0), resolver);
            if (fontFamily == null) {
                return null;
            }
            final Typeface.CustomFallbackBuilder builder = new Typeface.CustomFallbackBuilder(fontFamily);
            for (int i = 1; i < fontFileLists.size(); i++) {
                FontFamily fallbackFamily = buildFontFamily(fontFileLists.get(i), resolver);
                if (fallbackFamily != null) {
                    builder.addCustomFallback(fallbackFamily);
                }
            }
            // The style is matched only against the primary family, never the fallbacks.
            return builder.setStyle(findClosestFont(fontFamily, style).getStyle()).build();
        } catch (Exception ignore) {
            return null;
        }
    }


    @Override
    public final Typeface createFromResourceId(Context context, Resources resources, int resourceId, String path, int style) {
        Font font;
        FontFamily fontFamily;
        try {
            font = new Font.Builder(resources, resourceId).build();
            fontFamily = (new FontFamily.Builder(font)).build();
            // The style comes from the font resource itself.
            return (new Typeface.CustomFallbackBuilder(fontFamily)).setStyle(font.getStyle()).build();
        } catch (Exception ignore) {
            return null;
        }
    }
}
