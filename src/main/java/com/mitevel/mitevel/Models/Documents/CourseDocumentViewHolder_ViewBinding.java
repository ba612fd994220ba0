package com.mitevel.mitevel.Models.Documents;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import androidx.core.content.ContextCompat;

public class CourseDocumentViewHolder_ViewBinding extends DocumentViewHolder_ViewBinding {
  private CourseDocumentViewHolder target;

  private View viewNonProgressContainer;

  public CourseDocumentViewHolder_ViewBinding(final CourseDocumentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131362783, "field 'nonProgressContainer' and method 'cellClicked'");
    target.nonProgressContainer = view;
    viewNonProgressContainer = view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        target.cellClicked();
      }
    });
    target.metadata = Utils.findRequiredView(source, 2131362702, "field 'metadata'");
    target.addDetails = Utils.findRequiredView(source, 2131361871, "field 'addDetails'");
    target.actionRequired = Utils.findRequiredViewAsType(source, 2131361860, "field 'actionRequired'", TextView.class);
    target.processStatus = Utils.findRequiredViewAsType(source, 2131362874, "field 'processStatus'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, 2131363096, "field 'statusIcon'", TextView.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    target.white = ContextCompat.getColor(context, 2131100488);
    target.green = ContextCompat.getColor(context, 2131099887);
    target.orange = ContextCompat.getColor(context, 2131100399);
    target.darkGray = ContextCompat.getColor(context, 2131099817);
    target.darkGrayCircle = ContextCompat.getDrawable(context, 2131230988);
    target.processingIconSize = res.getInteger(2131427391);
    target.defaultIconSize = res.getInteger(2131427341);
  }

  @Override
  public void unbind() {
    CourseDocumentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nonProgressContainer = null;
    target.metadata = null;
    target.addDetails = null;
    target.actionRequired = null;
    target.processStatus = null;
    target.statusIcon = null;

    viewNonProgressContainer.setOnClickListener(null);
    viewNonProgressContainer = null;

    super.unbind();
  }
}
