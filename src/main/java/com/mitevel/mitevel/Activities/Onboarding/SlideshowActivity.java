/*
 * Shows a swipeable carousel and then hands over to LoginSignUpActivity. onCreate binds the views,
 * attaches a SlideshowAdapter and logs page 0. Each page change recolors the four indicator dots
 * and logs the new page. Both the done button and the back key start the login screen, pass on any
 * CALL_SOURCE extra, and finish this activity.
 */
package com.mitevel.mitevel.Activities.Onboarding;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.Adapters.SlideshowAdapter;
import com.mitevel.mitevel.Application.MyApplication;
import com.mitevel.mitevel.R;

import java.util.List;

public class SlideshowActivity extends BaseActivity {

    @BindView(R.id.view_pager) ViewPager viewPager;
    @BindViews({R.id.indicator_0, R.id.indicator_1, R.id.indicator_2, R.id.indicator_3}) List<View> indicators;

    @BindDrawable(R.drawable.magenta_badge) Drawable magentaCircle;
    @BindDrawable(R.drawable.gray_circle) Drawable grayCircle;

    private String callSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenName = "Slideshow";
        setContentView(R.layout.slideshow_layout);

        ButterKnife.bind(this);
        // indicator_3 is made visible here, whatever visibility the layout gives it.
        findViewById(R.id.indicator_3).setVisibility(View.VISIBLE);

        SlideshowAdapter adapter = new SlideshowAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        // Page 0 is logged by hand, because ViewPager does not report its initial page through
        // onPageSelected.
        trackPageView(0);

        callSource = getIntent().getStringExtra("CALL_SOURCE");
    }

    @OnPageChange(R.id.view_pager)
    public void onPageChange(int position) {
        // Every dot is reset to gray first, so only the selected one ends up magenta. position
        // must be below the list size of 4, or get throws.
        for (View indicator : indicators) {
            indicator.setBackground(grayCircle);
        }

        indicators.get(position).setBackground(magentaCircle);

        trackPageView(position);
    }

    @OnClick(R.id.done_button)
    public void openOnboarding() {
        Intent intent = new Intent(SlideshowActivity.this, LoginSignUpActivity.class);
        if(callSource != null) {
            intent.putExtra("CALL_SOURCE", callSource);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SlideshowActivity.this, LoginSignUpActivity.class);
        if(callSource != null) {
            intent.putExtra("CALL_SOURCE", callSource);
        }
        startActivity(intent);
        finish();
    }

    private void trackPageView(int position) {
        // The position is sent as a string; for example, page 2 logs "2" under "Page".
        MyApplication.getAnalyticsTracker().trackSingleValueAmplitudeEvent("Viewed Carousel", "Page", String.valueOf(position));
    }
}
