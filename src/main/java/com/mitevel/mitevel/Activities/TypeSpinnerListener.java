package com.mitevel.mitevel.Activities;

import android.view.View;
import android.widget.AdapterView;

/**
 * View-binding callback that delegates spinner item selection back to the
 * activity (i.e. {@link UploadFilesActivity#onTypeSelected(int)}).
 */
public final class TypeSpinnerListener
		implements AdapterView.OnItemSelectedListener
{
	public final UploadFilesActivity activity;

	public TypeSpinnerListener(UploadFilesActivity target)
	{
		this.activity = target;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		activity.onTypeSelected(position);
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
