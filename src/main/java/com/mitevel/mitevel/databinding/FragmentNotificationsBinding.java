/*
 * Gives typed access to the fragment_notifications layout: a LinearLayoutCompat under id alert, an
 * AppCompatTextView, a RecyclerView, a ComposeView, and three included layouts. For each included
 * layout, the field holds a binding created by calling that layout binding's bind on the view
 * found. inflate inflates the layout and delegates to bind. bind checks seven ids in order and
 * either returns a fully populated instance or throws a NullPointerException naming the first id
 * not found.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FragmentNotificationsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayoutCompat alert;

    /**
     * Binding for the included layout under btn_alert. The same MitevelPrimaryBlueButtonBinding
     * type serves the unlock button in the locked-document binding.
     */
    @NonNull
    public final MitevelPrimaryBlueButtonBinding btnAlert;

    /**
     * A ComposeView; its content comes from Compose, not from child views declared in this layout.
     */
    @NonNull
    public final ComposeView dunningStateView;

    /**
     * Holds the binding of the included skeleton layout rather than its view; its root is reached
     * through the binding's getRoot.
     */
    @NonNull
    public final LayoutSkeletonRecyclerWithImageBinding loadingView;

    @NonNull
    public final RecyclerView notificationsList;

    /**
     * Another nested binding, built with ToolbarTitleCenterBinding.bind on the view under
     * notifications_toolbar.
     */
    @NonNull
    public final ToolbarTitleCenterBinding notificationsToolbar;

    @NonNull
    public final AppCompatTextView tvAlertText;

    /**
     * Private; the arguments are stored as passed, and bind supplies them only after all seven
     * lookups succeed.
     */
    private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat alert, @NonNull MitevelPrimaryBlueButtonBinding btnAlert,
            @NonNull ComposeView dunningStateView,
            @NonNull LayoutSkeletonRecyclerWithImageBinding loadingView,
            @NonNull RecyclerView notificationsList,
            @NonNull ToolbarTitleCenterBinding notificationsToolbar,
            @NonNull AppCompatTextView tvAlertText) {
        this.rootView = rootView;
        this.alert = alert;
        this.btnAlert = btnAlert;
        this.dunningStateView = dunningStateView;
        this.loadingView = loadingView;
        this.notificationsList = notificationsList;
        this.notificationsToolbar = notificationsToolbar;
        this.tvAlertText = tvAlertText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, while the parent still shapes the layout
        // params; attachment happens in the next step only on request.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // Each failed check breaks out of this block with id naming the view that was not found.
        missingId: {
            id = R.id.alert;
            LinearLayoutCompat alert = ViewBindings.findChildViewById(rootView, id);
            if (alert == null) {
                break missingId;
            }

            id = R.id.btn_alert;
            View btnAlert = ViewBindings.findChildViewById(rootView, id);
            if (btnAlert == null) {
                break missingId;
            }
            // Bound as soon as its view is found, before dunning_state_view is checked, so a
            // failure inside the button layout is reported first.
            MitevelPrimaryBlueButtonBinding binding_btnAlert = MitevelPrimaryBlueButtonBinding.bind(btnAlert);

            id = R.id.dunning_state_view;
            ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
            if (dunningStateView == null) {
                break missingId;
            }

            id = R.id.loading_view;
            View loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // If this nested bind throws, the instance is never constructed and the bindings
            // already built are discarded.
            LayoutSkeletonRecyclerWithImageBinding binding_loadingView = LayoutSkeletonRecyclerWithImageBinding.bind(loadingView);

            id = R.id.notifications_list;
            RecyclerView notificationsList = ViewBindings.findChildViewById(rootView, id);
            if (notificationsList == null) {
                break missingId;
            }

            id = R.id.notifications_toolbar;
            View notificationsToolbar = ViewBindings.findChildViewById(rootView, id);
            if (notificationsToolbar == null) {
                break missingId;
            }
            ToolbarTitleCenterBinding binding_notificationsToolbar = ToolbarTitleCenterBinding.bind(notificationsToolbar);

            id = R.id.tv_alert_text;
            AppCompatTextView tvAlertText = ViewBindings.findChildViewById(rootView, id);
            if (tvAlertText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new FragmentNotificationsBinding((ConstraintLayout) rootView, alert,
                    binding_btnAlert, dunningStateView, binding_loadingView, notificationsList,
                    binding_notificationsToolbar, tvAlertText);
        }
        // Example: with loading_view absent, id holds R.id.loading_view, and the message ends with
        // its resource name, of the form package:id/loading_view. The button binding has already
        // been built by then and is dropped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
