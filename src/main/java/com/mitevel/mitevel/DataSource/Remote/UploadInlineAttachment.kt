/*
 * Builds the multipart parts for a QA attachment upload from a file and an inline flag, then sends
 * them through the QA service.
 */
package com.mitevel.mitevel.DataSource.Remote

import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun UploadInlineAttachment(file: File, isInline: Boolean, dataSource: QARemoteDataSource): Any? {

    // An inline upload sends the form text "true", and otherwise null is passed to the service for
    // this part.
    val isInlineBody: RequestBody?


    if (isInline) {
        isInlineBody = true.toString().toRequestBody(MultipartBody.FORM)
    }
    else
    {
        isInlineBody = null
    }

    // The description is the same fixed text for every upload.
    val fileDescription = "QA attachment picture".toRequestBody("multipart/form-data".toMediaTypeOrNull())

    val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())

    // The form field is named "file" and carries the file's own name, such as photo.jpg.
    val body = MultipartBody.Part.createFormData("file", file.name, requestFile)


    return dataSource.qaServiceKotlin.uploadInlineAttachment(isInlineBody, fileDescription, body)
}
