/*
 * Delegates both image-file operations unchanged to the local file data source.
 */
package com.mitevel.mitevel.Repositories

import com.mitevel.mitevel.DataSource.Local.FileLocalDataSource
import javax.inject.Inject

class FileRepositoryImp @Inject constructor(
    private val fileLocalDataSource: FileLocalDataSource
) : FileRepository {

    /**
     * An override inherits the default of null declared in FileRepository, so a call with no
     * argument still passes null.
     */
    override suspend fun clearImageFiles(pathsToExclude: List<String>?) {
        fileLocalDataSource.clearImageFiles(pathsToExclude)
    }

    override suspend fun deleteImageFile(path: String) {
        fileLocalDataSource.deleteImageFile(path)
    }
}
