/*
 * Extends the base binding for CourseQuestionsFragment. super binds the shared views first. This
 * class then adds parent, exploreButton, and a click handler on exploreButtonInstructions through
 * ViewClickListener case 9.
 */
package com.mitevel.mitevel.Fragments.Questions;

import app.ui.callbacks.ViewClickListener;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

public class CourseQuestionsFragment_ViewBinding extends BaseQuestionsFragment_ViewBinding {
    private CourseQuestionsFragment target;
    private View view2131362417;

    public CourseQuestionsFragment_ViewBinding(CourseQuestionsFragment courseQuestionsFragment, View view) {
        super(courseQuestionsFragment, view);
        this.target = courseQuestionsFragment;
        courseQuestionsFragment.parent = Utils.findRequiredView(view, R.id.main_parent, "field 'parent'");
        courseQuestionsFragment.exploreButton = (CardView) Utils.findRequiredViewAsType(view, R.id.exploreButton, "field 'exploreButton'", CardView.class);
        // Only this click source is kept, in view2131362417; it is not stored in any fragment
        // field.
        View findRequiredView = Utils.findRequiredView(view, R.id.exploreButtonInstructions, "method 'exploreButtonTapped'");
        this.view2131362417 = findRequiredView;
        findRequiredView.setOnClickListener(new ViewClickListener(courseQuestionsFragment, 9));
    }

    @Override
    public void unbind() {
        CourseQuestionsFragment courseQuestionsFragment = this.target;
        if (courseQuestionsFragment != null) {
            this.target = null;
            courseQuestionsFragment.parent = null;
            courseQuestionsFragment.exploreButton = null;
            this.view2131362417.setOnClickListener((View.OnClickListener) null);
            this.view2131362417 = null;
            // This class's bindings are cleared before super.unbind clears the shared ones. A
            // second call throws before reaching super.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
