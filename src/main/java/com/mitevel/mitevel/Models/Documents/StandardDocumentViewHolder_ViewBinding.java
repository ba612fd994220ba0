package com.mitevel.mitevel.Models.Documents;

import android.view.View;

import butterknife.internal.Utils;

public class StandardDocumentViewHolder_ViewBinding extends DocumentViewHolder_ViewBinding {
  private StandardDocumentViewHolder target;

  public StandardDocumentViewHolder_ViewBinding(StandardDocumentViewHolder target, View source) {
    super(target, source);

    this.target = target;
    Utils.findRequiredView(source, 2131362783, "field 'nonProgressContainer'");
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
    super.unbind();
  }
}
