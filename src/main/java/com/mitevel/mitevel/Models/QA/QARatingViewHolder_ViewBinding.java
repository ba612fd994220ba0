package com.mitevel.mitevel.Models.QA;

import android.view.View;

import butterknife.internal.Utils;

public class QARatingViewHolder_ViewBinding extends QAThumbnailViewHolder_ViewBinding {
  private QARatingViewHolder target;

  public QARatingViewHolder_ViewBinding(QARatingViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.titlePlaceholder = Utils.findRequiredView(source, 2131363195, "field 'titlePlaceholder'");
    target.coursePlaceholder = Utils.findRequiredView(source, 2131362284, "field 'coursePlaceholder'");
    target.thumbnailPlaceholder = Utils.findRequiredView(source, 2131363186, "field 'thumbnailPlaceholder'");
    target.numFilesPlaceholder = Utils.findRequiredView(source, 2131362798, "field 'numFilesPlaceholder'");
  }

  @Override
  public void unbind() {
    QARatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlePlaceholder = null;
    target.coursePlaceholder = null;
    target.thumbnailPlaceholder = null;
    target.numFilesPlaceholder = null;

    super.unbind();
  }
}
