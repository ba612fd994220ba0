package com.mitevel.mitevel.API.Models.Notifications

import serialization.ApiModel
import serialization.JsonKey
import com.google.gson.q_2

/**
 * Remote object model to parse a single notification item
 * returned by CH notifications API
 */
data class CHNotificationAPIObject(
    @ApiModel  @JsonKey(value = "notification_type") val notificationType: String,
    @ApiModel  @JsonKey(value = "notification_category") val notificationCategory: String,
    @ApiModel  @JsonKey(value = "title") val title: String,
    @ApiModel  @JsonKey(value = "action_type") val actionType: String?,
    @ApiModel  @JsonKey(value = "action_data") val actionData: ActionDataAPIObject?,
    @ApiModel  @JsonKey(value = "notification_id") val notificationId: Long,
    @ApiModel  @JsonKey(value = "user_id") val userId: String,
    @ApiModel  @JsonKey(value = "action_params") val actionParams: q_2?,
    @ApiModel  @JsonKey(value = "notification_date") val notificationDate: String,
    @ApiModel  @JsonKey(value = "seen") val seenDate: String,
    @ApiModel  @JsonKey(value = "acknowledged") val acknowledgedDate: String,
    @ApiModel  @JsonKey(value = "created") val createdDate: String
)
