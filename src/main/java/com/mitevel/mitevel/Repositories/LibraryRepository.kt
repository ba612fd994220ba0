/*
 * Declares paged dashboard queries for saved documents and saved questions, filtered by type
 * names. Both may return null.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.Models.Library.SavedDocument
import com.mitevel.mitevel.Models.Library.SavedQuestion

interface LibraryRepository {
    suspend fun getRemoteDashboardDocuments(
        types: List<String>,
        limit: Int,
        offset: Int
    ): List<SavedDocument>?

    suspend fun getRemoteDashboardQuestions(
        types: List<String>,
        limit: Int,
        offset: Int
    ): List<SavedQuestion>?
}
