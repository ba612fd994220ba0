package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.mitevel.mitevel.Fragments.Questions.SavedQuestionsFragment;

/**
 * The item click the Butter Knife bindings share: the index their binding passes names the bound
 * method of the target, which gets the clicked position.
 */
public final class SavedQuestionsItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final Object target;

    public SavedQuestionsItemClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (index) {
            case 0:
                ((SavedQuestionsFragment) target).questionClicked(position);
                return;
        }
    }
}
