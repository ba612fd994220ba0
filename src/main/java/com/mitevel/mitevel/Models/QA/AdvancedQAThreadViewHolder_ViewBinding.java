/*
 * Extends the parent binding for AdvancedQAThreadViewHolder. After the parent binds the inherited
 * views, it attaches a debounced click on the header container that calls toggleCollapse. It then
 * reads the magenta color and nine phrase strings from the resources of the source view's context
 * into the holder. unbind removes only the click listener; the color and the strings stay on the
 * holder.
 */
package com.mitevel.mitevel.Models.QA;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class AdvancedQAThreadViewHolder_ViewBinding extends QAThreadViewHolder_ViewBinding {
    private AdvancedQAThreadViewHolder target;

    private View view2131297037;

    public AdvancedQAThreadViewHolder_ViewBinding(final AdvancedQAThreadViewHolder target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.header_container, "method 'toggleCollapse'");
        view2131297037 = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still
        // pending, so one tap leads to a single toggleCollapse call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleCollapse();
            }
        });

        Context context = source.getContext();
        Resources resources = context.getResources();
        // ContextCompat.getColor resolves the color against the context's theme where the platform
        // supports it and falls back to the plain resource on older platforms.
        target.magenta = ContextCompat.getColor(context, R.color.magenta);
        target.askedIn = resources.getString(R.string.asked_in);
        target.commentedOn = resources.getString(R.string.commented_on);
        target.answeredIn = resources.getString(R.string.answered_in);
        target.hideThreads = resources.getString(R.string.hide_all_threads);
        target.showThreads = resources.getString(R.string.show_all_threads);
        target.checkIcon = resources.getString(R.string.filled_check_icon);
        target.wasRated = resources.getString(R.string.answer_was_rated);
        target.notRated = resources.getString(R.string.not_yet_rated);
        target.answerAccepted = resources.getString(R.string.answer_accepted);
    }

    @Override
    public void unbind() {
        AdvancedQAThreadViewHolder target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131297037.setOnClickListener(null);
        view2131297037 = null;

        // The parent unbind runs last and clears the inherited views.
        super.unbind();
    }
}
