/*
 * Connects BaseQuestionsFragment's annotated fields to views in the inflated layout. Clicks on the
 * search button are routed through a ViewClickListener with case 8. unbind reverses this, and a
 * second call throws IllegalStateException.
 */
package com.mitevel.mitevel.Fragments.Questions;

import app.ui.callbacks.ViewClickListener;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BaseQuestionsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
     */
    private BaseQuestionsFragment target;
    /**
     * Kept so that unbind can remove the click listener set on the search button.
     */
    private View view2131363004;

    public BaseQuestionsFragment_ViewBinding(BaseQuestionsFragment baseQuestionsFragment, View view) {
        this.target = baseQuestionsFragment;
        // Each findRequired call throws IllegalStateException when the layout has no view with
        // that id, so the layout must contain all five.
        baseQuestionsFragment.noQuestions = Utils.findRequiredView(view, R.id.empty_questions, "field 'noQuestions'");
        baseQuestionsFragment.myQuestions = (ListView) Utils.findRequiredViewAsType(view, R.id.my_questions, "field 'myQuestions'", ListView.class);
        baseQuestionsFragment.noQuestionsText = (TextView) Utils.findRequiredViewAsType(view, R.id.empty_questions_text, "field 'noQuestionsText'", TextView.class);
        baseQuestionsFragment.noQuestionsSubtitle = (TextView) Utils.findRequiredViewAsType(view, R.id.empty_questions_subtitle, "field 'noQuestionsSubtitle'", TextView.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.search_fab, "field 'searchFab' and method 'onSearchFabClicked'");
        // One view serves as both the searchFab field and the click source, so it is found once
        // and then cast.
        baseQuestionsFragment.searchFab = (FloatingActionButton) Utils.castView(findRequiredView, R.id.search_fab, "field 'searchFab'", FloatingActionButton.class);
        this.view2131363004 = findRequiredView;
        findRequiredView.setOnClickListener(new ViewClickListener(baseQuestionsFragment, 8));
    }

    @Override
    public void unbind() {
        BaseQuestionsFragment baseQuestionsFragment = this.target;
        if (baseQuestionsFragment != null) {
            this.target = null;
            baseQuestionsFragment.noQuestions = null;
            baseQuestionsFragment.myQuestions = null;
            baseQuestionsFragment.noQuestionsText = null;
            baseQuestionsFragment.noQuestionsSubtitle = null;
            // Nulling the fields leaves the fragment holding no views after onDestroyView.
            baseQuestionsFragment.searchFab = null;
            // Removing the listener drops the view's reference to the fragment held through
            // ViewClickListener.
            this.view2131363004.setOnClickListener((View.OnClickListener) null);
            this.view2131363004 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
