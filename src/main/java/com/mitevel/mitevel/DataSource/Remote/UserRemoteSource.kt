/*
 * Calls the user service for account status and profile photo upload, passing each call through
 * ApiCalls.unwrapResponse. The upload compresses a bitmap to JPEG bytes, sends them as a multipart
 * part, then pulls profile JSON out of a textarea-wrapped reply and parses it with Gson into
 * UserInfo.
 */
package com.mitevel.mitevel.DataSource.Remote

import android.graphics.Bitmap
import com.mitevel.mitevel.API.Models.DisableAccountResponse
import com.mitevel.mitevel.API.Services.UserServiceKotlin
import com.mitevel.mitevel.Common.ApiCalls
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.mitevel.mitevel.Models.UserInfo
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class UserRemoteSource(
    val userService: UserServiceKotlin
) {
    /**
     * A null unwrapped result is reported as not disabled.
     */
    suspend fun isAccountDisabled(): Boolean =
        ApiCalls.unwrapResponse { userService.disableAccount() }?.let { response: DisableAccountResponse ->
            response.isDisabled
        } ?: false

    suspend fun uploadProfilePhoto(
        bitmap: Bitmap,
    ): UserInfo? {
        val outstream = ByteArrayOutputStream()
        // Quality 100 keeps maximum JPEG quality, so upload size follows the bitmap's dimensions.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outstream)
        val byteArray = outstream.toByteArray()
        val photoBody = byteArray.toRequestBody("image/jpeg".toMediaTypeOrNull())
        // The filename embeds the current day as month, day and four-digit year with no
        // separators, so uploads made on the same day share one name.
        val dateFormatter = SimpleDateFormat("MMddyyyy", Locale.US)
        val part =
            MultipartBody.Part.createFormData("profile_photo",
                "user_avatar_" + dateFormatter.format(Date()) + ".jpg",
                photoBody
            )
        return ApiCalls.unwrapResponse { userService.uploadUserImage(part) }
            ?.let {
                // The JSON is taken from after the first '>' up to the last closing tag.
                val response = it.string()
                // The profile JSON comes wrapped in a <textarea> element
                val profileJson = response.substring(response.indexOf(">") + 1,
                    response.lastIndexOf("</textarea>"))
                try {
                    // Malformed JSON yields null instead of propagating the exception.
                    Gson().fromJson(profileJson, object : TypeToken<UserInfo?>() {}.type)
                } catch(e: JsonSyntaxException) {
                    null
                }
            }
    }
}
