package com.mitevel.mitevel.Models.Documents;

import android.view.View;

import butterknife.internal.Utils;

public class DocumentRatingViewHolder_ViewBinding extends DocumentViewHolder_ViewBinding {
  private DocumentRatingViewHolder target;

  public DocumentRatingViewHolder_ViewBinding(DocumentRatingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.titlePlaceholder = Utils.findRequiredView(source, 2131363195, "field 'titlePlaceholder'");
    target.schoolPlaceholder = Utils.findRequiredView(source, 2131362990, "field 'schoolPlaceholder'");
    target.courseThumbnailPlaceholder = Utils.findRequiredView(source, 2131362278, "field 'courseThumbnailPlaceholder'");
    target.schoolContainer = Utils.findRequiredView(source, 2131362943, "field 'schoolContainer'");
    target.courseAndThumbnail = Utils.findRequiredView(source, 2131362277, "field 'courseAndThumbnail'");
  }

  @Override
  public void unbind() {
    DocumentRatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePlaceholder = null;
    target.schoolPlaceholder = null;
    target.courseThumbnailPlaceholder = null;
    target.schoolContainer = null;
    target.courseAndThumbnail = null;

    super.unbind();
  }
}
