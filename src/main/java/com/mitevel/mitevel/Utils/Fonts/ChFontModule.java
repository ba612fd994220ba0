/*
 * Registers the bundled icon font with Iconify by naming its TTF asset and offering every ChIcons
 * constant as a glyph.
 */
package com.mitevel.mitevel.Utils.Fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

public class ChFontModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "fonts/ch-icon.ttf";

    }

    @Override
    public Icon[] characters() {
        return ChIcons.values();
    }
}
