/*
 * Binds DocumentTaggingActivity's toolbar, tag list and suggestion list from a root view and wires
 * two listeners. An item click on the suggestion list forwards the position to onItemClick, and a
 * debounced click on a second view calls closePage. unbind reverses this once: it nulls the
 * activity fields and detaches both listeners through the view references this class keeps.
 */
package com.mitevel.mitevel.Activities.Documents;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class DocumentTaggingActivity_ViewBinding implements Unbinder
{
    private DocumentTaggingActivity target;
    private View           tagSuggestionsView, closePageView;
    
    public DocumentTaggingActivity_ViewBinding(DocumentTaggingActivity activity) {
        // Uses the window's decor view as the root, so the layout must already be set, or the
        // required lookups throw.
        this(activity, activity.getWindow().getDecorView());
    }
    
    public DocumentTaggingActivity_ViewBinding(DocumentTaggingActivity target, View view) {
        super();
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, 2131363088, "field 'toolbar'", Toolbar.class);
        target.tagsList = Utils.findRequiredViewAsType(view, 2131363146, "field 'tagsList'", RecyclerView.class);
        // The raw view is kept in tagSuggestionsView before the cast, so unbind can remove the
        // item listener from it.
        target.tagSuggestions = Utils.castView(this.tagSuggestionsView = Utils.findRequiredView(view, 2131363140, "field 'tagSuggestions' and method 'onItemClick'"), 2131363140, "field 'tagSuggestions'", ListView.class);
        ((AdapterView)this.tagSuggestionsView).setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
            // Only the position is forwarded; the parent, row view and row id are dropped.
            target.onItemClick(p2);
          }
        });
        this.closePageView = Utils.findRequiredView(view, 2131362476, "method 'closePage'");
        // DebouncingOnClickListener swallows extra clicks that arrive before the first one is
        // handled, so a quick double tap runs closePage once.
        this.closePageView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.closePage();
          }
        });
    }
    
    @Override
    public void unbind() {
        final DocumentTaggingActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.toolbar = null;
        target.tagsList = null;
        target.tagSuggestions = null;
        ((AdapterView)this.tagSuggestionsView).setOnItemClickListener(null);
        this.tagSuggestionsView = null;
        this.closePageView.setOnClickListener(null);
        this.closePageView = null;
    }
}
