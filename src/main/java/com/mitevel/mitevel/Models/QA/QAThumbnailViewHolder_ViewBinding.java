package com.mitevel.mitevel.Models.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.core.content.ContextCompat;

public class QAThumbnailViewHolder_ViewBinding implements Unbinder {
  private QAThumbnailViewHolder target;

  public QAThumbnailViewHolder_ViewBinding(QAThumbnailViewHolder target, View source) {
    this.target = target;

    target.questionTitle = Utils.findRequiredViewAsType(source, 2131362912, "field 'questionTitle'", TextView.class);
    target.questionCourse = Utils.findRequiredViewAsType(source, 2131362899, "field 'questionCourse'", TextView.class);
    target.thumbnailText = Utils.findRequiredViewAsType(source, 2131363187, "field 'thumbnailText'", TextView.class);
    target.numFilesContainer = Utils.findRequiredView(source, 2131362797, "field 'numFilesContainer'");
    target.filesText = Utils.findRequiredViewAsType(source, 2131362426, "field 'filesText'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.green = ContextCompat.getColor(context, 2131099887);
    target.light_gray = ContextCompat.getColor(context, 2131099899);
    target.fileAttached = res.getString(2131952787);
    target.filesAttached = res.getString(2131952162);
  }

  @Override
  public void unbind() {
    QAThumbnailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
    target.questionCourse = null;
    target.thumbnailText = null;
    target.numFilesContainer = null;
    target.filesText = null;
  }
}
