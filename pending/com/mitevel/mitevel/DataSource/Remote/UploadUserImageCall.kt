package com.mitevel.mitevel.DataSource.Remote

import Uc.G_2
import com.mitevel.mitevel.API.Services.UserServiceKotlin

/**
 * The caller builds the multipart body, and it is sent as given.
 */
suspend fun uploadUserImageCall(userService: UserServiceKotlin, multipartBody: G_2) =
    userService.uploadUserImage(multipartBody)
