package com.mitevel.mitevel.Models.QA;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import app.config2.QaUtils;

import com.mitevel.mitevel.Utils.UiUtilsKt;

public abstract class QAThumbnailViewHolder {
  @BindView(2131362912) TextView questionTitle;
  @BindView(2131362899) TextView questionCourse;
  @BindView(2131363187) TextView thumbnailText;
  @BindView(2131362797) View numFilesContainer;
  @BindView(2131362426) TextView filesText;
  @BindString(2131952787) String fileAttached;
  @BindString(2131952162) String filesAttached;

  @BindColor(2131099887) protected int green;
  @BindColor(2131099899) protected int light_gray;

  public QuestionModel question;

  public QAThumbnailViewHolder(View itemView) {
    ButterKnife.bind(this, itemView);

    // Top margin of 8 above the course and the attached files rows
    ViewGroup.MarginLayoutParams layoutParams1 =
        (LinearLayout.LayoutParams) questionCourse.getLayoutParams();
    layoutParams1.setMargins(UiUtilsKt.dpToPx(0),
        UiUtilsKt.dpToPx(8), UiUtilsKt.dpToPx(0),
        UiUtilsKt.dpToPx(0));
    questionCourse.setLayoutParams(layoutParams1);

    ViewGroup.MarginLayoutParams layoutParams2 =
        (LinearLayout.LayoutParams) numFilesContainer.getLayoutParams();
    layoutParams2.setMargins(UiUtilsKt.dpToPx(0),
        UiUtilsKt.dpToPx(8), UiUtilsKt.dpToPx(0),
        UiUtilsKt.dpToPx(0));
    numFilesContainer.setLayoutParams(layoutParams2);
  }

  public void bindQuestion(QuestionModel question) {
    this.question = question;

    String title = question.title;
    title = title.replaceAll("\\r?\\n", " ").trim();
    if (title.length() > 50) {
      title = title.substring(0, 46) + "...?";
    }
    this.questionTitle.setText(title);

    String course = question.subject;
    if (course.length() > 30) {
      course = course.substring(0, 27) + "...";
    }
    this.questionCourse.setText(course);

    // Thumbnail Text can have HTML
    String html = question.thumbnailText;
    String text;
    if (html == null) text = "";
    else {
      int defaultReason = QaUtils.defaultReason;
      // Converts the HTML to plain text, keeping line breaks and decoding encoded characters
      text = html.replaceAll("<p *><br *\\/?><\\/p *>", "\n") // <p><br /></p> will be new lines
          .replaceAll("<p *>", "") // remove open tags
          .replaceAll("<\\/p *>", "\n") // remove close tags and add new line
          .replaceAll("\\<[^>]*>", "") // replace all other html tags
          .replaceAll("&quot;", "\"") // quote
          .replaceAll("&nbsp;", " ") // non breaking space
          .replaceAll("&amp;", "&") // ampersand
          .replaceAll("&lt;", "<") // less than
          .replaceAll("&gt;", ">") // greater than
          .trim() // trim white space
          .replaceAll("\\r?\\n", " ") // new line to space
          .trim();
    }
    if (text.isEmpty()) {
      thumbnailText.setVisibility(View.GONE);
    } else {
      thumbnailText.setText(text);
      thumbnailText.setVisibility(View.VISIBLE);
    }

    int numFiles = question.numAnswerAttachments;
    if (numFiles == 1) {
      filesText.setText(fileAttached);
    } else {
      filesText.setText(String.format(filesAttached, numFiles));
    }
  }
}
