/*
 * Holds typed references to the views of the report-content layout, so callers do not have to look
 * up ids again. A caller either inflates the layout with one of the inflate overloads or passes an
 * already inflated view to bind, and both paths end in bind. bind looks up each required child by
 * id and wraps the two button includes in their own bindings. It fails with a NullPointerException
 * naming the first id it cannot find. The root must be a ConstraintLayout, because bind casts it
 * to one for both rootView and parent.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;

public final class FragmentReportContentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same object as the public parent
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the nested binding built from the included cancel button view, not the view itself.
   */
  @NonNull
  public final SecondaryWhiteButtonBinding btnCancel;

  @NonNull
  public final PrimaryMagentaButtonBinding btnSubmit;

  @NonNull
  public final ExpandableListView elbReasons;

  @NonNull
  public final LinearLayout llProgressBar;

  /**
   * Not looked up by id: bind sets it to the root view cast to ConstraintLayout, so it always
   * equals rootView.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatTextView tvReasonSubtitle;

  @NonNull
  public final AppCompatTextView tvReportTitle;

  private FragmentReportContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SecondaryWhiteButtonBinding btnCancel, @NonNull PrimaryMagentaButtonBinding btnSubmit,
      @NonNull ExpandableListView elbReasons, @NonNull LinearLayout llProgressBar,
      @NonNull ConstraintLayout parent, @NonNull AppCompatTextView tvReasonSubtitle,
      @NonNull AppCompatTextView tvReportTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.elbReasons = elbReasons;
    this.llProgressBar = llProgressBar;
    this.parent = parent;
    this.tvReasonSubtitle = tvReasonSubtitle;
    this.tvReportTitle = tvReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is attached nowhere and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while parent can still supply
    // layout params. The addView below does the attaching, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path, and reaching
    // the return means all six ids were found. Lookups run in field order, so when several views
    // are missing only the first one is reported.
    missingId: {
      id = R.id.btn_cancel;
      View btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      SecondaryWhiteButtonBinding binding_btnCancel = SecondaryWhiteButtonBinding.bind(btnCancel);

      id = R.id.btn_submit;
      View btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      PrimaryMagentaButtonBinding binding_btnSubmit = PrimaryMagentaButtonBinding.bind(btnSubmit);

      id = R.id.elb_reasons;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException instead of breaking out.
      ExpandableListView elbReasons = ViewBindings.findChildViewById(rootView, id);
      if (elbReasons == null) {
        break missingId;
      }

      id = R.id.ll_progress_bar;
      LinearLayout llProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llProgressBar == null) {
        break missingId;
      }

      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.tv_reason_subtitle;
      AppCompatTextView tvReasonSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_report_title;
      AppCompatTextView tvReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReportTitle == null) {
        break missingId;
      }

      return new FragmentReportContentBinding((ConstraintLayout) rootView, binding_btnCancel,
          binding_btnSubmit, elbReasons, llProgressBar, parent, tvReasonSubtitle, tvReportTitle);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/btn_cancel
    // when the first lookup failed, so the message points at the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
