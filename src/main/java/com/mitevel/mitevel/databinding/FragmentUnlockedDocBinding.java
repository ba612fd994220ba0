/*
 * Wraps a layout with a RelativeLayout root in an object whose final fields hold its views. The
 * root holds a PDFLayoutView, a CustomScrollView, a progress bar, a frame container, a
 * QuestionButton and an included header layout. Both inflate overloads end in bind. bind finds six
 * children in order, wraps the header in its own binding class and returns the object, or throws
 * with the first missing id.
 */
package com.mitevel.mitevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.Views.CustomScrollView;
import com.mitevel.mitevel.Utils.Views.QuestionButton;
import com.radaee.reader.PDFLayoutView;

public final class FragmentUnlockedDocBinding implements ViewBinding {
  /**
   * The view passed to bind, cast there to RelativeLayout. A different root type throws a
   * ClassCastException once all lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included header rather than a View. Its children are reached through
   * it.
   */
  @NonNull
  public final DocumentViewHeaderBinding documentHeaderLayout;

  @NonNull
  public final FrameLayout mainContainer;

  /**
   * Declared as a QuestionButton, the type this field has in the layout, and looked up as that
   * type.
   */
  @NonNull
  public final QuestionButton nodeLoadingIndicator;

  @NonNull
  public final PDFLayoutView pdfView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CustomScrollView scView;

  /**
   * Private; bind is the only caller, so every field is set and non-null.
   */
  private FragmentUnlockedDocBinding(@NonNull RelativeLayout rootView,
      @NonNull DocumentViewHeaderBinding documentHeaderLayout,
      @NonNull FrameLayout mainContainer, @NonNull QuestionButton nodeLoadingIndicator,
      @NonNull PDFLayoutView pdfView, @NonNull ProgressBar progress,
      @NonNull CustomScrollView scView) {
    this.rootView = rootView;
    this.documentHeaderLayout = documentHeaderLayout;
    this.mainContainer = mainContainer;
    this.nodeLoadingIndicator = nodeLoadingIndicator;
    this.pdfView = pdfView;
    this.progress = progress;
    this.scView = scView;
  }

  /**
   * Returns the root typed as RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root's XML layout params are not applied.
   */
  @NonNull
  public static FragmentUnlockedDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here after inflating with false. A true flag with a null parent makes
   * addView throw.
   */
  @NonNull
  public static FragmentUnlockedDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unlocked_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is assigned before each lookup so that a break reports the right one. If pdf_view and
   * sc_view are both absent, the break at pdf_view comes first and only pdf_view is named.
   */
  @NonNull
  public static FragmentUnlockedDocBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.document_header_layout;
      View documentHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentHeaderLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the header binding never receives null.
      DocumentViewHeaderBinding documentViewHeaderBinding = DocumentViewHeaderBinding.bind(documentHeaderLayout);

      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.node_loading_indicator;
      QuestionButton nodeLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (nodeLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFLayoutView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sc_view;
      CustomScrollView scView = ViewBindings.findChildViewById(rootView, id);
      if (scView == null) {
        break missingId;
      }

      return new FragmentUnlockedDocBinding((RelativeLayout) rootView, documentViewHeaderBinding,
          mainContainer, nodeLoadingIndicator, pdfView, progress, scView);
    }
    // Reached only through a break; turns the stored id into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
