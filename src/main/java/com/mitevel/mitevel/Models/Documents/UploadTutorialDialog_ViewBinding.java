package com.mitevel.mitevel.Models.Documents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class UploadTutorialDialog_ViewBinding implements Unbinder {
  private UploadTutorialDialog target;

  public UploadTutorialDialog_ViewBinding(UploadTutorialDialog target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, 2131362084, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, 2131362087, "field 'title'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, 2131362086, "field 'descriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadTutorialDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.descriptionText = null;
  }
}
