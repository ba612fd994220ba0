/*
 * Extends the base binding with the upload-stats views, the upload FAB and the nextFreeUnlocksStr
 * string for MyDocumentsFragment. The constructor runs after the base binding, and unbind clears
 * this class's fields and listener before calling the base unbind.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.DebouncingOnClickListener;

public class MyDocumentsFragment_ViewBinding extends BaseDocumentsFragment_ViewBinding {
  private MyDocumentsFragment target;

  private View uploadDocsView;

  public MyDocumentsFragment_ViewBinding(final MyDocumentsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.documentsInProgress = Utils.findRequiredViewAsType(source, R.id.uploaded_documents_in_progress, "field 'documentsInProgress'", TextView.class);
    target.documentsUntilReward = Utils.findRequiredViewAsType(source, R.id.uploaded_documents_until_reward, "field 'documentsUntilReward'", TextView.class);
    // Here open_search is required, unlike in the base binding, so the My Documents layout must
    // contain it.
    view = Utils.findRequiredView(source, R.id.open_search, "field 'uploadDocs' and method 'uploadDocument'");
    target.uploadDocs = Utils.castView(view, R.id.open_search, "field 'uploadDocs'", FloatingActionButton.class);
    uploadDocsView = view;
    // A view holds one click listener, so this replaces the base binding's onFabClicked listener
    // on the same view; taps call uploadDocument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadDocument();
      }
    });
    target.uploadStats = Utils.findRequiredView(source, R.id.upload_stats, "field 'uploadStats'");
    target.numInProgress = Utils.findRequiredViewAsType(source, R.id.num_in_progress, "field 'numInProgress'", TextView.class);
    target.numUntilReward = Utils.findRequiredViewAsType(source, R.id.num_until_next_reward, "field 'numUntilReward'", TextView.class);

    Context context = source.getContext();
    // Resolved once at bind time from the view's context.
    target.nextFreeUnlocksStr = context.getResources().getString(R.string.next_free_unlocks_str);
  }

  @Override
  public void unbind() {
    MyDocumentsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.documentsInProgress = null;
    target.documentsUntilReward = null;
    target.uploadDocs = null;
    target.uploadStats = null;
    target.numInProgress = null;
    target.numUntilReward = null;

    // super.unbind then clears the same view's listener again through its own reference.
    uploadDocsView.setOnClickListener(null);
    uploadDocsView = null;

    super.unbind();
  }
}
