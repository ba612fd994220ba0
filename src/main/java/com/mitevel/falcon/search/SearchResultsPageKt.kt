/*
 * Maps the search endpoint's JSON onto SearchResultsPage and its nested types, with an elvis
 * fallback per field. toSearchResultsPage checks that the root is an object. toPage then reads the
 * page fields and hands each array element to toAvailableContent or toSearchResult. An item's
 * position in the items array becomes its index.
 */
package com.mitevel.falcon.search

import com.mitevel.falcon.get
import com.mitevel.falcon.getBooleanOrNull
import com.mitevel.falcon.getIntOrNull
import com.mitevel.falcon.getLongOrNull
import com.mitevel.falcon.getOrNull
import com.mitevel.falcon.getStringOrNull
import com.mitevel.falcon.list

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/**
 * A page of POST /api/v2/search/ results; null when the body is no JSON object. Absent fields take
 * empty values, and each item's index is its place in this page (fetchSerp renumbers them).
 */
fun JsonElement.toSearchResultsPage(): SearchResultsPage? =
    if (this is JsonObject) toPage(this) else null

/**
 * with(page) makes the element the receiver, so each bare get(...) reads a key of the page; it
 * stays private because its caller has already checked that page is a JsonObject.
 */
private fun toPage(page: JsonElement): SearchResultsPage = with(page) {
    SearchResultsPage(
        availableContents = get("availableContents").list().map { it.toAvailableContent() },
        fetchLimit = get("fetchLimit").getIntOrNull() ?: 0,
        filters = get("filters").list(),
        initialQuery = get("initialQuery").getStringOrNull(),
        items = get("items").list().mapIndexed { index, item -> item.toSearchResult(index) },
        query = get("query").getStringOrNull() ?: "",
        searchId = get("searchId").getLongOrNull(),
        searchKey = get("searchKey").getStringOrNull() ?: "",
        sort = get("sort").getStringOrNull() ?: "",
        totalResults = get("totalResults").getLongOrNull() ?: 0L
    )
}

/**
 * counts is read through getOrNull and a safe cast, so a counts value that is not an object yields
 * an empty map, and each count whose getIntOrNull is null becomes 0.
 */
fun JsonElement.toAvailableContent(): SearchResultsPage.AvailableContent =
    SearchResultsPage.AvailableContent(
        counts = (getOrNull("counts") as? JsonObject)?.mapValues { it.value.getIntOrNull() ?: 0 } ?: emptyMap(),
        name = get("name").getStringOrNull() ?: ""
    )

/**
 * The index comes from the caller, not the JSON, so it is local to the page being parsed. Ids fall
 * back to 0L, while nullable fields such as documentType stay null. Each resourceCounts entry
 * keeps only its count.
 */
fun JsonElement.toSearchResult(index: Int): SearchResult =
    SearchResult(
        contentId = get("contentId").getLongOrNull() ?: 0L,
        courseId = get("courseId").getLongOrNull() ?: 0L,
        courseNumber = get("courseNumber").getStringOrNull() ?: "",
        date = get("date").getStringOrNull() ?: "",
        departmentAcronym = get("departmentAcronym").getStringOrNull() ?: "",
        departmentId = get("departmentId").getLongOrNull() ?: 0L,
        documentType = get("documentType").getStringOrNull(),
        index = index,
        overlayText = get("overlayText").getStringOrNull(),
        peekableAnswer = get("peekableAnswer").getStringOrNull(),
        resourceCounts = get("resourceCounts").list().map { SearchResult.ResourceCount(it.get("count").getIntOrNull() ?: 0) },
        schoolId = get("schoolId").getLongOrNull() ?: 0L,
        schoolName = get("schoolName").getStringOrNull() ?: "",
        solutionsAvailable = get("solutionsAvailable").getBooleanOrNull() ?: false,
        subjectId = get("subjectId").getLongOrNull() ?: 0L,
        subjectName = get("subjectName").getStringOrNull() ?: "",
        text = get("text").getStringOrNull() ?: "",
        thumbnailURL = get("thumbnailURL").getStringOrNull(),
        title = get("title").getStringOrNull() ?: "",
        type = get("type").getStringOrNull() ?: "",
        unlocked = get("unlocked").getBooleanOrNull() ?: false,
        url = get("url").getStringOrNull() ?: "",
        views = get("views").getIntOrNull() ?: 0
    )
