package com.mitevel.mitevel.Activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debouncing click listener that routes to one of the activity's upload-flow
 * actions, selected by the {@code actionId} discriminator:
 * <ul>
 *   <li>{@code 0} - clear the document title.</li>
 *   <li>{@code 1} - submit the document.</li>
 *   <li>{@code 2} - open the course selector.</li>
 * </ul>
 */
public final class UploadClickListener extends DebouncingOnClickListener
{
	public final int actionId;
	public final UploadFilesActivity activity;

	public UploadClickListener(UploadFilesActivity target, int actionId)
	{
		this.actionId = actionId;
		this.activity = target;
	}

	@Override
	public final void doClick(View view)
	{
		switch (actionId)
		{
			case 0:
				activity.clearTitle();
				break;
			case 1:
				activity.submitDocumentClicked();
				break;
			default:
				activity.selectCourse();
				break;
		}
	}
}
