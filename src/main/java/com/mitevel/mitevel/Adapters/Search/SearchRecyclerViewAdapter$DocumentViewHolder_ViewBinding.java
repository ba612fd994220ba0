/*
 * Binds the title and summary TextViews of a document row into a DocumentViewHolder and clears
 * them on unbind. The constructor looks up each view by id in the row and fails if a view is
 * missing or has another type.
 */
package com.mitevel.mitevel.Adapters.Search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.Adapters.Search.SearchRecyclerViewAdapter.DocumentViewHolder;
import com.mitevel.mitevel.R;

public class SearchRecyclerViewAdapter$DocumentViewHolder_ViewBinding implements Unbinder {
  private DocumentViewHolder target;

  @UiThread
  public SearchRecyclerViewAdapter$DocumentViewHolder_ViewBinding(DocumentViewHolder target,
      View source) {
    this.target = target;

    target.docTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'docTitle'", TextView.class);
    target.docSummary = Utils.findRequiredViewAsType(source, R.id.summary, "field 'docSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DocumentViewHolder target = this.target;
    // Unbinding can happen only once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.docTitle = null;
    target.docSummary = null;
  }
}
