/*
 * Declares suspend operations that remove locally stored image files.
 */
package com.mitevel.mitevel.Repositories

interface FileRepository {
    suspend fun clearImageFiles(pathsToExclude: List<String>? = null)
    suspend fun deleteImageFile(path: String)
}
