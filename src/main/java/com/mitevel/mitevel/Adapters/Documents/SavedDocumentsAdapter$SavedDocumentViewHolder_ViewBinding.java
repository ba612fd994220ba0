/*
 * Finds a saved-document row's title, school, course, preview image and progress indicator in the
 * row view and stores them on the SavedDocumentViewHolder. Each lookup fails with its field
 * description if the view is missing or has the wrong type. unbind nulls the same fields and works
 * once per instance.
 */
package com.mitevel.mitevel.Adapters.Documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.rey.material.widget.ProgressView;

public class SavedDocumentsAdapter$SavedDocumentViewHolder_ViewBinding implements Unbinder {
  private SavedDocumentsAdapter.SavedDocumentViewHolder target;

  public SavedDocumentsAdapter$SavedDocumentViewHolder_ViewBinding(
      SavedDocumentsAdapter.SavedDocumentViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.document_title, "field 'title'");
    target.title = Utils.castView(view, R.id.document_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school, "field 'school'");
    target.school = Utils.castView(view, R.id.school, "field 'school'", TextView.class);
    view = Utils.findRequiredView(source, R.id.document_course, "field 'course'");
    target.course = Utils.castView(view, R.id.document_course, "field 'course'", TextView.class);
    view = Utils.findRequiredView(source, R.id.document_preview, "field 'preview'");
    target.preview = Utils.castView(view, R.id.document_preview, "field 'preview'", ImageView.class);
    // The holder's progressView comes from the fetching_more_items id, so the row layout must
    // contain a ProgressView with that id.
    view = Utils.findRequiredView(source, R.id.fetching_more_items, "field 'progressView'");
    target.progressView = Utils.castView(view, R.id.fetching_more_items, "field 'progressView'", ProgressView.class);
  }

  @Override
  public void unbind() {
    SavedDocumentsAdapter.SavedDocumentViewHolder target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.school = null;
    target.course = null;
    target.preview = null;
    target.progressView = null;
  }
}
