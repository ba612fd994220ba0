/*
 * Binds QACommentViewHolder's four views from the source view and attaches a debounced click on
 * ch_flag that calls flagClicked; unbind nulls the fields and detaches that listener. Unlike the
 * other holder bindings in this set, it implements Unbinder directly, so there is no parent
 * binding to call.
 */
package com.mitevel.mitevel.Models.QA;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class QACommentViewHolder_ViewBinding implements Unbinder {
    private QACommentViewHolder target;

    private View view2131296603;

    public QACommentViewHolder_ViewBinding(final QACommentViewHolder target, View source) {
        this.target = target;

        target.profilePic = Utils.findRequiredViewAsType(source, R.id.comment_profile_picture, "field 'profilePic'", ImageView.class);
        target.commentView = Utils.findRequiredViewAsType(source, R.id.comment, "field 'commentView'", TextView.class);
        View view;
        // ch_flag is both the flagButton field and the click target, so it is found once, cast to
        // TextView for the field and kept as a View for unbinding.
        view = Utils.findRequiredView(source, R.id.ch_flag, "field 'flagButton' and method 'flagClicked'");
        target.flagButton = Utils.castView(view, R.id.ch_flag, "field 'flagButton'", TextView.class);
        view2131296603 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.flagClicked();
            }
        });

        // isFlagged is bound after the listener is attached; the order is harmless, because the
        // constructor does not run any handler.
        target.isFlagged = Utils.findRequiredViewAsType(source, R.id.is_flagged, "field 'isFlagged'", TextView.class);
    }

    @Override
    public void unbind() {
        QACommentViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profilePic = null;
        target.commentView = null;
        target.flagButton = null;
        target.isFlagged = null;

        // Detaching the listener stops the view from holding the holder after its fields have been
        // nulled.
        view2131296603.setOnClickListener(null);
        view2131296603 = null;
    }
}
