/*
 * Holds the icon and label views of one tab and switches both between a selected look and an
 * unselected look. selectTab and deselectTab each set the icon glyph string, one shared color for
 * icon and label, and the label size.
 */
package com.mitevel.mitevel.Utils.Views;

import android.util.TypedValue;
import android.widget.TextView;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

public class BottomTab {
    private TextView icon, text;
    private int selectedIcon, unselectedIcon;
    private int selectedColor, unselectedColor;
    private int selectedTextSize, unselectedTextSize;

    public BottomTab(TextView icon, TextView text, int unselectedIcon, int selectedIcon) {
        this.icon = icon;
        this.text = text;
        this.unselectedIcon = unselectedIcon;
        this.selectedIcon = selectedIcon;

        selectedColor = MyApplication.getAppContext().getResources().getColor(R.color.navigation_gray);
        unselectedColor = MyApplication.getAppContext().getResources().getColor(R.color.light_gray);

        // Label sizes are in dp, applied with COMPLEX_UNIT_DIP. A selected label grows from 11 to
        // 13.
        unselectedTextSize = 11;
        selectedTextSize = 13;
    }

    public void selectTab() {
        // The icon is a text view, so the glyph is swapped by setting a string resource id rather
        // than an image.
        icon.setText(selectedIcon);
        icon.setTextColor(selectedColor);
        text.setTextColor(selectedColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, selectedTextSize);
    }

    public void deselectTab() {
        icon.setText(unselectedIcon);
        icon.setTextColor(unselectedColor);
        text.setTextColor(unselectedColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, unselectedTextSize);
    }
}
