/*
 * Looks up the activity's views by ID and resolves its color and string resources, after the
 * parent binding has done the same for its own fields. unbind later sets those references back to
 * null.
 */
package com.mitevel.mitevel.Activities.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class QAFullViewActivity_ViewBinding extends QASlidingActivity_ViewBinding {
  private QAFullViewActivity target;

  public QAFullViewActivity_ViewBinding(QAFullViewActivity target) {
    // Searches the activity window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QAFullViewActivity_ViewBinding(QAFullViewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails with the quoted field description if the layout lacks that ID or,
    // for typed lookups, holds a view of another type.
    target.qaFullView = Utils.findRequiredView(source, R.id.qa_full_view, "field 'qaFullView'");
    target.metadataContainer = Utils.findRequiredView(source, R.id.metadata_container, "field 'metadataContainer'");
    target.askedDate = Utils.findRequiredViewAsType(source, R.id.asked_date, "field 'askedDate'", TextView.class);
    target.unlocksIcon = Utils.findRequiredViewAsType(source, R.id.unlocks_icon, "field 'unlocksIcon'", TextView.class);
    target.numUnlocks = Utils.findRequiredViewAsType(source, R.id.num_unlocks, "field 'numUnlocks'", TextView.class);
    target.numViews = Utils.findRequiredViewAsType(source, R.id.num_views, "field 'numViews'", TextView.class);
    target.rating = Utils.findRequiredViewAsType(source, R.id.rating, "field 'rating'", TextView.class);
    target.noRating = Utils.findRequiredViewAsType(source, R.id.no_rating, "field 'noRating'", TextView.class);
    target.threads = Utils.findRequiredViewAsType(source, R.id.threads, "field 'threads'", ListView.class);
    target.skeletonQAView = Utils.findRequiredView(source, R.id.skeleton_qa_view, "field 'skeletonQAView'");

    // Resources are resolved once from the root view's context, not from the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.lightGray = ContextCompat.getColor(context, R.color.light_gray);
    target.questionThumbnailFailed = res.getString(R.string.question_thumbnail_failed);
  }

  @Override
  public void unbind() {
    QAFullViewActivity target = this.target;
    // A second unbind throws. The target is cleared before its fields are, so later calls are
    // caught.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qaFullView = null;
    target.metadataContainer = null;
    target.askedDate = null;
    target.unlocksIcon = null;
    target.numUnlocks = null;
    target.numViews = null;
    target.rating = null;
    target.noRating = null;
    target.threads = null;
    target.skeletonQAView = null;

    // The parent clears its own bindings last.
    super.unbind();
  }
}
