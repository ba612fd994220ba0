/*
 * Request body that Gson serializes with the consent value under the user_chat_consent key.
 */
package com.mitevel.mitevel.API.Models.AICA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserChatConsentRequestBody (
    @Expose
    @SerializedName("user_chat_consent")
    var userChatConsent: String,
)
