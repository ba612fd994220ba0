package com.mitevel.mitevel.Activities;

import android.text.Editable;
import android.text.TextWatcher;

import butterknife.internal.Utils;

import com.mitevel.mitevel.Activities.Core.BaseActivity;

/**
 * TextWatcher callback bridging after-text-change signals back
 * to the activity's handler methods. {@code kind 0} forwards to
 * {@link AutocompleteActivity#updateSuggestions(Editable)}, and
 * other kinds cast the editable to a character sequence and forward to
 * {@link UploadFilesActivity#onDocumentTitleChanged(CharSequence)}.
 */
public final class TextChangeWatcher
		implements TextWatcher
{
	public final int kind;
	public final BaseActivity host;

	/**
	 * @param host the activity receiving the forwarded call: an {@link AutocompleteActivity}
	 *             for kind {@code 0}, an {@link UploadFilesActivity} otherwise.
	 */
	public TextChangeWatcher(BaseActivity host, int kind)
	{
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void afterTextChanged(Editable s)
	{
		switch (kind)
		{
			case 0:
			{
				((AutocompleteActivity) host).updateSuggestions(s);
				return;
			}

			default:
			{
				CharSequence chars = Utils.castParam(s, "afterTextChanged", 0, "onDocumentTitleChanged", 0, CharSequence.class);
				((UploadFilesActivity) host).onDocumentTitleChanged(chars);
				break;
			}
		}
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) { ignoreTextChange(start, count, after, s); }

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) { ignoreTextChange(start, before, count, s); }

	private final void ignoreTextChange(int start, int before, int count, CharSequence s)
	{
		switch (kind)
		{
			case 0:
			{

				break;
			}

			default:
			{
				break;
			}
		}
	}
}
