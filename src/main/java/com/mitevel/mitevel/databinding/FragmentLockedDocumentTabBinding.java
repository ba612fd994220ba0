/*
 * Holds typed references to the views of the fragment_locked_document_tab layout, so callers reach
 * them without repeated lookups. A caller gets an instance from inflate, which inflates the layout
 * and passes its root to bind, or from bind directly with a view already inflated from that
 * layout. bind looks up every required child by id and wraps each included sub-layout in its own
 * binding. Only then does it call the private constructor, so every field of a returned instance
 * is non-null. The root must be a ConstraintLayout, because bind casts it before construction.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.rey.material.widget.Button;

/**
 * Implements ViewBinding so that generic code can get the root through getRoot. Every field is
 * final, so an instance never changes after bind builds it.
 */
public final class FragmentLockedDocumentTabBinding implements ViewBinding {
    /**
     * The inflated layout root, kept private and exposed only through getRoot, which narrows the
     * return type to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout additionalDocMetadata;

    /**
     * A ConstraintLayout Barrier has no content of its own and only positions other views, yet
     * bind still fails if it is absent.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * This Button comes from com.rey.material.widget, not the platform widget package, so its API
     * is that library's.
     */
    @NonNull
    public final Button btnUnlock;

    /**
     * Holds a binding for an included layout rather than a view; the header's children are reached
     * through this binding's own fields.
     */
    @NonNull
    public final DocumentViewHeaderBinding documentHeaderLayout;

    /**
     * Also a nested binding; bind builds it with DocSummaryViewBinding.bind on the view found
     * under document_summary_view.
     */
    @NonNull
    public final DocSummaryViewBinding documentSummaryView;

    /**
     * A ComposeView, so its content is set through Compose rather than through child views
     * declared in this layout.
     */
    @NonNull
    public final ComposeView dunningStateView;

    @NonNull
    public final LinearLayout llButtonContainer;

    @NonNull
    public final RecyclerView rvDocumentPreview;

    @NonNull
    public final NestedScrollView scroll;

    @NonNull
    public final TextView tvHelpful;

    @NonNull
    public final TextView tvProfessor;

    @NonNull
    public final TextView tvTerm;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvUnlocks;

    @NonNull
    public final TextView tvUploadDate;

    @NonNull
    public final TextView tvViews;

    /**
     * Binding of the included button layout; the CardView below is looked up under its own id, so
     * both must be present for bind to succeed.
     */
    @NonNull
    public final MitevelPrimaryBlueButtonBinding unlockActionBlueCta;

    @NonNull
    public final CardView unlockActionCtaParent;

