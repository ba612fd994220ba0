package com.mitevel.mitevel.Models.QA;

import android.view.View;

import butterknife.BindView;

public class QARatingViewHolder extends QAThumbnailViewHolder {
  @BindView(2131363195) View titlePlaceholder;
  @BindView(2131362284) View coursePlaceholder;
  @BindView(2131363186) View thumbnailPlaceholder;
  @BindView(2131362798) View numFilesPlaceholder;

  public QARatingViewHolder(View itemView) {
    super(itemView);
  }

  @Override public final void bindQuestion(QuestionModel question) {
    titlePlaceholder.setVisibility(View.GONE);
    coursePlaceholder.setVisibility(View.GONE);
    thumbnailPlaceholder.setVisibility(View.GONE);
    numFilesPlaceholder.setVisibility(View.GONE);

    questionTitle.setVisibility(View.VISIBLE);
    questionCourse.setVisibility(View.VISIBLE);
    thumbnailText.setVisibility(View.VISIBLE);
    numFilesContainer.setVisibility(View.VISIBLE);

    super.bindQuestion(question);
  }
}
