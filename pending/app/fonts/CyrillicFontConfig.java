/*
 * Supplies a font configuration that maps the Cyrillic Unicode block to the font resource
 * fonts/language_cyrillic.xml, and acts as its own provider.
 */
package app.fonts;

import app.helpers2.FontSpec;

public class CyrillicFontConfig implements FontSpec {
    @Override
    public final Object getFontProvider() {
        return this;
    }

    @Override
    public final String getFontPath() {
        return "fonts/language_cyrillic.xml";
    }

    @Override
    public final Character.UnicodeBlock[] getUnicodeBlocks() {
        // A new one-element array is built on each call, so callers cannot alter another caller's
        // copy.
        return new Character.UnicodeBlock[]{
                Character.UnicodeBlock.CYRILLIC
        };
    }
}
