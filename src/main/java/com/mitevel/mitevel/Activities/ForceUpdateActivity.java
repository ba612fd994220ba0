package com.mitevel.mitevel.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.mitevel.mitevel.Activities.Core.BaseActivity;
import com.mitevel.mitevel.R;

/**
 * Shown when the backend says this version must be updated (ActivityEventHandler starts it). The
 * only way on is the Play Store listing; back closes the app.
 */
public class ForceUpdateActivity extends BaseActivity
{
    View playStoreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        screenName = "Force Update";
        setContentView(R.layout.force_update);
        ButterKnife.bind(this);
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
    }

    public void onClick()
    {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }
}
