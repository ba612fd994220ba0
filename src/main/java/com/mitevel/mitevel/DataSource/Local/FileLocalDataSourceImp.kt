/*
 * Deletes top-level files in the app's internal files directory chosen by a filter. Clearing
 * removes each file whose path contains attachmentPrefix unless its full path is in the
 * exclusions. Single deletion removes any file whose path contains the given string.
 */
package com.mitevel.mitevel.DataSource.Local

import android.content.Context
import android.util.Log

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.FileFilter

import javax.inject.Inject

class FileLocalDataSourceImp @Inject constructor(@ApplicationContext private val applicationContext: Context): FileLocalDataSource {
    override suspend fun clearImageFiles(pathsToExclude: List<String>?) {
        deleteFilesForFilter { file ->
            (pathsToExclude == null || !pathsToExclude.contains(file.path)) && file.path.contains(attachmentPrefix)
        }
    }

    override suspend fun deleteImageFile(path: String){
        // This is a substring match, so a short path may delete several files.
        deleteFilesForFilter { it.path.contains(path) }
    }

    private fun deleteFilesForFilter(filter: FileFilter){
        // A null from listFiles skips deletion. A failed delete is only logged.
        applicationContext.filesDir.listFiles(filter)?.let { files ->
            for (file in files) {
                Log.d("FILE_SYSTEM", "File to be deleted is ${file.path}")
                if (file.delete()) {
                    Log.d("FILE_SYSTEM", "Deleted")
                } else {
                    Log.d("FILE_SYSTEM", "Not deleted")
                }
            }
        }
    }
}
