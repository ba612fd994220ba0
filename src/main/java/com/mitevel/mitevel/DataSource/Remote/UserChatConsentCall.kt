/*
 * Sends the user's chat consent string to the user service, wrapped in a
 * UserChatConsentRequestBody.
 */
package com.mitevel.mitevel.DataSource.Remote

import com.mitevel.mitevel.API.Models.AICA.UserChatConsentRequestBody
import com.mitevel.mitevel.API.Services.UserServiceKotlin

suspend fun userChatConsentCall(userService: UserServiceKotlin, consent: String) =
    userService.updateUserChatConsent(UserChatConsentRequestBody(consent))
