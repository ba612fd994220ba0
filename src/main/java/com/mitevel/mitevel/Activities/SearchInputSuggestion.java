/*
 * Supplies an autocomplete entry that echoes what the user has typed, formatted through the
 * search_for string template, so the list can offer a search for the raw input.
 */
package com.mitevel.mitevel.Activities;

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion;
import com.mitevel.mitevel.R;

public final class SearchInputSuggestion
		implements AutocompleteSuggestion
{
	public final AutocompleteActivity activity;

	public SearchInputSuggestion(AutocompleteActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final long getId() { return -1L; }

	@Override
	public final String getText()
	{
		Object[] strings = new Object[1];

		String template = activity.getString(R.string.search_for);
		strings[0] = activity.searchInput.getText().toString();
		return String.format(template, strings);
	}
}
