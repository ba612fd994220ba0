package com.mitevel.mitevel.API.Models.Notifications

import serialization.ApiModel
import serialization.JsonKey

/**
 *  Network model for setting the notifications SeenCount
 */
data class SeenCountRequestBody(
    @ApiModel  @JsonKey(value = "before")
    var beforeTimeInMillis: Long) {}