    @NonNull
    public final UpgradeCardBinding upgradeOrUnlockCard;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; each argument is
     * stored as passed.
     */
    private FragmentLockedDocumentTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout additionalDocMetadata, @NonNull Barrier barrier,
            @NonNull Button btnUnlock, @NonNull DocumentViewHeaderBinding documentHeaderLayout,
            @NonNull DocSummaryViewBinding documentSummaryView,
            @NonNull ComposeView dunningStateView, @NonNull LinearLayout llButtonContainer,
            @NonNull RecyclerView rvDocumentPreview, @NonNull NestedScrollView scroll,
            @NonNull TextView tvHelpful, @NonNull TextView tvProfessor, @NonNull TextView tvTerm,
            @NonNull TextView tvType, @NonNull TextView tvUnlocks, @NonNull TextView tvUploadDate,
            @NonNull TextView tvViews,
            @NonNull MitevelPrimaryBlueButtonBinding unlockActionBlueCta,
            @NonNull CardView unlockActionCtaParent,
            @NonNull UpgradeCardBinding upgradeOrUnlockCard) {
        this.rootView = rootView;
        this.additionalDocMetadata = additionalDocMetadata;
        this.barrier = barrier;
        this.btnUnlock = btnUnlock;
        this.documentHeaderLayout = documentHeaderLayout;
        this.documentSummaryView = documentSummaryView;
        this.dunningStateView = dunningStateView;
        this.llButtonContainer = llButtonContainer;
        this.rvDocumentPreview = rvDocumentPreview;
        this.scroll = scroll;
        this.tvHelpful = tvHelpful;
        this.tvProfessor = tvProfessor;
        this.tvTerm = tvTerm;
        this.tvType = tvType;
        this.tvUnlocks = tvUnlocks;
        this.tvUploadDate = tvUploadDate;
        this.tvViews = tvViews;
        this.unlockActionBlueCta = unlockActionBlueCta;
        this.unlockActionCtaParent = unlockActionCtaParent;
        this.upgradeOrUnlockCard = upgradeOrUnlockCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLockedDocumentTabBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached; the
        // caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static FragmentLockedDocumentTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // attaching the view. Attachment then happens below only when requested, and bind receives
        // the same root in both cases.
        View root = inflater.inflate(R.layout.fragment_locked_document_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent id. Throws ClassCastException if the
     * root is not a ConstraintLayout or if a found child is not the type its local variable
     * declares.
     */
    @NonNull
    public static FragmentLockedDocumentTabBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported below.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // path, with id still holding the id that failed.
        missingId: {
            id = R.id.additional_doc_metadata;
            ConstraintLayout additionalDocMetadata = ViewBindings.findChildViewById(rootView, id);
            if (additionalDocMetadata == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btn_unlock;
            Button btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.document_header_layout;
            View documentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (documentHeaderLayout == null) {
                break missingId;
            }
            // The nested bind runs before the remaining ids are checked, so any exception it
            // throws surfaces even if later views here are also absent.
            DocumentViewHeaderBinding binding_documentHeaderLayout = DocumentViewHeaderBinding.bind(documentHeaderLayout);

            id = R.id.document_summary_view;
            View documentSummaryView = ViewBindings.findChildViewById(rootView, id);
            if (documentSummaryView == null) {
                break missingId;
            }
            DocSummaryViewBinding binding_documentSummaryView = DocSummaryViewBinding.bind(documentSummaryView);

            id = R.id.dunning_state_view;
            ComposeView dunningStateView = ViewBindings.findChildViewById(rootView, id);
            if (dunningStateView == null) {
                break missingId;
            }

            id = R.id.ll_button_container;
            LinearLayout llButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (llButtonContainer == null) {
                break missingId;
            }

            id = R.id.rv_document_preview;
            RecyclerView rvDocumentPreview = ViewBindings.findChildViewById(rootView, id);
            if (rvDocumentPreview == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.tv_helpful;
            TextView tvHelpful = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpful == null) {
                break missingId;
            }

            id = R.id.tv_professor;
            TextView tvProfessor = ViewBindings.findChildViewById(rootView, id);
            if (tvProfessor == null) {
                break missingId;
            }

            id = R.id.tv_term;
            TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
            if (tvTerm == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_unlocks;
            TextView tvUnlocks = ViewBindings.findChildViewById(rootView, id);
            if (tvUnlocks == null) {
                break missingId;
            }

            id = R.id.tv_upload_date;
            TextView tvUploadDate = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadDate == null) {
                break missingId;
            }

            id = R.id.tv_views;
            TextView tvViews = ViewBindings.findChildViewById(rootView, id);
            if (tvViews == null) {
                break missingId;
            }

            id = R.id.unlock_action_blue_cta;
            View unlockActionBlueCta = ViewBindings.findChildViewById(rootView, id);
            if (unlockActionBlueCta == null) {
                break missingId;
            }
            // As with the other included layouts, the view found here is replaced by its binding;
            // the raw View is not kept in a field.
            MitevelPrimaryBlueButtonBinding binding_unlockActionBlueCta = MitevelPrimaryBlueButtonBinding.bind(unlockActionBlueCta);

            id = R.id.unlock_action_cta_parent;
            CardView unlockActionCtaParent = ViewBindings.findChildViewById(rootView, id);
            if (unlockActionCtaParent == null) {
                break missingId;
            }

            id = R.id.upgrade_or_unlock_card;
            View upgradeOrUnlockCard = ViewBindings.findChildViewById(rootView, id);
            if (upgradeOrUnlockCard == null) {
                break missingId;
            }
            UpgradeCardBinding binding_upgradeOrUnlockCard = UpgradeCardBinding.bind(upgradeOrUnlockCard);

            // Reached only when all nineteen lookups succeeded. The cast of rootView is the only
            // step still able to fail.
            return new FragmentLockedDocumentTabBinding((ConstraintLayout) rootView,
                    additionalDocMetadata, barrier, btnUnlock, binding_documentHeaderLayout,
                    binding_documentSummaryView, dunningStateView, llButtonContainer,
                    rvDocumentPreview, scroll, tvHelpful, tvProfessor, tvTerm, tvType, tvUnlocks,
                    tvUploadDate, tvViews, binding_unlockActionBlueCta, unlockActionCtaParent,
                    binding_upgradeOrUnlockCard);
        }
        // Example: if tv_term were absent, id would still equal R.id.tv_term. getResourceName
        // would give a name of the form package:id/tv_term, and the message would read "Missing
        // required view with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so a caller never receives a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
