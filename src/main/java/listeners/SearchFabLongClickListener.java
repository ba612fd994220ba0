package listeners;

import android.view.View;

import com.mitevel.mitevel.Fragments.Questions.BaseQuestionsFragment;

/**
 * The questions lists' search button on a long press: opens the search tab as a tap does.
 */
public class SearchFabLongClickListener implements View.OnLongClickListener {
    private final BaseQuestionsFragment fragment;

    public SearchFabLongClickListener(BaseQuestionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.onSearchFabClicked();
        return true;
    }
}
