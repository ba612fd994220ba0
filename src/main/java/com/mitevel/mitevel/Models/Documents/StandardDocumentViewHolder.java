package com.mitevel.mitevel.Models.Documents;

import android.content.Context;
import android.view.View;

public abstract class StandardDocumentViewHolder extends DocumentViewHolder {
  protected StandardDocumentViewHolder(View view) {
    super(view);
  }

  public void loadDocumentInformation(Document document, Context context) {
    bindDocument(document);
  }
}
