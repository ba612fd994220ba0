package com.mitevel.mitevel.Models.Documents;

public abstract class StandardDocumentViewHolder extends DocumentViewHolder {
  protected StandardDocumentViewHolder() {
    super(null);
  }
}
