/*
 * Adds an item-click handler for SavedQuestionsFragment on top of the base binding. Rows of the
 * my_questions list, which super already binds, go to a SavedQuestionsItemClickListener with case
 * 0. unbind removes that handler before calling super.unbind.
 */
package com.mitevel.mitevel.Fragments.Questions;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import com.mitevel.mitevel.R;

import listeners.SavedQuestionsItemClickListener;

public class SavedQuestionsFragment_ViewBinding extends BaseQuestionsFragment_ViewBinding {
    private SavedQuestionsFragment target;
    private View view2131362917;

    public SavedQuestionsFragment_ViewBinding(SavedQuestionsFragment savedQuestionsFragment, View view) {
        super(savedQuestionsFragment, view);
        this.target = savedQuestionsFragment;
        View findRequiredView = Utils.findRequiredView(view, R.id.my_questions, "method 'questionClicked'");
        this.view2131362917 = findRequiredView;
        ((AdapterView) findRequiredView).setOnItemClickListener(new SavedQuestionsItemClickListener(savedQuestionsFragment, 0));
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before super.unbind runs.
        if (this.target != null) {
            this.target = null;
            ((AdapterView) this.view2131362917).setOnItemClickListener((AdapterView.OnItemClickListener) null);
            this.view2131362917 = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
