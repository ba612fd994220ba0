/*
 * Base fragment that hides the keyboard and plays slide animations whenever it starts an activity,
 * and reports screenName to analytics each time it becomes visible, whether by resuming unhidden
 * or by being shown. Subclasses set screenName; leaving it null turns reporting off.
 */
package com.mitevel.mitevel.Fragments;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.FormUtils;

public class StandardFragment extends Fragment {

    protected String screenName;

    @Override
    public void startActivity(final Intent intent) {
        super.startActivity(intent);
        FormUtils.closeKeyboard(getActivity());
        // The transition override must follow the start call for the new activity to use these
        // animations.
        getActivity().overridePendingTransition(R.anim.slide_left_out, R.anim.slide_left_in);
    }

    @Override
    public void startActivityForResult(final Intent intent, final int request_code) {
        super.startActivityForResult(intent, request_code);
        FormUtils.closeKeyboard(getActivity());
        getActivity().overridePendingTransition(R.anim.slide_left_out, R.anim.slide_left_in);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden fragments are not reported on resume; onHiddenChanged reports them once shown.
        if (screenName != null && !isHidden()) {
            reportScreenView();
        }
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);

        if (screenName != null && !hidden) {
            reportScreenView();
        }
    }

    public void reportScreenView() {
        MyApplication.getAnalyticsTracker().trackScreenView(screenName, 0L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Applies the right-slide transition to the host activity when this fragment is destroyed.
        getActivity().overridePendingTransition(R.anim.slide_right_out, R.anim.slide_right_in);
    }
}
