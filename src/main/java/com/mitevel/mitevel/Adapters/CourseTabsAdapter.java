/*
 * Feeds a course pager with fragments. Position 0 yields a documents fragment and position 1 a
 * questions fragment. Each is created lazily with the course id and archived flag as arguments,
 * then cached. The cached instances let disableEditMode switch off edit mode on both, and the
 * setters let callers replace them. Tab count and titles come from a string array resource.
 */
package com.mitevel.mitevel.Adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Fragments.Documents.CourseDocumentsFragment;
import com.mitevel.mitevel.Fragments.Questions.CourseQuestionsFragment;
import com.mitevel.mitevel.R;

public class CourseTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Loaded from the application context when the adapter is created. Its length is the tab
     * count, so any position past 1 gets null from getItem.
     */
    private String[] tabTitles = MyApplication.getAppContext().getResources().getStringArray(R.array.search_tabs);
    private long courseId;
    private CourseDocumentsFragment documentsFragment;
    private CourseQuestionsFragment qaFragment;
    private boolean archivedMode;

    public CourseTabsAdapter(FragmentManager fragmentManager, long courseId, boolean archivedMode) {
        super(fragmentManager);
        this.courseId = courseId;
        this.archivedMode = archivedMode;
    }

    @Override
    public int getCount() {
        return tabTitles.length;
    }

    public CourseDocumentsFragment getDocumentsFragment(){
        return documentsFragment;
    }

    public CourseQuestionsFragment getQaFragment(){
        return qaFragment;
    }

    public void setDocumentsFragment(CourseDocumentsFragment documentsFragment){
        this.documentsFragment = documentsFragment;
    }

    public void setQaFragment(CourseQuestionsFragment qaFragment){
        this.qaFragment = qaFragment;
    }

    public void disableEditMode(){
        // Either fragment may not exist yet, because each is created only when the pager first
        // asks for its position.
        if(documentsFragment != null){
            documentsFragment.setEditMode(false);
        }
        if(qaFragment != null){
            qaFragment.setEditMode(false);
        }
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putLong("courseId", courseId);
        bundle.putBoolean("archived", archivedMode);

        switch (position){
            case 0:

                // Once a fragment is cached, the bundle built above is discarded. The fragment
                // keeps the courseId and archived values from when it was first created.
                if(documentsFragment == null) {
                    documentsFragment = new CourseDocumentsFragment();
                    documentsFragment.setArguments(bundle);
                }
                return documentsFragment;
            case 1:
                if(qaFragment == null) {
                    qaFragment = new CourseQuestionsFragment();
                    qaFragment.setArguments(bundle);
                }
                return qaFragment;
        }
        // Any position other than 0 or 1 ends here and returns null.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by the same position as getItem, so the resource order must match
        // documents first, then questions.
        return tabTitles[position];
    }
}
