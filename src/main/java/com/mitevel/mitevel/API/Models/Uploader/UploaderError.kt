/*
 * Turns a parsed upload error body into one user-facing sentence. Gson fills the private nested
 * error, and message reads that error's message and rewrites it.
 */
package com.mitevel.mitevel.API.Models.Uploader

import android.content.Context
import androidx.annotation.Keep
import com.mitevel.mitevel.Application.MyApplication
import com.mitevel.mitevel.R
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

open class UploaderError {
    @Expose
    @SerializedName("error")
    private var error: Error? = null

    companion object {
        /**
         * The getter matches these codes exactly against the whole server message, not by prefix.
         */
        private val DUPLICATE_ERRORS = arrayOf(
            "filehash_copyright_pre",
            "filehash_dmca_taken_down",
            "filehash_copyright_post",
            "duplicate_match_percent",
            "filehash_duplicate_pre",
            "filehash_duplicate_post"
        )
    }

    @Keep
    open inner class Error private constructor() {
        @Expose
        @SerializedName("message")
        open val message: String? = null
    }

    open val message: String
        get() {
            // A missing error or message yields "". A listed code becomes a localized string read
            // through MyApplication.appContext, so that context must be set first. Any other text
            // ends with a period, for example "Bad file" becomes "Bad file." and "Bad file." is
            // left as is.
            return if (error == null || error!!.message == null) {
                ""
            } else if (DUPLICATE_ERRORS.asList().contains(error!!.message)) {
                val context: Context = MyApplication.appContext!!
                context.resources.getString(R.string.upgrade_account_popup_duplicate_text)
            } else if (error!!.message!!.endsWith(".")) {
                error!!.message!!
            } else {
                "${error!!.message}."
            }
        }
}
