package com.mitevel.mitevel.API.Models.AICA

import json.ApiModel
import json.JsonKey

/**
 * The field is serialised under the JSON key user_chat_consent as a plain string.
 */
data class UserChatConsentRequestBody (
    @ApiModel
    @JsonKey("user_chat_consent")
    var userChatConsent: String,
)
