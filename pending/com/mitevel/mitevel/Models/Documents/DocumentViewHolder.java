package com.mitevel.mitevel.Models.Documents;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.C_2;

import com.mitevel.mitevel.Models.Documents.Document;

public abstract class DocumentViewHolder {

  @BindView(2131362346) TextView title;
  @BindView(2131362987) TextView school;
  @BindView(2131362334) TextView course;
  @BindView(2131362338) ImageView preview;
  @BindView(2131362801) protected TextView numPages;
  @BindView(2131362340) protected TextView summary;

  @BindColor(2131099887) protected int green;
  @BindColor(2131099899) protected int lightGray;
  @BindColor(2131100436) protected int red;

  public Document document;

  public DocumentViewHolder(View itemView) {
    ButterKnife.bind(this, itemView);
  }

  public final void bindDocument(Document item) {
    document = item;

    title.setText(item.title);
    school.setText(item.course.schoolName);
    course.setText(item.course.courseCode + " " + item.course.courseName);
    if (item.previewUrl != null && item.id != 0) {
      C_2.d().e(item.previewUrl).a(preview,
          new PreviewErrorCallback(this));
    } else {
      C_2.d().f().a(preview, null);
    }

    int numPagesValue = item.numPages;
    if (numPagesValue > 0) {
      numPages.setText(String.valueOf(numPagesValue));
      numPages.setVisibility(View.VISIBLE);
    } else {
      numPages.setVisibility(View.GONE);
    }

    summary.setText(Html.fromHtml(item.summary));
  }
}
