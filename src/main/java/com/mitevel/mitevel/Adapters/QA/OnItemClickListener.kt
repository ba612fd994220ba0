/*
 * Contract through which a subject row reports the tapped suggestion to its host.
 */
package com.mitevel.mitevel.Adapters.QA

import com.mitevel.mitevel.API.Models.Autocomplete.AutocompleteSuggestion

interface OnItemClickListener {
    fun onItemClicked(suggestion: AutocompleteSuggestion)
}
