package com.mitevel.mitevel.Models.Documents;

import android.view.View;

import butterknife.BindView;

import com.mitevel.mitevel.Models.Documents.Document;

public class DocumentRatingViewHolder extends DocumentViewHolder {
  @BindView(2131363195) View titlePlaceholder;
  @BindView(2131362990) View schoolPlaceholder;
  @BindView(2131362278) View courseThumbnailPlaceholder;

  @BindView(2131362943) View schoolContainer;
  @BindView(2131362277) View courseAndThumbnail;

  public DocumentRatingViewHolder(View itemView) {
    super(itemView);
  }

  public final void showRatingContent(Document item) {
    titlePlaceholder.setVisibility(View.GONE);
    schoolPlaceholder.setVisibility(View.GONE);
    courseThumbnailPlaceholder.setVisibility(View.GONE);

    title.setVisibility(View.VISIBLE);
    schoolContainer.setVisibility(View.VISIBLE);
    courseAndThumbnail.setVisibility(View.VISIBLE);

    bindDocument(item);
  }
}
