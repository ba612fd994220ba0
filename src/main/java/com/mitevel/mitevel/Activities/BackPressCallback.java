package com.mitevel.mitevel.Activities;

import androidx.activity.OnBackPressedCallback;

import com.mitevel.mitevel.Activities.Core.BaseActivity;

import java.util.HashSet;

/**
 * Back-press callback shared by several activities; the type selects the behaviour:
 * {@code 0} goes back in {@link WebActivity}'s web view or closes it,
 * {@code 1} finishes the {@link ForceUpdateActivity} task,
 * any other value lets {@link UploadFilesActivity} show its exit confirmation.
 */
public final class BackPressCallback
		extends OnBackPressedCallback
{
	public final BaseActivity owner;
	public final int callbackType;

	public BackPressCallback(BaseActivity activity, int type)
	{
		super(true);
		this.callbackType = type;
		this.owner = activity;
	}

	@Override
	public final void handleOnBackPressed()
	{
		switch (callbackType)
		{
			case 0:
			{
				WebActivity webActivity = (WebActivity) owner;
				if (webActivity.webView.canGoBack()) { webActivity.webView.goBack(); } else { webActivity.finish(); }
			}
			break;

			case 1: { ((ForceUpdateActivity) owner).finishAffinity(); }
			break;
			default:
			{
				HashSet pickerSourceFilters = UploadFilesActivity.pickerSources;
				((UploadFilesActivity) owner).showExitConfirmation();
			}
			break;
		}
	}
}
