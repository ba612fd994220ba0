/*
 * Wires RelatedDocumentViewHolder to its layout on top of the parent binding. The constructor
 * looks up the metadata container and attaches a debounced click on the inner card that calls
 * documentClicked. unbind reverses both steps and then lets the parent clear its own bindings.
 */
package com.mitevel.mitevel.Models.Documents;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class RelatedDocumentViewHolder_ViewBinding extends StandardDocumentViewHolder_ViewBinding {
    private RelatedDocumentViewHolder target;

    private View view2131297099;

    public RelatedDocumentViewHolder_ViewBinding(final RelatedDocumentViewHolder target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is missing from source, so the layout must contain
        // both views.
        target.metadata = Utils.findRequiredView(source, R.id.metadata_container, "field 'metadata'");
        view2131297099 = Utils.findRequiredView(source, R.id.inner_card_container, "method 'documentClicked'");
        view2131297099.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.documentClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RelatedDocumentViewHolder target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.metadata = null;

        view2131297099.setOnClickListener(null);
        view2131297099 = null;

        super.unbind();
    }
}
