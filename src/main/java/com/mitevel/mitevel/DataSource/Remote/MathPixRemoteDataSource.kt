/*
 * Declares a suspending lookup of math solutions for a cropped picture file.
 */
package com.mitevel.mitevel.DataSource.Remote

import java.io.File
import java.io.IOException

interface MathPixRemoteDataSource {
    @Throws(IOException::class)
    suspend fun getMathSolutions(croppedPicture: File):String?
}
