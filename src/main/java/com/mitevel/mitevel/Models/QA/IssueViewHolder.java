package com.mitevel.mitevel.Models.QA;

import android.widget.TextView;

import butterknife.BindView;

public class IssueViewHolder {

  @BindView(2131362572) TextView issuesTitle;
  @BindView(2131362570) TextView issuesDescription;

  public final void bindIssue(IssueItem issue) {
    issuesTitle.setText(issue.title);
    issuesDescription.setText(issue.description);
  }
}
