package com.mitevel.mitevel.Activities.Documents;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mitevel.mitevel.Activities.Core.TransitionActivity;
import com.mitevel.mitevel.R;

import adapters.TabPagerAdapter;
import app.ui.callbacks.PageChangeListener;
import butterknife.ButterKnife;

/**
 * My documents: tab 0 the unlocked (saved) documents, tab 1 the user's uploads. The intent's
 * "tabIndex" extra picks the first tab; "uploadDocument" starts the upload flow at once.
 */
public class MyDocumentsActivity extends TransitionActivity {
    TabLayout tabLayout;
    public ViewPager viewPager;
    Toolbar toolbar;
    public TabPagerAdapter pagerAdapter;

    public MyDocumentsActivity() {
        super(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_documents);
        ButterKnife.bind(this);
        screenName = "My Documents";
        setSupportActionBar(toolbar);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.setTitles(getResources().getStringArray(R.array.my_documents_tabs));
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new PageChangeListener(this, 2));
        Intent intent = getIntent();
        viewPager.setCurrentItem(intent.getIntExtra("tabIndex", 0));
        if (intent.getBooleanExtra("uploadDocument", false)) {
            startUploadFlow();
        }
    }

    /**
     * Opens the file picker; the file picked there opens the upload screen.
     */
    public void startUploadFlow() {
        startActivity(new Intent(this, CHFilePickerActivity.class));
    }
}
