/*
 * Binds a content card whose root is a ConstraintLayout, keeping the root and fourteen views under
 * it as fields. bind resolves each required id with ViewBindings.findChildViewById in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a layout is bound
 * fully or not at all. Five looked-up views must exist but are not kept: the background, bookmark,
 * icon and close images and the secondary label. The constructor only stores the fifteen views it
 * receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class ContentBinding {
    @NonNull public final TextView titleView;
    @NonNull public final TextView subtitleView;
    @NonNull public final Flow tagFlow;
    @NonNull public final LinearLayout detailsRow;
    @NonNull public final TextView priceView;
    @NonNull public final TextView ratingView;
    @NonNull public final LinearLayout footerRow;
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final LinearLayout headerRow;
    @NonNull public final TextView dateView;
    @NonNull public final Flow badgeFlow;
    @NonNull public final LinearLayout actionRow;
    @NonNull public final LinearLayout statsRow;
    @NonNull public final TextView statsLabel;
    /**
     * Typed as AppCompatImageView, so the countView id must belong to an image view, or the cast
     * in bind fails.
     */
    @NonNull public final AppCompatImageView countView;

    /**
     * Parameter order matches field order, and bind passes its values in that order; swapping two
     * same-typed parameters such as titleView and subtitleView would compile yet bind the wrong
     * views.
     */
    public ContentBinding(@NonNull TextView titleView, @NonNull TextView subtitleView,
                          @NonNull Flow tagFlow, @NonNull LinearLayout detailsRow,
                          @NonNull TextView priceView, @NonNull TextView ratingView,
                          @NonNull LinearLayout footerRow, @NonNull ConstraintLayout rootLayout,
                          @NonNull LinearLayout headerRow, @NonNull TextView dateView,
                          @NonNull Flow badgeFlow, @NonNull LinearLayout actionRow,
                          @NonNull LinearLayout statsRow, @NonNull TextView statsLabel,
                          @NonNull AppCompatImageView countView) {
        this.titleView    = titleView;
        this.subtitleView = subtitleView;
        this.tagFlow      = tagFlow;
        this.detailsRow   = detailsRow;
        this.priceView    = priceView;
        this.ratingView   = ratingView;
        this.footerRow    = footerRow;
        this.rootLayout   = rootLayout;
        this.headerRow    = headerRow;
        this.dateView     = dateView;
        this.badgeFlow    = badgeFlow;
        this.actionRow    = actionRow;
        this.statsRow     = statsRow;
        this.statsLabel   = statsLabel;
        this.countView    = countView;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // Some views are only checked for presence and not kept in the binding
        AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.backgroundImage);
        // getResourceName gives the full package:type/entry name, so the crash message names the
        // missing id.
        if (backgroundImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.backgroundImage));

        // Each result is cast before its null check, so a view of the wrong class under the right
        // id throws ClassCastException instead.
        TextView titleView    = (TextView) ViewBindings.findChildViewById(rootView, R.id.titleView);
        if (titleView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleView));

        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.subtitleView);
        if (subtitleView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.subtitleView));

        Flow             tagFlow    = (Flow)             ViewBindings.findChildViewById(rootView, R.id.tagFlow);
        if (tagFlow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagFlow));

        LinearLayout     detailsRow = (LinearLayout)     ViewBindings.findChildViewById(rootView, R.id.detailsRow);
        if (detailsRow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.detailsRow));

        TextView         priceView  = (TextView)         ViewBindings.findChildViewById(rootView, R.id.priceView);
        if (priceView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.priceView));

        // The bookmark image is required although no field holds it, so a layout without it still
        // fails to bind.
        AppCompatImageView bookmarkImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.bookmarkImage);
        if (bookmarkImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bookmarkImage));

        TextView         ratingView = (TextView)         ViewBindings.findChildViewById(rootView, R.id.ratingView);
        if (ratingView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.ratingView));

        LinearLayout     footerRow  = (LinearLayout)     ViewBindings.findChildViewById(rootView, R.id.footerRow);
        if (footerRow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.footerRow));

        // The root is cast instead of looked up, and only after nine lookups, so a root that is
        // not a ConstraintLayout surfaces only when all earlier views were found.
        ConstraintLayout rootLayout   = (ConstraintLayout) rootView;

        // The icon is checked but not stored; the countView field comes from a different id.
        AppCompatImageView iconView    = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.iconView);
        if (iconView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iconView));

        LinearLayout     headerRow = (LinearLayout)     ViewBindings.findChildViewById(rootView, R.id.headerRow);
        if (headerRow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.headerRow));

        TextView           dateView    = (TextView)           ViewBindings.findChildViewById(rootView, R.id.dateView);
        if (dateView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dateView));

        // The close button, like secondaryLabel below, is checked and then discarded.
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeButton);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.closeButton));

        Flow             badgeFlow  = (Flow)             ViewBindings.findChildViewById(rootView, R.id.badgeFlow);
        if (badgeFlow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badgeFlow));

        LinearLayout     actionRow      = (LinearLayout)     ViewBindings.findChildViewById(rootView, R.id.actionRow);
        if (actionRow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionRow));

        // The secondary label must exist but is not kept; statsLabel is the label from this part
        // that is passed on.
        TextView           secondaryLabel = (TextView)           ViewBindings.findChildViewById(rootView, R.id.secondaryLabel);
        if (secondaryLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.secondaryLabel));

        LinearLayout     statsRow       = (LinearLayout)     ViewBindings.findChildViewById(rootView, R.id.statsRow);
        if (statsRow == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statsRow));

        TextView         statsLabel     = (TextView)         ViewBindings.findChildViewById(rootView, R.id.statsLabel);
        if (statsLabel == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statsLabel));

        // Last lookup; reaching the constructor call means all nineteen ids were found.
        AppCompatImageView countView      = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.countView);
        if (countView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.countView));

        // The arguments follow the constructor's parameter order one for one.
        return new ContentBinding(titleView, subtitleView, tagFlow, detailsRow, priceView, ratingView, footerRow, rootLayout, headerRow, dateView, badgeFlow, actionRow, statsRow, statsLabel, countView);
    }
}
