/*
 * Connects BaseDocumentsFragment's annotated fields and click handler to views in the inflated
 * layout, and reverses that in unbind. The constructor fills the required fields, wires the
 * open_search view if present and resolves the load_fail string; unbind clears them so the
 * fragment keeps no views after its view is destroyed.
 */
package com.mitevel.mitevel.Fragments.Documents;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

import butterknife.internal.DebouncingOnClickListener;

public class BaseDocumentsFragment_ViewBinding implements Unbinder {
  private BaseDocumentsFragment target;

  private View openSearchView;

  public BaseDocumentsFragment_ViewBinding(final BaseDocumentsFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id, so every layout the fragment
    // inflates must contain these five views.
    target.parent = Utils.findRequiredView(source, R.id.parent, "field 'parent'");
    target.documentsList = Utils.findRequiredViewAsType(source, R.id.documents_list, "field 'documentsList'", ListView.class);
    target.emptyMyDocs = Utils.findRequiredView(source, R.id.empty_my_documents, "field 'emptyMyDocs'");
    target.emptyMyDocsPicture = Utils.findRequiredViewAsType(source, R.id.empty_my_documents_picture, "field 'emptyMyDocsPicture'", ImageView.class);
    target.noDocumentsMessage = Utils.findRequiredViewAsType(source, R.id.no_documents_message, "field 'noDocumentsMessage'", TextView.class);
    // Plain findViewById because open_search is optional; when it is absent, no listener is set
    // and openSearchView stays null.
    view = source.findViewById(R.id.open_search);
    if (view != null) {
      openSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onFabClicked();
        }
      });
    }

    Context context = source.getContext();
    target.loadFail = context.getResources().getString(R.string.load_fail);
  }

  @Override
  public void unbind() {
    BaseDocumentsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parent = null;
    target.documentsList = null;
    target.emptyMyDocs = null;
    target.emptyMyDocsPicture = null;
    target.noDocumentsMessage = null;

    if (openSearchView != null) {
      openSearchView.setOnClickListener(null);
      openSearchView = null;
    }
  }
}
