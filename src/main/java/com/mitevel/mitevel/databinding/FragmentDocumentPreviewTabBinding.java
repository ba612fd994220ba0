/*
 * Binds the document preview tab layout. bind() finds each required child by id, including four
 * included layouts: the header, the summary, the blue unlock button and the upgrade card. It wraps
 * each of these in its own binding and returns a holder that exposes everything as final public
 * fields. inflate() builds the tree and always ends in bind(), so a missing view throws as soon as
 * the binding is created. Callers then reach the metadata text views, recycler, scroll view,
 * Compose host and unlock controls through these fields.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public final class FragmentDocumentPreviewTabBinding implements ViewBinding {
  /**
   * getRoot() returns this view; bind() casts the passed view to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout additionalDocMetadata;

  public final Barrier barrier;

  public final Button btnUnlock;

  /**
   * Holds a binding object for the included header layout rather than a plain view reference.
   */
  public final DocumentViewHeaderBinding documentHeaderLayout;

  public final DocSummaryViewBinding documentSummaryView;

  /**
   * A ComposeView shows nothing until setContent is called on it.
   */
  public final ComposeView dunningStateView;

  public final LinearLayout llButtonContainer;

  public final RecyclerView rvDocumentPreview;

  public final NestedScrollView scroll;

  public final TextView tvHelpful;

  public final TextView tvProfessor;

  public final TextView tvTerm;

  public final TextView tvType;

  public final TextView tvUnlocks;

  public final TextView tvUploadDate;

  public final TextView tvViews;

  public final MitevelPrimaryBlueButtonBinding unlockActionBlueCta;

  public final CardView unlockActionCtaParent;

  public final UpgradeCardBinding upgradeOrUnlockCard;

  /**
   * Every field is final and set only here, so a binding always points to the views found in its
   * single bind() call.
   */
  private FragmentDocumentPreviewTabBinding(ConstraintLayout rootView,
      ConstraintLayout additionalDocMetadata, Barrier barrier,
      Button btnUnlock, DocumentViewHeaderBinding documentHeaderLayout,
      DocSummaryViewBinding documentSummaryView, ComposeView dunningStateView,
      LinearLayout llButtonContainer, RecyclerView rvDocumentPreview,
      NestedScrollView scroll, TextView tvHelpful, TextView tvProfessor,
      TextView tvTerm, TextView tvType, TextView tvUnlocks,
      TextView tvUploadDate, TextView tvViews,
      MitevelPrimaryBlueButtonBinding unlockActionBlueCta,
      CardView unlockActionCtaParent, UpgradeCardBinding upgradeOrUnlockCard) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentDocumentPreviewTabBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  public static FragmentDocumentPreviewTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the parent supply layout params, and the view is added below
    // only on request. A true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_document_preview_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order listed, so when several views are missing, the exception names the
   * first; for example, a missing barrier is reported before a missing btn_unlock.
   */
  public static FragmentDocumentPreviewTabBinding bind(View rootView) {
    // Any missing required view breaks out to the exception below with its id.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed.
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
      // An included layout is found as a plain view and then handed to its own binding class's
      // bind(), which runs before any later lookup in this method.
      View documentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentHeaderLayout == null) {
        break missingId;
      }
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
      // The view found under unlock_action_blue_cta is wrapped the same way, as a
      // MitevelPrimaryBlueButtonBinding.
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
      // The upgrade card include is the last lookup, so its nested binding is built just before
      // the constructor call.
      UpgradeCardBinding binding_upgradeOrUnlockCard = UpgradeCardBinding.bind(upgradeOrUnlockCard);

      // Reached only when all 19 lookups succeeded; the constructor takes 20 arguments because the
      // root comes first.
      return new FragmentDocumentPreviewTabBinding((ConstraintLayout) rootView, additionalDocMetadata,
          barrier, btnUnlock, binding_documentHeaderLayout, binding_documentSummaryView,
          dunningStateView, llButtonContainer, rvDocumentPreview, scroll, tvHelpful, tvProfessor,
          tvTerm, tvType, tvUnlocks, tvUploadDate, tvViews, binding_unlockActionBlueCta,
          unlockActionCtaParent, binding_upgradeOrUnlockCard);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
