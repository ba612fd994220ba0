/*
 * Declares image-file deletion: all files except the excluded paths, or one path.
 */
package com.mitevel.mitevel.DataSource.Local

interface FileLocalDataSource {
    suspend fun clearImageFiles(pathsToExclude: List<String>? = null)
    suspend fun deleteImageFile(path: String)
}
