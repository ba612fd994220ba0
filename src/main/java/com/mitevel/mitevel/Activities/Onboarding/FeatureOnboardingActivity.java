/*
 * Shows a paged feature walkthrough built from a parcelable response in the launching intent, with
 * a row of dot indicators kept in step with the pager. onCreate sets up the pager, one dot per
 * adapter page and an analytics event only when the response is present and active; otherwise the
 * activity finishes without setting any content. onPageChange is called through the binding on
 * each page selection and recolours the dots. Back presses are ignored while allowBackButton is
 * false, and the binding made in onCreate is released in onDestroy.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.mitevel.mitevel.API.Models.Onboarding.FeatureOnboardingPageResponse;
import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Adapters.Onboarding.FeatureOnboardingAdapter;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;
import com.mitevel.mitevel.Utils.UiUtilsKt;
import com.mitevel.mitevel.Utils.Views.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeatureOnboardingActivity extends BaseActivity {

    public static final String RESPONSE = "response";

    /**
     * Only set to false in onCreate, so onBackPressed swallows every back press on this screen.
     */
    private boolean allowBackButton;

    /**
     * One view per page, index-aligned with pager positions; it stays null when onCreate finishes
     * early.
     */
    private List<View> dots;

    private Unbinder unbinder;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.parent)
    ConstraintLayout parent;

    @BindView(R.id.dots_container)
    LinearLayout dotsContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenName = "Premier Onboarding";

        FeatureOnboardingPageResponse featureOnboardingPageResponse = null;

        if (getIntent().getExtras() != null) {
            featureOnboardingPageResponse = getIntent().getExtras().getParcelable(RESPONSE);
        }

        if (featureOnboardingPageResponse != null && featureOnboardingPageResponse.isActive()) {
            setContentView(R.layout.new_feature_onboarding);
            unbinder = ButterKnife.bind(this);

            viewPager = findViewById(R.id.view_pager);
            FeatureOnboardingAdapter adapter = new FeatureOnboardingAdapter(getSupportFragmentManager(), featureOnboardingPageResponse.getPages());
            viewPager.setAdapter(adapter);

            dots = new ArrayList<>();

            // Used as the dot diameter and, doubled, as the gap before each dot after the first;
            // if this yields 16 px, dots are 16 by 16 with 32 px left margins.
            int sizeInPixels = ViewUtils.getPixelsFromDp(8);

            for (int i = 0; i < adapter.getCount(); i++) {
                View dot = new View(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);
                // The first dot starts filled because the pager opens on page 0; every other dot
                // starts as a ring.
                if (i == 0) {
                    dot.setBackground(AppCompatResources.getDrawable(this, R.drawable.navy_blue_solid_circle));
                } else {
                    dot.setBackground(AppCompatResources.getDrawable(this, R.drawable.navy_blue_ring));
                    params.leftMargin = sizeInPixels * 2;
                }
                dot.setLayoutParams(params);
                dotsContainer.addView(dot);
                dots.add(dot);
            }

            UiUtilsKt.setStatusBarColor(this, getColor(R.color.background_light_white));

            allowBackButton = false;

            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The trigger extra may be absent, in which case null is stored as the property
                // value, which HashMap allows.
                trackPageView(extras.getString("trigger"));
            }

        } else {
            finish();
        }
    }

    @OnPageChange(value = R.id.view_pager, callback = OnPageChange.Callback.PAGE_SELECTED)
    public void onPageChange(int position) {
        // Resets every dot rather than only the old and new ones, so exactly one is filled;
        // selecting position 2 of 4 fills dot 2 and rings dots 0, 1 and 3.
        for (int i = 0; i < dots.size(); i++) {
            View dot = dots.get(i);
            if (i == position) {
                dot.setBackground(AppCompatResources.getDrawable(this, R.drawable.navy_blue_solid_circle));
            } else {
                dot.setBackground(AppCompatResources.getDrawable(this, R.drawable.navy_blue_ring));
            }
        }
    }

    private void trackPageView(String trigger) {
        Map<String, String> props = new HashMap<>();
        props.put("Trigger", trigger);
        MyApplication.getAnalyticsTracker().trackAmplitudeEvent("View Premier Onboarding", props);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // unbinder is null when onCreate finished the activity early, so there is nothing to
        // release then.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onBackPressed() {
        if (allowBackButton) {
            super.onBackPressed();
        }
    }

}
