package com.mitevel.mitevel.Models.Documents;

import com.squareup.picasso.C_2;
import com.squareup.picasso.I_2;
import com.squareup.picasso.f_2;

public final class PreviewErrorCallback implements f_2 {
  public final DocumentViewHolder holder;

  public PreviewErrorCallback(DocumentViewHolder holder) {
    this.holder = holder;
  }

  @Override public final void onError() {
    I_2 builder = C_2.d().e(holder.document.defaultPreviewUrl);
    builder.e = 2131230990;
    builder.a(holder.preview, null);
  }
}
