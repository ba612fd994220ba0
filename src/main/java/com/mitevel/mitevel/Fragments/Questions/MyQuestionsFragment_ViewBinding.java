/*
 * Binds nine MyQuestionsFragment fields to views in its layout. Clicks on the askAQuestion button
 * are routed through a ViewClickListener with case 10. It implements Unbinder directly rather than
 * extending BaseQuestionsFragment_ViewBinding, and looks up its own ids. unbind nulls all nine
 * fields and removes the click listener, and a second call throws IllegalStateException.
 */
package com.mitevel.mitevel.Fragments.Questions;

import app.ui.callbacks.ViewClickListener;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mitevel.mitevel.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MyQuestionsFragment_ViewBinding implements Unbinder {
    private MyQuestionsFragment target;
    private View view2131362420;

    public MyQuestionsFragment_ViewBinding(MyQuestionsFragment myQuestionsFragment, View view) {
        this.target = myQuestionsFragment;
        myQuestionsFragment.noQuestions = Utils.findRequiredView(view, R.id.noQuestions, "field 'noQuestions'");
        myQuestionsFragment.noQuestionsPicture = (ImageView) Utils.findRequiredViewAsType(view, R.id.noQuestionsPicture, "field 'noQuestionsPicture'", ImageView.class);
        myQuestionsFragment.noQuestionsMessage = (TextView) Utils.findRequiredViewAsType(view, R.id.noQuestionsMessage, "field 'noQuestionsMessage'", TextView.class);
        // Two list views are bound: a ListView under my_questions_list_view and a RecyclerView
        // under myQuestions, an id distinct from the base class's my_questions.
        myQuestionsFragment.myQuestionsListView = (ListView) Utils.findRequiredViewAsType(view, R.id.my_questions_list_view, "field 'myQuestionsListView'", ListView.class);
        myQuestionsFragment.myQuestions = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.myQuestions, "field 'myQuestions'", RecyclerView.class);
        myQuestionsFragment.toolbarShadow = Utils.findRequiredView(view, R.id.toolbarShadow, "field 'toolbarShadow'");
        myQuestionsFragment.parent = Utils.findRequiredView(view, R.id.main_parent, "field 'parent'");
        // The askAQuestion view is looked up once and serves as both the field and the click
        // source kept in view2131362420.
        View findRequiredView = Utils.findRequiredView(view, R.id.askAQuestion, "field 'askAQuestion' and method 'askQuestion'");
        myQuestionsFragment.askAQuestion = (FloatingActionButton) Utils.castView(findRequiredView, R.id.askAQuestion, "field 'askAQuestion'", FloatingActionButton.class);
        this.view2131362420 = findRequiredView;
        findRequiredView.setOnClickListener(new ViewClickListener(myQuestionsFragment, 10));
        // Each findRequired call throws IllegalStateException if its id is missing from the
        // layout.
        myQuestionsFragment.dunningStateView = (ComposeView) Utils.findRequiredViewAsType(view, R.id.dunningBanner, "field 'dunningStateView'", ComposeView.class);
    }

    @Override
    public void unbind() {
        MyQuestionsFragment myQuestionsFragment = this.target;
        if (myQuestionsFragment != null) {
            this.target = null;
            myQuestionsFragment.noQuestions = null;
            myQuestionsFragment.noQuestionsPicture = null;
            myQuestionsFragment.noQuestionsMessage = null;
            myQuestionsFragment.myQuestionsListView = null;
            myQuestionsFragment.myQuestions = null;
            myQuestionsFragment.toolbarShadow = null;
            myQuestionsFragment.parent = null;
            myQuestionsFragment.askAQuestion = null;
            myQuestionsFragment.dunningStateView = null;
            // Clearing the listener drops the button's reference to the fragment held through
            // ViewClickListener.
            this.view2131362420.setOnClickListener((View.OnClickListener) null);
            this.view2131362420 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
