/*
 * Handles responses for three kinds of submission requests, choosing a branch by `kind` and
 * reporting each outcome through EventBus string events or screen messages. Success cases post a
 * fixed event string. Failures first try a message sent by the server, then fall back to
 * BaseCallback, which posts the configured non-OK message if one is set. Network failures go
 * through BaseCallback's onFailure unchanged.
 */
package com.mitevel.mitevel.API.Callbacks

import android.widget.Toast
import com.mitevel.mitevel.API.RestClient
import com.mitevel.mitevel.API.Models.Library.LibraryDocument
import com.mitevel.mitevel.API.Models.Uploader.UploadJob
import com.mitevel.mitevel.API.Models.Uploader.UploaderError
import com.mitevel.mitevel.Application.AppSession
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import de.greenrobot.event.EventBus
import events.ScreenMessageEvent
import retrofit2.Call
import retrofit2.Response
import java.net.HttpURLConnection

// kind 0: document upload, kind 1: added comment, any other kind: submitted report reasons
class SubmitCallback<T> internal constructor(
    screen: String?,
    errorMessage: String?,
    nonOkMessage: String?,
    val kind: Int
) : BaseCallback<T>(screen, errorMessage, nonOkMessage) {

        override fun onResponse(call: Call<T>, response: Response<T>) {
            when (kind) {
                0 -> {
                    // Only an exact 200 counts as success for uploads, so a 201, for example, goes
                    // to the error-body branch below.
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // The body is cast to UploadJob, so this kind must be used with a call
                        // whose body type is UploadJob.
                        val uploadJob = response.body() as UploadJob
                        val libraryDocument = LibraryDocument(uploadJob)
                        val libraryDocuments = ArrayList<LibraryDocument>()
                        libraryDocuments.add(libraryDocument)
                        // The new document is synced as a one-element list.
                        AppSession.syncLibraryDocuments(
                            libraryDocuments
                        )
                        EventBus.getDefault().post("UPLOAD_SUCCESS")
                        Toast.makeText(
                            MyApplication.appContext!!,
                            R.string.toast_document_uploaded,
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        try {
                            // The error body is parsed with the Retrofit instance's own converter.
                            // If parsing throws, the catch falls back to the generic non-OK
                            // handling.
                            val uploaderError = RestClient.getInstance().retrofit
                                .responseBodyConverter<UploaderError>(UploaderError::class.java, emptyArray<Annotation>())
                                .convert(response.errorBody()) as UploaderError
                            if (uploaderError.message.isNotEmpty()) {
                                EventBus.getDefault().post(
                                    ScreenMessageEvent(
                                        screen,
                                        uploaderError.message
                                    )
                                )
                            } else {
                                super.onResponse(call, response)
                            }
                        } catch (ignored: Exception) {
                            super.onResponse(call, response)
                        }
                    }
                }
                1 -> {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        EventBus.getDefault().post("ADD_COMMENT_SUCCESS")
                    } else {
                        super.onResponse(call, response)
                    }
                }
                else -> if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_CREATED) {
                    // Report submissions accept both 200 and 201 as success, unlike the other two
                    // kinds.
                    EventBus.getDefault().post("REASON_SUBMIT_SUCCESS")
                } else {
                    super.onResponse(call, response)
                }
            }
        }
    }
