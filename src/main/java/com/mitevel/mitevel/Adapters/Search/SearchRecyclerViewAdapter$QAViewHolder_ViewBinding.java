/*
 * Binds the question title and unlock count TextViews of a question row into a QAViewHolder, and
 * nulls them again on unbind. Each lookup fails if the id is missing or the view is not a
 * TextView.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.Adapters.Search.SearchRecyclerViewAdapter.QAViewHolder;
import com.mitevel.mitevel.R;

public class SearchRecyclerViewAdapter$QAViewHolder_ViewBinding implements Unbinder {
  private QAViewHolder target;

  @UiThread
  public SearchRecyclerViewAdapter$QAViewHolder_ViewBinding(QAViewHolder target, View source) {
    this.target = target;

    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'questionTitle'", TextView.class);
    target.numUnlocks = Utils.findRequiredViewAsType(source, R.id.num_unlocks, "field 'numUnlocks'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QAViewHolder target = this.target;
    // The target is cleared here, so a repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
    target.numUnlocks = null;
  }
}
