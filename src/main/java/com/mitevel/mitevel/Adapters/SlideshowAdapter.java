/*
 * Pager adapter for an onboarding slideshow. The constructor builds every page up front as a
 * SlideshowFragment whose content travels in an argument Bundle, and getItem and getCount only
 * index into that list. Pages come from the paired title and subtitle string arrays, each with one
 * drawable, followed by a final page that names a GIF asset instead of an image. Creating the
 * adapter also records on CurrentUser that the camera-first onboarding has been seen.
 */
package com.mitevel.mitevel.Adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.mitevel.mitevel.Application.CurrentUser;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.Fragments.SlideshowFragment;
import com.mitevel.mitevel.R;

import java.util.ArrayList;
import java.util.List;

public class SlideshowAdapter extends FragmentStatePagerAdapter{

    private List<SlideshowFragment> fragments;


    public SlideshowAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        Context context = MyApplication.getAppContext();
        fragments = new ArrayList<>();
        String[] subtitles = context.getResources().getStringArray(R.array.slide_subtitles);
        String[] title = context.getResources().getStringArray(R.array.slide_titles);
        int[] images = new int[] {R.drawable.onboarding_carousel_01, R.drawable.onboarding_carousel_02, R.drawable.onboarding_carousel_04};
        // The loop count comes from titles, so subtitles and images must each have at least
        // title.length entries. With four titles, images[3] throws ArrayIndexOutOfBoundsException.
        for(int i=0; i<title.length; i++) {
            SlideshowFragment fragment = new SlideshowFragment();
            Bundle args = new Bundle();
            args.putString(SlideshowFragment.TITLE_KEY, title[i]);
            args.putString(SlideshowFragment.SUBTITLE_KEY, subtitles[i]);
            args.putInt(SlideshowFragment.IMAGE_KEY, images[i]);
            fragment.setArguments(args);
            fragments.add(fragment);
        }

        //We use a gif for this last item
        SlideshowFragment fragment = new SlideshowFragment();
        Bundle args = new Bundle();
        args.putString(SlideshowFragment.TITLE_KEY, context.getString(R.string.get_homework_help_onboarding));
        args.putString(SlideshowFragment.SUBTITLE_KEY, context.getString(R.string.use_camera_for_explanation));
        args.putString(SlideshowFragment.GIF_KEY, "android_animation.gif");
        fragment.setArguments(args);
        fragments.add(fragment);

        // Mark the camera-first onboarding as seen
        CurrentUser.get().setHasSeenCameraFirstBefore(true);

    }

    @Override
    public Fragment getItem(int i) {
        // Returns the prebuilt fragment. Indexes follow insertion order, so with three titles the
        // GIF page is at index 3 and getCount is 4.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
