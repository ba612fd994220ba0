/*
 * Builds a static int table with one slot per UserRole constant, filled once when the class is
 * initialized.
 */
package com.mitevel.mitevel.ui.Components;

import app.user.UserRole;

// Lookup table for switches over UserRole.
public abstract class RoleSwitchMap {
    public static final int[] $SwitchMap$app$user$UserRole;

    static {
        // Slots 0, 1 and 2 receive 1, 2 and 3. A NoSuchFieldError while reading the constant
        // leaves that slot at 0, as are all slots past index 2.
        int[] values = new int[UserRole.values().length];
        try {
            UserRole role = UserRole.TUTOR;
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            UserRole role = UserRole.TUTOR;
            values[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            UserRole role = UserRole.TUTOR;
            values[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$user$UserRole = values;
    }
}
