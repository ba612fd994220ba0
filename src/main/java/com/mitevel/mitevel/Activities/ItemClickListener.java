package com.mitevel.mitevel.Activities;

import android.view.View;
import android.widget.AdapterView;

import com.mitevel.mitevel.Activities.Core.BaseActivity;

/**
 * Butter Knife-style item click listener that dispatches to the host
 * activity's specific handler: {@link AutocompleteActivity#onItemClick(int)}
 * or {@link SelectCourseActivity#onCourseClicked(int)} based on the
 * {@code kind} discriminator.
 */
public final class ItemClickListener
		implements AdapterView.OnItemClickListener
{
	public final int kind;
	public final BaseActivity host;

	public ItemClickListener(BaseActivity host, int kind)
	{
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		switch (kind)
		{
			case 0:
			{
				((AutocompleteActivity) host).onItemClick(position);
				return;
			}

			default:
			{
				SelectCourseActivity activity = (SelectCourseActivity) host;
				activity.onCourseClicked(position);
				break;
			}
		}
	}
}
