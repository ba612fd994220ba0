/*
 * FileFilter choosing files by path text: mode 0 accepts paths containing qa_attachment that are
 * not listed in filterValue, and any other mode accepts paths containing the filterValue string.
 */
package com.mitevel.mitevel.DataSource.Local

import java.io.File
import java.io.FileFilter

class PathFilter(val filterValue: Any?, val filterMode: Int) :
    FileFilter {
    override fun accept(file: File): Boolean {
        when (filterMode) {
            0 -> {
                val excludedPaths = filterValue as List<String?>?
                val path = file.path
                // Example: /d/qa_attachment/a.jpg is rejected if listed, and accepted if the list
                // is null.
                return if (excludedPaths == null) path.contains("qa_attachment") else !(
                        excludedPaths.contains(path)
                                ) && path.contains("qa_attachment")
            }
            else -> {
                val pathPart = filterValue as String
                return file.path.contains(pathPart)
            }
        }
    }
}
