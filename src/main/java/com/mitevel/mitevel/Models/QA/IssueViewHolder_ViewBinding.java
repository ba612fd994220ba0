package com.mitevel.mitevel.Models.QA;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class IssueViewHolder_ViewBinding implements Unbinder {
  private IssueViewHolder target;

  public IssueViewHolder_ViewBinding(IssueViewHolder target, View source) {
    this.target = target;

    target.issuesTitle = Utils.findRequiredViewAsType(source, 2131362572, "field 'issuesTitle'", TextView.class);
    target.issuesDescription = Utils.findRequiredViewAsType(source, 2131362570, "field 'issuesDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    IssueViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.issuesTitle = null;
    target.issuesDescription = null;
  }
}
