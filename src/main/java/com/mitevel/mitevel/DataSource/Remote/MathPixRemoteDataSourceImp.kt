/*
 * Sends a cropped image file, base64-encoded, to the injected service and returns the recognized
 * LaTeX text from the response.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.MaxPixRequest
import com.mitevel.mitevel.API.Services.MathPixServiceKotlin
import com.mitevel.mitevel.Utils.ImageUtils
import java.io.File
import javax.inject.Inject

class MathPixRemoteDataSourceImp @Inject constructor(
    private val mathPixService: MathPixServiceKotlin
) : MathPixRemoteDataSource {

    override suspend fun getMathSolutions(croppedPicture: File): String? {
        // A null response, body or latex field gives null; exceptions from the service are not
        // caught here.
        return mathPixService.getMathSolutions(MaxPixRequest(ImageUtils.getBase64WithComma(croppedPicture)))?.body()?.latex
    }

}
