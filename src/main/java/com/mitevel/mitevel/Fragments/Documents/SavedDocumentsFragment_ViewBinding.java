/*
 * Adds an item-click binding to the documents_list view that the base class already binds,
 * forwarding the clicked position to the fragment's onDocumentClicked, and removes that listener
 * on unbind before the base unbind runs.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import com.mitevel.mitevel.R;


public class SavedDocumentsFragment_ViewBinding extends BaseDocumentsFragment_ViewBinding {
  private SavedDocumentsFragment target;

  private View documentsListView;

  public SavedDocumentsFragment_ViewBinding(final SavedDocumentsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.documents_list, "method 'onDocumentClicked'");
    documentsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
            // Only the position is forwarded; the clicked view and row id are dropped.
            target.onDocumentClicked(p2);
          }
        });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw.
    target = null;

    ((AdapterView<?>) documentsListView).setOnItemClickListener(null);
    documentsListView = null;

    super.unbind();
  }
}
