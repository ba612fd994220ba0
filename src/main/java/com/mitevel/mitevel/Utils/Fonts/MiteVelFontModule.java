package com.mitevel.mitevel.Utils.Fonts;

import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconFontDescriptor;

/**
 * The icon font of MiteVelIcon, registered with Iconify beside ChFontModule (Iconify keeps one
 * descriptor per font file, so this set has its own file).
 */
public class MiteVelFontModule implements IconFontDescriptor {

    @Override
    public String ttfFileName() {
        return "fonts/mitevel-icon.ttf";
    }

    @Override
    public Icon[] characters() {
        return MiteVelIcon.values();
    }
}
