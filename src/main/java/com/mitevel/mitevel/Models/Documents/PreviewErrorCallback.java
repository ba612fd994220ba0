package com.mitevel.mitevel.Models.Documents;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PreviewErrorCallback implements Callback {
  public final DocumentViewHolder holder;

  public PreviewErrorCallback(DocumentViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void onSuccess() {
  }

  @Override public final void onError(Exception e) {
    RequestCreator builder = Picasso.get().load(holder.document.getBackupPreviewUrl());
    builder.error(2131230990);
    builder.into(holder.preview, null);
  }
}
