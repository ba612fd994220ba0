/*
 * Routes a debounced view click to one no-argument method on the target, chosen by index. Each
 * case casts target to its own class, so an index paired with the wrong target throws
 * ClassCastException.
 */
package app.ui.callbacks;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.mitevel.mitevel.Activities.AutocompleteActivity;
import com.mitevel.mitevel.Activities.Courses.CreateCourseActivity;
import com.mitevel.mitevel.Activities.SelectCourseActivity;
import com.mitevel.mitevel.Fragments.Questions.BaseQuestionsFragment;
import com.mitevel.mitevel.Fragments.Questions.CourseQuestionsFragment;
import com.mitevel.mitevel.Fragments.Questions.MyQuestionsFragment;

/**
 * The debounced click the Butter Knife bindings share: the index their binding passes names the
 * bound method of the target.
 */
public final class ViewClickListener extends DebouncingOnClickListener {
    /**
     * Fixed at construction, it alone picks the branch in doClick.
     */
    public final int index;
    public final Object target;

    public ViewClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void doClick(View view) {
        // Only indexes 0, 8, 9, 10, 11 and 14 do anything. Any other index falls out of the switch
        // and the click has no effect, and the clicked view is never passed on.
        switch (index) {
            case 0:
                ((CreateCourseActivity) target).getSchool();
                return;
            case 8:
                ((BaseQuestionsFragment) target).onSearchFabClicked();
                return;
            case 9:
                ((CourseQuestionsFragment) target).exploreButtonTapped();
                return;
            case 10:
                ((MyQuestionsFragment) target).askQuestion();
                return;
            case 11:
                ((AutocompleteActivity) target).clearSearch();
                return;
            case 14:
                ((SelectCourseActivity) target).addCourse();
                return;
        }
    }
}
