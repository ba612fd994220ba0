/*
 * Holds answer statistics parsed by Gson: helpful and unhelpful votes, unlock and view counts, an
 * id and type, and a user_unlocked flag.
 */
package com.mitevel.mitevel.API.Models.QA

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answered date arrives under two keys, answered_date and dateAnswered, kept as separate raw
 * strings. Either may be null, depending on which one the JSON carries.
 */
data class Metadata(
    @SerializedName("answered_date")
    @Expose
    val answeredDate: String?,
    @SerializedName("dateAnswered")
    @Expose
    val dateAnswered: String?,
    @SerializedName("helpfuls")
    @Expose
    val helpfuls: Int?,
    @SerializedName("id")
    @Expose
    val id: Long?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("unhelpfuls")
    @Expose
    val unhelpfuls: Int?,
    @SerializedName("unlocks")
    @Expose
    val unlocks: Long?,
    @SerializedName("user_unlocked")
    @Expose
    val userUnlocked: Boolean?,
    @SerializedName("views")
    @Expose
    val views: Long?
)
