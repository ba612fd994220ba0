/*
 * Static helpers for common view chores: showing or hiding groups of views, setting menu icons
 * from Iconify glyphs or drawables, clearing radio button groups, setting margins and padding in
 * dp, and reading screen, action bar and density values. Dp values are converted by
 * getPixelsFromDp using the application context's display metrics, so every helper that takes dp
 * depends on MyApplication.getAppContext.
 */
package com.mitevel.mitevel.Utils.Views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.joanzapata.iconify.Icon;
import com.joanzapata.iconify.IconDrawable;
import com.rey.material.widget.RadioButton;

import java.lang.reflect.Field;
import java.util.List;

public class ViewUtils {

    /**
     * Hidden views become GONE and so give up their layout space; a null showViews fails when it
     * is unboxed.
     */
    public static void toggleViews(List<View> views, Boolean showViews) {
        for(View view : views) {
            view.setVisibility(showViews ? View.VISIBLE : View.GONE);
        }
    }

    public static void toggleText(List<TextView> views, String text) {
        for(TextView view : views) {
            view.setText(text);
        }
    }

    /**
     * Each menu icon helper needs itemID to exist in the menu, since the result of findItem is
     * used directly.
     */
    public static void loadMenuIcon(Menu menu, int itemID, Icon icon) {
        menu.findItem(itemID).setIcon(new IconDrawable(MyApplication.getAppContext(), icon)
                .colorRes(R.color.white)
                .actionBarSize());
    }

    /**
     * color is a colour resource id, not a colour value, because it is passed to colorRes.
     */
    public static void loadMenuIconWithColor(Menu menu, int itemID, Icon icon, int color) {
        menu.findItem(itemID).setIcon(new IconDrawable(MyApplication.getAppContext(), icon)
                .colorRes(color)
                .actionBarSize());
    }

    public static void loadMenuIconWithColorAndSize(Menu menu, int itemID, Icon icon, int color, int sizeDp) {
        menu.findItem(itemID).setIcon(new IconDrawable(MyApplication.getAppContext(), icon)
                .colorRes(color)
                .sizeDp(sizeDp));
    }

    public static void loadMenuIcon(Menu menu, int itemID, int drawableResId) {
        MenuItem item = menu.findItem(itemID);
        item.setIcon(drawableResId);
    }

    /**
     * Only bitmap drawables work here because of the cast. The bitmap is scaled to a square of
     * sizeDp, so 24 dp at density 2.0 gives 48 by 48 px.
     */
    public static void loadMenuIcon(Menu menu, int itemID, int drawableResId, int sizeDp) {
        Resources resources = MyApplication.getAppContext().getResources();
        MenuItem item = menu.findItem(itemID);

        Bitmap b = ((BitmapDrawable) resources.getDrawable(drawableResId)).getBitmap();
        int pixels = ViewUtils.getPixelsFromDp(sizeDp);
        Bitmap bitmapResized = Bitmap.createScaledBitmap(b, pixels, pixels, true);
        item.setIcon(new BitmapDrawable(resources, bitmapResized));    }

    public static void loadMenuIcon(Menu menu, int itemID, Icon icon, int sizeDp) {
        menu.findItem(itemID).setIcon(new IconDrawable(MyApplication.getAppContext(), icon)
                .colorRes(R.color.white)
                .sizeDp(sizeDp));
    }

    public static void loadDisabledMenuIcon(Menu menu, int itemID, Icon icon) {
        menu.findItem(itemID).setIcon(new IconDrawable(MyApplication.getAppContext(), icon)
                .colorRes(R.color.disabled_blue)
                .actionBarSize());
    }

    /**
     * Unchecks every button whose id differs from selectedBtn's. The selected button is left as it
     * is, and any button sharing its id is skipped too.
     */
    public static void radioBtnClicked(List<RadioButton> radioButtons, RadioButton selectedBtn) {
        for(RadioButton button : radioButtons) {
            if(button.getId() != selectedBtn.getId()) {
                button.setChecked(false);
            }
        }
    }

    /**
     * Works only for views inside a LinearLayout, since the layout params are cast to
     * LinearLayout.LayoutParams; all four values are in dp.
     */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(getPixelsFromDp(left), getPixelsFromDp(top), getPixelsFromDp(right), getPixelsFromDp(bottom));
        view.setLayoutParams(params);
    }

    public static void setTopMargin(View view, int dp) {
        setMargins(view, 0, dp, 0, 0);
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(getPixelsFromDp(left), getPixelsFromDp(top), getPixelsFromDp(right), getPixelsFromDp(bottom));
    }

    /**
     * Sets the cursor drawable through a private TextView field. Any failure to find or set the
     * field is swallowed, and the default cursor stays.
     */
    public static void setCustomCursor(EditText editText) {
        try {
            Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
            f.setAccessible(true);
            f.set(editText, R.drawable.magenta_cursor);
        } catch (Exception ignored) {
        }
    }

    /**
     * Same effect as radioBtnClicked, with the arguments in the other order.
     */
    public static void unselectRadioButton(RadioButton selectedBtn, List<RadioButton> radioBtnList) {
        for(RadioButton radioBtn : radioBtnList) {
            if(radioBtn.getId() != selectedBtn.getId()) {
                radioBtn.setChecked(false);
            }
        }
    }

    /**
     * Multiplies by the display density and truncates, so 10 dp at density 1.5 gives 15 px, and 3
     * dp gives 4 px from 4.5.
     */
    public static int getPixelsFromDp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, MyApplication.getAppContext().getResources().getDisplayMetrics());
    }

    public static float getDpFromPixels(float px, Context context) {
        // Divides by densityDpi over the 160 dpi baseline, so 90 px at 480 dpi gives 30 dp.
        return px / ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Returns -1 when the theme has no actionBarSize attribute, and otherwise the height in
     * pixels.
     */
    public static float getActionBarHeight(Context context){
        float height = -1;
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, tv, true))
            height = TypedValue.complexToDimension(tv.data, context.getResources().getDisplayMetrics());
        return height;
    }

    public static TextView blurTextView(TextView view) {
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(20, BlurMaskFilter.Blur.NORMAL);
        // BlurMaskFilter takes effect only in software rendering, so the view's layer is switched
        // to software first.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.getPaint().setMaskFilter(blurMaskFilter);
        // Returns the same view so that the call can be chained.
        return view;
    }

    public static int getScreenHeight(Activity activity) {
        // A null activity yields 0 rather than throwing, and getScreenWidth does the same.
        if(activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.y;
    }

    public static int getScreenWidth(Activity activity) {
        if(activity == null) {
            return 0;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }
}
