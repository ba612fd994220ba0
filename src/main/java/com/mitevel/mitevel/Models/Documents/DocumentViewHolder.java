package com.mitevel.mitevel.Models.Documents;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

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

    title.setText(item.getTitle());
    school.setText(item.getCourse().getSchool());
    course.setText(item.getCourse().getCourseTitle());
    if (item.getPreviewUrl() != null && item.getId() != 0) {
      Picasso.get().load(item.getPreviewUrl()).into(preview,
          new PreviewErrorCallback(this));
    } else {
      Picasso.get().load((String) null).into(preview, null);
    }

    int numPagesValue = item.getNumPages();
    if (numPagesValue > 0) {
      numPages.setText(String.valueOf(numPagesValue));
      numPages.setVisibility(View.VISIBLE);
    } else {
      numPages.setVisibility(View.GONE);
    }

    summary.setText(Html.fromHtml(item.getSummary()));
  }
}
