/*
 * Binds the fragment's view fields to views found by id in the inflated layout and wires the
 * show-all click to showAllClicked, then clears all of it on unbind. The constructor uses
 * ButterKnife's required lookups, so a missing id or a wrong view type fails at bind time instead
 * of later. The fragment holds this instance as its Unbinder and calls unbind from onDestroyView.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class DocumentDetailsFragment_ViewBinding implements Unbinder {
  private DocumentDetailsFragment target;

  /**
   * Holds the show-all view so unbind can remove its click listener after the target's fields are
   * cleared.
   */
  private View view7f0905af;

  public DocumentDetailsFragment_ViewBinding(final DocumentDetailsFragment target, View source) {
    this.target = target;

    View view;
    target.documentTitle = Utils.findRequiredViewAsType(source, R.id.doc_details_document_title, "field 'documentTitle'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.doc_details_school, "field 'school'", TextView.class);
    target.documentCourse = Utils.findRequiredViewAsType(source, R.id.doc_details_course, "field 'documentCourse'", TextView.class);
    target.skeletonLoadingView = Utils.findRequiredView(source, R.id.skeleton_layout, "field 'skeletonLoadingView'");
    target.documentLoadingView = Utils.findRequiredView(source, R.id.non_skeleton_layout, "field 'documentLoadingView'");
    target.numViews = Utils.findRequiredViewAsType(source, R.id.num_views, "field 'numViews'", TextView.class);
    target.numUnlocks = Utils.findRequiredViewAsType(source, R.id.num_unlocks, "field 'numUnlocks'", TextView.class);
    target.numLikes = Utils.findRequiredViewAsType(source, R.id.num_likes, "field 'numLikes'", TextView.class);
    target.professor = Utils.findRequiredViewAsType(source, R.id.professor, "field 'professor'", TextView.class);
    target.term = Utils.findRequiredViewAsType(source, R.id.term, "field 'term'", TextView.class);
    target.docType = Utils.findRequiredViewAsType(source, R.id.type, "field 'docType'", TextView.class);
    target.uploadedBy = Utils.findRequiredViewAsType(source, R.id.uploaded_by, "field 'uploadedBy'", TextView.class);
    target.uploadDate = Utils.findRequiredViewAsType(source, R.id.upload_date, "field 'uploadDate'", TextView.class);
    target.numComments = Utils.findRequiredViewAsType(source, R.id.number_of_comments, "field 'numComments'", TextView.class);
    // Looked up once and used both as the showAllButton field and as the click target for
    // showAllClicked.
    view = Utils.findRequiredView(source, R.id.show_all, "field 'showAllButton' and method 'showAllClicked'");
    target.showAllButton = Utils.castView(view, R.id.show_all, "field 'showAllButton'", TextView.class);
    view7f0905af = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its reset is posted on
    // the main thread, so a quick double tap starts the comments screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.showAllClicked();
      }
    });
    target.commentsContainer = Utils.findRequiredViewAsType(source, R.id.comments_container, "field 'commentsContainer'", LinearLayout.class);
    target.relatedDocsContainer = Utils.findRequiredViewAsType(source, R.id.related_docs_container, "field 'relatedDocsContainer'", LinearLayout.class);
    target.relatedDocsTitle = Utils.findRequiredViewAsType(source, R.id.related_docs_title, "field 'relatedDocsTitle'", TextView.class);
    target.relatedDocs = Utils.findRequiredViewAsType(source, R.id.related_docs, "field 'relatedDocs'", LinearLayout.class);

    // Resolved from the layout context's resources at bind time; the fragment uses it as the
    // format string for term and year.
    target.termAndYear = source.getContext().getResources().getString(R.string.term_and_year);
  }

  @Override
  public void unbind() {
    DocumentDetailsFragment target = this.target;
    // A second unbind throws, so the fragment must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer refers to the fragment.
    this.target = null;

    // Nulling the fields lets the released views be collected; any fragment code that reads them
    // afterwards gets null.
    target.documentTitle = null;
    target.school = null;
    target.documentCourse = null;
    target.skeletonLoadingView = null;
    target.documentLoadingView = null;
    target.numViews = null;
    target.numUnlocks = null;
    target.numLikes = null;
    target.professor = null;
    target.term = null;
    target.docType = null;
    target.uploadedBy = null;
    target.uploadDate = null;
    target.numComments = null;
    target.showAllButton = null;
    target.commentsContainer = null;
    target.relatedDocsContainer = null;
    target.relatedDocsTitle = null;
    target.relatedDocs = null;

    // The listener is removed so the view no longer calls into the fragment.
    view7f0905af.setOnClickListener(null);
    view7f0905af = null;
  }
}
