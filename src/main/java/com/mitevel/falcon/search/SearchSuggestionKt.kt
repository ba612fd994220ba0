/*
 * Turns JSON into SearchSuggestion values, either one object or a list that comes back ordered by
 * suggestion id, highest first.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.get
import com.mitevel.falcon.getInt
import com.mitevel.falcon.getString
import com.mitevel.falcon.list

import kotlinx.serialization.json.JsonElement

fun JsonElement.toSearchSuggestion(): SearchSuggestion =
    SearchSuggestion(
        highlight = get("highlight").getString(),
        suggestionId = get("search_suggestion_id").getInt(),
        source = get("source").getString(),
        suggestion = get("suggestion").getString()
    )

/**
 * Maps each element, then sorts by id in descending order, so ids 3, 7, 5 come back as 7, 5, 3.
 * The sort is stable, so equal ids keep their input order.
 */
fun JsonElement.toSearchSuggestions(): List<SearchSuggestion> =
    list()
        .map { it.toSearchSuggestion() }
        .sortedByDescending { it.suggestionId }
