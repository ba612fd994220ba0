/*
 * Uploads a user image that is already packed as a multipart part, passing it on unchanged.
 */
package com.mitevel.mitevel.DataSource.Remote

import okhttp3.MultipartBody
import com.mitevel.mitevel.API.Services.UserServiceKotlin

suspend fun uploadUserImageCall(userService: UserServiceKotlin, multipartBody: MultipartBody.Part) =
    userService.uploadUserImage(multipartBody)
