package com.mitevel.mitevel.API.Models.Notifications

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * Remote object model to parse a single notification item
 * returned by CH notifications API
 */
data class CHNotificationAPIObject(
    @Expose  @SerializedName(value = "notification_type") val notificationType: String,
    @Expose  @SerializedName(value = "notification_category") val notificationCategory: String,
    @Expose  @SerializedName(value = "title") val title: String,
    @Expose  @SerializedName(value = "action_type") val actionType: String?,
    @Expose  @SerializedName(value = "action_data") val actionData: ActionDataAPIObject?,
    @Expose  @SerializedName(value = "notification_id") val notificationId: Long,
    @Expose  @SerializedName(value = "user_id") val userId: String,
    @Expose  @SerializedName(value = "action_params") val actionParams: JsonElement?,
    @Expose  @SerializedName(value = "notification_date") val notificationDate: String,
    @Expose  @SerializedName(value = "seen") val seenDate: String,
    @Expose  @SerializedName(value = "acknowledged") val acknowledgedDate: String,
    @Expose  @SerializedName(value = "created") val createdDate: String
)
