/*
 * Connects QAAttachmentViewHolder to its layout: the constructor finds the required views by id,
 * stores them in the holder's fields, wires the container click to attachmentClicked and reads the
 * paper clip string. unbind reverses this and may run only once.
 */
package com.mitevel.mitevel.Models.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class QAAttachmentViewHolder_ViewBinding implements Unbinder {
    private QAAttachmentViewHolder target;

    /**
     * Kept so unbind can remove the click listener from the container view.
     */
    private View view2131362058;

    public QAAttachmentViewHolder_ViewBinding(final QAAttachmentViewHolder target, View source) {
        this.target = target;

        View view;
        target.attachmentThumb = Utils.findRequiredViewAsType(source, R.id.attachment_thumb, "field 'attachmentThumb'", ImageView.class);
        target.attachmentName = Utils.findRequiredViewAsType(source, R.id.attachment_name, "field 'attachmentName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.attachment_container, "method 'attachmentClicked'");
        view2131362058 = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so
        // rapid taps post fewer events.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.attachmentClicked();
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        target.paperClip = res.getString(R.string.paper_clip);
    }

    @Override
    public void unbind() {
        QAAttachmentViewHolder target = this.target;
        // Clearing target first makes a second call throw instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.attachmentThumb = null;
        target.attachmentName = null;

        view2131362058.setOnClickListener(null);
        view2131362058 = null;
    }
}
