/*
 * Builds a fresh FeatureOnboardingFragment from the page at the requested position whenever the
 * pager asks for one; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches
 * the resumed state.
 */
package com.mitevel.mitevel.Adapters.Onboarding;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPage;
import com.mitevel.mitevel.Fragments.Onboarding.FeatureOnboardingFragment;

import java.util.List;

/**
 * The premium feature tour's pages: one FeatureOnboardingFragment per page of the response.
 */
public class FeatureOnboardingAdapter extends FragmentStatePagerAdapter {
    private final List<FeatureOnboardingPage> pages;

    public FeatureOnboardingAdapter(FragmentManager fragmentManager, List<FeatureOnboardingPage> pages) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FeatureOnboardingFragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        // A null page list counts as no pages, so the pager stays empty and getItem is never
        // called.
        return pages == null ? 0 : pages.size();
    }
}
