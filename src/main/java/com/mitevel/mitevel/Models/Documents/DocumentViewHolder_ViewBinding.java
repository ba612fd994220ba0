package com.mitevel.mitevel.Models.Documents;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.core.content.ContextCompat;

public class DocumentViewHolder_ViewBinding implements Unbinder {
  private DocumentViewHolder target;

  public DocumentViewHolder_ViewBinding(DocumentViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, 2131362346, "field 'title'", TextView.class);
    target.school = Utils.findRequiredViewAsType(source, 2131362987, "field 'school'", TextView.class);
    target.course = Utils.findRequiredViewAsType(source, 2131362334, "field 'course'", TextView.class);
    target.preview = Utils.findRequiredViewAsType(source, 2131362338, "field 'preview'", ImageView.class);
    target.numPages = Utils.findRequiredViewAsType(source, 2131362801, "field 'numPages'", TextView.class);
    target.summary = Utils.findRequiredViewAsType(source, 2131362340, "field 'summary'", TextView.class);

    Context context = source.getContext();
    target.green = ContextCompat.getColor(context, 2131099887);
    target.lightGray = ContextCompat.getColor(context, 2131099899);
    target.red = ContextCompat.getColor(context, 2131100436);
  }

  @Override
  public void unbind() {
    DocumentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.school = null;
    target.course = null;
    target.preview = null;
    target.numPages = null;
    target.summary = null;
  }
}
