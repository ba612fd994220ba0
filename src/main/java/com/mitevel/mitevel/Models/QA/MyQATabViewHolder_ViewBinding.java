package com.mitevel.mitevel.Models.QA;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MyQATabViewHolder_ViewBinding implements Unbinder {
  private MyQATabViewHolder target;

  public MyQATabViewHolder_ViewBinding(MyQATabViewHolder target, View source) {
    this.target = target;

    target.myQuestionsText = Utils.findRequiredViewAsType(source, 2131362746, "field 'myQuestionsText'", TextView.class);
    target.numQAUpdates = Utils.findRequiredViewAsType(source, 2131362802, "field 'numQAUpdates'", TextView.class);
  }

  @Override
  public void unbind() {
    MyQATabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myQuestionsText = null;
    target.numQAUpdates = null;
  }
}
